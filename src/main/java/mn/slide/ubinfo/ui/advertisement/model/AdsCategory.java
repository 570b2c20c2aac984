/*
 * A category node for ads that can be passed between Android components as a Parcel. Besides plain
 * values, it holds the category's component definitions and links to other AdsCategory objects: a
 * parent, two single links and a list. Parcelling a category therefore copies every category it
 * links to as well. writeToParcel and the Parcel constructor must handle the same fields in the
 * same order, and CREATOR connects the two for the Android runtime.
 */
package mn.slide.ubinfo.ui.advertisement.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import mn.slide.ubinfo.model.ads.ZarParentComponent;

public class AdsCategory implements Parcelable {
    private int id;
    private int category_id;
    private int cat_id;
    private int order;
    private String name;
    private String icon;
    private List<ZarParentComponent> categoryComponents;
    /**
     * Stored in the Parcel as one byte, 1 for true and 0 for false.
     */
    private boolean no_price;
    private AdsCategory zarCategory;
    private AdsCategory zarCat;
    private List<AdsCategory> zarCats;

    private AdsCategory parentZarCategory;

    public boolean isNo_price() {
        return no_price;
    }

    public void setNo_price(boolean no_price) {
        this.no_price = no_price;
    }

    public AdsCategory getParentZarCategory() {
        return parentZarCategory;
    }

    public AdsCategory getZarCat() {
        return zarCat;
    }

    public void setZarCat(AdsCategory zarCat) {
        this.zarCat = zarCat;
    }

    public void setParentZarCategory(AdsCategory parentZarCategory) {
        this.parentZarCategory = parentZarCategory;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCategory_id() {
        return category_id;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public int getCat_id() {
        return cat_id;
    }

    public void setCat_id(int cat_id) {
        this.cat_id = cat_id;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public List<ZarParentComponent> getCategoryComponents() {
        return categoryComponents;
    }

    public void setCategoryComponents(List<ZarParentComponent> categoryComponents) {
        this.categoryComponents = categoryComponents;
    }

    public AdsCategory getZarCategory() {
        return zarCategory;
    }

    public void setZarCategory(AdsCategory zarCategory) {
        this.zarCategory = zarCategory;
    }

    public List<AdsCategory> getZarCats() {
        return zarCats;
    }

    public void setZarCats(List<AdsCategory> zarCats) {
        this.zarCats = zarCats;
    }

    public AdsCategory() {
    }

    /**
     * Field order here is a contract: the Parcel constructor reads the same sequence, so adding or
     * moving a field means changing both. A typed list written as null comes back as null from
     * createTypedArrayList.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.category_id);
        dest.writeInt(this.cat_id);
        dest.writeInt(this.order);
        dest.writeString(this.name);
        dest.writeString(this.icon);
        dest.writeByte(this.no_price ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.categoryComponents);
        // Linked categories are parcelled recursively through their own writeToParcel, so each one
        // carries its full chain of links.
        dest.writeParcelable(this.parentZarCategory, flags);
        dest.writeParcelable(this.zarCategory, flags);
        dest.writeParcelable(this.zarCat, flags);
        dest.writeTypedList(this.zarCats);
    }

    /**
     * The three nested links are read with AdsCategory's class loader so the runtime can resolve
     * their type. Any mismatch with writeToParcel's order shifts every later field.
     */
    protected AdsCategory(Parcel in) {
        this.id = in.readInt();
        this.category_id = in.readInt();
        this.cat_id = in.readInt();
        this.order = in.readInt();
        this.name = in.readString();
        this.icon = in.readString();
        this.no_price = in.readByte() != 0;
        this.categoryComponents = in.createTypedArrayList(ZarParentComponent.CREATOR);
        this.parentZarCategory = in.readParcelable(AdsCategory.class.getClassLoader());
        this.zarCategory = in.readParcelable(AdsCategory.class.getClassLoader());
        this.zarCat = in.readParcelable(AdsCategory.class.getClassLoader());
        this.zarCats = in.createTypedArrayList(AdsCategory.CREATOR);
    }

    /**
     * Used by Parcel readers, including this class's own createTypedArrayList call, to rebuild
     * instances and arrays.
     */
    public static final Creator<AdsCategory> CREATOR = new Creator<AdsCategory>() {
        @Override
        public AdsCategory createFromParcel(Parcel source) {
            return new AdsCategory(source);
        }

        @Override
        public AdsCategory[] newArray(int size) {
            return new AdsCategory[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
