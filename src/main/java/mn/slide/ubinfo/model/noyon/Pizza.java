/*
 * Holds one item read from JSON by Gson and passed between Android components as a Parcelable. The
 * five annotated fields take their values from the JSON keys with the same spelling. isBacket and
 * quantity are local state with no JSON key, so a Gson built to require @Expose leaves them
 * untouched. writeToParcel and the Parcel constructor must list the fields in the same order with
 * matching read and write kinds, or values land in the wrong fields.
 */
package mn.slide.ubinfo.model.noyon;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Pizza implements Parcelable {
    @SerializedName("PIZZAID")
    @Expose
    private Integer PIZZAID;
    @SerializedName("PIZZANAME")
    @Expose
    private String PIZZANAME;
    @SerializedName("PIZZANORM")
    @Expose
    private String PIZZANORM;
    @SerializedName("PRICE")
    @Expose
    private Integer PRICE;
    @SerializedName("IMAGE")
    @Expose
    private String IMAGE;

    private boolean isBacket;
    private int quantity;

    public Integer getPIZZAID() {
        return PIZZAID;
    }

    public void setPIZZAID(Integer PIZZAID) {
        this.PIZZAID = PIZZAID;
    }

    public String getPIZZANAME() {
        return PIZZANAME;
    }

    public void setPIZZANAME(String PIZZANAME) {
        this.PIZZANAME = PIZZANAME;
    }

    public String getPIZZANORM() {
        return PIZZANORM;
    }

    public void setPIZZANORM(String PIZZANORM) {
        this.PIZZANORM = PIZZANORM;
    }

    public Integer getPRICE() {
        return PRICE;
    }

    public void setPRICE(Integer PRICE) {
        this.PRICE = PRICE;
    }

    public String getIMAGE() {
        return IMAGE;
    }

    public void setIMAGE(String IMAGE) {
        this.IMAGE = IMAGE;
    }

    public boolean isBacket() {
        return isBacket;
    }

    public void setBacket(boolean backet) {
        isBacket = backet;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public Pizza() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each Integer with its type, so a null PIZZAID or PRICE survives the
        // round trip, whereas writeInt would throw while unboxing null.
        dest.writeValue(this.PIZZAID);
        dest.writeString(this.PIZZANAME);
        dest.writeString(this.PIZZANORM);
        dest.writeValue(this.PRICE);
        dest.writeString(this.IMAGE);
        // The boolean is written as one byte, 1 or 0, and the reader treats any nonzero byte as
        // true.
        dest.writeByte(this.isBacket ? (byte) 1 : (byte) 0);
        dest.writeInt(this.quantity);
    }

    protected Pizza(Parcel in) {
        this.PIZZAID = (Integer) in.readValue(Integer.class.getClassLoader());
        this.PIZZANAME = in.readString();
        this.PIZZANORM = in.readString();
        this.PRICE = (Integer) in.readValue(Integer.class.getClassLoader());
        this.IMAGE = in.readString();
        this.isBacket = in.readByte() != 0;
        this.quantity = in.readInt();
    }

    /**
     * Android rebuilds Pizza objects and arrays through this CREATOR, which hands the Parcel to
     * the protected constructor above.
     */
    public static final Parcelable.Creator<Pizza> CREATOR = new Parcelable.Creator<Pizza>() {
        @Override
        public Pizza createFromParcel(Parcel source) {
            return new Pizza(source);
        }

        @Override
        public Pizza[] newArray(int size) {
            return new Pizza[size];
        }
    };
}
