/*
 * Parcelable type with no state. writeToParcel writes nothing and the Parcel constructor reads
 * nothing, so unparcelling always yields a fresh empty instance.
 */
package mn.slide.ubinfo.model.review;

import android.os.Parcel;
import android.os.Parcelable;

public class BoundBox implements Parcelable {
    public BoundBox() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    protected BoundBox(Parcel in) {
    }

    public static final Parcelable.Creator<BoundBox> CREATOR = new Parcelable.Creator<BoundBox>() {
        @Override
        public BoundBox createFromParcel(Parcel source) {
            return new BoundBox(source);
        }

        @Override
        public BoundBox[] newArray(int size) {
            return new BoundBox[size];
        }
    };
}
