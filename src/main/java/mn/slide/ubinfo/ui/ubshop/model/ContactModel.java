/*
 * Holds two Contact lists, one under address and one under tel, with no parcelling or other logic.
 */
package mn.slide.ubinfo.ui.ubshop.model;

import java.util.List;

public class ContactModel {
    private List<Contact> address;
    private List<Contact> tel;

    public List<Contact> getAddress() {
        return address;
    }

    public void setAddress(List<Contact> address) {
        this.address = address;
    }

    public List<Contact> getTel() {
        return tel;
    }

    public void setTel(List<Contact> tel) {
        this.tel = tel;
    }


}
