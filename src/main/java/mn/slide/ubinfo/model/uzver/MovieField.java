/*
 * A label and value pair of strings that can travel in a Parcel. It is written as label then
 * value, and the Parcel constructor called by CREATOR reads it back in that order.
 */
package mn.slide.ubinfo.model.uzver;

import android.os.Parcel;
import android.os.Parcelable;

public class MovieField implements Parcelable {
    private String label;
    private String value;

    public MovieField() {
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.label);
        dest.writeString(this.value);
    }

    /**
     * The two reads must keep writeToParcel's order; swapping them would put each label into value
     * and each value into label.
     */
    protected MovieField(Parcel in) {
        this.label = in.readString();
        this.value = in.readString();
    }

    public static final Parcelable.Creator<MovieField> CREATOR = new Parcelable.Creator<MovieField>() {
        @Override
        public MovieField createFromParcel(Parcel source) {
            return new MovieField(source);
        }

        @Override
        public MovieField[] newArray(int size) {
            return new MovieField[size];
        }
    };
}
