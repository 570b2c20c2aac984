/*
 * Gson target pairing an Integer status id with a name, each filled from the JSON key of the same
 * spelling and left null when that key is missing.
 */
package mn.slide.ubinfo.model.noyon;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PizzaLoadStatus {
    @SerializedName("STATUSID")
    @Expose
    private Integer STATUSID;
    @SerializedName("STATUSNAME")
    @Expose
    private String STATUSNAME;

    public Integer getSTATUSID() {
        return STATUSID;
    }

    public void setSTATUSID(Integer STATUSID) {
        this.STATUSID = STATUSID;
    }

    public String getSTATUSNAME() {
        return STATUSNAME;
    }

    public void setSTATUSNAME(String STATUSNAME) {
        this.STATUSNAME = STATUSNAME;
    }
}
