/*
 * Comment record with author data, like state, a creation date and a nested list of child comments
 * of the same type. liked and like_count have separate setters and change independently, so
 * keeping them in step is the caller's job. children can be replaced through setChildren.
 */
package mn.slide.ubinfo.model.news;

import mn.slide.ubinfo.model.user.User;

import java.util.Date;
import java.util.List;

public class Comment {
    private int id;
    private String name;
    private String text;
    private String ip;
    private User user;
    private boolean pro;
    private boolean liked;
    private int like_count;
    private int reply_count;
    private Date created_at;
    /**
     * Each child is a full Comment that may hold its own children. Nesting depth is limited only
     * by the data, and the list may be null.
     */
    private List<Comment> children;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getText() {
        return text;
    }

    public String getIp() {
        return ip;
    }

    public User getUser() {
        return user;
    }

    public boolean isPro() {
        return pro;
    }

    public boolean isLiked() {
        return liked;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public int getLike_count() {
        return like_count;
    }

    public void setLike_count(int like_count) {
        this.like_count = like_count;
    }

    public int getReply_count() {
        return reply_count;
    }

    public Date getCreated_at() {
        return created_at;
    }

    public List<Comment> getChildren() {
        return children;
    }

    /**
     * Replaces the list reference. reply_count is not recomputed from it.
     */
    public void setChildren(List<Comment> children) {
        this.children = children;
    }
}
