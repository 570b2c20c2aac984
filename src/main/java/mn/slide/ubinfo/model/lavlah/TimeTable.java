/*
 * Parcelable wrapper of one label string. The Parcel form is just that string, read back by the
 * protected constructor through CREATOR.
 */
package mn.slide.ubinfo.model.lavlah;

import android.os.Parcel;
import android.os.Parcelable;

public class TimeTable implements Parcelable {
    private String label;

    public TimeTable() {
    }

    public String getLabel() {
        return label;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.label);
    }

    protected TimeTable(Parcel in) {
        // The only read, matching the single writeString in writeToParcel.
        this.label = in.readString();
    }

    public static final Parcelable.Creator<TimeTable> CREATOR = new Parcelable.Creator<TimeTable>() {
        @Override
        public TimeTable createFromParcel(Parcel source) {
            return new TimeTable(source);
        }

        @Override
        public TimeTable[] newArray(int size) {
            return new TimeTable[size];
        }
    };
}
