/*
 * Parcelable wrapper around a list of Organization objects exposed by getOrganizations. Its Parcel
 * form carries no data.
 */
package mn.slide.ubinfo.model.capital;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class OrgSection implements Parcelable {
    /**
     * Organization is not Parcelable, so this list is not written by writeToParcel.
     */
    private List<Organization> organizations;

    public OrgSection() {
    }

    public List<Organization> getOrganizations() {
        return organizations;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    /**
     * Reads nothing, mirroring writeToParcel, so organizations stays null on an instance rebuilt
     * from a Parcel.
     */
    protected OrgSection(Parcel in) {
    }

    public static final Parcelable.Creator<OrgSection> CREATOR = new Parcelable.Creator<OrgSection>() {
        @Override
        public OrgSection createFromParcel(Parcel source) {
            return new OrgSection(source);
        }

        @Override
        public OrgSection[] newArray(int size) {
            return new OrgSection[size];
        }
    };
}
