/*
 * Groups a list of Rate objects with naming text and an image under one entry. It parcels the
 * whole group, nesting each Rate through that class's CREATOR. Write and read order must match:
 * four strings, then the list.
 */
package mn.slide.ubinfo.model.rate;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class RateItem implements Parcelable {
    private String bank;

    /**
     * May be null: writeTypedList records a null list as a length of -1, and createTypedArrayList
     * returns null again, so null survives a round trip.
     */
    private ArrayList<Rate> rates;
    private String name;
    private String enname;
    private String img;

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public ArrayList<Rate> getRates() {
        return rates;
    }

    public void setRates(ArrayList<Rate> rates) {
        this.rates = rates;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEnname() {
        return enname;
    }

    public void setEnname(String enname) {
        this.enname = enname;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public RateItem() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.bank);
        dest.writeString(this.name);
        dest.writeString(this.enname);
        dest.writeString(this.img);
        // The list is written last, so each Rate's nine values follow the four strings in the
        // parcel.
        dest.writeTypedList(this.rates);
    }

    protected RateItem(Parcel in) {
        this.bank = in.readString();
        this.name = in.readString();
        this.enname = in.readString();
        this.img = in.readString();
        // Rebuilds a new ArrayList of new Rate objects, not the sender's instances.
        this.rates = in.createTypedArrayList(Rate.CREATOR);
    }

    public static final Parcelable.Creator<RateItem> CREATOR = new Parcelable.Creator<RateItem>() {
        @Override
        public RateItem createFromParcel(Parcel source) {
            return new RateItem(source);
        }

        @Override
        public RateItem[] newArray(int size) {
            return new RateItem[size];
        }
    };
}
