/*
 * Describes one form field for an ad: an id, name, type, required flag, warning, min and max, plus
 * a list of SelectComponent options. It travels as a Parcelable. Equality and hashing use only the
 * id. So two components with the same id but different names or options count as equal in sets,
 * map keys, and list contains or indexOf.
 */
package mn.slide.ubinfo.model.ads;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import java.util.Objects;

public class ZarComponent implements Parcelable {
    private int id;
    private String name;
    private String type;
    private boolean required;
    private String warning;
    /**
     * min and max are kept as strings. Nothing here parses or compares them.
     */
    private String min;
    private String max;
    private List<SelectComponent> selects;

    public ZarComponent() {
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public boolean isRequired() {
        return required;
    }

    public String getWarning() {
        return warning;
    }

    public String getMin() {
        return min;
    }

    public String getMax() {
        return max;
    }

    public List<SelectComponent> getSelects() {
        return selects;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ZarComponent that = (ZarComponent) o;
        return id == that.id;
    }

    @Override
    public int hashCode() {
        // Hashes only id, to stay consistent with equals.
        return Objects.hash(id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the parcel constructor.
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.type);
        dest.writeByte(this.required ? (byte) 1 : (byte) 0);
        dest.writeString(this.warning);
        dest.writeString(this.min);
        dest.writeString(this.max);
        // Each option is written by SelectComponent's own writeToParcel. A null list reads back as
        // null.
        dest.writeTypedList(this.selects);
    }

    protected ZarComponent(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.type = in.readString();
        this.required = in.readByte() != 0;
        this.warning = in.readString();
        this.min = in.readString();
        this.max = in.readString();
        // Rebuilds the options through SelectComponent.CREATOR, matching the writeTypedList above.
        this.selects = in.createTypedArrayList(SelectComponent.CREATOR);
    }

    public static final Parcelable.Creator<ZarComponent> CREATOR = new Parcelable.Creator<ZarComponent>() {
        @Override
        public ZarComponent createFromParcel(Parcel source) {
            return new ZarComponent(source);
        }

        @Override
        public ZarComponent[] newArray(int size) {
            return new ZarComponent[size];
        }
    };
}
