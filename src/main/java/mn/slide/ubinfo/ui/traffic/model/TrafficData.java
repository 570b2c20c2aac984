/*
 * A read-only holder of HTML text, a source string and an int width, with getters only.
 */
package mn.slide.ubinfo.ui.traffic.model;

public class TrafficData {
    private String html;
    private String source;
    private int width;

    public String getHtml() {
        return html;
    }

    public String getSource() {
        return source;
    }

    public int getWidth() {
        return width;
    }
}
