/*
 * Holds one image entry with review text, a star value and a User, plus client-side state: an
 * uploading flag and local and thumbnail file paths. All ten fields travel through a Parcel, and
 * the nested User is written as its own Parcelable.
 */
package mn.slide.ubinfo.model.review;

import android.os.Parcel;
import android.os.Parcelable;

import mn.slide.ubinfo.model.user.User;

public class ReviewImage implements Parcelable {
    private int id;
    /**
     * A boxed Integer, so a missing place id stays null instead of 0. writeValue and readValue
     * keep that null across a Parcel.
     */
    private Integer place_id;
    private String image;
    private String review;
    private int star;
    private User user;
    private boolean is_main;
    /**
     * Only place_id, is_main, uploading, localPath and thumbPath have setters. id, image, review,
     * star and user cannot be changed after the object is built.
     */
    private boolean uploading;
    private String localPath;
    private String thumbPath;

    public ReviewImage() {
    }

    public int getId() {
        return id;
    }

    public Integer getPlace_id() {
        return place_id;
    }

    public void setPlace_id(Integer place_id) {
        this.place_id = place_id;
    }

    public String getImage() {
        return image;
    }

    public String getReview() {
        return review;
    }

    public int getStar() {
        return star;
    }

    public User getUser() {
        return user;
    }

    public boolean is_main() {
        return is_main;
    }

    public void setIs_main(boolean is_main) {
        this.is_main = is_main;
    }

    public boolean isUploading() {
        return uploading;
    }

    public void setUploading(boolean uploading) {
        this.uploading = uploading;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeValue(this.place_id);
        dest.writeString(this.image);
        dest.writeString(this.review);
        dest.writeInt(this.star);
        // Writes the User together with its class name, so a null user round trips as null, and
        // reading it back needs User's class loader.
        dest.writeParcelable(this.user, flags);
        dest.writeByte(this.is_main ? (byte) 1 : (byte) 0);
        dest.writeByte(this.uploading ? (byte) 1 : (byte) 0);
        dest.writeString(this.localPath);
        dest.writeString(this.thumbPath);
    }

    protected ReviewImage(Parcel in) {
        this.id = in.readInt();
        // readValue returns Object, hence the cast. A null written by writeValue comes back as
        // null.
        this.place_id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.image = in.readString();
        this.review = in.readString();
        this.star = in.readInt();
        this.user = in.readParcelable(User.class.getClassLoader());
        this.is_main = in.readByte() != 0;
        this.uploading = in.readByte() != 0;
        this.localPath = in.readString();
        this.thumbPath = in.readString();
    }

    public static final Parcelable.Creator<ReviewImage> CREATOR = new Parcelable.Creator<ReviewImage>() {
        @Override
        public ReviewImage createFromParcel(Parcel source) {
            return new ReviewImage(source);
        }

        @Override
        public ReviewImage[] newArray(int size) {
            return new ReviewImage[size];
        }
    };
}
