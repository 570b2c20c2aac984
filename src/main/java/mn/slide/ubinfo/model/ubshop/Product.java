/*
 * Product is a mutable data holder for a shop listing. It carries scalar fields, boolean flags,
 * dates, nested Category, Shop and Country objects, lists of images, components, sizes and colors,
 * and one selected color, size and quantity. It implements Parcelable: writeToParcel writes every
 * field in a fixed sequence, and the Parcel constructor reads them back in exactly that sequence.
 * CREATOR routes Android's unparceling into that constructor. Several accessor pairs read and
 * write the same field, so a value set under one name is visible under the other. Dates cross the
 * parcel as epoch milliseconds, with -1 marking null.
 */
package mn.slide.ubinfo.model.ubshop;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;
import java.util.List;

import mn.slide.ubinfo.ui.ubshop.model.Country;
import mn.slide.ubinfo.ui.ubshop.model.ProductColor;
import mn.slide.ubinfo.ui.ubshop.model.ProductComponent;
import mn.slide.ubinfo.ui.ubshop.model.ProductImage;
import mn.slide.ubinfo.ui.ubshop.model.ProductSize;
import mn.slide.ubinfo.ui.ubshop.model.Shop;

/**
 * Any field added here must be written in writeToParcel and read in the Parcel constructor at the
 * same relative position. If it is added to only one side, every later read is shifted and returns
 * values from the wrong fields.
 */
public class Product implements Parcelable {
    /**
     * Starts as "item" for objects built with the no-argument constructor. The one-argument
     * constructor replaces it, and the Parcel constructor overwrites it with whatever was
     * parcelled.
     */
    private String type = "item";

    private int id;
    private String rd_number;
    private String title;
    private String description;
    /**
     * The base price is held as a long, while discount_price and discount below are Strings, so
     * this class does no arithmetic between them.
     */
    private long price;
    private String dump_image;
    private String person_tel;
    private String person_tel2;
    private int user_id;
    private int relation_id;
    private int city_id;
    private int store_id;
    private String condition;
    private String sale_type;
    private String change_desc;
    private boolean is_change;
    private boolean sold;
    private boolean is_top;
    private boolean is_highlight;
    private boolean is_daytop;
    private boolean is_eco;
    private boolean is_original;
    private boolean is_supply;
    private boolean is_shipping;
    private boolean is_sale;
    private boolean is_rent;
    private boolean is_option;
    private boolean is_visa;
    private boolean wish;
    /**
     * Written by both setSolved and setIsSolved, and read by isSolved(), so either setter changes
     * the same flag.
     */
    private boolean isSolved;
    private boolean change_sent;
    private String option_desc;
    private String provider;
    private String price_condition;
    private Date created_at;
    private Date deleted_at;
    private Date top_to;
    private Date daily_to;
    private Category relation;
    private String tcode;
    private String dcode;
    private String hcode;
    private String thtml;
    private String hhtml;
    private String alias;
    private String youtube;
    /**
     * Round-trips through the parcel as a 1/0 byte, like the other boolean flags.
     */
    private boolean isLastItem;
    private List<ProductImage> productImages;
    private List<ProductComponent> productComponents;
    private List<ProductSize> sizes;
    private List<ProductColor> options;
    private String discount_price;
    private String discount;

    private Shop store;

    /**
     * Holds one ProductColor, separate from the options list. It is also reached through
     * getProductColor/setProductColor.
     */
    private ProductColor option;
    /**
     * Holds one ProductSize, separate from the sizes list. It is also reached through
     * getProductSize/setProductSize.
     */
    private ProductSize size;
    private int quantity;
    private Country country;

    private int main_id;
    private int product_id;
    private int order;
    /**
     * Parcelled last, after order, as epoch milliseconds, or -1 when null.
     */
    private Date expire_at;

    /**
     * The isIs_* getters return the same fields as the matching is_*() getters further down, so
     * both spellings always agree.
     */
    public boolean isIs_change() {
        return is_change;
    }

    public boolean isIs_top() {
        return is_top;
    }

    public boolean isIs_highlight() {
        return is_highlight;
    }

    public boolean isIs_daytop() {
        return is_daytop;
    }

    public boolean isIs_eco() {
        return is_eco;
    }

    public boolean isIs_original() {
        return is_original;
    }

    public boolean isIs_supply() {
        return is_supply;
    }

    public boolean isIs_shipping() {
        return is_shipping;
    }

    public boolean isIs_sale() {
        return is_sale;
    }

    public boolean isIs_rent() {
        return is_rent;
    }

    public boolean isIs_option() {
        return is_option;
    }

    public boolean isIs_visa() {
        return is_visa;
    }

