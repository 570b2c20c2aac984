/*
 * Gson target for a type with an Integer id, a name and its nested Subtype list. toString returns
 * the name, so the object renders as that text.
 */
package mn.slide.ubinfo.model.noyon;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ZarType {
    @SerializedName("ZARTYPEPKID")
    @Expose
    private Integer ZARTYPEPKID;
    @SerializedName("ZARTYPENAME")
    @Expose
    private String ZARTYPENAME;
    /**
     * The list starts empty, so a JSON reply without the key still gives a usable list. An
     * explicit JSON null or setSubtypes(null) makes it null. The getter returns this same list, so
     * edits made through it change this object.
     */
    @SerializedName("subtypes")
    @Expose
    private List<Subtype> subtypes =new ArrayList<>();

    public Integer getZARTYPEPKID() {
        return ZARTYPEPKID;
    }

    public void setZARTYPEPKID(Integer ZARTYPEPKID) {
        this.ZARTYPEPKID = ZARTYPEPKID;
    }

    public String getZARTYPENAME() {
        return ZARTYPENAME;
    }

    public void setZARTYPENAME(String ZARTYPENAME) {
        this.ZARTYPENAME = ZARTYPENAME;
    }


    public List<Subtype> getSubtypes() {
        return subtypes;
    }

    public void setSubtypes(List<Subtype> subtypes) {
        this.subtypes = subtypes;
    }

    @Override
    public String toString() {
        return ZARTYPENAME;
    }
}
