/*
 * Entry made of a cat_id, a type string and a news Category object, and cat can be replaced
 * through setCat. The Parcel form holds cat_id, type and then cat, written with writeParcelable.
 * For that reason Category must itself be Parcelable, and it is rebuilt with its own class loader.
 */
package mn.slide.ubinfo.model.newhome;

import android.os.Parcel;
import android.os.Parcelable;

import mn.slide.ubinfo.model.news.Category;

public class HomeItem implements Parcelable {
    private int cat_id;
    private String type;
    private Category cat;

    public HomeItem() {
    }

    public int getCat_id() {
        return cat_id;
    }

    public String getType() {
        return type;
    }

    public Category getCat() {
        return cat;
    }

    /**
     * Changes only the object reference. cat_id is not updated to match.
     */
    public void setCat(Category cat) {
        this.cat = cat;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.cat_id);
        dest.writeString(this.type);
        // A null cat is written as a null marker and readParcelable returns null for it.
        dest.writeParcelable(this.cat, flags);
    }

    protected HomeItem(Parcel in) {
        this.cat_id = in.readInt();
        this.type = in.readString();
        this.cat = in.readParcelable(Category.class.getClassLoader());
    }

    public static final Parcelable.Creator<HomeItem> CREATOR = new Parcelable.Creator<HomeItem>() {
        @Override
        public HomeItem createFromParcel(Parcel source) {
            return new HomeItem(source);
        }

        @Override
        public HomeItem[] newArray(int size) {
            return new HomeItem[size];
        }
    };
}
