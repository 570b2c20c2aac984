/*
 * Holds a name, an image and a list of TvProgram entries, and sends the whole list through a
 * Parcel after the two strings.
 */
package mn.slide.ubinfo.model.tv;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TV implements Parcelable {
    private String name;
    private String image;
    private List<TvProgram> programs;

    public TV() {
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public List<TvProgram> getPrograms() {
        return programs;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.image);
        // writeTypedList writes each program through its own writeToParcel. A null list is written
        // as a marker that createTypedArrayList turns back into null.
        dest.writeTypedList(this.programs);
    }

    protected TV(Parcel in) {
        this.name = in.readString();
        this.image = in.readString();
        // Rebuilds the list with TvProgram.CREATOR. This read must stay third, matching the write
        // order above.
        this.programs = in.createTypedArrayList(TvProgram.CREATOR);
    }

    public static final Parcelable.Creator<TV> CREATOR = new Parcelable.Creator<TV>() {
        @Override
        public TV createFromParcel(Parcel source) {
            return new TV(source);
        }

        @Override
        public TV[] newArray(int size) {
            return new TV[size];
        }
    };
}
