/*
 * An event record of five strings (name, description, image, address and start time) plus a boxed
 * latitude and longitude. writeToParcel and the Parcel constructor move all seven in one fixed
 * order. CREATOR is also what ShowItem uses to rebuild its typed list of these.
 */
package mn.slide.ubinfo.model.uzver;

import android.os.Parcel;
import android.os.Parcelable;

public class Show implements Parcelable {
    private String name;
    private String desc;
    private String image;
    private String address;
    private String start_time;
    /**
     * Boxed, so a missing coordinate stays null instead of 0.0; callers must check before
     * unboxing.
     */
    private Double lat;
    private Double lon;

    public Show() {
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public String getImage() {
        return image;
    }

    public String getAddress() {
        return address;
    }

    public String getStart_time() {
        return start_time;
    }

    public Double getLat() {
        return lat;
    }

    public Double getLon() {
        return lon;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.desc);
        dest.writeString(this.image);
        dest.writeString(this.address);
        dest.writeString(this.start_time);
        // writeValue tags each value with its type, so a null coordinate survives the round trip,
        // which writeDouble could not carry.
        dest.writeValue(this.lat);
        dest.writeValue(this.lon);
    }

    protected Show(Parcel in) {
        this.name = in.readString();
        this.desc = in.readString();
        this.image = in.readString();
        this.address = in.readString();
        this.start_time = in.readString();
        // readValue gives back the tagged value, null included, and the cast restores the Double.
        // These two reads must match the two writeValue calls in order.
        this.lat = (Double) in.readValue(Double.class.getClassLoader());
        this.lon = (Double) in.readValue(Double.class.getClassLoader());
    }

    public static final Parcelable.Creator<Show> CREATOR = new Parcelable.Creator<Show>() {
        @Override
        public Show createFromParcel(Parcel source) {
            return new Show(source);
        }

        @Override
        public Show[] newArray(int size) {
            return new Show[size];
        }
    };
}
