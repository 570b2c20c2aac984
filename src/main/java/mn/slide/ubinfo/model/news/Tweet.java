/*
 * Holds one tweet's id, text, creation time and author, and lets it pass between Android
 * components as a Parcelable. There are no setters; within this class only the parcel constructor
 * assigns the fields.
 */
package mn.slide.ubinfo.model.news;

import android.os.Parcel;
import android.os.Parcelable;

public class Tweet implements Parcelable {
    private String id_str;
    private String text;
    private String created_at;
    private TweetUser user;

    public Tweet() {
    }

    /**
     * Returns created_at exactly as stored, with no date parsing.
     */
    public String getCreateTime() {
        return created_at;
    }

    public String getId() {
        return id_str;
    }

    public String getText() {
        return text;
    }

    public TweetUser getUser() {
        return user;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the read order in Tweet(Parcel); reordering either side shifts
        // every later field.
        dest.writeString(this.id_str);
        dest.writeString(this.text);
        dest.writeString(this.created_at);
        dest.writeParcelable(this.user, flags);
    }

    protected Tweet(Parcel in) {
        this.id_str = in.readString();
        this.text = in.readString();
        this.created_at = in.readString();
        // The TweetUser class loader is needed to rebuild the nested Parcelable. A null user comes
        // back as null.
        this.user = in.readParcelable(TweetUser.class.getClassLoader());
    }

    public static final Parcelable.Creator<Tweet> CREATOR = new Parcelable.Creator<Tweet>() {
        @Override
        public Tweet createFromParcel(Parcel source) {
            return new Tweet(source);
        }

        @Override
        public Tweet[] newArray(int size) {
            return new Tweet[size];
        }
    };
}
