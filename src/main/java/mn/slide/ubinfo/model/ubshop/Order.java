/*
 * Setter-only order form with buyer and delivery details and a list of Cart items. The user id,
 * coordinates and district are boxed types, so leaving them unset keeps them null rather than 0.
 * By contrast, option_id and size_id are plain ints that default to 0.
 */
package mn.slide.ubinfo.model.ubshop;

import java.util.List;

public class Order {
    private Integer user_id;
    private String payment;
    private String noat;
    private int option_id;
    private int size_id;
    private Double lat;
    private Double lng;
    private String desc;
    private Integer district_id;
    private String tel;
    private String name;
    private String address;
    /**
     * Stored as passed, not copied, so later changes to the caller's list show through here.
     */
    private List<Cart> carts;

    public void setUser_id(Integer user_id) {
        this.user_id = user_id;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public void setNoat(String noat) {
        this.noat = noat;
    }

    public void setOption_id(int option_id) {
        this.option_id = option_id;
    }

    public void setSize_id(int size_id) {
        this.size_id = size_id;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public void setLng(Double lng) {
        this.lng = lng;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDistrict_id(Integer district_id) {
        this.district_id = district_id;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCarts(List<Cart> carts) {
        this.carts = carts;
    }
}
