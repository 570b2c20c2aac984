/*
 * Describes a contact entry with a phone, a name, an address, optional coordinates and a District
 * chain, and renders it as multi-line text. toString picks the address format from type. A "geo"
 * contact uses desc plus address. Otherwise the District's getDistrict() links are followed up to
 * three levels, and the names are printed from the farthest link inward. The object is passed
 * between screens as a Parcelable, so its write order and read order must stay aligned.
 */
package mn.slide.ubinfo.ui.ubshop.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import mn.slide.ubinfo.model.capital.District;

public class Contact implements Parcelable {
    private int id;
    private String address;
    private String name;
    private String tel;
    private String desc;
    /**
     * Boxed so that a missing coordinate stays null instead of reading as 0.0. For the same reason
     * lat and lng are parcelled with writeValue.
     */
    private Double lat;
    private Double lng;
    private String type;
    private Integer district_id;
    private Integer district_level;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public Double getLat() {
        return lat;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public Double getLng() {
        return lng;
    }

    public void setLng(Double lng) {
        this.lng = lng;
    }

    public Integer getDistrict_level() {
        return district_level;
    }

    public void setDistrict_level(Integer district_level) {
        this.district_level = district_level;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Declared here among the accessors but parcelled last. Its getDistrict() returns another
     * District, which forms the chain that toString walks.
     */
    private District district;

    public District getDistrict() {
        return district;
    }

    public void setDistrict(District district) {
        this.district = district;
    }

    public Integer getDistrict_id() {
        return district_id;
    }

    public void setDistrict_id(Integer district_id) {
        this.district_id = district_id;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(this.tel)) {
            sb.append("Утас: ");
            sb.append(tel);
            sb.append("\n");
        }

        if(!TextUtils.isEmpty(this.name)){
            sb.append("Нэр: ");
            sb.append(name);
            sb.append("\n");
        }

        // type is compared case-insensitively, so "GEO" also matches. desc and address are joined
        // with one space, and no trailing newline is added.
        if (this.type != null && this.type.equalsIgnoreCase("geo")) {
            sb.append("Хаяг: ");
            sb.append(desc);
            sb.append(" ");
            sb.append(address);
        } else if (this.district != null) {

            // The longest chain is tested first. Example: if this district's getDistrict() yields
            // A, A's yields B and B's yields C, the line reads C, B, A, this district, then
            // address, each separated by one space. Shorter chains fall through to the branches
            // below.
            if (this.district.getDistrict() != null
                    && this.district.getDistrict().getDistrict() != null
                    && this.district.getDistrict().getDistrict().getDistrict() != null) {

                sb.append("Хаяг: ");
                sb.append(this.district.getDistrict().getDistrict().getDistrict().getName());
                sb.append(" ");
                sb.append(this.district.getDistrict().getDistrict().getName());
                sb.append(" ");
                sb.append(this.district.getDistrict().getName());
                sb.append(" ");
                sb.append(this.district.getName());
                sb.append(" ");
                sb.append(address);
                sb.append("\n");
            } else if (this.district.getDistrict() != null && this.district.getDistrict().getDistrict() != null) {
                sb.append("Хаяг: ");
                sb.append(this.district.getDistrict().getDistrict().getName());
                sb.append(" ");
                sb.append(this.district.getDistrict().getName());
                sb.append(" ");
                sb.append(this.district.getName());
                sb.append(" ");
                sb.append(address);
                sb.append("\n");
            } else if (this.district.getDistrict() != null) {
                sb.append("Хаяг: ");
                sb.append(this.district.getDistrict().getName());
                sb.append(" ");
                sb.append(this.district.getName());
                sb.append(" ");
                sb.append(address);
                sb.append("\n");
            } else if (this.district != null) {
                sb.append("Хаяг: ");
                sb.append(this.district.getName());
                sb.append(" ");
                sb.append(address);
                sb.append("\n");
            }

        } else {
            // With no geo type and no district, only the raw address is printed; StringBuilder
            // writes a null address as the text null.
            sb.append("Хаяг: ");
            sb.append(address);
            sb.append("\n");
        }
        return sb.toString();
    }

    public Contact() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.address);
        dest.writeString(this.name);
        dest.writeString(this.tel);
        dest.writeString(this.desc);
        dest.writeValue(this.lat);
        dest.writeValue(this.lng);
        dest.writeString(this.type);
        dest.writeValue(this.district_id);
        dest.writeValue(this.district_level);
        dest.writeParcelable(this.district, flags);
    }

    /**
     * Mirrors writeToParcel field by field. The readValue casts depend on that order, and any
     * mismatch throws ClassCastException or reads the wrong values.
     */
    protected Contact(Parcel in) {
        this.id = in.readInt();
        this.address = in.readString();
        this.name = in.readString();
        this.tel = in.readString();
        this.desc = in.readString();
        this.lat = (Double) in.readValue(Double.class.getClassLoader());
        this.lng = (Double) in.readValue(Double.class.getClassLoader());
        this.type = in.readString();
        this.district_id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.district_level = (Integer) in.readValue(Integer.class.getClassLoader());
        this.district = in.readParcelable(District.class.getClassLoader());
    }

    public static final Parcelable.Creator<Contact> CREATOR = new Parcelable.Creator<Contact>() {
        @Override
        public Contact createFromParcel(Parcel source) {
            return new Contact(source);
        }

        @Override
        public Contact[] newArray(int size) {
            return new Contact[size];
        }
    };
}
