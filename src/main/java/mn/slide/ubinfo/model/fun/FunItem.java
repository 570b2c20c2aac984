/*
 * Read-only record of an id and video, img and text strings. id is an Integer, so it can be null.
 */
package mn.slide.ubinfo.model.fun;

public class FunItem {
    private Integer id;
    private String video;
    private String img;
    private String text;

    public Integer getId() {
        return id;
    }

    public String getVideo() {
        return video;
    }

    public String getImg() {
        return img;
    }

    public String getText() {
        return text;
    }
}
