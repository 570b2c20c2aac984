/*
 * Wraps a single Bounds and parcels it as a nested Parcelable, so a Borders round trip also
 * carries its two corner objects.
 */
package mn.slide.ubinfo.model.review;

import android.os.Parcel;
import android.os.Parcelable;

public class Borders implements Parcelable {
    private Bounds bounds;

    public Bounds getBounds() {
        return bounds;
    }

    public void setBounds(Bounds bounds) {
        this.bounds = bounds;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores the class name before the data; a null bounds is written as a
        // null marker that reads back as null.
        dest.writeParcelable(this.bounds, 0);
    }

    public Borders() {
    }

    protected Borders(Parcel in) {
        this.bounds = in.readParcelable(Bounds.class.getClassLoader());
    }

    public static final Parcelable.Creator<Borders> CREATOR = new Parcelable.Creator<Borders>() {
        @Override
        public Borders createFromParcel(Parcel source) {
            return new Borders(source);
        }

        @Override
        public Borders[] newArray(int size) {
            return new Borders[size];
        }
    };
}
