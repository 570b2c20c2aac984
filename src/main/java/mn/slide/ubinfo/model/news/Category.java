/*
 * Holds one category record with names, colour and image fields, plus client-side flags such as
 * added, local and selected, and a resource id. It can pass itself between Android components as a
 * Parcel. writeToParcel flattens the fields in a fixed sequence, and the protected Parcel
 * constructor, reached through CREATOR, reads them back in that same sequence, so the two must
 * always be changed together. The optional subItems list lets a category hold child categories of
 * its own type.
 */
package mn.slide.ubinfo.model.news;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Category  implements Parcelable {
    private int id;
    private int maincategory_id;
    private String name;
    private String name_en;
    private String color;
    private String back_icon;
    private String back_icon2;
    private String background;
    private String explore_img;
    private boolean added;
    private boolean isLocal;
    private int resourceId;
    private String uid;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * Selection flag, declared below its accessors; in the parcel it is the final byte, written
     * after resourceId.
     */
    private boolean isSelected;

    public String getBack_icon2() {
        return back_icon2;
    }

    public void setBack_icon2(String back_icon2) {
        this.back_icon2 = back_icon2;
    }

    public int getResourceId() {
        return resourceId;
    }

    public int getCat_id() {
        return cat_id;
    }

    public void setCat_id(int cat_id) {
        this.cat_id = cat_id;
    }

    /**
     * cat_id is kept apart from id and is not written to the parcel, so a copy rebuilt from a
     * Parcel always has cat_id 0 whatever the original held.
     */
    private int cat_id;
    private String icon;

    /**
     * Child categories of the same type; like cat_id, this list is left out of the parcel, so a
     * rebuilt copy has subItems null.
     */
    private List<Category> subItems;

    public List<Category> getSubItems() {
        return subItems;
    }

    public void setSubItems(List<Category> subItems) {
        this.subItems = subItems;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }

    public boolean isLocal() {
        return isLocal;
    }

    public void setLocal(boolean local) {
        isLocal = local;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBack_icon() {
        return back_icon;
    }

    public void setBack_icon(String back_icon) {
        this.back_icon = back_icon;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public int getMaincategory_id() {
        return maincategory_id;
    }

    public void setMaincategory_id(int maincategory_id) {
        this.maincategory_id = maincategory_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName_en() {
        return name_en;
    }

    public void setName_en(String name_en) {
        this.name_en = name_en;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public String getExplore_img() {
        return explore_img;
    }

    public void setExplore_img(String explore_img) {
        this.explore_img = explore_img;
    }

    public boolean isAdded() {
        return added;
    }

    public void setAdded(boolean added) {
        this.added = added;
    }

    /**
     * Leaves every field at its Java default (0, false, null); callers fill the fields through the
     * setters.
     */
    public Category() {
    }
    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * Returns 0 because no field is a file descriptor or other special object that the Parcel must
     * track.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the two ints, then nine strings, then the booleans as one byte each (1 or 0), with
     * resourceId between isLocal and isSelected; the reading constructor depends on exactly this
     * sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.maincategory_id);
        dest.writeString(this.name);
        dest.writeString(this.name_en);
        dest.writeString(this.color);
        dest.writeString(this.back_icon);
        dest.writeString(this.back_icon2);
        dest.writeString(this.background);
        dest.writeString(this.explore_img);
        dest.writeString(this.uid);
        dest.writeString(this.icon);
        dest.writeByte(this.added ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isLocal ? (byte) 1 : (byte) 0);
        dest.writeInt(this.resourceId);
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads in the same sequence writeToParcel wrote; reading one value out of place would shift
     * every later field. A byte counts as true when it is non-zero, so 1 maps back to true and 0
     * to false.
     */
    protected Category(Parcel in) {
        this.id = in.readInt();
        this.maincategory_id = in.readInt();
        this.name = in.readString();
        this.name_en = in.readString();
        this.color = in.readString();
        this.back_icon = in.readString();
        this.back_icon2 = in.readString();
        this.background = in.readString();
        this.explore_img = in.readString();
        this.uid = in.readString();
        this.icon = in.readString();
        this.added = in.readByte() != 0;
        this.isLocal = in.readByte() != 0;
        this.resourceId = in.readInt();
        this.isSelected = in.readByte() != 0;
    }

    /**
     * Android looks up this public static CREATOR field to rebuild Category objects, and arrays of
     * them, from a Parcel.
     */
    public static final Parcelable.Creator<Category> CREATOR = new Parcelable.Creator<Category>() {
        @Override
        public Category createFromParcel(Parcel source) {
            return new Category(source);
        }

        @Override
        public Category[] newArray(int size) {
            // Returns an array of nulls of the requested size for the framework to fill.
            return new Category[size];
        }
    };
}
