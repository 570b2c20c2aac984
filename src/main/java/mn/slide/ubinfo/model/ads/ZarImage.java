/*
 * Image entry of a Zar item that can travel as an Android Parcelable. writeToParcel and the Parcel
 * constructor move id, src and is_main in the same order, and CREATOR rebuilds instances from that
 * stream.
 */
package mn.slide.ubinfo.model.ads;

import android.os.Parcel;
import android.os.Parcelable;

public class ZarImage implements Parcelable {
    private int id;
    private String src;
    private boolean is_main;

    public ZarImage() {
    }

    public int getId() {
        return id;
    }

    public String getSrc() {
        return src;
    }

    public boolean is_main() {
        return is_main;
    }

    /**
     * is_main is the only field with a setter. id and src are fixed once built.
     */
    public void setIs_main(boolean is_main) {
        this.is_main = is_main;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.src);
        // The boolean goes out as a single byte, 1 or 0, and the reader treats any nonzero byte as
        // true.
        dest.writeByte(this.is_main ? (byte) 1 : (byte) 0);
    }

    protected ZarImage(Parcel in) {
        this.id = in.readInt();
        this.src = in.readString();
        this.is_main = in.readByte() != 0;
    }

    public static final Parcelable.Creator<ZarImage> CREATOR = new Parcelable.Creator<ZarImage>() {
        @Override
        public ZarImage createFromParcel(Parcel source) {
            return new ZarImage(source);
        }

        @Override
        public ZarImage[] newArray(int size) {
            return new ZarImage[size];
        }
    };
}
