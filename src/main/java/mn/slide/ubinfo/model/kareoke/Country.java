/*
 * Read-only pair of country and label strings, with no setters.
 */
package mn.slide.ubinfo.model.kareoke;

public class Country {
    private String country;
    private String label;

    public String getCountry() {
        return country;
    }

    public String getLabel() {
        return label;
    }
}
