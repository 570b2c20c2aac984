/*
 * Holds the list of WeatherItem entries under the field named data, with a plain getter and
 * setter.
 */
package mn.slide.ubinfo.model.weather;

import java.util.List;

@SuppressWarnings("unused")
public class WeatherData {
    private List<WeatherItem> data;

    public List<WeatherItem> getData() {
        return data;
    }

    public void setData(List<WeatherItem> data) {
        this.data = data;
    }

}
