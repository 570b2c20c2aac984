package mn.slide.ubinfo.model.capital;

import android.os.Parcel;
import android.os.Parcelable;

public class CapitalCategory implements Parcelable {
    public CapitalCategory() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    protected CapitalCategory(Parcel in) {
    }

    public static final Parcelable.Creator<CapitalCategory> CREATOR = new Parcelable.Creator<CapitalCategory>() {
        @Override
        public CapitalCategory createFromParcel(Parcel source) {
            return new CapitalCategory(source);
        }

        @Override
        public CapitalCategory[] newArray(int size) {
            return new CapitalCategory[size];
        }
    };
}
