/*
 * Holds one filled-in component: every value slot is kept as a String except the checked flag, and
 * the component definition and chosen select option travel alongside as nested Parcelables.
 * writeToParcel and the Parcel constructor must list the eight fields in the same order, since a
 * Parcel stores no field names.
 */
package mn.slide.ubinfo.model.ads;

import android.os.Parcel;
import android.os.Parcelable;

public class ZarInfoComponent implements Parcelable {
    /**
     * Numeric and year values are stored as text here, unlike the boxed numbers in
     * CreateComponent, so this class does no parsing on either side of the parcel.
     */
    private String number;
    private String decimal;
    private String text;
    private String textarea;
    private String year;
    private boolean checked;

    private ZarComponent zarComponent;
    private SelectComponent select;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getDecimal() {
        return decimal;
    }

    public void setDecimal(String decimal) {
        this.decimal = decimal;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTextarea() {
        return textarea;
    }

    public void setTextarea(String textarea) {
        this.textarea = textarea;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public ZarComponent getZarComponent() {
        return zarComponent;
    }

    public void setZarComponent(ZarComponent zarComponent) {
        this.zarComponent = zarComponent;
    }

    public SelectComponent getSelect() {
        return select;
    }

    public void setSelect(SelectComponent select) {
        this.select = select;
    }

    public ZarInfoComponent() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.number);
        dest.writeString(this.decimal);
        dest.writeString(this.text);
        dest.writeString(this.textarea);
        dest.writeString(this.year);
        // The flag is encoded as byte 1 or 0; the constructor reads any nonzero byte as true.
        dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
        // writeParcelable records the concrete class name before the object's own fields and
        // writes a null marker when the field is null, so either nested object may be absent.
        dest.writeParcelable(this.zarComponent, flags);
        dest.writeParcelable(this.select, flags);
    }

    protected ZarInfoComponent(Parcel in) {
        this.number = in.readString();
        this.decimal = in.readString();
        this.text = in.readString();
        this.textarea = in.readString();
        this.year = in.readString();
        this.checked = in.readByte() != 0;
        // The class loader passed here resolves the class name stored by writeParcelable; a null
        // written on the other side reads back as null.
        this.zarComponent = in.readParcelable(ZarComponent.class.getClassLoader());
        this.select = in.readParcelable(SelectComponent.class.getClassLoader());
    }

    public static final Parcelable.Creator<ZarInfoComponent> CREATOR = new Parcelable.Creator<ZarInfoComponent>() {
        @Override
        public ZarInfoComponent createFromParcel(Parcel source) {
            return new ZarInfoComponent(source);
        }

        @Override
        public ZarInfoComponent[] newArray(int size) {
            return new ZarInfoComponent[size];
        }
    };
}
