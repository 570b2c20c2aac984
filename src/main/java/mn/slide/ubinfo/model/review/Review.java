/*
 * Models a place entry with text details, coordinates, opening hours, a per-weekday schedule,
 * contact fields, flags, and nested lists of images, categories and tags, and moves the whole
 * graph through an Android Parcel. writeToParcel and the Parcel constructor form one protocol:
 * each field is written and read at the same position, so both must change together. Nested types
 * are handled by their own CREATORs (ReviewImage, PlaceCategory, ResponseTag). The place field
 * holds another Review, so parceling recurses until a null place is reached. getPosition turns the
 * stored coordinates into a Maps LatLng.
 */
package mn.slide.ubinfo.model.review;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import java.util.Date;
import java.util.List;

public class Review implements Parcelable {
    private int id;
    private String name;
    private String desc;
    /**
     * Latitude and longitude are kept as raw doubles; getPosition wraps them only when asked.
     */
    private double lat;
    private double lon;
    private String image;
    /**
     * Parceled as epoch milliseconds, with -1 standing for null.
     */
    private Date created_at;
    private List<ReviewImage> photos;
    private String distance_string;
    /**
     * The four time parts and the user id are boxed so that a missing value stays null; writeValue
     * keeps that null through a parcel.
     */
    private Integer start_hour;
    private Integer start_min;
    private Integer end_hour;
    private Integer end_min;
    private Integer user_id;
    /**
     * One nullable flag per weekday, Monday to Sunday. Because each is written with writeValue,
     * null, true and false remain three separate states after a round trip.
     */
    private Boolean sch_mon;
    private Boolean sch_tue;
    private Boolean sch_wed;
    private Boolean sch_thu;
    private Boolean sch_fri;
    private Boolean sch_sat;
    private Boolean sch_sun;
    /**
     * Defaults to false; this flag, isdeletable and sponsored are each parceled as a single byte.
     */
    private boolean liked;
    private float star;
    private String phone1;
    private String phone2;
    private String phone3;
    private String website;
    private String address;
    private String youtube;
    private String type;
    private String price;
    private String company_type;
    private boolean isdeletable;
    private boolean sponsored;
    private List<PlaceCategory> placecats;
    private List<ResponseTag> placetags;
    private List<ReviewImage> last_reviews;
    /**
     * Another Review nested inside this one. writeToParcel writes it with the same flags, and the
     * constructor rebuilds it recursively, so the nesting stops where place is null.
     */
    private Review place;
    /**
     * Defaults to 0 and is the last value in the parcel.
     */
    private int product_count;

    public int getId() {
        return id;
    }

    public String getCompany_type() {
        return company_type;
    }

