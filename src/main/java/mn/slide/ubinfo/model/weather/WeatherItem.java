/*
 * Pairs a Weather value with two strings, background and locationKey, as a plain bean. It has no
 * logic beyond its getters and setters, so any checks on these values happen wherever they are
 * read.
 */
package mn.slide.ubinfo.model.weather;

@SuppressWarnings("unused")
public class WeatherItem {
    private String background;
    private String locationKey;
    private Weather weather;

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public String getLocationKey() {
        return locationKey;
    }

    public void setLocationKey(String locationKey) {
        this.locationKey = locationKey;
    }

    public Weather getWeather() {
        return weather;
    }

    public void setWeather(Weather weather) {
        this.weather = weather;
    }
}
