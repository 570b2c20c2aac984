/*
 * A key and a name that can be passed through a Parcel. Both strings have getters only. The Parcel
 * holds them as key then name, the order the constructor reads them, and a null string survives
 * the round trip as null.
 */
package mn.slide.ubinfo.ui.ninegag.model;

import android.os.Parcel;
import android.os.Parcelable;

public class HomeTab implements Parcelable {
    private String key;
    private String name;

    public HomeTab() {
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.key);
        dest.writeString(this.name);
    }

    protected HomeTab(Parcel in) {
        this.key = in.readString();
        this.name = in.readString();
    }

    public static final Parcelable.Creator<HomeTab> CREATOR = new Parcelable.Creator<HomeTab>() {
        @Override
        public HomeTab createFromParcel(Parcel source) {
            return new HomeTab(source);
        }

        @Override
        public HomeTab[] newArray(int size) {
            return new HomeTab[size];
        }
    };
}
