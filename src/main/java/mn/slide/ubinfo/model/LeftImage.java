/*
 * Parcelable pair of strings, left and prefix, with plain getters and setters and the usual
 * CREATOR for rebuilding from a parcel.
 */
package mn.slide.ubinfo.model;

import android.os.Parcel;
import android.os.Parcelable;

public class LeftImage implements Parcelable {
    private String left;
    private String prefix;

    public String getLeft() {
        return left;
    }

    public void setLeft(String left) {
        this.left = left;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    /**
     * Returns 0 because no file descriptors are parceled.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // left is written before prefix, and the Parcel constructor reads them back in that same
        // order; reversing only one side would swap the two values.
        dest.writeString(this.left);
        dest.writeString(this.prefix);
    }

    public LeftImage() {
    }

    protected LeftImage(Parcel in) {
        this.left = in.readString();
        this.prefix = in.readString();
    }

    public static final Parcelable.Creator<LeftImage> CREATOR = new Parcelable.Creator<LeftImage>() {
        @Override
        public LeftImage createFromParcel(Parcel source) {
            return new LeftImage(source);
        }

        @Override
        public LeftImage[] newArray(int size) {
            return new LeftImage[size];
        }
    };
}
