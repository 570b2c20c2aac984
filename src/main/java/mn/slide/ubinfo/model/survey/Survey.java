/*
 * Read-only holder for a String id, a title, a description, an image and a creation Date. With no
 * setters, its values come only from code that fills the fields directly.
 */
package mn.slide.ubinfo.model.survey;

import java.util.Date;

public class Survey {
    private String id;
    private String title;
    private String description;
    private String image;
    private Date created_at;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public Date getCreated_at() {
        return created_at;
    }
}
