/*
 * Write-only holder for an ad's fields. It has setters but no getters, so its private fields can
 * only be read by code that reaches into them directly, such as reflection.
 */
package mn.slide.ubinfo.model.ads;

import java.util.List;

public class ZarCreate {
    /**
     * id and cat_id are primitives, so when they are never set they hold 0, not null.
     */
    private int id;
    private int cat_id;
    private String title;
    private String desc;
    /**
     * price is kept as text with price_type beside it, and neither is parsed or checked here.
     */
    private String price;
    private String price_type;
    private String phone1;
    private String phone2;
    private String phone3;
    private String email;
    /**
     * setComps stores the caller's list reference as is, so later changes to that list show up
     * here.
     */
    private List<CreateComponent> comps;
    private String code;

    public void setId(int id) {
        this.id = id;
    }

    public void setCat_id(int cat_id) {
        this.cat_id = cat_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPrice_type(String price_type) {
        this.price_type = price_type;
    }

    public void setPhone1(String phone1) {
        this.phone1 = phone1;
    }

    public void setPhone2(String phone2) {
        this.phone2 = phone2;
    }

    public void setPhone3(String phone3) {
        this.phone3 = phone3;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setComps(List<CreateComponent> comps) {
        this.comps = comps;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
