/*
 * Parcelable size option made of an id, a size label in us, and a selected flag. Only the flag can
 * be changed after creation, and the parcel carries all three.
 */
package mn.slide.ubinfo.ui.ubshop.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ProductSize implements Parcelable {
    private int id;
    private String us;
    private boolean selected;

    public ProductSize() {
    }

    public int getId() {
        return id;
    }

    public String getUs() {
        return us;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Changes only this object. Other size objects keep their own flags, so nothing here clears a
     * previous selection.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.us);
        // The boolean goes out as byte 1 or 0 and is read back as true for any non-zero byte.
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
    }

    protected ProductSize(Parcel in) {
        this.id = in.readInt();
        this.us = in.readString();
        this.selected = in.readByte() != 0;
    }

    public static final Parcelable.Creator<ProductSize> CREATOR = new Parcelable.Creator<ProductSize>() {
        @Override
        public ProductSize createFromParcel(Parcel source) {
            return new ProductSize(source);
        }

        @Override
        public ProductSize[] newArray(int size) {
            return new ProductSize[size];
        }
    };
}
