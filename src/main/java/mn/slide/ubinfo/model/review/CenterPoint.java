/*
 * Holds a number together with a text form of it and parcels both, the double first and then the
 * string.
 */
package mn.slide.ubinfo.model.review;

import android.os.Parcel;
import android.os.Parcelable;

public class CenterPoint implements Parcelable {

    private double value;
    /**
     * This class does not tie this field to value: setting one leaves the other unchanged.
     */
    private String value_as_string;

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public String getValue_as_string() {
        return value_as_string;
    }

    public void setValue_as_string(String value_as_string) {
        this.value_as_string = value_as_string;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A double is written in eight bytes and reads back exactly; the string may be null and is
        // restored as null.
        dest.writeDouble(this.value);
        dest.writeString(this.value_as_string);
    }

    public CenterPoint() {
    }

    protected CenterPoint(Parcel in) {
        this.value = in.readDouble();
        this.value_as_string = in.readString();
    }

    public static final Parcelable.Creator<CenterPoint> CREATOR = new Parcelable.Creator<CenterPoint>() {
        @Override
        public CenterPoint createFromParcel(Parcel source) {
            return new CenterPoint(source);
        }

        @Override
        public CenterPoint[] newArray(int size) {
            return new CenterPoint[size];
        }
    };
}
