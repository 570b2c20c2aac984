/*
 * A named group of Show entries that can travel in a Parcel. The name is written first and then
 * the Show list as a typed list, and the Parcel constructor reads both back with Show.CREATOR.
 */
package mn.slide.ubinfo.model.uzver;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ShowItem implements Parcelable {
    private String name;
    private List<Show> list;

    public ShowItem() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<Show> getList() {
        return list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeTypedList(this.list);
    }

    protected ShowItem(Parcel in) {
        this.name = in.readString();
        // Each element is rebuilt by Show's CREATOR, so this class depends on Show's write and
        // read order staying in step.
        this.list = in.createTypedArrayList(Show.CREATOR);
    }

    public static final Parcelable.Creator<ShowItem> CREATOR = new Parcelable.Creator<ShowItem>() {
        @Override
        public ShowItem createFromParcel(Parcel source) {
            return new ShowItem(source);
        }

        @Override
        public ShowItem[] newArray(int size) {
            return new ShowItem[size];
        }
    };
}
