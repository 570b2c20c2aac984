/*
 * Holds one time range, an id with from and to TimeTable values, used for each day and for lunch
 * in CompanyTimeTable and for Company's schedule, and writes it to a Parcel.
 */
package mn.slide.ubinfo.model.lavlah;

import android.os.Parcel;
import android.os.Parcelable;

public class TimeTableWeek implements Parcelable {
    private String _id;
    /**
     * Company calls getLabel() on from and to when building display text, so both must be non-null
     * wherever it does that.
     */
    private TimeTable from;
    private TimeTable to;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public TimeTable getFrom() {
        return from;
    }

    public void setFrom(TimeTable from) {
        this.from = from;
    }

    public TimeTable getTo() {
        return to;
    }

    public void setTo(TimeTable to) {
        this.to = to;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this._id);
        dest.writeParcelable(this.from, flags);
        dest.writeParcelable(this.to, flags);
    }

    public TimeTableWeek() {
    }

    /**
     * Reads id, from and to in the order writeToParcel wrote them; a from or to written as null
     * reads back as null.
     */
    protected TimeTableWeek(Parcel in) {
        this._id = in.readString();
        this.from = in.readParcelable(TimeTable.class.getClassLoader());
        this.to = in.readParcelable(TimeTable.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<TimeTableWeek> CREATOR = new Parcelable.Creator<TimeTableWeek>() {
        @Override
        public TimeTableWeek createFromParcel(Parcel source) {
            return new TimeTableWeek(source);
        }

        @Override
        public TimeTableWeek[] newArray(int size) {
            return new TimeTableWeek[size];
        }
    };
}
