/*
 * Bundles a post, a comment and a parentComment, each itself parcelable, so the three travel
 * together through one Parcel.
 */
package mn.slide.ubinfo.ui.ninegag.model;

import android.os.Parcel;
import android.os.Parcelable;

public class NotificationInfo implements Parcelable {
    private Post post;
    private PostComment comment;
    private PostComment parentComment;

    public NotificationInfo() {
    }

    public Post getPost() {
        return post;
    }

    public PostComment getComment() {
        return comment;
    }

    public PostComment getParentComment() {
        return parentComment;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores each object's class name before its data, or a null marker for a
        // missing one, so any of the three may be null and comes back null.
        dest.writeParcelable(this.post, flags);
        dest.writeParcelable(this.comment, flags);
        dest.writeParcelable(this.parentComment, flags);
    }

    protected NotificationInfo(Parcel in) {
        // Read in the write order: post, comment, parentComment. Each class loader is one that can
        // resolve the stored class name.
        this.post = in.readParcelable(Post.class.getClassLoader());
        this.comment = in.readParcelable(PostComment.class.getClassLoader());
        this.parentComment = in.readParcelable(PostComment.class.getClassLoader());
    }

    public static final Parcelable.Creator<NotificationInfo> CREATOR = new Parcelable.Creator<NotificationInfo>() {
        @Override
        public NotificationInfo createFromParcel(Parcel source) {
            return new NotificationInfo(source);
        }

        @Override
        public NotificationInfo[] newArray(int size) {
            return new NotificationInfo[size];
        }
    };
}
