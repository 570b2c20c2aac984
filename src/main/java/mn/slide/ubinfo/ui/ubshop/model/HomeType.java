/*
 * Parcelable pair of a label name and a type string, both settable. The parcel holds labelName and
 * then type, and the Parcel constructor reads them back in that order.
 */
package mn.slide.ubinfo.ui.ubshop.model;

import android.os.Parcel;
import android.os.Parcelable;

public class HomeType implements Parcelable {
    private String labelName;
    private String type;

    public HomeType() {
    }

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.labelName);
        dest.writeString(this.type);
    }

    /**
     * Both fields are strings, so reading them in the wrong order would not fail; it would
     * silently put the type into labelName.
     */
    protected HomeType(Parcel in) {
        this.labelName = in.readString();
        this.type = in.readString();
    }

    public static final Parcelable.Creator<HomeType> CREATOR = new Parcelable.Creator<HomeType>() {
        @Override
        public HomeType createFromParcel(Parcel source) {
            return new HomeType(source);
        }

        @Override
        public HomeType[] newArray(int size) {
            return new HomeType[size];
        }
    };
}
