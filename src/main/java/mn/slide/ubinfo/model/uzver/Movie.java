/*
 * Carries one movie's text details, its MovieField and CinemaBranch lists and a cinema name
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor must handle
 * the six strings and then the two typed lists in the same order, or fields come back swapped. The
 * CREATOR is what Android uses to rebuild instances and arrays from a Parcel.
 */
package mn.slide.ubinfo.model.uzver;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Movie implements Parcelable {
    /**
     * Android looks up this static field by name when unparcelling, so it must stay public, static
     * and named CREATOR.
     */
    public static final Creator<Movie> CREATOR = new Creator<Movie>() {
        @Override
        public Movie createFromParcel(Parcel source) {
            return new Movie(source);
        }

        @Override
        public Movie[] newArray(int size) {
            return new Movie[size];
        }
    };
    private String desc;
    private String age_rate;
    private String image;
    private String name;
    private String youtube;
    private String cinemaName;
    private List<MovieField> fields;
    private List<CinemaBranch> branches;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getYoutube() {
        return youtube;
    }

    public void setYoutube(String youtube) {
        this.youtube = youtube;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getAge_rate() {
        return age_rate;
    }

    public void setAge_rate(String age_rate) {
        this.age_rate = age_rate;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getCinemaName() {
        return cinemaName;
    }

    public void setCinemaName(String cinemaName) {
        this.cinemaName = cinemaName;
    }

    public List<MovieField> getFields() {
        return fields;
    }

    public void setFields(List<MovieField> fields) {
        this.fields = fields;
    }

    public List<CinemaBranch> getBranches() {
        return branches;
    }

    public void setBranches(List<CinemaBranch> branches) {
        this.branches = branches;
    }

    /**
     * Leaves every field null; the setters fill it in.
     */
    public Movie() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.desc);
        dest.writeString(this.age_rate);
        dest.writeString(this.image);
        dest.writeString(this.name);
        dest.writeString(this.youtube);
        dest.writeString(this.cinemaName);
        // writeTypedList writes a -1 length for a null list, so a null fields or branches list
        // survives the round trip as null rather than an empty list.
        dest.writeTypedList(this.fields);
        dest.writeTypedList(this.branches);
    }

    /**
     * Reads the values back in exactly the order writeToParcel wrote them. Each element of the
     * lists is rebuilt by the matching class's CREATOR, so MovieField and CinemaBranch must be
     * Parcelable themselves.
     */
    protected Movie(Parcel in) {
        this.desc = in.readString();
        this.age_rate = in.readString();
        this.image = in.readString();
        this.name = in.readString();
        this.youtube = in.readString();
        this.cinemaName = in.readString();
        this.fields = in.createTypedArrayList(MovieField.CREATOR);
        this.branches = in.createTypedArrayList(CinemaBranch.CREATOR);
    }
}
