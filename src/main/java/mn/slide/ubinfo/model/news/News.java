package mn.slide.ubinfo.model.news;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@Entity
public class News implements Parcelable {
    /**
     * With autoGenerate, inserting a News whose id is 0 lets the database assign the next key; a
     * non-zero id is used as given, which, with NewsDao's REPLACE strategy, overwrites any row
     * already holding it.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;
    private int item_id;
    private int store_id;
    private String link;
    private String subtitle;
    private String thumb;
    /**
     * Kept as a string; in the parcel it sits after product_id rather than beside the other string
     * fields, so its read position in the Parcel constructor must match that.
     */
    private String survey_id;

    public int getShare_count() {
        return share_count;
    }

    public void setShare_count(int share_count) {
        this.share_count = share_count;
    }

    public boolean isShow_share_count() {
        return show_share_count;
    }

    public void setShow_share_count(boolean show_share_count) {
        this.show_share_count = show_share_count;
    }

    /**
     * These two share fields are declared among the accessors and are the last two values written
     * to and read from the parcel, after medias.
     */
    private boolean show_share_count;
    private int share_count;

    private String sthumb;
    private String title;
    private String read_url1;
    private String read_url2;
    private int type;
    private String content;
    private String thumb_rectange;
    private String cat_color;
    private String item_type;
    private String image2x;
    private String html;

    /**
     * NewsDao filters on these local flags: isSaved drives getSaved and isRead drives getHistory.
     */
    private boolean isRead;
    private boolean isSaved;

    private boolean show_read_num;
    private int read_num;
    private String read_duration;
    /**
     * NewsDao orders every list query by this value.
     */
    private long publisherId;

    private int like;
    private int dislike;
    private int comment_count;
    private boolean liked;
    private boolean disliked;
    private boolean isSendRead;
    private boolean isSendReadRequest;
    private boolean is_read;
    private boolean isprivate;
    private boolean is_english;
    private boolean hide_comment;
    private boolean isError;
    private int product_id;
    /**
     * Room stores this Date through DateConverter as epoch milliseconds, and a null value is
     * stored and read back as null.
     */
    @TypeConverters(DateConverter.class)
    public Date created_at;

    /**
     * Nested objects and lists carried with a news item; in the parcel, single objects go through
     * writeParcelable and lists through writeTypedList, so each element type must itself be
     * Parcelable with a CREATOR.
     */
    Publisher publisher;
    List<CorporateBranch> branches;
    /**
     * Holds further News items, so writing or reading a News also writes or reads every related
     * item and their own related items in turn.
     */
    ArrayList<News> related_items;
    List<Tweet> tweets;
    Poll poll;
    Body body;
    List<Media> medias;

    /**
     * Leaves every field at its Java default: 0, false or null.
     */
    public News() {
    }

