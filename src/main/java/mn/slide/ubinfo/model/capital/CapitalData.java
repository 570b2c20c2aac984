/*
 * Groups lists of organization sections, two district lists, categories, statuses and sources
 * together with a CapitalUser, and makes the whole set Parcelable. Each list is written with
 * writeTypedList and rebuilt with the matching type's CREATOR, and user goes last via
 * writeParcelable, so the write and read sequences must stay aligned entry by entry.
 */
package mn.slide.ubinfo.model.capital;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CapitalData implements Parcelable {
    /**
     * Exposed through getOrganizations and setOrganizations, whose names drop the trailing 2.
     */
    private List<OrgSection> organizations2;
    private List<District> districts;
    private List<CapitalCategory> categories;
    /**
     * Same element type as districts, so the parcel tells the two apart only by position: swapping
     * their writes or reads would silently exchange the lists.
     */
    private List<District> districts2;
    private List<CapitalStatus> statuses;
    private List<CapitalSources> sources;
    private CapitalUser user;

    public CapitalUser getUser() {
        return user;
    }

    public void setUser(CapitalUser user) {
        this.user = user;
    }

    public List<CapitalCategory> getCategories() {
        return categories;
    }

    public void setCategories(List<CapitalCategory> categories) {
        this.categories = categories;
    }

    public List<District> getDistricts2() {
        return districts2;
    }

    public void setDistricts2(List<District> districts2) {
        this.districts2 = districts2;
    }

    public List<CapitalStatus> getStatuses() {
        return statuses;
    }

    public void setStatuses(List<CapitalStatus> statuses) {
        this.statuses = statuses;
    }

    public List<CapitalSources> getSources() {
        return sources;
    }

    public void setSources(List<CapitalSources> sources) {
        this.sources = sources;
    }

    public List<OrgSection> getOrganizations() {
        return organizations2;
    }

    public void setOrganizations(List<OrgSection> organizations) {
        this.organizations2 = organizations;
    }

    public List<District> getDistricts() {
        return districts;
    }

    public void setDistricts(List<District> districts) {
        this.districts = districts;
    }

    public CapitalData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each writeTypedList stores a count (or -1 for null) then the elements; a null list
        // therefore comes back null, an empty one as an empty ArrayList.
        dest.writeTypedList(this.organizations2);
        dest.writeTypedList(this.districts);
        dest.writeTypedList(this.categories);
        dest.writeTypedList(this.districts2);
        dest.writeTypedList(this.statuses);
        dest.writeTypedList(this.sources);
        dest.writeParcelable(this.user, flags);
    }

    protected CapitalData(Parcel in) {
        this.organizations2 = in.createTypedArrayList(OrgSection.CREATOR);
        this.districts = in.createTypedArrayList(District.CREATOR);
        this.categories = in.createTypedArrayList(CapitalCategory.CREATOR);
        this.districts2 = in.createTypedArrayList(District.CREATOR);
        this.statuses = in.createTypedArrayList(CapitalStatus.CREATOR);
        this.sources = in.createTypedArrayList(CapitalSources.CREATOR);
        // Read last because it was written last; the CapitalUser class loader resolves the class
        // name writeParcelable stored.
        this.user = in.readParcelable(CapitalUser.class.getClassLoader());
    }

    public static final Parcelable.Creator<CapitalData> CREATOR = new Parcelable.Creator<CapitalData>() {
        @Override
        public CapitalData createFromParcel(Parcel source) {
            return new CapitalData(source);
        }

        @Override
        public CapitalData[] newArray(int size) {
            return new CapitalData[size];
        }
    };
}
