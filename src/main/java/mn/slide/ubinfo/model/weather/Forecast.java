/*
 * One forecast day: a day string, high and low integers and an integer code, all read through
 * getters only.
 */
package mn.slide.ubinfo.model.weather;

public class Forecast {
    private String day;
    private int high;
    private int low;
    private int code;

    public String getDay() {
        return day;
    }

    public int getHigh() {
        return high;
    }

    public int getLow() {
        return low;
    }

    public int getCode() {
        return code;
    }
}
