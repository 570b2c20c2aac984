/*
 * Parcelable pair of a phone string and its desc text, readable through getters only.
 * writeToParcel and the Parcel constructor move phone then desc, and CREATOR rebuilds instances
 * from that order.
 */
package mn.slide.ubinfo.model.lavlah;

import android.os.Parcel;
import android.os.Parcelable;

public class Phone implements Parcelable {
    private String phone;
    private String desc;

    public Phone() {
    }

    public String getPhone() {
        return phone;
    }

    public String getDesc() {
        return desc;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Either string may be null, and writeString and readString carry null through.
        dest.writeString(this.phone);
        dest.writeString(this.desc);
    }

    protected Phone(Parcel in) {
        this.phone = in.readString();
        this.desc = in.readString();
    }

    public static final Parcelable.Creator<Phone> CREATOR = new Parcelable.Creator<Phone>() {
        @Override
        public Phone createFromParcel(Parcel source) {
            return new Phone(source);
        }

        @Override
        public Phone[] newArray(int size) {
            return new Phone[size];
        }
    };
}
