/*
 * Wraps a single total count so it can travel inside a Parcel. The total has a getter only;
 * outside the Parcel constructor nothing in this class assigns it, so an instance made with the
 * no-argument constructor reports 0.
 */
package mn.slide.ubinfo.ui.ninegag.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CommentCount implements Parcelable {
    private int total;

    public CommentCount() {
    }

    public int getTotal() {
        return total;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.total);
    }

    protected CommentCount(Parcel in) {
        this.total = in.readInt();
    }

    public static final Parcelable.Creator<CommentCount> CREATOR = new Parcelable.Creator<CommentCount>() {
        @Override
        public CommentCount createFromParcel(Parcel source) {
            return new CommentCount(source);
        }

        @Override
        public CommentCount[] newArray(int size) {
            return new CommentCount[size];
        }
    };
}