    /**
     * Sets every scalar field and created_at, but not survey_id, show_share_count or share_count,
     * which keep their defaults; publisher, branches, related_items, tweets, poll, body and medias
     * stay null.
     */
    public News(long id, int item_id, int store_id, String link, String subtitle, String thumb, String sthumb, String title, String read_url1, String read_url2, int type, String content, String thumb_rectange, String cat_color, String item_type, String image2x, String html, boolean isRead, boolean isSaved, boolean show_read_num, int read_num, String read_duration, long publisherId, int like, int dislike, int comment_count, boolean liked, boolean disliked, boolean isSendRead, boolean isSendReadRequest, boolean is_read, boolean isprivate, boolean is_english, boolean hide_comment, boolean isError, int product_id, Date created_at) {
        this.id = id;
        this.item_id = item_id;
        this.store_id = store_id;
        this.link = link;
        this.subtitle = subtitle;
        this.thumb = thumb;
        this.sthumb = sthumb;
        this.title = title;
        this.read_url1 = read_url1;
        this.read_url2 = read_url2;
        this.type = type;
        this.content = content;
        this.thumb_rectange = thumb_rectange;
        this.cat_color = cat_color;
        this.item_type = item_type;
        this.image2x = image2x;
        this.html = html;
        this.isRead = isRead;
        this.isSaved = isSaved;
        this.show_read_num = show_read_num;
        this.read_num = read_num;
        this.read_duration = read_duration;
        this.publisherId = publisherId;
        this.like = like;
        this.dislike = dislike;
        this.comment_count = comment_count;
        this.liked = liked;
        this.disliked = disliked;
        this.isSendRead = isSendRead;
        this.isSendReadRequest = isSendReadRequest;
        this.is_read = is_read;
        this.isprivate = isprivate;
        this.is_english = is_english;
        this.hide_comment = hide_comment;
        this.isError = isError;
        this.product_id = product_id;
        this.created_at = created_at;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getItem_id() {
        return item_id;
    }

    public void setItem_id(int item_id) {
        this.item_id = item_id;
    }

    public int getStore_id() {
        return store_id;
    }

    public void setStore_id(int store_id) {
        this.store_id = store_id;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getSurvey_id() {
        return survey_id;
    }

    public void setSurvey_id(String survey_id) {
        this.survey_id = survey_id;
    }

    public String getSthumb() {
        return sthumb;
    }

    public void setSthumb(String sthumb) {
        this.sthumb = sthumb;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRead_url1() {
        return read_url1;
    }

    public void setRead_url1(String read_url1) {
        this.read_url1 = read_url1;
    }

    public String getRead_url2() {
        return read_url2;
    }

    public void setRead_url2(String read_url2) {
        this.read_url2 = read_url2;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getThumb_rectange() {
        return thumb_rectange;
    }

    public void setThumb_rectange(String thumb_rectange) {
        this.thumb_rectange = thumb_rectange;
    }

    public String getCat_color() {
        return cat_color;
    }

    public void setCat_color(String cat_color) {
        this.cat_color = cat_color;
    }

    public String getItem_type() {
        return item_type;
    }

    public void setItem_type(String item_type) {
        this.item_type = item_type;
    }

    public String getImage2x() {
        return image2x;
    }

    public void setImage2x(String image2x) {
        this.image2x = image2x;
    }

    public String getHtml() {
        return html;
    }

    public void setHtml(String html) {
        this.html = html;
    }

    public boolean isRead() {
        return isRead;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    public boolean isSaved() {
        return isSaved;
    }

    public void setSaved(boolean saved) {
        isSaved = saved;
    }

    public boolean isShow_read_num() {
        return show_read_num;
    }

    public void setShow_read_num(boolean show_read_num) {
        this.show_read_num = show_read_num;
    }

    public int getRead_num() {
        return read_num;
    }

    public void setRead_num(int read_num) {
        this.read_num = read_num;
    }

    public String getRead_duration() {
        return read_duration;
    }

    public void setRead_duration(String read_duration) {
        this.read_duration = read_duration;
    }

    public long getPublisherId() {
        return publisherId;
    }

    public void setPublisherId(long publisherId) {
        this.publisherId = publisherId;
    }

    public int getLike() {
        return like;
    }

    public void setLike(int like) {
        this.like = like;
    }

    public int getDislike() {
        return dislike;
    }

    public void setDislike(int dislike) {
        this.dislike = dislike;
    }

    public int getComment_count() {
        return comment_count;
    }

    public void setComment_count(int comment_count) {
        this.comment_count = comment_count;
    }

    public boolean isLiked() {
        return liked;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public boolean isDisliked() {
        return disliked;
    }

    public void setDisliked(boolean disliked) {
        this.disliked = disliked;
    }

    public boolean isSendRead() {
        return isSendRead;
    }

    public void setSendRead(boolean sendRead) {
        isSendRead = sendRead;
    }

    public boolean isSendReadRequest() {
        return isSendReadRequest;
    }

    public void setSendReadRequest(boolean sendReadRequest) {
        isSendReadRequest = sendReadRequest;
    }

    /**
     * Separate from isRead: is_read has its own accessors and its own parcel byte, and NewsDao
     * filters only on isRead.
     */
    public boolean isIs_read() {
        return is_read;
    }

    public void setIs_read(boolean is_read) {
        this.is_read = is_read;
    }

    public boolean isIsprivate() {
        return isprivate;
    }

    public void setIsprivate(boolean isprivate) {
        this.isprivate = isprivate;
    }

    public boolean isIs_english() {
        return is_english;
    }

    public void setIs_english(boolean is_english) {
        this.is_english = is_english;
    }

    public boolean isHide_comment() {
        return hide_comment;
    }

    public void setHide_comment(boolean hide_comment) {
        this.hide_comment = hide_comment;
    }

    public boolean isError() {
        return isError;
    }

    public void setError(boolean error) {
        isError = error;
    }

    public int getProduct_id() {
        return product_id;
    }

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }

    public Date getCreated_at() {
        return created_at;
    }

    public void setCreated_at(Date created_at) {
        this.created_at = created_at;
    }

    public Publisher getPublisher() {
        return publisher;
    }

    public void setPublisher(Publisher publisher) {
        this.publisher = publisher;
    }

    public List<CorporateBranch> getBranches() {
        return branches;
    }

    public void setBranches(List<CorporateBranch> branches) {
        this.branches = branches;
    }

    public ArrayList<News> getRelated_items() {
        return related_items;
    }

    public void setRelated_items(ArrayList<News> related_items) {
        this.related_items = related_items;
    }

    public List<Tweet> getTweets() {
        return tweets;
    }

    public void setTweets(List<Tweet> tweets) {
        this.tweets = tweets;
    }

    public Poll getPoll() {
        return poll;
    }

    public void setPoll(Poll poll) {
        this.poll = poll;
    }

    public Body getBody() {
        return body;
    }

    public void setBody(Body body) {
        this.body = body;
    }

    public List<Media> getMedias() {
        return medias;
    }

    public void setMedias(List<Media> medias) {
        this.medias = medias;
    }

    /**
     * Returns 0 because no field is a file descriptor or other special object the Parcel must
     * track.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes scalars first, then created_at, then the nested objects and lists, then the two share
     * fields. The Parcel constructor reads positionally, so any added, removed or reordered write
     * here needs the same change there.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeInt(this.item_id);
        dest.writeInt(this.store_id);
        dest.writeString(this.link);
        dest.writeString(this.subtitle);
        dest.writeString(this.thumb);
        dest.writeString(this.sthumb);
        dest.writeString(this.title);
        dest.writeString(this.read_url1);
        dest.writeString(this.read_url2);
        dest.writeInt(this.type);
        dest.writeString(this.content);
        dest.writeString(this.thumb_rectange);
        dest.writeString(this.cat_color);
        dest.writeString(this.item_type);
        dest.writeString(this.image2x);
        dest.writeString(this.html);
        // Each boolean goes as a single byte, 1 for true and 0 for false.
        dest.writeByte(this.isRead ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isSaved ? (byte) 1 : (byte) 0);
        dest.writeByte(this.show_read_num ? (byte) 1 : (byte) 0);
        dest.writeInt(this.read_num);
        dest.writeString(this.read_duration);
        dest.writeLong(this.publisherId);
        dest.writeInt(this.like);
        dest.writeInt(this.dislike);
        dest.writeInt(this.comment_count);
        dest.writeByte(this.liked ? (byte) 1 : (byte) 0);
        dest.writeByte(this.disliked ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isSendRead ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isSendReadRequest ? (byte) 1 : (byte) 0);
        dest.writeByte(this.is_read ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isprivate ? (byte) 1 : (byte) 0);
        dest.writeByte(this.is_english ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hide_comment ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isError ? (byte) 1 : (byte) 0);
        dest.writeInt(this.product_id);
        dest.writeString(this.survey_id);
        // A null date is written as -1. For example, a Date of 1000 ms writes 1000 and null writes
        // -1, so a Date whose getTime() is exactly -1 reads back as null.
        dest.writeLong(this.created_at != null ? this.created_at.getTime() : -1);
        // The incoming flags are passed on so nested objects are written with the same context.
        dest.writeParcelable(this.publisher, flags);
        // A null list is written as a count of -1 and read back as null; otherwise the size comes
        // first, then each element.
        dest.writeTypedList(this.branches);
        dest.writeTypedList(this.related_items);
        dest.writeTypedList(this.tweets);
        dest.writeParcelable(this.poll, flags);
        dest.writeParcelable(this.body, flags);
        dest.writeTypedList(this.medias);
        dest.writeByte(this.show_share_count ? (byte) 1 : (byte) 0);
        dest.writeInt(this.share_count);
    }

    /**
     * Mirrors writeToParcel; each read must match the type and position of its write, or every
     * later field receives shifted data.
     */
    protected News(Parcel in) {
        this.id = in.readLong();
        this.item_id = in.readInt();
        this.store_id = in.readInt();
        this.link = in.readString();
        this.subtitle = in.readString();
        this.thumb = in.readString();
        this.sthumb = in.readString();
        this.title = in.readString();
        this.read_url1 = in.readString();
        this.read_url2 = in.readString();
        this.type = in.readInt();
        this.content = in.readString();
        this.thumb_rectange = in.readString();
        this.cat_color = in.readString();
        this.item_type = in.readString();
        this.image2x = in.readString();
        this.html = in.readString();
        this.isRead = in.readByte() != 0;
        this.isSaved = in.readByte() != 0;
        this.show_read_num = in.readByte() != 0;
        this.read_num = in.readInt();
        this.read_duration = in.readString();
        this.publisherId = in.readLong();
        this.like = in.readInt();
        this.dislike = in.readInt();
        this.comment_count = in.readInt();
        this.liked = in.readByte() != 0;
        this.disliked = in.readByte() != 0;
        this.isSendRead = in.readByte() != 0;
        this.isSendReadRequest = in.readByte() != 0;
        this.is_read = in.readByte() != 0;
        this.isprivate = in.readByte() != 0;
        this.is_english = in.readByte() != 0;
        this.hide_comment = in.readByte() != 0;
        this.isError = in.readByte() != 0;
        this.product_id = in.readInt();
        this.survey_id = in.readString();
        // Reverses the -1 sentinel: -1 becomes null, and any other value becomes a Date of that
        // many milliseconds.
        long tmpCreated_at = in.readLong();
        this.created_at = tmpCreated_at == -1 ? null : new Date(tmpCreated_at);
        // readParcelable needs a class loader to find the nested type's CREATOR, so each call
        // passes the loader of the class it expects.
        this.publisher = in.readParcelable(Publisher.class.getClassLoader());
        this.branches = in.createTypedArrayList(CorporateBranch.CREATOR);
        // Uses News.CREATOR, so each related item is rebuilt by this same constructor, including
        // its own nested lists.
        this.related_items = in.createTypedArrayList(News.CREATOR);
        this.tweets = in.createTypedArrayList(Tweet.CREATOR);
        this.poll = in.readParcelable(Poll.class.getClassLoader());
        this.body = in.readParcelable(Body.class.getClassLoader());
        this.medias = in.createTypedArrayList(Media.CREATOR);
        // The last two reads, matching the final two writes.
        this.show_share_count = in.readByte() != 0;
        this.share_count = in.readInt();
    }

    /**
     * Android looks up this public static CREATOR field to rebuild News objects, and arrays of
     * them, from a Parcel; the related_items read also uses it.
     */
    public static final Parcelable.Creator<News> CREATOR = new Parcelable.Creator<News>() {
        @Override
        public News createFromParcel(Parcel source) {
            return new News(source);
        }

        @Override
        public News[] newArray(int size) {
            return new News[size];
        }
    };
}
