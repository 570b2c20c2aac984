/*
 * Describes one piece of media and carries it through a Parcel: its id, type, url, thumb,
 * videoUrl, youtubeId, full and thumbnail sizes, and the is_long and gif flags. Every field has a
 * getter only and no setter, so the object cannot be changed through its methods.
 */
package mn.slide.ubinfo.ui.ninegag.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PostImage implements Parcelable {
    private String _id;
    private String type;
    private String url;
    private String thumb;
    private String videoUrl;
    private String youtubeId;
    /**
     * Plain ints, so a size that was never filled in reads as 0 rather than null; a caller
     * computing a ratio such as height / width has to handle 0.
     */
    private int width;
    private int height;
    private int thumbWidth;
    private int thumbHeight;
    private boolean is_long;
    private boolean gif;

    public PostImage() {
    }

    public String get_id() {
        return _id;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getThumb() {
        return thumb;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getYoutubeId() {
        return youtubeId;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getThumbWidth() {
        return thumbWidth;
    }

    public int getThumbHeight() {
        return thumbHeight;
    }

    public boolean isIs_long() {
        return is_long;
    }

    public boolean isGif() {
        return gif;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Six strings, four ints and two flag bytes, in this exact order; the constructor reads
        // them back position by position.
        dest.writeString(this._id);
        dest.writeString(this.type);
        dest.writeString(this.url);
        dest.writeString(this.thumb);
        dest.writeString(this.videoUrl);
        dest.writeString(this.youtubeId);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        dest.writeInt(this.thumbWidth);
        dest.writeInt(this.thumbHeight);
        // Booleans travel as one byte each, 1 or 0, and read back as true for any nonzero byte.
        dest.writeByte(this.is_long ? (byte) 1 : (byte) 0);
        dest.writeByte(this.gif ? (byte) 1 : (byte) 0);
    }

    /**
     * Changing the field order here or in writeToParcel without changing the other would, for
     * example, put height into width.
     */
    protected PostImage(Parcel in) {
        this._id = in.readString();
        this.type = in.readString();
        this.url = in.readString();
        this.thumb = in.readString();
        this.videoUrl = in.readString();
        this.youtubeId = in.readString();
        this.width = in.readInt();
        this.height = in.readInt();
        this.thumbWidth = in.readInt();
        this.thumbHeight = in.readInt();
        this.is_long = in.readByte() != 0;
        this.gif = in.readByte() != 0;
    }

    public static final Parcelable.Creator<PostImage> CREATOR = new Parcelable.Creator<PostImage>() {
        @Override
        public PostImage createFromParcel(Parcel source) {
            return new PostImage(source);
        }

        @Override
        public PostImage[] newArray(int size) {
            return new PostImage[size];
        }
    };
}
