/*
 * Parcelable type with no fields. writeToParcel writes nothing and the Parcel constructor reads
 * nothing, so a round trip gives a new empty instance.
 */
package mn.slide.ubinfo.model.capital;

import android.os.Parcel;
import android.os.Parcelable;

public class CapitalSources implements Parcelable {
    public CapitalSources() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    /**
     * Reads nothing, matching writeToParcel. Any field added later must be written and read in the
     * same order in both places.
     */
    protected CapitalSources(Parcel in) {
    }

    public static final Parcelable.Creator<CapitalSources> CREATOR = new Parcelable.Creator<CapitalSources>() {
        @Override
        public CapitalSources createFromParcel(Parcel source) {
            return new CapitalSources(source);
        }

        @Override
        public CapitalSources[] newArray(int size) {
            return new CapitalSources[size];
        }
    };
}
