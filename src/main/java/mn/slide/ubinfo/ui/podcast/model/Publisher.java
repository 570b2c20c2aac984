/*
 * Models a publisher with an id, name and description, a nested Image (full URL plus small
 * thumbnail), nested Counts (follow and listen totals) and a follower list that decides the
 * followed state. All three types are Parcelable. The outer writeToParcel writes its strings, then
 * each nested object through writeParcelable, then the follower list, and the Parcel constructor
 * reads them back in exactly that order. After construction, only the followers and the follow
 * count can be changed.
 */
package mn.slide.ubinfo.ui.podcast.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class Publisher implements Parcelable {
    private String _id;
    private String name;
    private String desc;
    private Image image;
    private Counts counts;
    /**
     * Drives isFollowed, which never looks at the entries themselves, only at whether any entry
     * exists.
     */
    private ArrayList<String> followers;

    public Publisher() {
    }

    public String get_id() {
        return _id;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public Image getImage() {
        return image;
    }

    public Counts getCounts() {
        return counts;
    }

    public void setFollowers(ArrayList<String> followers) {
        this.followers = followers;
    }

    /**
     * True when the list holds at least one entry. Null gives false, an empty list gives false,
     * and a list with a single id gives true, whatever that id is.
     */
    public boolean isFollowed() {
        return followers != null && followers.size() > 0;
    }

    public static class Image implements Parcelable {
        private String url;
        private String smallThumb;

        public Image() {
        }

        public String getUrl() {
            return url;
        }

        public String getSmallThumb() {
            return smallThumb;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.url);
            dest.writeString(this.smallThumb);
        }

        protected Image(Parcel in) {
            this.url = in.readString();
            this.smallThumb = in.readString();
        }

        public static final Parcelable.Creator<Image> CREATOR = new Parcelable.Creator<Image>() {
            @Override
            public Image createFromParcel(Parcel source) {
                return new Image(source);
            }

            @Override
            public Image[] newArray(int size) {
                return new Image[size];
            }
        };
    }

    public static class Counts implements Parcelable {
        private int follow;
        private int listen;

        public Counts() {
        }

        public int getFollow() {
            return follow;
        }

        /**
         * Lets the follow total be changed in place, for example raised from 10 to 11, without
         * rebuilding the Publisher; listen has no setter.
         */
        public void setFollow(int follow) {
            this.follow = follow;
        }

        public int getListen() {
            return listen;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes follow and then listen. Counts(Parcel) reads them in the same order, so
            // reordering either side would swap the two totals.
            dest.writeInt(this.follow);
            dest.writeInt(this.listen);
        }

        protected Counts(Parcel in) {
            this.follow = in.readInt();
            this.listen = in.readInt();
        }

        public static final Parcelable.Creator<Counts> CREATOR = new Parcelable.Creator<Counts>() {
            @Override
            public Counts createFromParcel(Parcel source) {
                return new Counts(source);
            }

            @Override
            public Counts[] newArray(int size) {
                return new Counts[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this._id);
        dest.writeString(this.name);
        dest.writeString(this.desc);
        // writeParcelable records the nested object's class name before its fields and also
        // accepts a null image or counts. That is why the constructor reads them with
        // readParcelable and a class loader rather than calling Image(Parcel) directly.
        dest.writeParcelable(this.image, flags);
        dest.writeParcelable(this.counts, flags);
        // writeStringList accepts a null list, and createStringArrayList in the constructor then
        // returns null, so isFollowed stays false after the round trip.
        dest.writeStringList(this.followers);
    }

    protected Publisher(Parcel in) {
        this._id = in.readString();
        this.name = in.readString();
        this.desc = in.readString();
        // The class loader lets Parcel find Image's CREATOR from the class name that
        // writeParcelable recorded.
        this.image = in.readParcelable(Image.class.getClassLoader());
        this.counts = in.readParcelable(Counts.class.getClassLoader());
        this.followers = in.createStringArrayList();
    }

    public static final Parcelable.Creator<Publisher> CREATOR = new Parcelable.Creator<Publisher>() {
        @Override
        public Publisher createFromParcel(Parcel source) {
            return new Publisher(source);
        }

        @Override
        public Publisher[] newArray(int size) {
            return new Publisher[size];
        }
    };
}
