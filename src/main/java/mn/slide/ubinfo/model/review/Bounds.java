/*
 * Holds two BoundBox corners, top-left and bottom-right, and parcels both as nested Parcelables.
 * The constructor reads them in the order writeToParcel writes them; swapping either side would
 * put each corner in the other's field.
 */
package mn.slide.ubinfo.model.review;

import android.os.Parcel;
import android.os.Parcelable;

public class Bounds implements Parcelable {
    private BoundBox top_left;
    private BoundBox bottom_right;

    public BoundBox getTop_left() {
        return top_left;
    }

    public void setTop_left(BoundBox top_left) {
        this.top_left = top_left;
    }

    public BoundBox getBottom_right() {
        return bottom_right;
    }

    public void setBottom_right(BoundBox bottom_right) {
        this.bottom_right = bottom_right;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.top_left, 0);
        dest.writeParcelable(this.bottom_right, 0);
    }

    public Bounds() {
    }

    protected Bounds(Parcel in) {
        // Each corner is loaded with BoundBox's class loader, which readParcelable uses to find
        // the CREATOR named in the parcel; a corner that was null when written comes back null.
        this.top_left = in.readParcelable(BoundBox.class.getClassLoader());
        this.bottom_right = in.readParcelable(BoundBox.class.getClassLoader());
    }

    public static final Parcelable.Creator<Bounds> CREATOR = new Parcelable.Creator<Bounds>() {
        @Override
        public Bounds createFromParcel(Parcel source) {
            return new Bounds(source);
        }

        @Override
        public Bounds[] newArray(int size) {
            return new Bounds[size];
        }
    };
}
