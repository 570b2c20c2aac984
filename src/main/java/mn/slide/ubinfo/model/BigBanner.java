/*
 * Parcelable holder for a single HTML string, written and read back as one string field.
 */
package mn.slide.ubinfo.model;

import android.os.Parcel;
import android.os.Parcelable;

public class BigBanner implements Parcelable {
    private String html;

    public String getHtml() {
        return html;
    }

    public void setHtml(String html) {
        this.html = html;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only one field is parceled, so a null html survives the round trip as null.
        dest.writeString(this.html);
    }

    public BigBanner() {
    }

    protected BigBanner(Parcel in) {
        this.html = in.readString();
    }

    /**
     * The platform looks up this static CREATOR to rebuild a BigBanner from a parcel.
     */
    public static final Parcelable.Creator<BigBanner> CREATOR = new Parcelable.Creator<BigBanner>() {
        @Override
        public BigBanner createFromParcel(Parcel source) {
            return new BigBanner(source);
        }

        @Override
        public BigBanner[] newArray(int size) {
            return new BigBanner[size];
        }
    };
}
