/*
 * Pairs a branch name with a list of time strings and moves both through a Parcel in a fixed
 * two-step order.
 */
package mn.slide.ubinfo.model.uzver;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CinemaBranch implements Parcelable {
    private String name;
    private List<String> times;

    public CinemaBranch() {
    }

    public String getName() {
        return name;
    }

    public List<String> getTimes() {
        return times;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeStringList(this.times);
    }

    /**
     * Mirrors writeToParcel, name first and then the string list. createStringArrayList returns a
     * new ArrayList, or null when a null list was written.
     */
    protected CinemaBranch(Parcel in) {
        this.name = in.readString();
        this.times = in.createStringArrayList();
    }

    public static final Parcelable.Creator<CinemaBranch> CREATOR = new Parcelable.Creator<CinemaBranch>() {
        @Override
        public CinemaBranch createFromParcel(Parcel source) {
            return new CinemaBranch(source);
        }

        @Override
        public CinemaBranch[] newArray(int size) {
            return new CinemaBranch[size];
        }
    };
}
