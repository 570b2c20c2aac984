/*
 * Holds a nullable Integer id and a name, passes both through a Parcel, and prints as its name.
 */
package mn.slide.ubinfo.model.user;

import android.os.Parcel;
import android.os.Parcelable;

public class Office implements Parcelable {
    private Integer id;
    private String name;

    public Office() {
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue lets a null id survive. The constructor reads it back with readValue and
        // casts the result.
        dest.writeValue(this.id);
        dest.writeString(this.name);
    }

    protected Office(Parcel in) {
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.name = in.readString();
    }

    public static final Parcelable.Creator<Office> CREATOR = new Parcelable.Creator<Office>() {
        @Override
        public Office createFromParcel(Parcel source) {
            return new Office(source);
        }

        @Override
        public Office[] newArray(int size) {
            return new Office[size];
        }
    };
}
