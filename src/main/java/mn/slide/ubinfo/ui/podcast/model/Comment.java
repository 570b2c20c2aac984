/*
 * Read-only comment record holding an id, text, author and creation time, exposed only through
 * getters; nothing in this class assigns the fields.
 */
package mn.slide.ubinfo.ui.podcast.model;

import mn.slide.ubinfo.model.user.User;

import java.util.Date;

public class Comment {
    private String _id;
    private String text;
    private User user;
    private Date createdAt;

    public String get_id() {
        return _id;
    }

    public String getText() {
        return text;
    }

    public User getUser() {
        return user;
    }

    public Date getCreatedAt() {
        return createdAt;
    }
}
