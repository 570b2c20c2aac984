/*
 * Represents one order: its state with a display label and colour, the store, a creation time and
 * its cart lines. price() totals the carts and uses a sale price only when both the sale percent
 * and the sale price are non-empty and non-zero. It then formats the rounded sum with
 * Utils.convertMoney. Parcelling keeps a fixed field order and encodes a null date as -1.
 */
package mn.slide.ubinfo.ui.ubshop.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.Date;
import java.util.List;

import mn.slide.ubinfo.utils.Utils;

public class OrderList implements Parcelable {
    private int id;
    private String state;
    private String state_label;
    private String state_color;
    private Shop store;
    private Date created_at;
    private List<OrderCart> carts;

    public String getState_label() {
        return state_label;
    }

    public void setState_label(String state_label) {
        this.state_label = state_label;
    }

    public String getState_color() {
        return state_color;
    }

    public void setState_color(String state_color) {
        this.state_color = state_color;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public Shop getStore() {
        return store;
    }

    public void setStore(Shop store) {
        this.store = store;
    }

    public Date getCreated_at() {
        return created_at;
    }

    public void setCreated_at(Date created_at) {
        this.created_at = created_at;
    }

    public List<OrderCart> getCarts() {
        return carts;
    }

    public void setCarts(List<OrderCart> carts) {
        this.carts = carts;
    }

    /**
     * carts must be non-null here, and so must each cart's product; an empty list yields a
     * formatted 0. Sale strings that are not numbers make the parse calls throw
     * NumberFormatException.
     */
    public String price(){
        double totalAmount = 0;
        for (OrderCart cart : carts) {
            // Example: with price 1000, quantity 2 and sale percent "0", this adds 2000 at the
            // list price. With percent "10" and sale price "900", the branch below adds 1800
            // instead.
            if (TextUtils.isEmpty(cart.getProduct().getSalePercent()) || Float.parseFloat(cart.getProduct().getSalePercent()) == 0) {
                totalAmount += cart.getProduct().getPrice() * cart.getQuantity();
            } else {
                // A sale percent without a usable sale price still charges the list price.
                if (TextUtils.isEmpty(cart.getProduct().getSalePrice()) || Float.parseFloat(cart.getProduct().getSalePrice()) == 0) {
                    totalAmount += cart.getProduct().getPrice() * cart.getQuantity();
                } else {
                    // Summed in double; the total is rounded once below. Example: a sale price of
                    // "899.5" with quantity 1 adds 899.5.
                    totalAmount += Double.parseDouble(cart.getProduct().getSalePrice()) * cart.getQuantity();
                }
            }
        }
        // Math.round rounds half up to a long, so a total of 1799.5 becomes 1800 before
        // formatting.
        return Utils.convertMoney(String.valueOf(Math.round(totalAmount)));
    }

    public OrderList() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.state);
        dest.writeString(this.state_label);
        dest.writeString(this.state_color);
        dest.writeParcelable(this.store, flags);
        // created_at is stored as epoch milliseconds, with -1 standing for null. The reader below
        // maps -1 back to null.
        dest.writeLong(this.created_at != null ? this.created_at.getTime() : -1);
        dest.writeTypedList(this.carts);
    }

    protected OrderList(Parcel in) {
        this.id = in.readInt();
        this.state = in.readString();
        this.state_label = in.readString();
        this.state_color = in.readString();
        this.store = in.readParcelable(Shop.class.getClassLoader());
        long tmpCreated_at = in.readLong();
        this.created_at = tmpCreated_at == -1 ? null : new Date(tmpCreated_at);
        this.carts = in.createTypedArrayList(OrderCart.CREATOR);
    }

    public static final Parcelable.Creator<OrderList> CREATOR = new Parcelable.Creator<OrderList>() {
        @Override
        public OrderList createFromParcel(Parcel source) {
            return new OrderList(source);
        }

        @Override
        public OrderList[] newArray(int size) {
            return new OrderList[size];
        }
    };
}
