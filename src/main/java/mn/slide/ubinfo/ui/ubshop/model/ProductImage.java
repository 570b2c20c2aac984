/*
 * Parcelable pair of image strings, link and dump_link, with getters only. Both are written and
 * read in that order. Since they share a type, a swapped order on one side would silently exchange
 * them rather than fail.
 */
package mn.slide.ubinfo.ui.ubshop.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ProductImage implements Parcelable {
    private String link;
    private String dump_link;

    public ProductImage() {
    }

    public String getLink() {
        return link;
    }

    public String getDump_link() {
        return dump_link;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.link);
        dest.writeString(this.dump_link);
    }

    /**
     * Reads link first, then dump_link, matching the order of the writes.
     */
    protected ProductImage(Parcel in) {
        this.link = in.readString();
        this.dump_link = in.readString();
    }

    public static final Parcelable.Creator<ProductImage> CREATOR = new Parcelable.Creator<ProductImage>() {
        @Override
        public ProductImage createFromParcel(Parcel source) {
            return new ProductImage(source);
        }

        @Override
        public ProductImage[] newArray(int size) {
            return new ProductImage[size];
        }
    };
}
