/*
 * Holds an int id and a name, passes both through a Parcel, and prints as its name.
 */
package mn.slide.ubinfo.model.user;

import android.os.Parcel;
import android.os.Parcelable;

public class UserBranch implements Parcelable {
    private int id;
    private String name;

    public UserBranch() {
    }

    public int getId() {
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
        dest.writeInt(this.id);
        dest.writeString(this.name);
    }

    protected UserBranch(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
    }

    public static final Parcelable.Creator<UserBranch> CREATOR = new Parcelable.Creator<UserBranch>() {
        @Override
        public UserBranch createFromParcel(Parcel source) {
            return new UserBranch(source);
        }

        @Override
        public UserBranch[] newArray(int size) {
            return new UserBranch[size];
        }
    };
}
