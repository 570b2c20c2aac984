/*
 * Like, dislike and comment tallies that can travel inside a PostComment's Parcel. like and
 * dislike have setters, so a holder can change them in place, while comment has only a getter. The
 * three ints go into the Parcel as like, dislike, comment, and the constructor reads them in that
 * same order; swapping either side would swap the numbers.
 */
package mn.slide.ubinfo.ui.ninegag.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CommentOfCounts implements Parcelable {
    private int like;
    private int dislike;
    private int comment;

    public CommentOfCounts() {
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

    public int getComment() {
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
        dest.writeInt(this.comment);
    }

    protected CommentOfCounts(Parcel in) {
        this.like = in.readInt();
        this.dislike = in.readInt();
        this.comment = in.readInt();
    }

    public static final Parcelable.Creator<CommentOfCounts> CREATOR = new Parcelable.Creator<CommentOfCounts>() {
        @Override
        public CommentOfCounts createFromParcel(Parcel source) {
            return new CommentOfCounts(source);
        }

        @Override
        public CommentOfCounts[] newArray(int size) {
            return new CommentOfCounts[size];
        }
    };
}
