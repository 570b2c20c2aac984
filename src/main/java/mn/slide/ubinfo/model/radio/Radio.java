/*
 * Plain holder for an id, name, URL and image, plus a played flag, which is the only value code
 * can change through a setter.
 */
package mn.slide.ubinfo.model.radio;

public class Radio {
    private int id;
    private String name;
    private String url;
    private String mainImage;
    /**
     * Defaults to false until setPlayed is called. It is not reset anywhere in this class.
     */
    private boolean played;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getMainImage() {
        return mainImage;
    }

    public boolean isPlayed() {
        return played;
    }

    public void setPlayed(boolean played) {
        this.played = played;
    }
}
