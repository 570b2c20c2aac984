/*
 * Holds one reading: a color, a current value, a label, a description and advice. It can travel
 * between components as a Parcelable. There are no setters, and in this class the fields are
 * assigned only by the parcel constructor.
 */
package mn.slide.ubinfo.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AgaarApiData implements Parcelable {
    private String color;
    /**
     * Integer rather than int, so a missing value stays null through the parcel.
     */
    private Integer current;
    private String label;
    private String desc;
    private String advice;

    public AgaarApiData() {
    }

    public String getColor() {
        return color;
    }

    public Integer getCurrent() {
        return current;
    }

    public String getLabel() {
        return label;
    }

    public String getDesc() {
        return desc;
    }

    public String getAdvice() {
        return advice;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in this exact order. The parcel constructor must read them back in
        // the same order.
        dest.writeString(this.color);
        // writeValue records a type tag, so a null current survives the trip.
        dest.writeValue(this.current);
        dest.writeString(this.label);
        dest.writeString(this.desc);
        dest.writeString(this.advice);
    }

    protected AgaarApiData(Parcel in) {
        this.color = in.readString();
        // readValue gives back the Integer or null that was written.
        this.current = (Integer) in.readValue(Integer.class.getClassLoader());
        this.label = in.readString();
        this.desc = in.readString();
        this.advice = in.readString();
    }

    /**
     * Required by Parcelable. Both methods go through the parcel constructor or a plain array.
     */
    public static final Parcelable.Creator<AgaarApiData> CREATOR = new Parcelable.Creator<AgaarApiData>() {
        @Override
        public AgaarApiData createFromParcel(Parcel source) {
            return new AgaarApiData(source);
        }

        @Override
        public AgaarApiData[] newArray(int size) {
            return new AgaarApiData[size];
        }
    };
}