    public void setCompany_type(String company_type) {
        this.company_type = company_type;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public Date getCreated_at() {
        return created_at;
    }

    public void setCreated_at(Date created_at) {
        this.created_at = created_at;
    }

    public List<ReviewImage> getPhotos() {
        return photos;
    }

    public void setPhotos(List<ReviewImage> photos) {
        this.photos = photos;
    }

    public String getDistance_string() {
        return distance_string;
    }

    public void setDistance_string(String distance_string) {
        this.distance_string = distance_string;
    }

    public Integer getStart_hour() {
        return start_hour;
    }

    public void setStart_hour(Integer start_hour) {
        this.start_hour = start_hour;
    }

    public Integer getStart_min() {
        return start_min;
    }

    public void setStart_min(Integer start_min) {
        this.start_min = start_min;
    }

    public Integer getEnd_hour() {
        return end_hour;
    }

    public void setEnd_hour(Integer end_hour) {
        this.end_hour = end_hour;
    }

    public Integer getEnd_min() {
        return end_min;
    }

    public void setEnd_min(Integer end_min) {
        this.end_min = end_min;
    }

    public Boolean getSch_mon() {
        return sch_mon;
    }

    public void setSch_mon(Boolean sch_mon) {
        this.sch_mon = sch_mon;
    }

    public Boolean getSch_tue() {
        return sch_tue;
    }

    public void setSch_tue(Boolean sch_tue) {
        this.sch_tue = sch_tue;
    }

    public Boolean getSch_wed() {
        return sch_wed;
    }

    public void setSch_wed(Boolean sch_wed) {
        this.sch_wed = sch_wed;
    }

    public Boolean getSch_thu() {
        return sch_thu;
    }

    public void setSch_thu(Boolean sch_thu) {
        this.sch_thu = sch_thu;
    }

    public Boolean getSch_fri() {
        return sch_fri;
    }

    public void setSch_fri(Boolean sch_fri) {
        this.sch_fri = sch_fri;
    }

    public Boolean getSch_sat() {
        return sch_sat;
    }

    public void setSch_sat(Boolean sch_sat) {
        this.sch_sat = sch_sat;
    }

    public Boolean getSch_sun() {
        return sch_sun;
    }

    public void setSch_sun(Boolean sch_sun) {
        this.sch_sun = sch_sun;
    }

    public List<PlaceCategory> getPlacecats() {
        return placecats;
    }

    public void setPlacecats(List<PlaceCategory> placecats) {
        this.placecats = placecats;
    }

    public float getStar() {
        return star;
    }

    public void setStar(float star) {
        this.star = star;
    }

    public List<ResponseTag> getPlacetags() {
        return placetags;
    }

    public void setPlacetags(List<ResponseTag> placetags) {
        this.placetags = placetags;
    }

    public String getPhone1() {
        return phone1;
    }

    public void setPhone1(String phone1) {
        this.phone1 = phone1;
    }

    public String getPhone2() {
        return phone2;
    }

    public void setPhone2(String phone2) {
        this.phone2 = phone2;
    }

    public String getPhone3() {
        return phone3;
    }

    public void setPhone3(String phone3) {
        this.phone3 = phone3;
    }

    public boolean isLiked() {
        return liked;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getYoutube() {
        return youtube;
    }

    public void setYoutube(String youtube) {
        this.youtube = youtube;
    }

    public boolean isdeletable() {
        return isdeletable;
    }

    public void setIsdeletable(boolean isdeletable) {
        this.isdeletable = isdeletable;
    }

    public List<ReviewImage> getLast_reviews() {
        return last_reviews;
    }

    public void setLast_reviews(List<ReviewImage> last_reviews) {
        this.last_reviews = last_reviews;
    }

    public int getProduct_count() {
        return product_count;
    }

    public void setProduct_count(int product_count) {
        this.product_count = product_count;
    }

    public Integer getUser_id() {
        return user_id;
    }

    public void setUser_id(Integer user_id) {
        this.user_id = user_id;
    }

    public boolean is_sponsored() {
        return sponsored;
    }

    public void setSponsored(boolean sponsored) {
        this.sponsored = sponsored;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Builds a new LatLng on each call rather than caching one. LatLng clamps latitude to -90..90
     * and wraps longitude into -180 up to 180, so lat 95, lon 190 yields the position 90, -170.
     */
    public LatLng getPosition() {
        return new LatLng(this.lat, this.lon);
    }

    public Review getPlace() {
        return place;
    }

    public void setPlace(Review place) {
        this.place = place;
    }

    public Review() {
    }

    /**
     * Writes every field in the order the fields are declared, and the constructor below reads
     * them in that same order. A field inserted anywhere must be inserted at the matching spot in
     * both places, or every later value is read into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.desc);
        dest.writeDouble(this.lat);
        dest.writeDouble(this.lon);
        dest.writeString(this.image);
        // A null date becomes -1; any other date is written as its epoch milliseconds, so a date
        // 1000 ms after the epoch is stored as 1000.
        dest.writeLong(this.created_at != null ? this.created_at.getTime() : -1);
        // Typed lists are written as a count followed by each element; a null list is written as
        // count -1 and comes back null.
        dest.writeTypedList(this.photos);
        dest.writeString(this.distance_string);
        // writeValue adds a type tag, so a null Integer or Boolean costs only the tag and is
        // restored as null.
        dest.writeValue(this.start_hour);
        dest.writeValue(this.start_min);
        dest.writeValue(this.end_hour);
        dest.writeValue(this.end_min);
        dest.writeValue(this.user_id);
        dest.writeValue(this.sch_mon);
        dest.writeValue(this.sch_tue);
        dest.writeValue(this.sch_wed);
        dest.writeValue(this.sch_thu);
        dest.writeValue(this.sch_fri);
        dest.writeValue(this.sch_sat);
        dest.writeValue(this.sch_sun);
        // Each primitive boolean becomes one byte: 1 for true, 0 for false.
        dest.writeByte(this.liked ? (byte) 1 : (byte) 0);
        dest.writeFloat(this.star);
        dest.writeString(this.phone1);
        dest.writeString(this.phone2);
        dest.writeString(this.phone3);
        dest.writeString(this.website);
        dest.writeString(this.address);
        dest.writeString(this.youtube);
        dest.writeString(this.type);
        dest.writeString(this.price);
        dest.writeString(this.company_type);
        dest.writeByte(this.isdeletable ? (byte) 1 : (byte) 0);
        dest.writeByte(this.sponsored ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.placecats);
        dest.writeTypedList(this.placetags);
        dest.writeTypedList(this.last_reviews);
        // Writes the nested place's class name and then calls its writeToParcel, which repeats
        // this whole sequence for that Review.
        dest.writeParcelable(this.place, flags);
        dest.writeInt(this.product_count);
    }

    protected Review(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.desc = in.readString();
        this.lat = in.readDouble();
        this.lon = in.readDouble();
        this.image = in.readString();
        // The date is read as a long first and then mapped back: -1 gives null, and any other
        // value gives a new Date with those milliseconds.
        long tmpCreated_at = in.readLong();
        this.created_at = tmpCreated_at == -1 ? null : new Date(tmpCreated_at);
        // Each typed list is rebuilt into a new ArrayList using the element type's CREATOR; a
        // stored count of -1 yields null.
        this.photos = in.createTypedArrayList(ReviewImage.CREATOR);
        this.distance_string = in.readString();
        // The casts are needed because readValue returns Object; the tag written by writeValue
        // decides the actual type.
        this.start_hour = (Integer) in.readValue(Integer.class.getClassLoader());
        this.start_min = (Integer) in.readValue(Integer.class.getClassLoader());
        this.end_hour = (Integer) in.readValue(Integer.class.getClassLoader());
        this.end_min = (Integer) in.readValue(Integer.class.getClassLoader());
        this.user_id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.sch_mon = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.sch_tue = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.sch_wed = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.sch_thu = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.sch_fri = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.sch_sat = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.sch_sun = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // Any nonzero byte reads as true.
        this.liked = in.readByte() != 0;
        this.star = in.readFloat();
        this.phone1 = in.readString();
        this.phone2 = in.readString();
        this.phone3 = in.readString();
        this.website = in.readString();
        this.address = in.readString();
        this.youtube = in.readString();
        this.type = in.readString();
        this.price = in.readString();
        this.company_type = in.readString();
        this.isdeletable = in.readByte() != 0;
        this.sponsored = in.readByte() != 0;
        this.placecats = in.createTypedArrayList(PlaceCategory.CREATOR);
        this.placetags = in.createTypedArrayList(ResponseTag.CREATOR);
        this.last_reviews = in.createTypedArrayList(ReviewImage.CREATOR);
        // Review's own class loader finds CREATOR for the nested place; a place written as a null
        // marker reads back as null.
        this.place = in.readParcelable(Review.class.getClassLoader());
        // Read last, matching its position as the final write.
        this.product_count = in.readInt();
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    public static final Parcelable.Creator<Review> CREATOR = new Parcelable.Creator<Review>() {
        @Override
        public Review createFromParcel(Parcel source) {
            return new Review(source);
        }

        @Override
        public Review[] newArray(int size) {
            return new Review[size];
        }
    };
}
