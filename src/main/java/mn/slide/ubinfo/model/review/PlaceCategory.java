/*
 * Links a place to a main category and a category, each as a numeric id plus an optional nested
 * ReviewCategory object, and parcels all four. Unlike CreateCategory, the ids stay boxed from end
 * to end, so a missing id is kept as null rather than turned into a number. Review parcels a list
 * of these through CREATOR.
 */
package mn.slide.ubinfo.model.review;

import android.os.Parcel;
import android.os.Parcelable;

public class PlaceCategory implements Parcelable {
    private Integer maincategory_id;
    private Integer category_id;
    private ReviewCategory rev_maincategory;
    private ReviewCategory rev_category;

    public Integer getMaincategory_id() {
        return maincategory_id;
    }

    public void setMaincategory_id(Integer maincategory_id) {
        this.maincategory_id = maincategory_id;
    }

    public Integer getCategory_id() {
        return category_id;
    }

    public void setCategory_id(Integer category_id) {
        this.category_id = category_id;
    }

    public ReviewCategory getRev_maincategory() {
        return rev_maincategory;
    }

    public void setRev_maincategory(ReviewCategory rev_maincategory) {
        this.rev_maincategory = rev_maincategory;
    }

    public ReviewCategory getRev_category() {
        return rev_category;
    }

    public void setRev_category(ReviewCategory rev_category) {
        this.rev_category = rev_category;
    }

    public PlaceCategory() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each value with its type before the data, which lets a null Integer be
        // written and later read back as null.
        dest.writeValue(this.maincategory_id);
        dest.writeValue(this.category_id);
        dest.writeParcelable(this.rev_maincategory, flags);
        dest.writeParcelable(this.rev_category, flags);
    }

    protected PlaceCategory(Parcel in) {
        // readValue returns Object, hence the cast. Values come back in the order written: the ids
        // first, then the two nested categories.
        this.maincategory_id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.category_id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.rev_maincategory = in.readParcelable(ReviewCategory.class.getClassLoader());
        this.rev_category = in.readParcelable(ReviewCategory.class.getClassLoader());
    }

    public static final Parcelable.Creator<PlaceCategory> CREATOR = new Parcelable.Creator<PlaceCategory>() {
        @Override
        public PlaceCategory createFromParcel(Parcel source) {
            return new PlaceCategory(source);
        }

        @Override
        public PlaceCategory[] newArray(int size) {
            return new PlaceCategory[size];
        }
    };
}
