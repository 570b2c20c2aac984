/*
 * Holds the parameters of one search: nullable type, subtype and category filters, a text query
 * and three paging ints. It is Parcelable, so the same query can be handed to another Android
 * component. Null filters and a null query survive the Parcel round trip as null, while the paging
 * ints always carry a number.
 */
package mn.slide.ubinfo.model.noyon;

import android.os.Parcel;
import android.os.Parcelable;

public class ZarSearch implements Parcelable{
    /**
     * These are nullable Integers, so null means the value was never set, which differs from an
     * explicit 0.
     */
    private Integer ZARTYPEPKID;
    private Integer ZARSUBTYPEPKID;
    private Integer cat_id;
    private String string;
    /**
     * Paging starts at limit 20, offset 0 and page 0. Nothing in this class keeps offset and page
     * in step, so changing one leaves the other as it was.
     */
    private int limit=20;
    private int offset=0;
    private int page=0;

    public Integer getCat_id() {
        return cat_id;
    }

    public void setCat_id(Integer cat_id) {
        this.cat_id = cat_id;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public Integer getZARTYPEPKID() {
        return ZARTYPEPKID;
    }

    public void setZARTYPEPKID(Integer ZARTYPEPKID) {
        this.ZARTYPEPKID = ZARTYPEPKID;
    }

    public Integer getZARSUBTYPEPKID() {
        return ZARSUBTYPEPKID;
    }

    public void setZARSUBTYPEPKID(Integer ZARSUBTYPEPKID) {
        this.ZARSUBTYPEPKID = ZARSUBTYPEPKID;
    }

    public String getString() {
        return string;
    }

    public void setString(String string) {
        this.string = string;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public ZarSearch() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.ZARTYPEPKID);
        dest.writeValue(this.ZARSUBTYPEPKID);
        dest.writeValue(this.cat_id);
        dest.writeString(this.string);
        dest.writeInt(this.limit);
        dest.writeInt(this.offset);
        dest.writeInt(this.page);
    }

    /**
     * Field initializers run first, and then every field is overwritten from the Parcel, so the
     * defaults of 20 and 0 never apply to a restored search. The reads must follow the write order
     * exactly.
     */
    protected ZarSearch(Parcel in) {
        this.ZARTYPEPKID = (Integer) in.readValue(Integer.class.getClassLoader());
        this.ZARSUBTYPEPKID = (Integer) in.readValue(Integer.class.getClassLoader());
        this.cat_id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.string = in.readString();
        this.limit = in.readInt();
        this.offset = in.readInt();
        this.page = in.readInt();
    }

    public static final Creator<ZarSearch> CREATOR = new Creator<ZarSearch>() {
        @Override
        public ZarSearch createFromParcel(Parcel source) {
            return new ZarSearch(source);
        }

        @Override
        public ZarSearch[] newArray(int size) {
            return new ZarSearch[size];
        }
    };
}
