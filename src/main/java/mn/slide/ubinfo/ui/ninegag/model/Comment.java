/*
 * Holds post, comment, replyTo, text and source, each set by its own setter; there are no getters,
 * so nothing in this class reads the values back.
 */
package mn.slide.ubinfo.ui.ninegag.model;

public class Comment {
    private String post;
    private String comment;
    private String replyTo;
    private String text;
    private String source;

    public void setPost(String post) {
        this.post = post;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setReplyTo(String replyTo) {
        this.replyTo = replyTo;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
