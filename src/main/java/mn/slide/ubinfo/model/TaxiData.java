/*
 * Two lists of Taxi entries, one under taxi and one under driver. Both are read-only.
 */
package mn.slide.ubinfo.model;

import java.util.List;

public class TaxiData {
    private List<Taxi> taxi;
    private List<Taxi> driver;

    public List<Taxi> getTaxi() {
        return taxi;
    }

    public List<Taxi> getDriver() {
        return driver;
    }
}
