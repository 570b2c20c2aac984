/*
 * Parcelable category made of an int id and a name. toString returns the name, so anything that
 * renders objects through toString shows it directly.
 */
package mn.slide.ubinfo.model.capital;

import android.os.Parcel;
import android.os.Parcelable;

public class CapitalCategory implements Parcelable {
    private int id;
    private String name;

    public CapitalCategory() {
    }

    public int getId() {
        return id;
    }

    @Override
    public String toString() {
        // Returns null when name was never set.
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // id is written first, then name, and the Parcel constructor reads them back in that same
        // order.
        dest.writeInt(this.id);
        dest.writeString(this.name);
    }

    protected CapitalCategory(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
    }

    public static final Parcelable.Creator<CapitalCategory> CREATOR = new Parcelable.Creator<CapitalCategory>() {
        @Override
        public CapitalCategory createFromParcel(Parcel source) {
            return new CapitalCategory(source);
        }

        @Override
        public CapitalCategory[] newArray(int size) {
            return new CapitalCategory[size];
        }
    };
}
