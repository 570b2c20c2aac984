/*
 * Holds one link string, readable only through its getter.
 */
package mn.slide.ubinfo.model;

public class SlideIP {
    private String link;

    public String getLink() {
        return link;
    }
}
