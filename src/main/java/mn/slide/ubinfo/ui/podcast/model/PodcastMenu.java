/*
 * Holds a menu entry made of an integer id, a name and two flags, and lets it travel between
 * Android components as a Parcelable. There are no setters, so the no-argument constructor leaves
 * every field at its default, and the Parcel constructor with CREATOR rebuilds an instance from
 * what writeToParcel wrote.
 */
package mn.slide.ubinfo.ui.podcast.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PodcastMenu implements Parcelable {
    private int id;
    private String name;
    private boolean podcast;
    private boolean publisher;

    public PodcastMenu() {
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isPodcast() {
        return podcast;
    }

    public boolean isPublisher() {
        return publisher;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        // Each boolean goes out as one byte, 1 for true and 0 for false. The Parcel constructor
        // must read the four values in this same order: int, string, byte, byte.
        dest.writeByte(this.podcast ? (byte) 1 : (byte) 0);
        dest.writeByte(this.publisher ? (byte) 1 : (byte) 0);
    }

    protected PodcastMenu(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        // Any nonzero byte reads back as true, so 1 becomes true and 0 becomes false.
        this.podcast = in.readByte() != 0;
        this.publisher = in.readByte() != 0;
    }

    public static final Parcelable.Creator<PodcastMenu> CREATOR = new Parcelable.Creator<PodcastMenu>() {
        @Override
        public PodcastMenu createFromParcel(Parcel source) {
            return new PodcastMenu(source);
        }

        @Override
        public PodcastMenu[] newArray(int size) {
            return new PodcastMenu[size];
        }
    };
}
