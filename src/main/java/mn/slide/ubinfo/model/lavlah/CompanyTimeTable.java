/*
 * Holds one weekly opening timetable: a from/to entry for each day from Monday to Sunday, a lunch
 * entry, an id and a flag, and writes them all to a Parcel. Company.openDate scans the day entries
 * in order and Company.getLunchTime reads lunch. Any day or lunch may be null to mean there is no
 * entry. writeToParcel and the Parcel constructor must list the fields in the same order.
 */
package mn.slide.ubinfo.model.lavlah;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CompanyTimeTable implements Parcelable {
    /**
     * Gson maps the JSON key "247" here, since a Java field name cannot start with a digit;
     * without the annotation the key would be looked up as "_247".
     */
    @SerializedName("247")
    private boolean _247;
    private String _id;
    /**
     * Read by Company.openDate in the order mon, tue, wed, thu, fri, sat, sun, where the first day
     * with a from time wins.
     */
    private TimeTableWeek mon;
    private TimeTableWeek tue;
    private TimeTableWeek wed;
    private TimeTableWeek thu;
    private TimeTableWeek fri;
    private TimeTableWeek sat;
    private TimeTableWeek sun;
    /**
     * Not a weekday: Company.getLunchTime reads its from and to labels for the break line.
     */
    private TimeTableWeek lunch;

    public TimeTableWeek getLunch() {
        return lunch;
    }

    public void setLunch(TimeTableWeek lunch) {
        this.lunch = lunch;
    }

    public boolean is_247() {
        return _247;
    }

    public void set_247(boolean _247) {
        this._247 = _247;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public TimeTableWeek getMon() {
        return mon;
    }

    public void setMon(TimeTableWeek mon) {
        this.mon = mon;
    }

    public TimeTableWeek getTue() {
        return tue;
    }

    public void setTue(TimeTableWeek tue) {
        this.tue = tue;
    }

    public TimeTableWeek getWed() {
        return wed;
    }

    public void setWed(TimeTableWeek wed) {
        this.wed = wed;
    }

    public TimeTableWeek getThu() {
        return thu;
    }

    public void setThu(TimeTableWeek thu) {
        this.thu = thu;
    }

    public TimeTableWeek getFri() {
        return fri;
    }

    public void setFri(TimeTableWeek fri) {
        this.fri = fri;
    }

    public TimeTableWeek getSat() {
        return sat;
    }

    public void setSat(TimeTableWeek sat) {
        this.sat = sat;
    }

    public TimeTableWeek getSun() {
        return sun;
    }

    public void setSun(TimeTableWeek sun) {
        this.sun = sun;
    }

    public CompanyTimeTable() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag takes one byte, 1 for true, and is read back with != 0.
        dest.writeByte(this._247 ? (byte) 1 : (byte) 0);
        dest.writeString(this._id);
        dest.writeParcelable(this.mon, flags);
        dest.writeParcelable(this.tue, flags);
        dest.writeParcelable(this.wed, flags);
        dest.writeParcelable(this.thu, flags);
        dest.writeParcelable(this.fri, flags);
        dest.writeParcelable(this.sat, flags);
        dest.writeParcelable(this.sun, flags);
        dest.writeParcelable(this.lunch, flags);
    }

    /**
     * Reads the flag, id, seven days and lunch in the written order. Each readParcelable uses the
     * TimeTableWeek class loader to find its CREATOR and returns null where null was written.
     */
    protected CompanyTimeTable(Parcel in) {
        this._247 = in.readByte() != 0;
        this._id = in.readString();
        this.mon = in.readParcelable(TimeTableWeek.class.getClassLoader());
        this.tue = in.readParcelable(TimeTableWeek.class.getClassLoader());
        this.wed = in.readParcelable(TimeTableWeek.class.getClassLoader());
        this.thu = in.readParcelable(TimeTableWeek.class.getClassLoader());
        this.fri = in.readParcelable(TimeTableWeek.class.getClassLoader());
        this.sat = in.readParcelable(TimeTableWeek.class.getClassLoader());
        this.sun = in.readParcelable(TimeTableWeek.class.getClassLoader());
        this.lunch = in.readParcelable(TimeTableWeek.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // The parcel holds no file descriptors, so this returns zero.
        return 0;
    }

    /**
     * Required public static CREATOR that Android calls to rebuild timetables and arrays of them.
     */
    public static final Parcelable.Creator<CompanyTimeTable> CREATOR = new Parcelable.Creator<CompanyTimeTable>() {
        @Override
        public CompanyTimeTable createFromParcel(Parcel source) {
            return new CompanyTimeTable(source);
        }

        @Override
        public CompanyTimeTable[] newArray(int size) {
            return new CompanyTimeTable[size];
        }
    };
}
