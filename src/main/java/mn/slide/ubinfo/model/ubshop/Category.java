/*
 * Node in a category tree. Each node carries its own ids, alias and image, its child categories in
 * relations, a link upward in parentRelation, the products under it and a selection flag. The
 * whole node, with every nested child, parent and product, is written through a Parcel in one
 * recursive pass.
 */
package mn.slide.ubinfo.model.ubshop;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Category implements Parcelable {
    private int id;
    private String alias;
    private String image;
    private int category_id;
    private int store_id;
    /**
     * Boxed, so a missing relation id stays null. It has a setter but no getter.
     */
    private Integer relation_id;
    /**
     * Holds full child Category objects rather than ids, so parcelling a node also parcels its
     * whole subtree.
     */
    private List<Category> relations;
    /**
     * Holds a full parent Category, which is written in full whenever this node is written.
     */
    private Category parentRelation;
    private List<Product> products;
    private boolean selected;

    public Category() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getCategory_id() {
        return category_id;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public int getStore_id() {
        return store_id;
    }

    public void setRelation_id(Integer relation_id) {
        this.relation_id = relation_id;
    }

    public List<Category> getRelations() {
        return relations;
    }

    public Category getParentRelation() {
        return parentRelation;
    }

    public void setParentRelation(Category parentRelation) {
        this.parentRelation = parentRelation;
    }

    public List<Product> getProducts() {
        return products;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.alias);
        dest.writeString(this.image);
        dest.writeInt(this.category_id);
        dest.writeInt(this.store_id);
        // writeValue keeps a null relation_id as null, unlike the writeInt calls used for the
        // plain int ids above.
        dest.writeValue(this.relation_id);
        dest.writeTypedList(this.relations);
        dest.writeParcelable(this.parentRelation, flags);
        dest.writeTypedList(this.products);
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
    }

    protected Category(Parcel in) {
        this.id = in.readInt();
        this.alias = in.readString();
        this.image = in.readString();
        this.category_id = in.readInt();
        this.store_id = in.readInt();
        this.relation_id = (Integer) in.readValue(Integer.class.getClassLoader());
        // Builds the children with this class's own CREATOR, so each child runs this same
        // constructor. A null list comes back as null.
        this.relations = in.createTypedArrayList(Category.CREATOR);
        // readParcelable needs a class loader that can find Category. A null parent written above
        // comes back as null.
        this.parentRelation = in.readParcelable(Category.class.getClassLoader());
        this.products = in.createTypedArrayList(Product.CREATOR);
        this.selected = in.readByte() != 0;
    }

    public static final Parcelable.Creator<Category> CREATOR = new Parcelable.Creator<Category>() {
        @Override
        public Category createFromParcel(Parcel source) {
            return new Category(source);
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    };
}
