/*
 * A post with its source image data, category, user, counts and reaction lists, parcelable so a
 * whole post with its nested objects can pass through one Parcel. Most fields have getters only;
 * homeId, counts, likes and dislikes also have setters, so a holder can attach a home id and
 * update reactions in place. isLiked and isDisLiked derive their answers from the two lists.
 * writeToParcel and the Parcel constructor must walk the fields in one identical order.
 */
package mn.slide.ubinfo.ui.ninegag.model;

import android.os.Parcel;
import android.os.Parcelable;

import mn.slide.ubinfo.model.user.User;

import java.util.Date;
import java.util.List;

public class Post implements Parcelable {
    private String _id;
    private String homeId;
    /**
     * Boxed so it can hold null; product_id and store_id are the same, and all three cross the
     * Parcel through writeValue and readValue, which keep null as null.
     */
    private Integer mysqlId;
    private String title;
    private String html;
    private PostImage source;
    private Category category;
    private User user;
    private PostCounts counts;
    /**
     * Only whether these lists are empty matters to isLiked and isDisLiked; their contents are not
     * examined here.
     */
    private List<String> likes;
    private List<String> dislikes;
    private boolean video;
    private boolean youtube;
    private boolean banner;
    private boolean gif;
    private Integer product_id;
    private Integer store_id;
    private Date createdAt;

    public Post() {
    }

    public String get_id() {
        return _id;
    }

    public void setHomeId(String homeId) {
        this.homeId = homeId;
    }

    public Integer getMysqlId() {
        return mysqlId;
    }

    public String getTitle() {
        return title;
    }

    public String getHtml() {
        return html;
    }

    public PostImage getSource() {
        return source;
    }

    public Category getCategory() {
        return category;
    }

    public User getUser() {
        return user;
    }

    public PostCounts getCounts() {
        return counts;
    }

    public void setCounts(PostCounts counts) {
        this.counts = counts;
    }

    public void setLikes(List<String> likes) {
        this.likes = likes;
    }

    public void setDislikes(List<String> dislikes) {
        this.dislikes = dislikes;
    }

    public boolean isVideo() {
        return video;
    }

    public boolean isYoutube() {
        return youtube;
    }

    public boolean isBanner() {
        return banner;
    }

    public boolean isGif() {
        return gif;
    }

    public Integer getProduct_id() {
        return product_id;
    }

    public Integer getStore_id() {
        return store_id;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    /**
     * True only when likes is non-null and has at least one entry. For example, a list of one id
     * gives true, while null or an empty list gives false; isDisLiked applies the same test to
     * dislikes.
     */
    public boolean isLiked() {
        return likes != null && likes.size() > 0;
    }

    public boolean isDisLiked() {
        return dislikes != null && dislikes.size() > 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this._id);
        dest.writeString(this.homeId);
        dest.writeValue(this.mysqlId);
        dest.writeString(this.title);
        dest.writeString(this.html);
        dest.writeParcelable(this.source, flags);
        dest.writeParcelable(this.category, flags);
        dest.writeParcelable(this.user, flags);
        dest.writeParcelable(this.counts, flags);
        dest.writeStringList(this.likes);
        dest.writeStringList(this.dislikes);
        // Each boolean becomes one byte, 1 or 0, and the constructor treats any nonzero byte as
        // true.
        dest.writeByte(this.video ? (byte) 1 : (byte) 0);
        dest.writeByte(this.youtube ? (byte) 1 : (byte) 0);
        dest.writeByte(this.banner ? (byte) 1 : (byte) 0);
        dest.writeByte(this.gif ? (byte) 1 : (byte) 0);
        dest.writeValue(this.product_id);
        dest.writeValue(this.store_id);
        // The date goes in as epoch milliseconds, with -1 standing for a null date; the
        // constructor turns -1 back into null.
        dest.writeLong(this.createdAt != null ? this.createdAt.getTime() : -1);
    }

    /**
     * Must read in exactly the order writeToParcel writes, since a Parcel has no field names; a
     * new field has to be added at the same position on both sides.
     */
    protected Post(Parcel in) {
        this._id = in.readString();
        this.homeId = in.readString();
        this.mysqlId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.title = in.readString();
        this.html = in.readString();
        this.source = in.readParcelable(PostImage.class.getClassLoader());
        this.category = in.readParcelable(Category.class.getClassLoader());
        this.user = in.readParcelable(User.class.getClassLoader());
        this.counts = in.readParcelable(PostCounts.class.getClassLoader());
        // createStringArrayList gives null when a null list was written, so isLiked and isDisLiked
        // still see null after a round trip.
        this.likes = in.createStringArrayList();
        this.dislikes = in.createStringArrayList();
        this.video = in.readByte() != 0;
        this.youtube = in.readByte() != 0;
        this.banner = in.readByte() != 0;
        this.gif = in.readByte() != 0;
        this.product_id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.store_id = (Integer) in.readValue(Integer.class.getClassLoader());
        long tmpCreatedAt = in.readLong();
        this.createdAt = tmpCreatedAt == -1 ? null : new Date(tmpCreatedAt);
    }

    public static final Parcelable.Creator<Post> CREATOR = new Parcelable.Creator<Post>() {
        @Override
        public Post createFromParcel(Parcel source) {
            return new Post(source);
        }

        @Override
        public Post[] newArray(int size) {
            return new Post[size];
        }
    };
}
