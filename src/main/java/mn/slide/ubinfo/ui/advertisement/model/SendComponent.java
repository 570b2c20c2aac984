/*
 * A Parcelable value for one component's filter or input. Every field is a boxed number, a Boolean
 * or a String, so null can mean "not set". The constructor and writeToParcel handle the fields in
 * one fixed order, and changing it in only one of them mixes up the values. writeValue stores a
 * type tag before each value, which lets null survive the round trip.
 */
package mn.slide.ubinfo.ui.advertisement.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SendComponent implements Parcelable {
    private Integer component_id;
    private Integer select_id;
    /**
     * The min and max pairs form ranges, for example year_min 2010 and year_max 2015; either end
     * may be left null.
     */
    private Integer year_min;
    private Integer year_max;
    private Float decimal_min;
    private Float decimal_max;
    private Integer number_min;
    private Integer number_max;
    private Boolean checked;
    private String text;
    private String textarea;


    public Integer getComponent_id() {
        return component_id;
    }

    public void setComponent_id(Integer component_id) {
        this.component_id = component_id;
    }

    public Integer getSelect_id() {
        return select_id;
    }

    public void setSelect_id(Integer select_id) {
        this.select_id = select_id;
    }

    public Integer getYear_min() {
        return year_min;
    }

    public void setYear_min(Integer year_min) {
        this.year_min = year_min;
    }

    public Integer getYear_max() {
        return year_max;
    }

    public void setYear_max(Integer year_max) {
        this.year_max = year_max;
    }

    public Float getDecimal_min() {
        return decimal_min;
    }

    public void setDecimal_min(Float decimal_min) {
        this.decimal_min = decimal_min;
    }

    public Float getDecimal_max() {
        return decimal_max;
    }

    public void setDecimal_max(Float decimal_max) {
        this.decimal_max = decimal_max;
    }

    public Integer getNumber_min() {
        return number_min;
    }

    public void setNumber_min(Integer number_min) {
        this.number_min = number_min;
    }

    public Integer getNumber_max() {
        return number_max;
    }

    public void setNumber_max(Integer number_max) {
        this.number_max = number_max;
    }

    public Boolean getChecked() {
        return checked;
    }

    public void setChecked(Boolean checked) {
        this.checked = checked;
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

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue, unlike writeInt, records a null, so an unset bound is still unset after
        // reading.
        dest.writeValue(this.component_id);
        dest.writeValue(this.select_id);
        dest.writeValue(this.year_min);
        dest.writeValue(this.year_max);
        dest.writeValue(this.decimal_min);
        dest.writeValue(this.decimal_max);
        dest.writeValue(this.number_min);
        dest.writeValue(this.number_max);
        dest.writeValue(this.checked);
        // writeString also accepts null, so text and textarea need no type tag.
        dest.writeString(this.text);
        dest.writeString(this.textarea);
    }

    public SendComponent() {
    }

    /**
     * Each readValue result is cast to the type written at the same position, so a change in order
     * gives wrong values or a ClassCastException.
     */
    protected SendComponent(Parcel in) {
        this.component_id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.select_id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.year_min = (Integer) in.readValue(Integer.class.getClassLoader());
        this.year_max = (Integer) in.readValue(Integer.class.getClassLoader());
        this.decimal_min = (Float) in.readValue(Float.class.getClassLoader());
        this.decimal_max = (Float) in.readValue(Float.class.getClassLoader());
        this.number_min = (Integer) in.readValue(Integer.class.getClassLoader());
        this.number_max = (Integer) in.readValue(Integer.class.getClassLoader());
        this.checked = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.text = in.readString();
        this.textarea = in.readString();
    }

    /**
     * Lets Parcel readers rebuild single instances and arrays of SendComponent.
     */
    public static final Creator<SendComponent> CREATOR = new Creator<SendComponent>() {
        @Override
        public SendComponent createFromParcel(Parcel source) {
            return new SendComponent(source);
        }

        @Override
        public SendComponent[] newArray(int size) {
            return new SendComponent[size];
        }
    };
}
