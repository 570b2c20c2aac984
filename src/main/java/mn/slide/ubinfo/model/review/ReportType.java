/*
 * Pairs a type code with a display label and a login flag, and passes all three through an Android
 * Parcel.
 */
package mn.slide.ubinfo.model.review;

import android.os.Parcel;
import android.os.Parcelable;

public class ReportType implements Parcelable {
    private String type;
    private String label;
    private boolean login;

    public ReportType() {
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * No setter exists for login. Within this class it is set only by the Parcel constructor.
     */
    public boolean isLogin() {
        return login;
    }

    /**
     * Returns the label alone, so anything that prints this object through toString shows the
     * label. A null label yields null.
     */
    @Override
    public String toString() {
        return label;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        dest.writeString(this.label);
        // Stores the boolean as one byte, 1 for true and 0 for false. The reader treats any
        // nonzero byte as true.
        dest.writeByte(this.login ? (byte) 1 : (byte) 0);
    }

    protected ReportType(Parcel in) {
        this.type = in.readString();
        this.label = in.readString();
        this.login = in.readByte() != 0;
    }

    public static final Parcelable.Creator<ReportType> CREATOR = new Parcelable.Creator<ReportType>() {
        @Override
        public ReportType createFromParcel(Parcel source) {
            return new ReportType(source);
        }

        @Override
        public ReportType[] newArray(int size) {
            return new ReportType[size];
        }
    };
}
