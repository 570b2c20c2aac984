/*
 * Parcelable pair of a nullable Integer id and a name, written and read in that order and rebuilt
 * through CREATOR.
 */
package mn.slide.ubinfo.model.news;

import android.os.Parcel;
import android.os.Parcelable;

public class CorporateBranch implements Parcelable {
    private Integer id;
    private String name;

    public CorporateBranch() {
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue is used so that a null Integer id survives. readValue then needs the Integer
        // class loader and a cast.
        dest.writeValue(this.id);
        dest.writeString(this.name);
    }

    protected CorporateBranch(Parcel in) {
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.name = in.readString();
    }

    public static final Parcelable.Creator<CorporateBranch> CREATOR = new Parcelable.Creator<CorporateBranch>() {
        @Override
        public CorporateBranch createFromParcel(Parcel source) {
            return new CorporateBranch(source);
        }

        @Override
        public CorporateBranch[] newArray(int size) {
            return new CorporateBranch[size];
        }
    };
}
