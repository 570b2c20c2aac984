/*
 * Holds one company type decoded by Gson from the keys TYPEID, TYPENAME and subtypes, together
 * with its nested CompanySub list. It can cross Android components as a Parcelable, and the parcel
 * write and read include the nested list.
 */
package mn.slide.ubinfo.model.noyon;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CompanyType implements Parcelable {
    @SerializedName("TYPEID")
    @Expose
    private Integer TYPEID;
    @SerializedName("TYPENAME")
    @Expose
    private String TYPENAME;


    @SerializedName("subtypes")
    @Expose
    private List<CompanySub> subtypes = new ArrayList<CompanySub>();

    public Integer getTYPEID() {
        return TYPEID;
    }

    public void setTYPEID(Integer TYPEID) {
        this.TYPEID = TYPEID;
    }

    public String getTYPENAME() {
        return TYPENAME;
    }

    public void setTYPENAME(String TYPENAME) {
        this.TYPENAME = TYPENAME;
    }

    public List<CompanySub> getSubtypes() {
        return subtypes;
    }

    public void setSubtypes(List<CompanySub> subtypes) {
        this.subtypes = subtypes;
    }


    @Override
    public String toString() {
        return TYPENAME;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags the value's type and accepts null, so a missing TYPEID comes back as
        // null after the round trip.
        dest.writeValue(this.TYPEID);
        dest.writeString(this.TYPENAME);
        // writeList writes each CompanySub through writeValue, which stores it as a Parcelable.
        dest.writeList(this.subtypes);
    }

    public CompanyType() {
    }

    protected CompanyType(Parcel in) {
        this.TYPEID = (Integer) in.readValue(Integer.class.getClassLoader());
        this.TYPENAME = in.readString();
        // readList appends into the list it is given, so a fresh list is created first. The
        // CompanySub class loader lets each element be rebuilt.
        this.subtypes = new ArrayList<CompanySub>();
        in.readList(this.subtypes, CompanySub.class.getClassLoader());


    }

    public static final Parcelable.Creator<CompanyType> CREATOR = new Parcelable.Creator<CompanyType>() {
        @Override
        public CompanyType createFromParcel(Parcel source) {
            return new CompanyType(source);
        }

        @Override
        public CompanyType[] newArray(int size) {
            return new CompanyType[size];
        }
    };
}
