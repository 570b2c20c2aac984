/*
 * Like and dislike totals of a post plus a nested CommentCount, parcelable inside a Post. like and
 * dislike have setters for in-place updates; the comment count is read-only here.
 */
package mn.slide.ubinfo.ui.ninegag.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PostCounts implements Parcelable {
    private int like;
    private int dislike;
    private CommentCount comment;

    public PostCounts() {
    }

    public int getLike() {
        return like;
    }

    public void setLike(int like) {
        this.like = like;
    }

    public int getDislike() {
        return dislike;
    }

    public void setDislike(int dislike) {
        this.dislike = dislike;
    }

    public CommentCount getComment() {
        return comment;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.like);
        dest.writeInt(this.dislike);
        // The nested object is written with its class name, so a null comment count is allowed and
        // reads back as null.
        dest.writeParcelable(this.comment, flags);
    }

    protected PostCounts(Parcel in) {
        this.like = in.readInt();
        // Reads like, dislike, then the nested count, the same order writeToParcel uses; a
        // mismatch would shift values between fields.
        this.dislike = in.readInt();
        this.comment = in.readParcelable(CommentCount.class.getClassLoader());
    }

    public static final Parcelable.Creator<PostCounts> CREATOR = new Parcelable.Creator<PostCounts>() {
        @Override
        public PostCounts createFromParcel(Parcel source) {
            return new PostCounts(source);
        }

        @Override
        public PostCounts[] newArray(int size) {
            return new PostCounts[size];
        }
    };
}
