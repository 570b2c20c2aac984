/*
 * Parcelable profile of a Capital user: an int user_id plus name, register, province, phone and
 * address strings, readable through getters only. writeToParcel and the Parcel constructor share
 * one fixed field order, and CREATOR uses the constructor to rebuild instances.
 */
package mn.slide.ubinfo.model.capital;

import android.os.Parcel;
import android.os.Parcelable;

public class CapitalUser implements Parcelable {
    private int user_id;
    private String email;
    private String firstname;
    private String lastname;
    private String register;
    private String province;
    private String phone;
    private String address;

    /**
     * No setters exist, and apart from the Parcel constructor nothing here assigns the fields.
     */
    public CapitalUser() {
    }

    public int getUser_id() {
        return user_id;
    }

    public String getFirstname() {
        return firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public String getRegister() {
        return register;
    }

    public String getProvince() {
        return province;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the Parcel constructor exactly: user_id, firstname, lastname,
        // register, province, phone, address. Swapping two strings would silently swap their
        // values on read.
        dest.writeInt(this.user_id);
        dest.writeString(this.firstname);
        dest.writeString(this.lastname);
        dest.writeString(this.register);
        dest.writeString(this.province);
        dest.writeString(this.phone);
        dest.writeString(this.address);
    }

    /**
     * Reads in the write order. The first value is an int, and the rest are strings that may be
     * null.
     */
    protected CapitalUser(Parcel in) {
        this.user_id = in.readInt();
        this.firstname = in.readString();
        this.lastname = in.readString();
        this.register = in.readString();
        this.province = in.readString();
        this.phone = in.readString();
        this.address = in.readString();
    }

    public static final Parcelable.Creator<CapitalUser> CREATOR = new Parcelable.Creator<CapitalUser>() {
        @Override
        public CapitalUser createFromParcel(Parcel source) {
            return new CapitalUser(source);
        }

        @Override
        public CapitalUser[] newArray(int size) {
            return new CapitalUser[size];
        }
    };
}
