/*
 * Pairs one General record of current conditions with a list of Forecast entries.
 */
package mn.slide.ubinfo.model.weather;

import java.util.List;

public class Weather {
    private General general;
    private List<Forecast> forecast;

    public General getGeneral() {
        return general;
    }

    public List<Forecast> getForecast() {
        return forecast;
    }
}
