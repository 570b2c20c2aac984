/*
 * Plain mutable holder for a set of settings: strings, three boolean flags, a Version and a list
 * of strings. Each is reached through its own getter and setter, with no checks or logic.
 */
package mn.slide.ubinfo.model;

import java.util.List;

public class PingData {
    private String ga;
    /**
     * The boolean fields are primitives, so any flag never set reads as false rather than null.
     */
    private boolean traffic;
    /**
     * A Version object, not a string; it stays null until setAndroid is called.
     */
    private Version android;
    private String left;
    /**
     * May be null if never set, so callers iterating it should check first.
     */
    private List<String> vigora;
    /**
     * Held only as text here; nothing in this class compiles or checks it as a pattern.
     */
    private String regex;
    private String weather_background;
    private String ubshop_header;
    private String ubshop_prefix;
    private boolean radio;
    private boolean agaar;

    public String getGa() {
        return ga;
    }

    public void setGa(String ga) {
        this.ga = ga;
    }

    public boolean isTraffic() {
        return traffic;
    }

    public void setTraffic(boolean traffic) {
        this.traffic = traffic;
    }

    public Version getAndroid() {
        return android;
    }

    public void setAndroid(Version android) {
        this.android = android;
    }

    public String getLeft() {
        return left;
    }

    public void setLeft(String left) {
        this.left = left;
    }

    public List<String> getVigora() {
        return vigora;
    }

    public void setVigora(List<String> vigora) {
        this.vigora = vigora;
    }

    public String getRegex() {
        return regex;
    }

    public void setRegex(String regex) {
        this.regex = regex;
    }

    public String getWeather_background() {
        return weather_background;
    }

    public void setWeather_background(String weather_background) {
        this.weather_background = weather_background;
    }

    public String getUbshop_header() {
        return ubshop_header;
    }

    public void setUbshop_header(String ubshop_header) {
        this.ubshop_header = ubshop_header;
    }

    public String getUbshop_prefix() {
        return ubshop_prefix;
    }

    public void setUbshop_prefix(String ubshop_prefix) {
        this.ubshop_prefix = ubshop_prefix;
    }

    public boolean isRadio() {
        return radio;
    }

    public void setRadio(boolean radio) {
        this.radio = radio;
    }

    public boolean isAgaar() {
        return agaar;
    }

    public void setAgaar(boolean agaar) {
        this.agaar = agaar;
    }
}
