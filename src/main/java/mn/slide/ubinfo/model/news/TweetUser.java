/*
 * Holds a user's name and screen name and carries both through an Android Parcel. Gson fills
 * screenName from the JSON key "screen_name" via the annotation.
 */
package mn.slide.ubinfo.model.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TweetUser implements Parcelable {
    private String name;
    @SerializedName("screen_name")
    private String screenName;

    public TweetUser() {
    }

    public String getName() {
        return name;
    }

    public String getScreenName() {
        return screenName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.screenName);
    }

    /**
     * Reads the two strings in the order writeToParcel wrote them. A null written there comes back
     * as null.
     */
    protected TweetUser(Parcel in) {
        this.name = in.readString();
        this.screenName = in.readString();
    }

    public static final Parcelable.Creator<TweetUser> CREATOR = new Parcelable.Creator<TweetUser>() {
        @Override
        public TweetUser createFromParcel(Parcel source) {
            return new TweetUser(source);
        }

        @Override
        public TweetUser[] newArray(int size) {
            return new TweetUser[size];
        }
    };
}
