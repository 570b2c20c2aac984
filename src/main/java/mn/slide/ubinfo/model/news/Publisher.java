/*
 * Publisher record that is both a Room entity keyed by a non-null Long id and a Parcelable. Room
 * builds rows through the full constructor, because the no-arg one is marked @Ignore, while other
 * code can use the no-arg or Parcel constructor. Only name, type, sort, followed and
 * imageResourceId have setters. id, image, read_url, large_icon and is_corporate keep the values
 * given at construction.
 */
package mn.slide.ubinfo.model.news;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity
public class Publisher implements Parcelable {
    @PrimaryKey
    @NonNull
    private Long id = 0L;
    private String name;
    private String image;
    private String read_url;
    private String large_icon;
    /**
     * type is a nullable Integer, while sort is an int that defaults to 0.
     */
    private Integer type;
    private int sort;
    private boolean followed;
    private boolean is_corporate;
    /**
     * imageResourceId is an int kept apart from the image string. It is stored by Room and written
     * to the Parcel like any other field.
     */
    private int imageResourceId;

    @Ignore
    public Publisher() {
    }

    /**
     * The parameter names match the field names, which is how Room maps each column to a
     * constructor argument.
     */
    public Publisher(Long id, String name, String image, String read_url, String large_icon, Integer type, int sort, boolean followed, boolean is_corporate, int imageResourceId) {
        this.id = id;
        this.name = name;
        this.image = image;
        this.read_url = read_url;
        this.large_icon = large_icon;
        this.type = type;
        this.sort = sort;
        this.followed = followed;
        this.is_corporate = is_corporate;
        this.imageResourceId = imageResourceId;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public String getRead_url() {
        return read_url;
    }

    public String getLarge_icon() {
        return large_icon;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public boolean isFollowed() {
        return followed;
    }

    public void setFollowed(boolean followed) {
        this.followed = followed;
    }

    public boolean is_corporate() {
        return is_corporate;
    }

    public int getImageResourceId() {
        return imageResourceId;
    }

    public void setImageResourceId(int imageResourceId) {
        this.imageResourceId = imageResourceId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // id and type go through writeValue, so a null Long or Integer survives. The other fields
        // use fixed writes.
        dest.writeValue(this.id);
        dest.writeString(this.name);
        dest.writeString(this.image);
        dest.writeString(this.read_url);
        dest.writeString(this.large_icon);
        dest.writeValue(this.type);
        dest.writeInt(this.sort);
        // The two booleans each take one byte, 1 or 0, in the order followed then is_corporate.
        dest.writeByte(this.followed ? (byte) 1 : (byte) 0);
        dest.writeByte(this.is_corporate ? (byte) 1 : (byte) 0);
        dest.writeInt(this.imageResourceId);
    }

    protected Publisher(Parcel in) {
        // Reads in exactly the write order: id, name, image, read_url, large_icon, type, sort,
        // followed, is_corporate, imageResourceId. Any change to one side must be made to the
        // other.
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.name = in.readString();
        this.image = in.readString();
        this.read_url = in.readString();
        this.large_icon = in.readString();
        this.type = (Integer) in.readValue(Integer.class.getClassLoader());
        this.sort = in.readInt();
        // Any nonzero byte reads back as true.
        this.followed = in.readByte() != 0;
        this.is_corporate = in.readByte() != 0;
        this.imageResourceId = in.readInt();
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
