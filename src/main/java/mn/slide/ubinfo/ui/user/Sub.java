/*
 * Carries a title and an id through an Android Parcel, so it can be placed in an Intent or a
 * Bundle.
 */
package mn.slide.ubinfo.ui.user;

import android.os.Parcel;
import android.os.Parcelable;

public class Sub implements Parcelable {
    private String title;
    private int id;

    public Sub(String title, int id) {
        this.title = title;
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public int getId() {
        return id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order, title then id, must match the read order in the Parcel constructor, or
        // the fields come back scrambled.
        dest.writeString(this.title);
        dest.writeInt(this.id);
    }

    protected Sub(Parcel in) {
        this.title = in.readString();
        this.id = in.readInt();
    }

    /**
     * Required by Parcelable; Android uses it to rebuild single instances and arrays of them.
     */
    public static final Parcelable.Creator<Sub> CREATOR = new Parcelable.Creator<Sub>() {
        @Override
        public Sub createFromParcel(Parcel source) {
            return new Sub(source);
        }

        @Override
        public Sub[] newArray(int size) {
            return new Sub[size];
        }
    };
}
