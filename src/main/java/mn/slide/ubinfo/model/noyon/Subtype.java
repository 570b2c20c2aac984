/*
 * Gson target for one subtype entry carrying two Integer ids and a name. It is also Parcelable, so
 * a chosen entry can be passed between Android components. toString returns only the name, so any
 * place that turns the object into text shows that name.
 */
package mn.slide.ubinfo.model.noyon;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Subtype implements Parcelable {
    @SerializedName("ZARTYPEPKID")
    @Expose
    private Integer ZARTYPEPKID;
    @SerializedName("ZARSUBTYPEPKID")
    @Expose
    private Integer ZARSUBTYPEPKID;
    @SerializedName("ZARTYPENAME")
    @Expose
    private String ZARTYPENAME;

    public Integer getZARTYPEPKID() {
        return ZARTYPEPKID;
    }

    public void setZARTYPEPKID(Integer ZARTYPEPKID) {
        this.ZARTYPEPKID = ZARTYPEPKID;
    }

    public Integer getZARSUBTYPEPKID() {
        return ZARSUBTYPEPKID;
    }

    public void setZARSUBTYPEPKID(Integer ZARSUBTYPEPKID) {
        this.ZARSUBTYPEPKID = ZARSUBTYPEPKID;
    }

    public String getZARTYPENAME() {
        return ZARTYPENAME;
    }

    public void setZARTYPENAME(String ZARTYPENAME) {
        this.ZARTYPENAME = ZARTYPENAME;
    }

    /**
     * Returns the raw name field, which is null when the JSON lacked the key, and string
     * concatenation then prints "null".
     */
    @Override
    public String toString() {
        return ZARTYPENAME;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Both ids use writeValue, so a null id is written and read back as null. The reader must
        // keep this order: type id, subtype id, name.
        dest.writeValue(this.ZARTYPEPKID);
        dest.writeValue(this.ZARSUBTYPEPKID);
        dest.writeString(this.ZARTYPENAME);
    }

    public Subtype() {
    }

    protected Subtype(Parcel in) {
        this.ZARTYPEPKID = (Integer) in.readValue(Integer.class.getClassLoader());
        this.ZARSUBTYPEPKID = (Integer) in.readValue(Integer.class.getClassLoader());
        this.ZARTYPENAME = in.readString();
    }

    public static final Creator<Subtype> CREATOR = new Creator<Subtype>() {
        @Override
        public Subtype createFromParcel(Parcel source) {
            return new Subtype(source);
        }

        @Override
        public Subtype[] newArray(int size) {
            return new Subtype[size];
        }
    };
}
