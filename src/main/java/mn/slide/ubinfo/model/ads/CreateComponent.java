/*
 * Carries one form value for a component, keyed by component_id, in whichever typed slot applies
 * (year, select_id, number, text, textarea, checked or decimal), and lets it cross Android
 * component boundaries as a Parcelable. writeToParcel and the Parcel constructor form a pair: they
 * write and read the same eight fields in the same order, and CREATOR routes unparceling through
 * that constructor.
 */
package mn.slide.ubinfo.model.ads;

import android.os.Parcel;
import android.os.Parcelable;

public class CreateComponent implements Parcelable {
    /**
     * Primitive, so it defaults to 0 until set and can never be null; the other slots are boxed so
     * an unset value stays null.
     */
    private int component_id;
    private Integer year;
    private Integer select_id;
    private Integer number;
    private String text;
    private String textarea;
    private Boolean checked;
    private Float decimal;

    public Float getDecimal() {
        return decimal;
    }

    public void setDecimal(Float decimal) {
        this.decimal = decimal;
    }

    public int getComponent_id() {
        return component_id;
    }

    public void setComponent_id(int component_id) {
        this.component_id = component_id;
    }

    public Integer getYear() {
        return year;
    }

    public void setYear(Integer year) {
        this.year = year;
    }

    public Integer getSelect_id() {
        return select_id;
    }

    public void setSelect_id(Integer select_id) {
        this.select_id = select_id;
    }

    public Integer getNumber() {
        return number;
    }

    public void setNumber(Integer number) {
        this.number = number;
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

    public Boolean getChecked() {
        return checked;
    }

    public void setChecked(Boolean checked) {
        this.checked = checked;
    }

    public CreateComponent() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each boxed value with its type and also encodes null, so unset slots
        // come back as null rather than 0 or false; writeString likewise accepts null.
        dest.writeInt(this.component_id);
        dest.writeValue(this.year);
        dest.writeValue(this.select_id);
        dest.writeValue(this.number);
        dest.writeString(this.text);
        dest.writeString(this.textarea);
        dest.writeValue(this.checked);
        dest.writeValue(this.decimal);
    }

    /**
     * Must read fields in exactly the order writeToParcel wrote them; swapping two reads would
     * assign a year to select_id, or throw a ClassCastException where the stored types differ.
     */
    protected CreateComponent(Parcel in) {
        this.component_id = in.readInt();
        this.year = (Integer) in.readValue(Integer.class.getClassLoader());
        this.select_id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.number = (Integer) in.readValue(Integer.class.getClassLoader());
        this.text = in.readString();
        this.textarea = in.readString();
        this.checked = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.decimal = (Float) in.readValue(Float.class.getClassLoader());
    }

    public static final Parcelable.Creator<CreateComponent> CREATOR = new Parcelable.Creator<CreateComponent>() {
        @Override
        public CreateComponent createFromParcel(Parcel source) {
            return new CreateComponent(source);
        }

        @Override
        public CreateComponent[] newArray(int size) {
            return new CreateComponent[size];
        }
    };
}
