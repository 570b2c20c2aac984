/*
 * Holds a status record of an id, a name, a label string and a list of Office entries, and can
 * travel in a Parcel. writeToParcel flattens it, and CREATOR rebuilds it through the Parcel
 * constructor in the same field order.
 */
package mn.slide.ubinfo.model.user;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class UserStatus implements Parcelable {
    private int id;
    private String name;
    private String child_label;
    private List<Office> offices;

    public UserStatus() {
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getChild_label() {
        return child_label;
    }

    public List<Office> getOffices() {
        return offices;
    }

    @Override
    public String toString() {
        // Whatever turns this object into text shows the name; with no name set, this returns
        // null.
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.child_label);
        // writeTypedList writes a null list as a length of -1, and createTypedArrayList turns that
        // back into null instead of an empty list.
        dest.writeTypedList(this.offices);
    }

    /**
     * Reads in exactly writeToParcel's order: the int, two strings, then the Office list through
     * Office.CREATOR. Changing one side alone shifts every later read.
     */
    protected UserStatus(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.child_label = in.readString();
        this.offices = in.createTypedArrayList(Office.CREATOR);
    }

    public static final Parcelable.Creator<UserStatus> CREATOR = new Parcelable.Creator<UserStatus>() {
        @Override
        public UserStatus createFromParcel(Parcel source) {
            return new UserStatus(source);
        }

        @Override
        public UserStatus[] newArray(int size) {
            return new UserStatus[size];
        }
    };
}
