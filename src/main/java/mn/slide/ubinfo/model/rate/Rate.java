/*
 * Holds one currency's rate figures (four float prices, an extra value, and text fields) and moves
 * them through an Android Parcel. writeToParcel and the Parcel constructor must keep the same
 * field order, because a Parcel is read back by position. CREATOR is what RateItem uses to rebuild
 * its list of these.
 */
package mn.slide.ubinfo.model.rate;

import android.os.Parcel;
import android.os.Parcelable;

public class Rate implements Parcelable {
    private float cashbuy;
    private float cashsell;
    private float noncashbuy;
    private float noncashsell;
    private String currency;
    private String img;
    private float value;
    private String symbol;
    /**
     * Has no effect on the rate figures, but it is parceled with them, so it survives passing a
     * Rate between components.
     */
    private boolean isChecked;

    public boolean isChecked() {
        return isChecked;
    }

    public void setIsChecked(boolean checked) {
        isChecked = checked;
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public float getCashbuy() {
        return cashbuy;
    }

    public void setCashbuy(float cashbuy) {
        this.cashbuy = cashbuy;
    }

    public float getCashsell() {
        return cashsell;
    }

    public void setCashsell(float cashsell) {
        this.cashsell = cashsell;
    }

    public float getNoncashbuy() {
        return noncashbuy;
    }

    public void setNoncashbuy(float noncashbuy) {
        this.noncashbuy = noncashbuy;
    }

    public float getNoncashsell() {
        return noncashsell;
    }

    public void setNoncashsell(float noncashsell) {
        this.noncashsell = noncashsell;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public Rate() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(this.cashbuy);
        dest.writeFloat(this.cashsell);
        dest.writeFloat(this.noncashbuy);
        dest.writeFloat(this.noncashsell);
        dest.writeString(this.currency);
        dest.writeString(this.img);
        dest.writeFloat(this.value);
        dest.writeString(this.symbol);
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads in exactly the order writeToParcel wrote; any byte other than 0 becomes true.
     */
    protected Rate(Parcel in) {
        this.cashbuy = in.readFloat();
        this.cashsell = in.readFloat();
        this.noncashbuy = in.readFloat();
        this.noncashsell = in.readFloat();
        this.currency = in.readString();
        this.img = in.readString();
        this.value = in.readFloat();
        this.symbol = in.readString();
        this.isChecked = in.readByte() != 0;
    }

    public static final Parcelable.Creator<Rate> CREATOR = new Parcelable.Creator<Rate>() {
        @Override
        public Rate createFromParcel(Parcel source) {
            return new Rate(source);
        }

        @Override
        public Rate[] newArray(int size) {
            return new Rate[size];
        }
    };
}
