/*
 * Parcelable holder of one name string with a getter only. writeToParcel and the Parcel
 * constructor move just that one field, so a null name round-trips as null.
 */
package mn.slide.ubinfo.ui.ubshop.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ComponentValue implements Parcelable {
    private String name;

    public ComponentValue() {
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
        dest.writeString(this.name);
    }

    protected ComponentValue(Parcel in) {
        this.name = in.readString();
    }

    /**
     * CREATOR is the static field Android looks up to rebuild instances and arrays of them from a
     * parcel.
     */
    public static final Parcelable.Creator<ComponentValue> CREATOR = new Parcelable.Creator<ComponentValue>() {
        @Override
        public ComponentValue createFromParcel(Parcel source) {
            return new ComponentValue(source);
        }

        @Override
        public ComponentValue[] newArray(int size) {
            return new ComponentValue[size];
        }
    };
}
