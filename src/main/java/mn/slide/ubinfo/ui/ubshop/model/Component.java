/*
 * Parcelable record of a component's name, type and unit, readable through getters only. The three
 * strings are written and read in the same order (name, type, unit), which the parcel needs to
 * rebuild the object correctly.
 */
package mn.slide.ubinfo.ui.ubshop.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Component implements Parcelable {
    private String name;
    private String type;
    private String unit;

    public Component() {
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getUnit() {
        return unit;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.type);
        dest.writeString(this.unit);
    }

    /**
     * Must read in exactly the order writeToParcel writes. Because all three fields are strings, a
     * mismatch would swap values silently, and a null string comes back as null.
     */
    protected Component(Parcel in) {
        this.name = in.readString();
        this.type = in.readString();
        this.unit = in.readString();
    }

    public static final Parcelable.Creator<Component> CREATOR = new Parcelable.Creator<Component>() {
        @Override
        public Component createFromParcel(Parcel source) {
            return new Component(source);
        }

        @Override
        public Component[] newArray(int size) {
            return new Component[size];
        }
    };
}
