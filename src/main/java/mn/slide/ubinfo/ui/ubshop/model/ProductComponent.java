/*
 * Links a product to one component and its chosen value. The raw values of several input kinds are
 * kept as strings: text, number, float, textarea and checkbox. The three ids point at the product,
 * the component and the component value, while component and componentVal hold the resolved
 * objects. The object is parcelled field by field, and the reader mirrors the writer's order.
 */
package mn.slide.ubinfo.ui.ubshop.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ProductComponent implements Parcelable {

    private int id;
    private String val_text;
    /**
     * Numeric and checkbox values are kept as strings like the text ones, so callers must parse
     * them themselves.
     */
    private String val_number;
    private String val_float;
    private String val_textarea;
    private String val_checkbox;
    private int product_id;
    private int component_id;
    /**
     * This is a primitive int, so an absent value reads as 0 rather than null.
     */
    private int component_val_id;
    private Component component;
    private ComponentValue componentVal;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getVal_text() {
        return val_text;
    }

    public void setVal_text(String val_text) {
        this.val_text = val_text;
    }

    public String getVal_number() {
        return val_number;
    }

    public void setVal_number(String val_number) {
        this.val_number = val_number;
    }

    public String getVal_float() {
        return val_float;
    }

    public void setVal_float(String val_float) {
        this.val_float = val_float;
    }

    public String getVal_textarea() {
        return val_textarea;
    }

    public void setVal_textarea(String val_textarea) {
        this.val_textarea = val_textarea;
    }

    public String getVal_checkbox() {
        return val_checkbox;
    }

    public void setVal_checkbox(String val_checkbox) {
        this.val_checkbox = val_checkbox;
    }

    public int getProduct_id() {
        return product_id;
    }

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }

    public int getComponent_id() {
        return component_id;
    }

    public void setComponent_id(int component_id) {
        this.component_id = component_id;
    }

    public int getComponent_val_id() {
        return component_val_id;
    }

    public void setComponent_val_id(int component_val_id) {
        this.component_val_id = component_val_id;
    }

    public Component getComponent() {
        return component;
    }

    public void setComponent(Component component) {
        this.component = component;
    }

    public ComponentValue getComponentVal() {
        return componentVal;
    }

    public void setComponentVal(ComponentValue componentVal) {
        this.componentVal = componentVal;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.val_text);
        dest.writeString(this.val_number);
        dest.writeString(this.val_float);
        dest.writeString(this.val_textarea);
        dest.writeString(this.val_checkbox);
        dest.writeInt(this.product_id);
        dest.writeInt(this.component_id);
        dest.writeInt(this.component_val_id);
        dest.writeParcelable(this.component, 0);
        dest.writeParcelable(this.componentVal, 0);
    }

    /**
     * The no-arg constructor leaves every id at 0 and every string and nested object null.
     */
    public ProductComponent() {
    }

    /**
     * Private, unlike the protected Parcel constructors of the other models. Only CREATOR can
     * build an instance from a Parcel, and subclasses cannot call it.
     */
    private ProductComponent(Parcel in) {
        this.id = in.readInt();
        this.val_text = in.readString();
        this.val_number = in.readString();
        this.val_float = in.readString();
        this.val_textarea = in.readString();
        this.val_checkbox = in.readString();
        this.product_id = in.readInt();
        this.component_id = in.readInt();
        this.component_val_id = in.readInt();
        // Each nested object is resolved with its own class loader so that its CREATOR can be
        // found. A null reference written by writeParcelable reads back as null.
        this.component = in.readParcelable(Component.class.getClassLoader());
        this.componentVal = in.readParcelable(ComponentValue.class.getClassLoader());
    }

    /**
     * Lets a Parcel unpack ProductComponent values, including lists built with
     * createTypedArrayList.
     */
    public static final Parcelable.Creator<ProductComponent> CREATOR = new Parcelable.Creator<ProductComponent>() {
        @Override
        public ProductComponent createFromParcel(Parcel source) {
            return new ProductComponent(source);
        }

        @Override
        public ProductComponent[] newArray(int size) {
            return new ProductComponent[size];
        }
    };
}
