/*
 * Describes a banner with an id, an image, optional product and store ids, and a download flag. It
 * travels as a Parcelable. download is the only field with a setter.
 */
package mn.slide.ubinfo.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Banner implements Parcelable {
    private long id;
    private String image2x;
    /**
     * product_id and store_id are Integer, so either may be null. They go through writeValue and
     * readValue to keep that null.
     */
    private Integer product_id;
    private Integer store_id;
    private boolean download;

    public Banner() {
    }

    public long getId() {
        return id;
    }

    public String getImage2x() {
        return image2x;
    }

    public Integer getProduct_id() {
        return product_id;
    }

    public Integer getStore_id() {
        return store_id;
    }

    public boolean isDownload() {
        return download;
    }

    public void setDownload(boolean download) {
        this.download = download;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of writes must match the order of reads in the parcel constructor.
        dest.writeLong(this.id);
        dest.writeString(this.image2x);
        dest.writeValue(this.product_id);
        dest.writeValue(this.store_id);
        // The boolean is stored as one byte, 1 or 0. Any non-zero byte reads back as true.
        dest.writeByte(this.download ? (byte) 1 : (byte) 0);
    }

    protected Banner(Parcel in) {
        this.id = in.readLong();
        this.image2x = in.readString();
        this.product_id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.store_id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.download = in.readByte() != 0;
    }

    public static final Parcelable.Creator<Banner> CREATOR = new Parcelable.Creator<Banner>() {
        @Override
        public Banner createFromParcel(Parcel source) {
            return new Banner(source);
        }

        @Override
        public Banner[] newArray(int size) {
            return new Banner[size];
        }
    };
}
