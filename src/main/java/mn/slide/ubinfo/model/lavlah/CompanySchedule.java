/*
 * Pairs a day code with a from/to time entry used by Company.openDay, and writes both to a Parcel
 * for passing between Android components.
 */
package mn.slide.ubinfo.model.lavlah;

import android.os.Parcel;
import android.os.Parcelable;

public class CompanySchedule implements Parcelable {
    /**
     * Compared ignoring case with English three-letter day names such as "mon"; Company.openDay
     * needs it non-null.
     */
    private String day;
    private TimeTableWeek time;

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public TimeTableWeek getTime() {
        return time;
    }

    public void setTime(TimeTableWeek time) {
        this.time = time;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.day);
        dest.writeParcelable(this.time, flags);
    }

    public CompanySchedule() {
    }

    /**
     * Reads day and then time, the order writeToParcel writes them; a null time reads back as
     * null.
     */
    protected CompanySchedule(Parcel in) {
        this.day = in.readString();
        this.time = in.readParcelable(TimeTableWeek.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<CompanySchedule> CREATOR = new Parcelable.Creator<CompanySchedule>() {
        @Override
        public CompanySchedule createFromParcel(Parcel source) {
            return new CompanySchedule(source);
        }

        @Override
        public CompanySchedule[] newArray(int size) {
            return new CompanySchedule[size];
        }
    };
}
