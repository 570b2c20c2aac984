/*
 * Parcelable description of a shop: identity, contact numbers, a minimum price, warning texts and
 * three flags. Apart from setId and setMorePrice, it has only getters. Its parcel layout is a
 * fixed sequence of fifteen fields that writeToParcel and the Parcel constructor walk in the same
 * order.
 */
package mn.slide.ubinfo.ui.ubshop.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Shop implements Parcelable {
    private int id;
    /**
     * The default "item" applies only through the no-argument constructor. The Parcel constructor
     * overwrites it with whatever was written, including null.
     */
    private String type = "item";
    private String name;
    private String logo;
    private String zone_image;
    private String tel;
    private String tel2;
    private String goto_what;
    /**
     * A plain int, so it cannot be null and is 0 unless set.
     */
    private int min_price;
    private String warning_price;
    private String warning_time;
    private String warning_address;
    private boolean basket_list;
    private boolean shipping_free;
    /**
     * Changed only by setMorePrice; the parcel keeps its value across a round trip.
     */
    private boolean morePrice;

    public Shop() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getZone_image() {
        return zone_image;
    }

    public String getTel() {
        return tel;
    }

    public String getTel2() {
        return tel2;
    }

    public String getGoto_what() {
        return goto_what;
    }

    public int getMin_price() {
        return min_price;
    }

    public String getWarning_price() {
        return warning_price;
    }

    public String getWarning_time() {
        return warning_time;
    }

    public String getWarning_address() {
        return warning_address;
    }

    public boolean isBasket_list() {
        return basket_list;
    }

    public boolean isShipping_free() {
        return shipping_free;
    }

    public void setMorePrice(boolean morePrice) {
        this.morePrice = morePrice;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the layout: first an int, then seven strings, an int, three strings and
        // three booleans as bytes. Any field added must be written and read at the same place on
        // both sides.
        dest.writeInt(this.id);
        dest.writeString(this.type);
        dest.writeString(this.name);
        dest.writeString(this.logo);
        dest.writeString(this.zone_image);
        dest.writeString(this.tel);
        dest.writeString(this.tel2);
        dest.writeString(this.goto_what);
        dest.writeInt(this.min_price);
        dest.writeString(this.warning_price);
        dest.writeString(this.warning_time);
        dest.writeString(this.warning_address);
        dest.writeByte(this.basket_list ? (byte) 1 : (byte) 0);
        dest.writeByte(this.shipping_free ? (byte) 1 : (byte) 0);
        dest.writeByte(this.morePrice ? (byte) 1 : (byte) 0);
    }

    protected Shop(Parcel in) {
        this.id = in.readInt();
        this.type = in.readString();
        this.name = in.readString();
        this.logo = in.readString();
        this.zone_image = in.readString();
        this.tel = in.readString();
        this.tel2 = in.readString();
        this.goto_what = in.readString();
        this.min_price = in.readInt();
        this.warning_price = in.readString();
        this.warning_time = in.readString();
        this.warning_address = in.readString();
        // Each flag is true for any non-zero byte; writeToParcel writes 1 or 0.
        this.basket_list = in.readByte() != 0;
        this.shipping_free = in.readByte() != 0;
        this.morePrice = in.readByte() != 0;
    }

    public static final Parcelable.Creator<Shop> CREATOR = new Parcelable.Creator<Shop>() {
        @Override
        public Shop createFromParcel(Parcel source) {
            return new Shop(source);
        }

        @Override
        public Shop[] newArray(int size) {
            return new Shop[size];
        }
    };
}
