/*
 * Parcelable type with no fields. writeToParcel writes nothing and the Parcel constructor reads
 * nothing, so a round trip yields a fresh empty object.
 */
package mn.slide.ubinfo.model.capital;

import android.os.Parcel;
import android.os.Parcelable;

public class CapitalStatus implements Parcelable {
    public CapitalStatus() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    /**
     * Consumes no bytes, matching the empty writeToParcel. The two must change together if fields
     * are added.
     */
    protected CapitalStatus(Parcel in) {
    }

    public static final Parcelable.Creator<CapitalStatus> CREATOR = new Parcelable.Creator<CapitalStatus>() {
        @Override
        public CapitalStatus createFromParcel(Parcel source) {
            return new CapitalStatus(source);
        }

        @Override
        public CapitalStatus[] newArray(int size) {
            return new CapitalStatus[size];
        }
    };
}
