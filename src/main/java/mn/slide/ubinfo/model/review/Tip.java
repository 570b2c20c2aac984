/*
 * Read-only holder for a star value, image, review text, creation Date, the User who wrote it and
 * a linked Review. Only getters exist, so nothing in this class changes these values.
 */
package mn.slide.ubinfo.model.review;

import mn.slide.ubinfo.model.user.User;

import java.util.Date;

public class Tip {
    private int star;
    private String image;
    private String review;
    private Date created_at;
    private User user;
    private Review place;

    public int getStar() {
        return star;
    }

    public String getImage() {
        return image;
    }

    public String getReview() {
        return review;
    }

    public Date getCreated_at() {
        return created_at;
    }

    public User getUser() {
        return user;
    }

    public Review getPlace() {
        return place;
    }
}
