/*
 * Parcelable event with two int ids, a name, an image, a link and an optional product id. id,
 * main_id, name and link can be set, while image and product_id are only read. The parcel layout
 * is fixed: two ints, three strings, then the product id as a tagged value.
 */
package mn.slide.ubinfo.ui.ubshop.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Event implements Parcelable {
    private int id;
    private int main_id;
    private String name;
    private String image;
    private String link;
    /**
     * Integer, so it can be null, which an int field could not express.
     */
    private Integer product_id;

    public Event() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getMain_id() {
        return main_id;
    }

    public void setMain_id(int main_id) {
        this.main_id = main_id;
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

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public Integer getProduct_id() {
        return product_id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.main_id);
        dest.writeString(this.name);
        dest.writeString(this.image);
        dest.writeString(this.link);
        // writeValue tags the type, so a null product_id is stored as null and comes back as null
        // instead of 0.
        dest.writeValue(this.product_id);
    }

    protected Event(Parcel in) {
        this.id = in.readInt();
        this.main_id = in.readInt();
        this.name = in.readString();
        this.image = in.readString();
        this.link = in.readString();
        // Cast back from readValue. The reads mirror writeToParcel exactly, field for field.
        this.product_id = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Parcelable.Creator<Event> CREATOR = new Parcelable.Creator<Event>() {
        @Override
        public Event createFromParcel(Parcel source) {
            return new Event(source);
        }

        @Override
        public Event[] newArray(int size) {
            return new Event[size];
        }
    };
}
