/*
 * Pairs a deeplink string with a deeplink_url string and carries them between Android components
 * as a Parcelable.
 */
package mn.slide.ubinfo.ui.ubshop.model;

import android.os.Parcel;
import android.os.Parcelable;

public class DeepLink implements Parcelable {

    private String deeplink;
    private String deeplink_url;

    public String getDeeplink_url() {
        return deeplink_url;
    }

    public void setDeeplink_url(String deeplink_url) {
        this.deeplink_url = deeplink_url;
    }

    public String getDeeplink() {
        return deeplink;
    }

    public void setDeeplink(String deeplink) {
        this.deeplink = deeplink;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.deeplink);
        dest.writeString(this.deeplink_url);
    }

    public DeepLink() {
    }

    protected DeepLink(Parcel in) {
        this.deeplink = in.readString();
        this.deeplink_url = in.readString();
    }

    /**
     * Lets a Parcel or Intent extras rebuild a DeepLink through the protected constructor.
     */
    public static final Parcelable.Creator<DeepLink> CREATOR = new Parcelable.Creator<DeepLink>() {
        @Override
        public DeepLink createFromParcel(Parcel source) {
            return new DeepLink(source);
        }

        @Override
        public DeepLink[] newArray(int size) {
            return new DeepLink[size];
        }
    };
}
