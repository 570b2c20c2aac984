/*
 * Parcelable category tree node keyed by a String _id, with a name, an image, a mutable total,
 * child categories and a parentCategory link set through setParentCategory. Parceling writes the
 * children and the parent recursively. When a child's parentCategory points back to this node, the
 * links form a loop, and writing them would not end, so the loop must be broken before parceling.
 */
package mn.slide.ubinfo.model.lavlah;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Category implements Parcelable {
    /**
     * _id is a String, unlike the int ids used elsewhere.
     */
    private String _id;
    private String name;
    private String image;
    private int total;
    private List<Category> categories;
    private Category parentCategory;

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

    public int getTotal() {
        return total;
    }

    /**
     * total can be replaced after loading, independently of the size of categories.
     */
    public void setTotal(int total) {
        this.total = total;
    }

    public List<Category> getCategories() {
        return categories;
    }

    public Category getParentCategory() {
        return parentCategory;
    }

    /**
     * Only stores the reference. It does not add this category to the parent's categories list.
     */
    public void setParentCategory(Category parentCategory) {
        this.parentCategory = parentCategory;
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
        dest.writeInt(this.total);
        // Children are written as a typed list, meaning the count and then each child, or -1 for
        // null. createTypedArrayList on the read side returns null for -1.
        dest.writeTypedList(this.categories);
        // The parent is written in full, not as a reference, so a child rebuilt from a Parcel
        // carries its own separate copy of the parent.
        dest.writeParcelable(this.parentCategory, flags);
    }

    protected Category(Parcel in) {
        this._id = in.readString();
        this.name = in.readString();
        this.image = in.readString();
        this.total = in.readInt();
        this.categories = in.createTypedArrayList(Category.CREATOR);
        // readParcelable needs Category's class loader to find the class name that writeParcelable
        // stored.
        this.parentCategory = in.readParcelable(Category.class.getClassLoader());
    }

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
