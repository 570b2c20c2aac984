/*
 * Current conditions, read through getters only: a code and text, a location, an integer
 * temperature, speed and pressure as doubles, humidity as an integer, and sunrise and sunset as
 * strings. Numbers that were never set read as zero.
 */
package mn.slide.ubinfo.model.weather;

public class General {
    private int code;
    private String text;
    private String location;
    private int temp;
    private double speed;
    private double pressure;
    private int humidity;
    private String sunrise;
    private String sunset;

    public int getCode() {
        return code;
    }

    public String getText() {
        return text;
    }

    public String getLocation() {
        return location;
    }

    public int getTemp() {
        return temp;
    }

    public double getSpeed() {
        return speed;
    }

    public double getPressure() {
        return pressure;
    }

    public int getHumidity() {
        return humidity;
    }

    public String getSunrise() {
        return sunrise;
    }

    public String getSunset() {
        return sunset;
    }
}
