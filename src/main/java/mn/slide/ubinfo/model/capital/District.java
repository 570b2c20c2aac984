/*
 * Parcelable district node with a nullable id, a name, an other flag, a double order, one nested
 * district and a list of districts. toString gives the name. Parceling recurses, because
 * writeParcelable and writeTypedList call writeToParcel on each nested District, so a whole tree
 * is written and rebuilt in one pass.
 */
package mn.slide.ubinfo.model.capital;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class District implements Parcelable {
    /**
     * id is an Integer so it can be null. writeValue and readValue carry that null through the
     * Parcel.
     */
    private Integer id;
    private String name;
    private boolean other;
    /**
     * order is a double written with writeDouble, so fractional values are kept.
     */
    private double order;
    private District district;
    private List<District> districts;

    public District() {
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isOther() {
        return other;
    }

    public double getOrder() {
        return order;
    }

    public District getDistrict() {
        return district;
    }

    public List<District> getDistricts() {
        return districts;
    }

    @Override
    public String toString() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeString(this.name);
        dest.writeByte(this.other ? (byte) 1 : (byte) 0);
        dest.writeDouble(this.order);
        // writeParcelable records the class name and handles null, which is why the reader passes
        // District's class loader. The nested links must not loop back to an ancestor, or writing
        // recurses without end.
        dest.writeParcelable(this.district, flags);
        // writeTypedList writes the size and then each element, or -1 for a null list.
        // createTypedArrayList turns -1 back into null.
        dest.writeTypedList(this.districts);
    }

    protected District(Parcel in) {
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.name = in.readString();
        this.other = in.readByte() != 0;
        this.order = in.readDouble();
        this.district = in.readParcelable(District.class.getClassLoader());
        // Must be the last read, matching the last write. Each element is rebuilt through
        // District.CREATOR.
        this.districts = in.createTypedArrayList(District.CREATOR);
    }

    public static final Parcelable.Creator<District> CREATOR = new Parcelable.Creator<District>() {
        @Override
        public District createFromParcel(Parcel source) {
            return new District(source);
        }

        @Override
        public District[] newArray(int size) {
            return new District[size];
        }
    };
}
