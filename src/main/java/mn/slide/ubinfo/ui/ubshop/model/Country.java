/*
 * Parcelable holder of a single image string with a getter only. The parcel carries that one
 * string and nothing else, so any field added must be written in writeToParcel and read in the
 * Parcel constructor at the same place.
 */
package mn.slide.ubinfo.ui.ubshop.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Country implements Parcelable {
    private String image;

    public Country() {
    }

    public String getImage() {
        return image;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.image);
    }

    protected Country(Parcel in) {
        this.image = in.readString();
    }

    public static final Parcelable.Creator<Country> CREATOR = new Parcelable.Creator<Country>() {
        @Override
        public Country createFromParcel(Parcel source) {
            return new Country(source);
        }

        @Override
        public Country[] newArray(int size) {
            return new Country[size];
        }
    };
}
