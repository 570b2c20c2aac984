/*
 * Media item that is both a Room entity keyed by id and a Parcelable. Its fields are public, so
 * they are read and written directly rather than through accessors. newsItemId is a plain long
 * column, and no foreign key is declared on the entity.
 */
package mn.slide.ubinfo.model.news;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class Media implements Parcelable {
    /**
     * The primary key is a primitive long without autoGenerate, so each stored row needs its id
     * set before insert. An unset id is 0.
     */
    @PrimaryKey
    public long id;
    public int item_id;
    public String title;
    public String description;
    public String big;
    public String medium;
    public String thumb;
    public String video_link;
    public long newsItemId;

    /**
     * No-arg constructor. All fields are public, so they are filled by direct assignment
     * afterwards.
     */
    public Media() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is id, item_id, title, description, big, medium, thumb, video_link,
        // newsItemId. The Parcel constructor reads them in that same order.
        dest.writeLong(this.id);
        dest.writeInt(this.item_id);
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeString(this.big);
        dest.writeString(this.medium);
        dest.writeString(this.thumb);
        dest.writeString(this.video_link);
        dest.writeLong(this.newsItemId);
    }

    protected Media(Parcel in) {
        this.id = in.readLong();
        this.item_id = in.readInt();
        this.title = in.readString();
        this.description = in.readString();
        this.big = in.readString();
        this.medium = in.readString();
        this.thumb = in.readString();
        this.video_link = in.readString();
        // newsItemId is the last value written, so this must stay the last read.
        this.newsItemId = in.readLong();
    }

    public static final Parcelable.Creator<Media> CREATOR = new Parcelable.Creator<Media>() {
        @Override
        public Media createFromParcel(Parcel source) {
            return new Media(source);
        }

        @Override
        public Media[] newArray(int size) {
            return new Media[size];
        }
    };
}
