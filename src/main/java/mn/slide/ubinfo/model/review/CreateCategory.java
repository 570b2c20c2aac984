/*
 * Carries a main-category id and a category id and parcels them as two plain ints, main-category
 * id first.
 */
package mn.slide.ubinfo.model.review;

import android.os.Parcel;
import android.os.Parcelable;

public class CreateCategory implements Parcelable {
    /**
     * Both ids are boxed Integer, but every accessor and writeToParcel unboxes them, so each must
     * be set before a getter or writeToParcel is used.
     */
    private Integer maincategory_id;
    private Integer category_id;

    public int getMaincategory_id() {
        return maincategory_id;
    }

    public void setMaincategory_id(int maincategory_id) {
        this.maincategory_id = maincategory_id;
    }

    public int getCategory_id() {
        return category_id;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.maincategory_id);
        dest.writeInt(this.category_id);
    }

    public CreateCategory() {
    }

    protected CreateCategory(Parcel in) {
        // Each readInt is autoboxed into the Integer field, so after a round trip both fields hold
        // values.
        this.maincategory_id = in.readInt();
        this.category_id = in.readInt();
    }

    public static final Parcelable.Creator<CreateCategory> CREATOR = new Parcelable.Creator<CreateCategory>() {
        @Override
        public CreateCategory createFromParcel(Parcel source) {
            return new CreateCategory(source);
        }

        @Override
        public CreateCategory[] newArray(int size) {
            return new CreateCategory[size];
        }
    };
}
