/*
 * Parcelable holder pairing an int id with a name string, so the pair can be passed between
 * Android components in a Parcel.
 */
package mn.slide.ubinfo.model.noyon;

import android.os.Parcel;
import android.os.Parcelable;

public class Position implements Parcelable {
    private int CPOSITIONID;
    private String CPOSITIONNAME;

    public int getCPOSITIONID() {
        return CPOSITIONID;
    }

    public void setCPOSITIONID(int CPOSITIONID) {
        this.CPOSITIONID = CPOSITIONID;
    }

    public String getCPOSITIONNAME() {
        return CPOSITIONNAME;
    }

    public void setCPOSITIONNAME(String CPOSITIONNAME) {
        this.CPOSITIONNAME = CPOSITIONNAME;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The id is a primitive int, so it goes out through writeInt, cannot be null and is 0 when
        // never set. The Parcel constructor must read the id first and then the name, in this same
        // order.
        dest.writeInt(this.CPOSITIONID);
        dest.writeString(this.CPOSITIONNAME);
    }

    public Position() {
    }

    protected Position(Parcel in) {
        this.CPOSITIONID = in.readInt();
        this.CPOSITIONNAME = in.readString();
    }

    public static final Parcelable.Creator<Position> CREATOR = new Parcelable.Creator<Position>() {
        @Override
        public Position createFromParcel(Parcel source) {
            return new Position(source);
        }

        @Override
        public Position[] newArray(int size) {
            return new Position[size];
        }
    };
}
