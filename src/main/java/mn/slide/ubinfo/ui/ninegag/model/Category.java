/*
 * Category of a post that can be carried through a Parcel; select is the one field with a setter,
 * a flag the holder can toggle. writeToParcel and the Parcel constructor must keep the same order,
 * _id, name, image, then select, or a rebuilt object gets values shifted into the wrong fields.
 */
package mn.slide.ubinfo.ui.ninegag.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Category implements Parcelable {
    private String _id;
    private String name;
    private String image;
    /**
     * Written as one byte, 1 for true and 0 for false; the constructor reads any nonzero byte as
     * true.
     */
    private boolean select;

    public Category() {
    }

    public String get_id() {
        return _id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this._id);
        dest.writeString(this.name);
        dest.writeString(this.image);
        dest.writeByte(this.select ? (byte) 1 : (byte) 0);
    }

    protected Category(Parcel in) {
        this._id = in.readString();
        this.name = in.readString();
        this.image = in.readString();
        this.select = in.readByte() != 0;
    }

    /**
     * Rebuilds instances from a Parcel through the protected constructor; Android looks this field
     * up by the name CREATOR.
     */
    public static final Parcelable.Creator<Category> CREATOR = new Parcelable.Creator<Category>() {
        @Override
        public Category createFromParcel(Parcel source) {
            return new Category(source);
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    };
}
