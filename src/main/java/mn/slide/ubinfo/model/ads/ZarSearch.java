/*
 * Bundles the parameters of an ad search: free text, category, paging (page, limit, offset), an
 * optional price range and a list of SendComponent filters. It is Parcelable so a search can be
 * handed between components; writeToParcel and the Parcel constructor must keep the same field
 * order, which puts limit before page, unlike the declaration order.
 */
package mn.slide.ubinfo.model.ads;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import mn.slide.ubinfo.ui.advertisement.model.SendComponent;

public class ZarSearch implements Parcelable {
    private String string;
    private Integer cat_id;
    /**
     * Defaults of 0 and 10 apply to new ZarSearch() objects; the Parcel constructor also starts
     * from them but then overwrites both with whatever was written.
     */
    private Integer page = 0;
    private Integer limit = 10;
    private Integer offset;
    private Long min_price;
    private Long max_price;
    private List<SendComponent> comps;

    public Long getMin_price() {
        return min_price;
    }

    public void setMin_price(Long min_price) {
        this.min_price = min_price;
    }

    public Long getMax_price() {
        return max_price;
    }

    public void setMax_price(Long max_price) {
        this.max_price = max_price;
    }

    public List<SendComponent> getComps() {
        return comps;
    }

    public void setComps(List<SendComponent> comps) {
        this.comps = comps;
    }

    public Integer getOffset() {
        return offset;
    }

    public void setOffset(Integer offset) {
        this.offset = offset;
    }

    public String getString() {
        return string;
    }

    public void setString(String string) {
        this.string = string;
    }

    public Integer getCat_id() {
        return cat_id;
    }

    public void setCat_id(Integer cat_id) {
        this.cat_id = cat_id;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.string);
        dest.writeValue(this.cat_id);
        dest.writeValue(this.limit);
        dest.writeValue(this.page);
        dest.writeValue(this.offset);
        // writeValue encodes a null Long, so an unset price bound stays null after unparceling
        // instead of becoming 0.
        dest.writeValue(this.min_price);
        dest.writeValue(this.max_price);
        // writeTypedList writes a count followed by each element, or -1 for a null list, and
        // createTypedArrayList mirrors that by returning null, so a search without component
        // filters keeps comps null.
        dest.writeTypedList(this.comps);
    }

    public ZarSearch() {
    }

    protected ZarSearch(Parcel in) {
        this.string = in.readString();
        this.cat_id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.limit = (Integer) in.readValue(Integer.class.getClassLoader());
        this.page = (Integer) in.readValue(Integer.class.getClassLoader());
        this.offset = (Integer) in.readValue(Integer.class.getClassLoader());
        this.min_price = (Long) in.readValue(Long.class.getClassLoader());
        this.max_price = (Long) in.readValue(Long.class.getClassLoader());
        this.comps = in.createTypedArrayList(SendComponent.CREATOR);
    }

    public static final Parcelable.Creator<ZarSearch> CREATOR = new Parcelable.Creator<ZarSearch>() {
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