    /**
     * Writes isSolved, the same field that setIsSolved writes.
     */
    public void setSolved(boolean solved) {
        isSolved = solved;
    }

    public String getDiscount_price() {
        return discount_price;
    }

    public void setDiscount_price(String discount_price) {
        this.discount_price = discount_price;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public ProductColor getOption() {
        return option;
    }

    public void setOption(ProductColor option) {
        this.option = option;
    }

    public ProductSize getSize() {
        return size;
    }

    public void setSize(ProductSize size) {
        this.size = size;
    }

    public int getMain_id() {
        return main_id;
    }

    public void setMain_id(int main_id) {
        this.main_id = main_id;
    }

    public int getProduct_id() {
        return product_id;
    }

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public Date getExpire_at() {
        return expire_at;
    }

    public void setExpire_at(Date expire_at) {
        this.expire_at = expire_at;
    }

    public Date getDeleted_at() {
        return deleted_at;
    }

    public void setDeleted_at(Date deleted_at) {
        this.deleted_at = deleted_at;
    }

    public String getYoutube() {
        return youtube;
    }

    public void setYoutube(String youtube) {
        this.youtube = youtube;
    }

    public Country getCountry() {
        return country;
    }

    public void setCountry(Country country) {
        this.country = country;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    /**
     * Reads the same option field as getOption, so the two getters never differ.
     */
    public ProductColor getProductColor() {
        return option;
    }

    /**
     * Replaces option, just as setOption does, so the last call through either setter wins.
     */
    public void setProductColor(ProductColor productColor) {
        this.option = productColor;
    }

    /**
     * Reads the same size field as getSize.
     */
    public ProductSize getProductSize() {
        return size;
    }

    /**
     * Replaces size, just as setSize does.
     */
    public void setProductSize(ProductSize productSize) {
        this.size = productSize;
    }

    public Shop getStore() {
        return store;
    }

    public void setStore(Shop store) {
        this.store = store;
    }

    public int getStore_id() {
        return store_id;
    }

    public void setStore_id(int store_id) {
        this.store_id = store_id;
    }

    /**
     * Returns discount_price, the same field as getDiscount_price. For example,
     * setDiscount_price("9000") makes getSalePrice() return "9000".
     */
    public String getSalePrice() {
        return discount_price;
    }

    /**
     * Writes discount_price, so it also changes what getDiscount_price returns.
     */
    public void setSalePrice(String salePrice) {
        this.discount_price = salePrice;
    }

    /**
     * Returns discount, the same field as getDiscount.
     */
    public String getSalePercent() {
        return discount;
    }

    /**
     * Writes discount, so it also changes what getDiscount returns.
     */
    public void setSalePercent(String salePercent) {
        this.discount = salePercent;
    }

    /**
     * Returns the stored list reference itself. Changes made to the returned list change this
     * product's options and what gets parcelled.
     */
    public List<ProductColor> getOptions() {
        return options;
    }

    /**
     * Stores the given list reference as is. Null is accepted and parcels as a null list.
     */
    public void setOptions(List<ProductColor> options) {
        this.options = options;
    }

    /**
     * Returns the stored list reference, so edits to it affect this product directly.
     */
    public List<ProductSize> getSizes() {
        return sizes;
    }

    public void setSizes(List<ProductSize> sizes) {
        this.sizes = sizes;
    }

    public List<ProductComponent> getProductComponents() {
        return productComponents;
    }

    public void setProductComponents(List<ProductComponent> productComponents) {
        this.productComponents = productComponents;
    }

    /**
     * Returns the stored list reference. A null list stays null after a parcel round trip.
     */
    public List<ProductImage> getProductImages() {
        return productImages;
    }

    public void setProductImages(List<ProductImage> productImages) {
        this.productImages = productImages;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Reads the flag that is parcelled just before type.
     */
    public boolean isLastItem() {
        return isLastItem;
    }

    public void setLastItem(boolean lastItem) {
        isLastItem = lastItem;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getRd_number() {
        return rd_number;
    }

    public void setRd_number(String rd_number) {
        this.rd_number = rd_number;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Returns the long price exactly as stored, with no conversion.
     */
    public long getPrice() {
        return price;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    public String getDump_image() {
        return dump_image;
    }

    public void setDump_image(String dump_image) {
        this.dump_image = dump_image;
    }

    public String getPerson_tel() {
        return person_tel;
    }

    public void setPerson_tel(String person_tel) {
        this.person_tel = person_tel;
    }

    public String getPerson_tel2() {
        return person_tel2;
    }

    public void setPerson_tel2(String person_tel2) {
        this.person_tel2 = person_tel2;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getRelation_id() {
        return relation_id;
    }

    public void setRelation_id(int relation_id) {
        this.relation_id = relation_id;
    }

    public int getCity_id() {
        return city_id;
    }

    public void setCity_id(int city_id) {
        this.city_id = city_id;
    }

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public String getSale_type() {
        return sale_type;
    }

    public void setSale_type(String sale_type) {
        this.sale_type = sale_type;
    }

    public String getChange_desc() {
        return change_desc;
    }

    public void setChange_desc(String change_desc) {
        this.change_desc = change_desc;
    }

    /**
     * Same field as isIs_change. The other is_*() getters below likewise mirror their isIs_*
     * counterparts.
     */
    public boolean is_change() {
        return is_change;
    }

    public void setIs_change(boolean is_change) {
        this.is_change = is_change;
    }

    public boolean isSold() {
        return sold;
    }

    public void setSold(boolean sold) {
        this.sold = sold;
    }

    public boolean is_top() {
        return is_top;
    }

    public void setIs_top(boolean is_top) {
        this.is_top = is_top;
    }

    public boolean is_highlight() {
        return is_highlight;
    }

    public void setIs_highlight(boolean is_highlight) {
        this.is_highlight = is_highlight;
    }

    public boolean is_daytop() {
        return is_daytop;
    }

    public void setIs_daytop(boolean is_daytop) {
        this.is_daytop = is_daytop;
    }

    public boolean is_eco() {
        return is_eco;
    }

    public void setIs_eco(boolean is_eco) {
        this.is_eco = is_eco;
    }

    public boolean is_original() {
        return is_original;
    }

    public void setIs_original(boolean is_original) {
        this.is_original = is_original;
    }

    public boolean is_supply() {
        return is_supply;
    }

    public void setIs_supply(boolean is_supply) {
        this.is_supply = is_supply;
    }

    public boolean is_shipping() {
        return is_shipping;
    }

    public void setIs_shipping(boolean is_shipping) {
        this.is_shipping = is_shipping;
    }

    public boolean is_sale() {
        return is_sale;
    }

    public void setIs_sale(boolean is_sale) {
        this.is_sale = is_sale;
    }

    public boolean is_rent() {
        return is_rent;
    }

    public void setIs_rent(boolean is_rent) {
        this.is_rent = is_rent;
    }

    public boolean is_option() {
        return is_option;
    }

    public void setIs_option(boolean is_option) {
        this.is_option = is_option;
    }

    public boolean is_visa() {
        return is_visa;
    }

    public void setIs_visa(boolean is_visa) {
        this.is_visa = is_visa;
    }

    public boolean isWish() {
        return wish;
    }

    public void setWish(boolean wish) {
        this.wish = wish;
    }

    public boolean isSolved() {
        return isSolved;
    }

    public void setIsSolved(boolean isSolved) {
        this.isSolved = isSolved;
    }

    public boolean isChange_sent() {
        return change_sent;
    }

    public void setChange_sent(boolean change_sent) {
        this.change_sent = change_sent;
    }

    public String getOption_desc() {
        return option_desc;
    }

    public void setOption_desc(String option_desc) {
        this.option_desc = option_desc;
    }

    public String getProvider() {
        return provider;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public String getPrice_condition() {
        return price_condition;
    }

    public void setPrice_condition(String price_condition) {
        this.price_condition = price_condition;
    }

    public Date getCreated_at() {
        return created_at;
    }

    public void setCreated_at(Date created_at) {
        this.created_at = created_at;
    }

    public Date getTop_to() {
        return top_to;
    }

    public void setTop_to(Date top_to) {
        this.top_to = top_to;
    }

    public Date getDaily_to() {
        return daily_to;
    }

    public void setDaily_to(Date daily_to) {
        this.daily_to = daily_to;
    }

    public Category getRelation() {
        return relation;
    }

    public void setRelation(Category relation) {
        this.relation = relation;
    }

    public String getTcode() {
        return tcode;
    }

    public void setTcode(String tcode) {
        this.tcode = tcode;
    }

    public String getDcode() {
        return dcode;
    }

    public void setDcode(String dcode) {
        this.dcode = dcode;
    }

    public String getHcode() {
        return hcode;
    }

    public void setHcode(String hcode) {
        this.hcode = hcode;
    }

    public String getThtml() {
        return thtml;
    }

    public void setThtml(String thtml) {
        this.thtml = thtml;
    }

    public String getHhtml() {
        return hhtml;
    }

    public void setHhtml(String hhtml) {
        this.hhtml = hhtml;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    /**
     * Sets only type. Every other field keeps its Java default: 0 for numbers, false for flags and
     * null for objects, lists and dates.
     */
    public Product(String type) {
        this.type = type;
    }

    /**
     * Leaves type at its initializer value "item", with all other fields at Java defaults.
     */
    public Product() {
    }

    /**
     * Rebuilds a Product by reading values in the exact sequence writeToParcel wrote them. Each
     * read consumes bytes at the parcel's current position, so reordering, inserting or dropping a
     * read without the same change in writeToParcel misreads every later field.
     */
    protected Product(Parcel in) {
        // This assignment is overwritten by the readString further down. The parcelled type, which
        // may be null, is the value that ends up in the object.
        this.type = "item";
        this.id = in.readInt();
        this.rd_number = in.readString();
        this.title = in.readString();
        this.description = in.readString();
        this.price = in.readLong();
        this.dump_image = in.readString();
        this.person_tel = in.readString();
        this.person_tel2 = in.readString();
        this.user_id = in.readInt();
        this.relation_id = in.readInt();
        this.city_id = in.readInt();
        this.store_id = in.readInt();
        this.condition = in.readString();
        this.sale_type = in.readString();
        this.change_desc = in.readString();
        // Each flag is read as a byte, and any nonzero value becomes true. The writer only emits 1
        // or 0, so true and false round-trip unchanged.
        this.is_change = in.readByte() != 0;
        this.sold = in.readByte() != 0;
        this.is_top = in.readByte() != 0;
        this.is_highlight = in.readByte() != 0;
        this.is_daytop = in.readByte() != 0;
        this.is_eco = in.readByte() != 0;
        this.is_original = in.readByte() != 0;
        this.is_supply = in.readByte() != 0;
        this.is_shipping = in.readByte() != 0;
        this.is_sale = in.readByte() != 0;
        this.is_rent = in.readByte() != 0;
        this.is_option = in.readByte() != 0;
        this.is_visa = in.readByte() != 0;
        this.wish = in.readByte() != 0;
        this.isSolved = in.readByte() != 0;
        this.change_sent = in.readByte() != 0;
        this.option_desc = in.readString();
        this.provider = in.readString();
        this.price_condition = in.readString();
        // The writer stores getTime() or -1. For example, a Date with getTime() of 1000 is written
        // as 1000 and rebuilt as new Date(1000). A null date is written as -1 and comes back as
        // null.
        long tmpCreated_at = in.readLong();
        this.created_at = tmpCreated_at == -1 ? null : new Date(tmpCreated_at);
        long tmpDeleted_at = in.readLong();
        this.deleted_at = tmpDeleted_at == -1 ? null : new Date(tmpDeleted_at);
        long tmpTop_to = in.readLong();
        this.top_to = tmpTop_to == -1 ? null : new Date(tmpTop_to);
        long tmpDaily_to = in.readLong();
        this.daily_to = tmpDaily_to == -1 ? null : new Date(tmpDaily_to);
        // readParcelable uses Category's class loader to locate the type that writeParcelable
        // recorded. A null relation comes back as null.
        this.relation = in.readParcelable(Category.class.getClassLoader());
        this.tcode = in.readString();
        this.dcode = in.readString();
        this.hcode = in.readString();
        this.thtml = in.readString();
        this.hhtml = in.readString();
        this.alias = in.readString();
        this.youtube = in.readString();
        this.isLastItem = in.readByte() != 0;
        // This read sits between isLastItem and the image list because writeToParcel writes type
        // at that same point.
        this.type = in.readString();
        // createTypedArrayList builds each element through ProductImage.CREATOR. A list written as
        // null by writeTypedList comes back as null rather than as an empty list.
        this.productImages = in.createTypedArrayList(ProductImage.CREATOR);
        this.productComponents = in.createTypedArrayList(ProductComponent.CREATOR);
        this.sizes = in.createTypedArrayList(ProductSize.CREATOR);
        this.options = in.createTypedArrayList(ProductColor.CREATOR);
        this.discount_price = in.readString();
        this.discount = in.readString();
        // The store is read after discount and before option, matching the writer's sequence.
        this.store = in.readParcelable(Shop.class.getClassLoader());

        // The selected option and size are read with the class loaders of their own types. Either
        // one may come back null.
        this.option = in.readParcelable(ProductColor.class.getClassLoader());
        this.size = in.readParcelable(ProductSize.class.getClassLoader());
        // Quantity follows size and precedes country, as in writeToParcel.
        this.quantity = in.readInt();
        this.country = in.readParcelable(Country.class.getClassLoader());
        this.main_id = in.readInt();
        this.product_id = in.readInt();
        this.order = in.readInt();
        // expire_at uses the same -1-for-null encoding as the other dates and is the final value
        // in the parcel.
        long tmpExpire_at = in.readLong();
        this.expire_at = tmpExpire_at == -1 ? null : new Date(tmpExpire_at);
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of these fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.rd_number);
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeLong(this.price);
        dest.writeString(this.dump_image);
        dest.writeString(this.person_tel);
        dest.writeString(this.person_tel2);
        dest.writeInt(this.user_id);
        dest.writeInt(this.relation_id);
        dest.writeInt(this.city_id);
        dest.writeInt(this.store_id);
        dest.writeString(this.condition);
        dest.writeString(this.sale_type);
        dest.writeString(this.change_desc);
        // Each flag is written as a single byte: 1 for true, 0 for false.
        dest.writeByte(this.is_change ? (byte) 1 : (byte) 0);
        dest.writeByte(this.sold ? (byte) 1 : (byte) 0);
        dest.writeByte(this.is_top ? (byte) 1 : (byte) 0);
        dest.writeByte(this.is_highlight ? (byte) 1 : (byte) 0);
        dest.writeByte(this.is_daytop ? (byte) 1 : (byte) 0);
        dest.writeByte(this.is_eco ? (byte) 1 : (byte) 0);
        dest.writeByte(this.is_original ? (byte) 1 : (byte) 0);
        dest.writeByte(this.is_supply ? (byte) 1 : (byte) 0);
        dest.writeByte(this.is_shipping ? (byte) 1 : (byte) 0);
        dest.writeByte(this.is_sale ? (byte) 1 : (byte) 0);
        dest.writeByte(this.is_rent ? (byte) 1 : (byte) 0);
        dest.writeByte(this.is_option ? (byte) 1 : (byte) 0);
        dest.writeByte(this.is_visa ? (byte) 1 : (byte) 0);
        dest.writeByte(this.wish ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isSolved ? (byte) 1 : (byte) 0);
        dest.writeByte(this.change_sent ? (byte) 1 : (byte) 0);
        dest.writeString(this.option_desc);
        dest.writeString(this.provider);
        dest.writeString(this.price_condition);
        // A null date is written as -1, otherwise its epoch milliseconds. The reader turns -1 back
        // into null.
        dest.writeLong(this.created_at != null ? this.created_at.getTime() : -1);
        dest.writeLong(this.deleted_at != null ? this.deleted_at.getTime() : -1);
        dest.writeLong(this.top_to != null ? this.top_to.getTime() : -1);
        dest.writeLong(this.daily_to != null ? this.daily_to.getTime() : -1);
        // writeParcelable records the object's class before its contents, so readParcelable can
        // recreate the type. A null relation is written as null.
        dest.writeParcelable(this.relation, flags);
        dest.writeString(this.tcode);
        dest.writeString(this.dcode);
        dest.writeString(this.hcode);
        dest.writeString(this.thtml);
        dest.writeString(this.hhtml);
        dest.writeString(this.alias);
        dest.writeString(this.youtube);
        dest.writeByte(this.isLastItem ? (byte) 1 : (byte) 0);
        // Written here, after isLastItem, because the reader expects type at exactly this point.
        dest.writeString(this.type);
        // writeTypedList writes the size followed by each element. A null list is written so that
        // createTypedArrayList returns null on the other side.
        dest.writeTypedList(this.productImages);
        dest.writeTypedList(this.productComponents);
        dest.writeTypedList(this.sizes);
        dest.writeTypedList(this.options);
        dest.writeString(this.discount_price);
        dest.writeString(this.discount);
        // Store, option, size and country are nested Parcelables written with the same flags this
        // method received.
        dest.writeParcelable(this.store, flags);
        dest.writeParcelable(this.option, flags);
        dest.writeParcelable(this.size, flags);
        // Quantity is written as an int between size and country.
        dest.writeInt(this.quantity);
        dest.writeParcelable(this.country, flags);
        dest.writeInt(this.main_id);
        dest.writeInt(this.product_id);
        dest.writeInt(this.order);
        // The last value written. The reader's final readLong must match it.
        dest.writeLong(this.expire_at != null ? this.expire_at.getTime() : -1);
    }

    /**
     * Android unparcels Products through this static CREATOR. createFromParcel delegates to the
     * protected Parcel constructor.
     */
    public static final Creator<Product> CREATOR = new Creator<Product>() {
        @Override
        public Product createFromParcel(Parcel source) {
            return new Product(source);
        }

        @Override
        public Product[] newArray(int size) {
            // Returns an array of the requested length whose slots are all null. The framework
            // fills them.
            return new Product[size];
        }
    };
}
