/*
 * A candidate summary parsed by Gson and passed between screens as a Parcelable. writeToParcel and
 * the Parcel constructor move the same six strings in the same order, and CREATOR rebuilds
 * instances from a Parcel.
 */
package mn.slide.ubinfo.ui.election.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Candidate implements Parcelable {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("fullName")
    @Expose
    private String fullName;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("party")
    @Expose
    private String party;
    @SerializedName("area")
    @Expose
    private String area;
    @SerializedName("shareUrl")
    @Expose
    private String shareUrl;

    public Candidate() {
    }

    public String getId() {
        return id;
    }

    public String getFullName() {
        return fullName;
    }

    public String getImage() {
        return image;
    }

    public String getParty() {
        return party;
    }

    public String getArea() {
        return area;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the reads in Candidate(Parcel); swapping two writes would
        // load, for example, the party into the image field. Null strings are written and read
        // back as null.
        dest.writeString(this.id);
        dest.writeString(this.fullName);
        dest.writeString(this.image);
        dest.writeString(this.party);
        dest.writeString(this.area);
        dest.writeString(this.shareUrl);
    }

    protected Candidate(Parcel in) {
        this.id = in.readString();
        this.fullName = in.readString();
        this.image = in.readString();
        this.party = in.readString();
        this.area = in.readString();
        this.shareUrl = in.readString();
    }

    /**
     * Android finds this static field by the name CREATOR to rebuild Candidates, including the one
     * read back with getParcelable when a screen is opened.
     */
    public static final Parcelable.Creator<Candidate> CREATOR = new Parcelable.Creator<Candidate>() {
        @Override
        public Candidate createFromParcel(Parcel source) {
            return new Candidate(source);
        }

        @Override
        public Candidate[] newArray(int size) {
            return new Candidate[size];
        }
    };
}
