/*
 * A version string, a description and a link, readable through getters with no setters.
 */
package mn.slide.ubinfo.model;

public class Version {
    private String version;
    private String description;
    private String link;

    public String getVersion() {
        return version;
    }

    public String getDescription() {
        return description;
    }

    public String getLink() {
        return link;
    }
}
