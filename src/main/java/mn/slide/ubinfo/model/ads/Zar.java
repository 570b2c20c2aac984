/*
 * An ad listing holding a title, description, price and price type, a main image, an image list,
 * component values, a category, up to three phones, an email, a sort time, flags, payment strings
 * and an optional user id. It travels as a Parcelable. The nested images, comps and cat are
 * written through their own Parcelable code. saved, highlight and is_special are the only fields
 * with setters.
 */
package mn.slide.ubinfo.model.ads;

import android.os.Parcel;
import android.os.Parcelable;

import mn.slide.ubinfo.ui.advertisement.model.AdsCategory;

import java.util.Date;
import java.util.List;

public class Zar implements Parcelable {
    private int id;
    private String title;
    private String desc;
    private String price;
    private String price_type;
    private String image;
    /**
     * Written with writeTypedList and read back with createTypedArrayList. An empty list comes
     * back empty, and a null list comes back null.
     */
    private List<ZarImage> images;
    private List<ZarInfoComponent> comps;
    /**
     * Written with writeParcelable, which records the class, and read back with AdsCategory's
     * class loader.
     */
    private AdsCategory cat;
    private String phone1;
    private String phone2;
    private String phone3;
    private String email;
    /**
     * May be null. In the parcel it is stored as epoch milliseconds, with -1 marking null.
     */
    private Date sorted_at;
    private boolean saved;
    private boolean highlight;
    private boolean is_special;
    private String highlight_payment;
    private String special_payment;
    /**
     * Integer, so a listing with no user keeps null through the parcel.
     */
    private Integer user_id;

    public Zar() {
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getPrice() {
        return price;
    }

    public String getPrice_type() {
        return price_type;
    }

    public String getImage() {
        return image;
    }

    public List<ZarImage> getImages() {
        return images;
    }

    public List<ZarInfoComponent> getComps() {
        return comps;
    }

    public AdsCategory getCat() {
        return cat;
    }

    public String getPhone1() {
        return phone1;
    }

    public String getPhone2() {
        return phone2;
    }

    public String getPhone3() {
        return phone3;
    }

    public String getEmail() {
        return email;
    }

    public Date getSorted_at() {
        return sorted_at;
    }

    public boolean isSaved() {
        return saved;
    }

    public void setSaved(boolean saved) {
        this.saved = saved;
    }

    public boolean isHighlight() {
        return highlight;
    }

    public void setHighlight(boolean highlight) {
        this.highlight = highlight;
    }

    /**
     * Named after the field rather than with an is- prefix. Returns the special flag.
     */
    public boolean is_special() {
        return is_special;
    }

    public void setIs_special(boolean is_special) {
        this.is_special = is_special;
    }

    public String getHighlight_payment() {
        return highlight_payment;
    }

    public String getSpecial_payment() {
        return special_payment;
    }

    public Integer getUser_id() {
        return user_id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the parcel constructor field for field.
        // Adding a field means adding it at the same position in both places.
        dest.writeInt(this.id);
        dest.writeString(this.title);
        dest.writeString(this.desc);
        dest.writeString(this.price);
        dest.writeString(this.price_type);
        dest.writeString(this.image);
        dest.writeTypedList(this.images);
        dest.writeTypedList(this.comps);
        dest.writeParcelable(this.cat, flags);
        dest.writeString(this.phone1);
        dest.writeString(this.phone2);
        dest.writeString(this.phone3);
        dest.writeString(this.email);
        // For example, a Date holding 1000 ms is written as 1000, while a null date is written as
        // -1.
        dest.writeLong(this.sorted_at != null ? this.sorted_at.getTime() : -1);
        // Each of the three flags takes one byte, 1 for true and 0 for false.
        dest.writeByte(this.saved ? (byte) 1 : (byte) 0);
        dest.writeByte(this.highlight ? (byte) 1 : (byte) 0);
        dest.writeByte(this.is_special ? (byte) 1 : (byte) 0);
        dest.writeString(this.highlight_payment);
        dest.writeString(this.special_payment);
        // writeValue tags the value, so a null user_id is kept.
        dest.writeValue(this.user_id);
    }

    protected Zar(Parcel in) {
        this.id = in.readInt();
        this.title = in.readString();
        this.desc = in.readString();
        this.price = in.readString();
        this.price_type = in.readString();
        this.image = in.readString();
        // Each element is rebuilt through the element type's CREATOR, matching the writeTypedList
        // calls.
        this.images = in.createTypedArrayList(ZarImage.CREATOR);
        this.comps = in.createTypedArrayList(ZarInfoComponent.CREATOR);
        this.cat = in.readParcelable(AdsCategory.class.getClassLoader());
        this.phone1 = in.readString();
        this.phone2 = in.readString();
        this.phone3 = in.readString();
        this.email = in.readString();
        long tmpSorted_at = in.readLong();
        // Turns the -1 marker back into null. Any other value becomes a Date at that many
        // milliseconds.
        this.sorted_at = tmpSorted_at == -1 ? null : new Date(tmpSorted_at);
        this.saved = in.readByte() != 0;
        this.highlight = in.readByte() != 0;
        // Any non-zero byte reads back as true.
        this.is_special = in.readByte() != 0;
        this.highlight_payment = in.readString();
        this.special_payment = in.readString();
        // Reads the Integer or null written by writeValue.
        this.user_id = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Parcelable.Creator<Zar> CREATOR = new Parcelable.Creator<Zar>() {
        @Override
        public Zar createFromParcel(Parcel source) {
            return new Zar(source);
        }

        @Override
        public Zar[] newArray(int size) {
            return new Zar[size];
        }
    };
}
