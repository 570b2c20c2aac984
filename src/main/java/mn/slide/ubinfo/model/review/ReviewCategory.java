/*
 * Defines a review category that can be passed between Android components as a Parcel. Each
 * instance holds identifiers and text, plus child categories, tags and one nested sub-category, so
 * a single parcel can carry a whole tree. writeToParcel writes the fields in a fixed order, and
 * the Parcel constructor, reached through CREATOR, reads them back in that same order.
 */
package mn.slide.ubinfo.model.review;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ReviewCategory implements Parcelable {

    private int id;
    private int category_id;
    private String name;
    private String image;

    private String pin;

    private int maincategory_id;
    private int resID;

    private List<ReviewCategory> rev_categories;
    private List<TagReview> rev_tags;

    /**
     * A single nested category, written as a full Parcelable, so readParcelable needs this class's
     * loader to rebuild it.
     */
    private ReviewCategory subCategory;

    public int getCategory_id() {
        return category_id;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getMaincategory_id() {
        return maincategory_id;
    }

    public void setMaincategory_id(int maincategory_id) {
        this.maincategory_id = maincategory_id;
    }

    public int getResID() {
        return resID;
    }

    public void setResID(int resID) {
        this.resID = resID;
    }

    public List<ReviewCategory> getRev_categories() {
        return rev_categories;
    }

    public void setRev_categories(List<ReviewCategory> rev_categories) {
        this.rev_categories = rev_categories;
    }

    public List<TagReview> getRev_tags() {
        return rev_tags;
    }

    public void setRev_tags(List<TagReview> rev_tags) {
        this.rev_tags = rev_tags;
    }

    public ReviewCategory getSubCategory() {
        return subCategory;
    }

    public void setSubCategory(ReviewCategory subCategory) {
        this.subCategory = subCategory;
    }

    public String getPin() {
        return pin;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public ReviewCategory() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, so adding or moving a field in
     * only one of the two methods shifts every later read.
     */
    protected ReviewCategory(Parcel in) {
        this.id = in.readInt();
        this.category_id = in.readInt();
        this.name = in.readString();
        this.image = in.readString();
        this.pin = in.readString();
        this.maincategory_id = in.readInt();
        this.resID = in.readInt();
        // Each child is rebuilt through this class's own CREATOR, so nested categories are
        // restored recursively, depth-first.
        this.rev_categories = in.createTypedArrayList(ReviewCategory.CREATOR);
        this.rev_tags = in.createTypedArrayList(TagReview.CREATOR);
        this.subCategory = in.readParcelable(ReviewCategory.class.getClassLoader());
    }

    /**
     * Used by Parcel readers such as createTypedArrayList to build single instances and arrays of
     * this type.
     */
    public static final Creator<ReviewCategory> CREATOR = new Creator<ReviewCategory>() {
        @Override
        public ReviewCategory createFromParcel(Parcel source) {
            return new ReviewCategory(source);
        }

        @Override
        public ReviewCategory[] newArray(int size) {
            return new ReviewCategory[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.category_id);
        dest.writeString(this.name);
        dest.writeString(this.image);
        dest.writeString(this.pin);
        dest.writeInt(this.maincategory_id);
        dest.writeInt(this.resID);
        dest.writeTypedList(this.rev_categories);
        dest.writeTypedList(this.rev_tags);
        // The incoming flags are passed on, so the nested category is written with the same
        // options as this one.
        dest.writeParcelable(this.subCategory, flags);
    }
}
