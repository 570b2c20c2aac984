/*
 * Holds a name, a raw address, coordinates, last-updated and temperature strings, and an
 * AgaarApiData as a mutable bean that Android can pass between components as a Parcelable.
 * writeToParcel and the Parcel constructor must touch the fields in the same order. CREATOR is
 * what the platform calls to rebuild instances.
 */
package mn.slide.ubinfo.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Agaar implements Parcelable {
    private String name;
    private String rawAddress;
    private double lat;
    private double lon;
    private String lastUpdated;
    private String temperature;
    private AgaarApiData aqiData;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRawAddress() {
        return rawAddress;
    }

    public void setRawAddress(String rawAddress) {
        this.rawAddress = rawAddress;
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

    public String getLastUpdated() {
        return lastUpdated;
    }

    public void setLastUpdated(String lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    public String getTemperature() {
        return temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public AgaarApiData getAqiData() {
        return aqiData;
    }

    public void setAqiData(AgaarApiData aqiData) {
        this.aqiData = aqiData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is name, rawAddress, lat, lon, lastUpdated, temperature, aqiData, and the
        // Parcel constructor reads in exactly this order. Swapping two lines here without doing
        // the same there would shift every later field.
        dest.writeString(this.name);
        dest.writeString(this.rawAddress);
        dest.writeDouble(this.lat);
        dest.writeDouble(this.lon);
        dest.writeString(this.lastUpdated);
        dest.writeString(this.temperature);
        // A null aqiData is written as null and read back as null.
        dest.writeParcelable(this.aqiData, flags);
    }

    public Agaar() {
    }

    protected Agaar(Parcel in) {
        this.name = in.readString();
        this.rawAddress = in.readString();
        this.lat = in.readDouble();
        this.lon = in.readDouble();
        this.lastUpdated = in.readString();
        this.temperature = in.readString();
        // The class loader of AgaarApiData is passed so the nested object can be rebuilt.
        this.aqiData = in.readParcelable(AgaarApiData.class.getClassLoader());
    }

    public static final Parcelable.Creator<Agaar> CREATOR = new Parcelable.Creator<Agaar>() {
        @Override
        public Agaar createFromParcel(Parcel source) {
            return new Agaar(source);
        }

        @Override
        public Agaar[] newArray(int size) {
            return new Agaar[size];
        }
    };
}
