/*
 * Holds one address in very short, short and normal forms, in English and in Mongolian, plus a
 * Location. It also serves as a SearchSuggestion for a floating search view. Instances are built
 * with the no-arg constructor and filled through setters, then passed between Android components
 * as a Parcelable through CREATOR. writeToParcel and the Parcel constructor must list the same
 * fields in the same order, because a Parcel carries no field names.
 */
package mn.slide.ubinfo.ui.ubshop.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion;

public class Address implements SearchSuggestion {
    private String _id;
    private String address_normal_en;
    private String address_very_short_en;
    private String address_short_en;
    private String address_normal_mn;
    private String address_very_short_mn;
    private String address_short_mn;
    private Location location;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getAddress_normal_en() {
        return address_normal_en;
    }

    public void setAddress_normal_en(String address_normal_en) {
        this.address_normal_en = address_normal_en;
    }

    public String getAddress_very_short_en() {
        return address_very_short_en;
    }

    public void setAddress_very_short_en(String address_very_short_en) {
        this.address_very_short_en = address_very_short_en;
    }

    public String getAddress_short_en() {
        return address_short_en;
    }

    public void setAddress_short_en(String address_short_en) {
        this.address_short_en = address_short_en;
    }

    public String getAddress_normal_mn() {
        return address_normal_mn;
    }

    public void setAddress_normal_mn(String address_normal_mn) {
        this.address_normal_mn = address_normal_mn;
    }

    public String getAddress_very_short_mn() {
        return address_very_short_mn;
    }

    public void setAddress_very_short_mn(String address_very_short_mn) {
        this.address_very_short_mn = address_very_short_mn;
    }

    public String getAddress_short_mn() {
        return address_short_mn;
    }

    public void setAddress_short_mn(String address_short_mn) {
        this.address_short_mn = address_short_mn;
    }

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    @Override
    public String getBody() {
      return address_normal_mn;
    }

    public Address() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this._id);
        dest.writeString(this.address_normal_en);
        dest.writeString(this.address_very_short_en);
        dest.writeString(this.address_short_en);
        dest.writeString(this.address_normal_mn);
        dest.writeString(this.address_very_short_mn);
        dest.writeString(this.address_short_mn);
        dest.writeParcelable(this.location, flags);
    }

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them. Location is resolved
     * with the Location class loader so that its own CREATOR can be found.
     */
    protected Address(Parcel in) {
        this._id = in.readString();
        this.address_normal_en = in.readString();
        this.address_very_short_en = in.readString();
        this.address_short_en = in.readString();
        this.address_normal_mn = in.readString();
        this.address_very_short_mn = in.readString();
        this.address_short_mn = in.readString();
        this.location = in.readParcelable(Location.class.getClassLoader());
    }

    /**
     * Parcelable requires this field: the system calls createFromParcel to unpack an Address and
     * newArray when it needs a typed array of a given size.
     */
    public static final Parcelable.Creator<Address> CREATOR = new Parcelable.Creator<Address>() {
        @Override
        public Address createFromParcel(Parcel source) {
            return new Address(source);
        }

        @Override
        public Address[] newArray(int size) {
            return new Address[size];
        }
    };
}
