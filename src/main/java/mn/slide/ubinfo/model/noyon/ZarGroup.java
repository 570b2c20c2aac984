/*
 * Gson target pairing a group id with a name. The id is held as a String rather than an Integer,
 * so a numeric JSON value arrives in its text form.
 */
package mn.slide.ubinfo.model.noyon;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ZarGroup {
    @SerializedName("ZARGROUPPKID")
    @Expose
    private String ZARGROUPPKID;
    @SerializedName("ZARGROUPNAME")
    @Expose
    private String ZARGROUPNAME;

    public String getZARGROUPPKID() {
        return ZARGROUPPKID;
    }

    public void setZARGROUPPKID(String ZARGROUPPKID) {
        this.ZARGROUPPKID = ZARGROUPPKID;
    }

    public String getZARGROUPNAME() {
        return ZARGROUPNAME;
    }

    public void setZARGROUPNAME(String ZARGROUPNAME) {
        this.ZARGROUPNAME = ZARGROUPNAME;
    }
}
