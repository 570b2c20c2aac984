/*
 * Parcelable color option of a product: id, name, its images and a selected flag that can be
 * toggled. The images travel as a typed list, and the flag as one byte.
 */
package mn.slide.ubinfo.ui.ubshop.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ProductColor implements Parcelable {
    private int id;
    private String name;
    private List<ProductImage> images;
    /**
     * The only mutable field. setSelected changes it in place, and the parcel keeps it, so a copy
     * rebuilt from a parcel still shows the choice.
     */
    private boolean selected;

    public ProductColor() {
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<ProductImage> getImages() {
        return images;
    }

    public boolean isSelected() {
        return selected;
    }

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
        dest.writeString(this.name);
        // writeTypedList stores a length first. A null list is written as null, and
        // createTypedArrayList returns null for it.
        dest.writeTypedList(this.images);
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
    }

    protected ProductColor(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.images = in.createTypedArrayList(ProductImage.CREATOR);
        // Any non-zero byte reads as true; writeToParcel only ever writes 1 or 0.
        this.selected = in.readByte() != 0;
    }

    public static final Parcelable.Creator<ProductColor> CREATOR = new Parcelable.Creator<ProductColor>() {
        @Override
        public ProductColor createFromParcel(Parcel source) {
            return new ProductColor(source);
        }

        @Override
        public ProductColor[] newArray(int size) {
            return new ProductColor[size];
        }
    };
}
