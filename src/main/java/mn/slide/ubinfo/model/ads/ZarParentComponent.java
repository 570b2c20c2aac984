/*
 * Wraps a ZarComponent with an id, the index chosen for it, and two views (a clear-filter
 * ImageView and a value TextView) that screen code can attach for updating. Only id and
 * zarComponent are parceled; the other three fields are left out of writeToParcel, so after a
 * round trip selectedIndex is 0 and both views are null.
 */
package mn.slide.ubinfo.model.ads;

import android.os.Parcel;
import android.os.Parcelable;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.annotations.Expose;

public class ZarParentComponent implements Parcelable {
    private int id;
    private ZarComponent zarComponent;
    @Expose(serialize = false, deserialize = false)
    private int selectedIndex;
    @Expose(serialize = false, deserialize = false)
    private transient ImageView clearFilter;
    @Expose(serialize = false, deserialize = false)
    private transient TextView row_value;

    public TextView getRow_value() {
        return row_value;
    }

    public void setRow_value(TextView row_value) {
        this.row_value = row_value;
    }

    public ImageView getClearFilter() {
        return clearFilter;
    }

    public void setClearFilter(ImageView clearFilter) {
        this.clearFilter = clearFilter;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public ZarComponent getZarComponent() {
        return zarComponent;
    }

    public void setZarComponent(ZarComponent zarComponent) {
        this.zarComponent = zarComponent;
    }

    public ZarParentComponent() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeParcelable(this.zarComponent, flags);
    }

    protected ZarParentComponent(Parcel in) {
        this.id = in.readInt();
        this.zarComponent = in.readParcelable(ZarComponent.class.getClassLoader());
    }

    public static final Parcelable.Creator<ZarParentComponent> CREATOR = new Parcelable.Creator<ZarParentComponent>() {
        @Override
        public ZarParentComponent createFromParcel(Parcel source) {
            return new ZarParentComponent(source);
        }

        @Override
        public ZarParentComponent[] newArray(int size) {
            return new ZarParentComponent[size];
        }
    };
}
