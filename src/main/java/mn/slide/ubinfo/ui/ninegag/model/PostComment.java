/*
 * A comment on a post with its text, optional image, user, replyTo user, counts, reaction lists
 * and a list of nested PostComment replies, parcelable as one tree. Setters exist only for counts,
 * likes, dislikes, comments and highLight. The reaction checks come from the list sizes, and the
 * Parcel layout is a fixed field order shared by writeToParcel and the constructor.
 */
package mn.slide.ubinfo.ui.ninegag.model;

import android.os.Parcel;
import android.os.Parcelable;

import mn.slide.ubinfo.model.user.User;

import java.util.Date;
import java.util.List;

public class PostComment implements Parcelable {
    private String _id;
    private String post;
    private String comment;
    private String text;
    private PostImage source;
    private User user;
    private User replyTo;
    private CommentOfCounts counts;
    private List<String> likes;
    private List<String> dislikes;
    /**
     * Each reply is a full PostComment, so the structure can nest to any depth and is parceled
     * recursively.
     */
    private List<PostComment> comments;
    /**
     * Plain flag with a setter; nothing in this class sets it on its own.
     */
    private boolean highLight;
    private Date createdAt;

    public PostComment() {
    }

    public String get_id() {
        return _id;
    }

    public String getPost() {
        return post;
    }

    public String getComment() {
        return comment;
    }

    public String getText() {
        return text;
    }

    public PostImage getSource() {
        return source;
    }

    public User getUser() {
        return user;
    }

    public User getReplyTo() {
        return replyTo;
    }

    public CommentOfCounts getCounts() {
        return counts;
    }

    public void setCounts(CommentOfCounts counts) {
        this.counts = counts;
    }

    public void setLikes(List<String> likes) {
        this.likes = likes;
    }

    public void setDislikes(List<String> dislikes) {
        this.dislikes = dislikes;
    }

    public List<PostComment> getComments() {
        return comments;
    }

    public void setComments(List<PostComment> comments) {
        this.comments = comments;
    }

    public boolean isHighLight() {
        return highLight;
    }

    public void setHighLight(boolean highLight) {
        this.highLight = highLight;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    /**
     * True when likes holds at least one entry; null and empty both give false. isDisLiked applies
     * the same test to dislikes.
     */
    public boolean isLiked() {
        return likes != null && likes.size() > 0;
    }

    public boolean isDisLiked() {
        return dislikes != null && dislikes.size() > 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this._id);
        dest.writeString(this.post);
        dest.writeString(this.comment);
        dest.writeString(this.text);
        dest.writeParcelable(this.source, flags);
        dest.writeParcelable(this.user, flags);
        dest.writeParcelable(this.replyTo, flags);
        dest.writeParcelable(this.counts, flags);
        dest.writeStringList(this.likes);
        dest.writeStringList(this.dislikes);
        // writeTypedList writes the count and then each reply through its own writeToParcel. For
        // example, a comment with two replies that each have one reply writes four nested bodies
        // in total.
        dest.writeTypedList(this.comments);
        dest.writeByte(this.highLight ? (byte) 1 : (byte) 0);
        dest.writeLong(this.createdAt != null ? this.createdAt.getTime() : -1);
    }

    protected PostComment(Parcel in) {
        this._id = in.readString();
        this.post = in.readString();
        this.comment = in.readString();
        this.text = in.readString();
        this.source = in.readParcelable(PostImage.class.getClassLoader());
        this.user = in.readParcelable(User.class.getClassLoader());
        this.replyTo = in.readParcelable(User.class.getClassLoader());
        this.counts = in.readParcelable(CommentOfCounts.class.getClassLoader());
        this.likes = in.createStringArrayList();
        this.dislikes = in.createStringArrayList();
        // Uses this class's CREATOR to rebuild each reply, mirroring writeTypedList; a null list
        // written on the other side comes back null.
        this.comments = in.createTypedArrayList(PostComment.CREATOR);
        this.highLight = in.readByte() != 0;
        // -1 marks a null date, the same convention writeToParcel uses.
        long tmpCreatedAt = in.readLong();
        this.createdAt = tmpCreatedAt == -1 ? null : new Date(tmpCreatedAt);
    }

    public static final Parcelable.Creator<PostComment> CREATOR = new Parcelable.Creator<PostComment>() {
        @Override
        public PostComment createFromParcel(Parcel source) {
            return new PostComment(source);
        }

        @Override
        public PostComment[] newArray(int size) {
            return new PostComment[size];
        }
    };
}
