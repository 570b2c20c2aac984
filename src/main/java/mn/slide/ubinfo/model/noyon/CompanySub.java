/*
 * Parcelable holder for a subtype's TYPEID, SUBTYPEID and SUBTYPENAME, with plain getters and
 * setters.
 */
package mn.slide.ubinfo.model.noyon;

import android.os.Parcel;
import android.os.Parcelable;

public class CompanySub implements Parcelable {

    /**
     * Primitive ints, so an unset id reads as 0, not null.
     */
    private int TYPEID;
    private int SUBTYPEID;
    private String SUBTYPENAME;


    public int getTYPEID() {
        return TYPEID;
    }

    public void setTYPEID(int TYPEID) {
        this.TYPEID = TYPEID;
    }

    public int getSUBTYPEID() {
        return SUBTYPEID;
    }

    public void setSUBTYPEID(int SUBTYPEID) {
        this.SUBTYPEID = SUBTYPEID;
    }

    public String getSUBTYPENAME() {
        return SUBTYPENAME;
    }

    public void setSUBTYPENAME(String SUBTYPENAME) {
        this.SUBTYPENAME = SUBTYPENAME;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written in the same order the Parcel constructor reads them, so both sides must change
        // together.
        dest.writeInt(this.TYPEID);
        dest.writeInt(this.SUBTYPEID);
        dest.writeString(this.SUBTYPENAME);
    }

    public CompanySub() {
    }

    protected CompanySub(Parcel in) {
        this.TYPEID = in.readInt();
        this.SUBTYPEID = in.readInt();
        this.SUBTYPENAME = in.readString();
    }

    @Override
    public String toString() {
        // Returns only SUBTYPENAME, so anything that shows this object through toString shows the
        // name. The result is null when no name was set.
        return this.SUBTYPENAME;

    }

    public static final Parcelable.Creator<CompanySub> CREATOR = new Parcelable.Creator<CompanySub>() {
        @Override
        public CompanySub createFromParcel(Parcel source) {
            return new CompanySub(source);
        }

        @Override
        public CompanySub[] newArray(int size) {
            return new CompanySub[size];
        }
    };
}
