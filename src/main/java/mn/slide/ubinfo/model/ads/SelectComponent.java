/*
 * One selectable option with its own id, the id of its parent component, and a name. It travels as
 * a Parcelable. toString returns the name, so anything that renders items with toString, such as
 * an ArrayAdapter, shows the name.
 */
package mn.slide.ubinfo.model.ads;

import android.os.Parcel;
import android.os.Parcelable;

public class SelectComponent implements Parcelable {
    private int id;
    /**
     * Has a setter but no getter. It is still carried through the parcel.
     */
    private int component_id;
    private String name;

    public SelectComponent() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setComponent_id(int component_id) {
        this.component_id = component_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        // Returns null if no name was set.
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as id, component_id, name. The parcel constructor must read them in that same
        // order.
        dest.writeInt(this.id);
        dest.writeInt(this.component_id);
        dest.writeString(this.name);
    }

    protected SelectComponent(Parcel in) {
        this.id = in.readInt();
        this.component_id = in.readInt();
        this.name = in.readString();
    }

    /**
     * Builds options from a parcel, as needed by ZarComponent when it reads its selects list.
     */
    public static final Parcelable.Creator<SelectComponent> CREATOR = new Parcelable.Creator<SelectComponent>() {
        @Override
        public SelectComponent createFromParcel(Parcel source) {
            return new SelectComponent(source);
        }

        @Override
        public SelectComponent[] newArray(int size) {
            return new SelectComponent[size];
        }
    };
}
