/*
 * A record of four strings (ord, date, text, name) and an int resource that can travel in a
 * Parcel. Only name and resource have setters. writeToParcel and the Parcel constructor move all
 * five fields in one order.
 */
package mn.slide.ubinfo.model.zurhai;

import android.os.Parcel;
import android.os.Parcelable;

public class Orno implements Parcelable {
    private String ord;
    private String date;
    private String text;
    private String name;
    /**
     * An int that only setResource assigns; the parcel carries it with the rest, and it stays 0
     * until set.
     */
    private int resource;

    public Orno() {
    }

    public String getOrd() {
        return ord;
    }

    public String getDate() {
        return date;
    }

    public String getText() {
        return text;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getResource() {
        return resource;
    }

    public void setResource(int resource) {
        this.resource = resource;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ord);
        dest.writeString(this.date);
        dest.writeString(this.text);
        dest.writeString(this.name);
        dest.writeInt(this.resource);
    }

    /**
     * Reads in writeToParcel's order, four strings and then the int. A new field has to be added
     * at the same place on both sides.
     */
    protected Orno(Parcel in) {
        this.ord = in.readString();
        this.date = in.readString();
        this.text = in.readString();
        this.name = in.readString();
        this.resource = in.readInt();
    }

    public static final Parcelable.Creator<Orno> CREATOR = new Parcelable.Creator<Orno>() {
        @Override
        public Orno createFromParcel(Parcel source) {
            return new Orno(source);
        }

        @Override
        public Orno[] newArray(int size) {
            return new Orno[size];
        }
    };
}
