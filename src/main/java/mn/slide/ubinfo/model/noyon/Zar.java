/*
 * Plain mutable holder for one record made of int ids, a Date, several int values and a set of
 * text fields. It has no Gson annotations and no Parcelable support, so whatever fills it works
 * through the setters or by the exact field names. Every getter returns the stored field
 * unchanged, and no method checks or derives anything.
 */
package mn.slide.ubinfo.model.noyon;

import java.util.Date;

public class Zar {
    private int ZARPKID;
    /**
     * Date is mutable and is stored and returned as the same object, so changing a Date that a
     * caller holds also changes this record.
     */
    private Date ZARDADTE;
    private int ZARDAY;
    private int OPERATORNO;
    /**
     * These are primitive ints, unlike the Integer ids in Subtype and ZarType, so they cannot be
     * null and read as 0 when never set.
     */
    private int ZARTYPEPKID;
    private int ZARSUBTYPEPKID;
    private String ZARTYPENAME;
    private String ZARSUBTYPENAME;
    private String ZARTEXT;
    private String ZARDESCR;
    private String PHONE;
    private String ZARFROM;

    public int getZARPKID() {
        return ZARPKID;
    }

    public void setZARPKID(int ZARPKID) {
        this.ZARPKID = ZARPKID;
    }

    public Date getZARDADTE() {
        return ZARDADTE;
    }

    public void setZARDADTE(Date ZARDADTE) {
        this.ZARDADTE = ZARDADTE;
    }

    public int getZARDAY() {
        return ZARDAY;
    }

    public void setZARDAY(int ZARDAY) {
        this.ZARDAY = ZARDAY;
    }

    public int getOPERATORNO() {
        return OPERATORNO;
    }

    public void setOPERATORNO(int OPERATORNO) {
        this.OPERATORNO = OPERATORNO;
    }

    public int getZARTYPEPKID() {
        return ZARTYPEPKID;
    }

    public void setZARTYPEPKID(int ZARTYPEPKID) {
        this.ZARTYPEPKID = ZARTYPEPKID;
    }

    public int getZARSUBTYPEPKID() {
        return ZARSUBTYPEPKID;
    }

    public void setZARSUBTYPEPKID(int ZARSUBTYPEPKID) {
        this.ZARSUBTYPEPKID = ZARSUBTYPEPKID;
    }

    public String getZARTYPENAME() {
        return ZARTYPENAME;
    }

    public void setZARTYPENAME(String ZARTYPENAME) {
        this.ZARTYPENAME = ZARTYPENAME;
    }

    public String getZARSUBTYPENAME() {
        return ZARSUBTYPENAME;
    }

    public void setZARSUBTYPENAME(String ZARSUBTYPENAME) {
        this.ZARSUBTYPENAME = ZARSUBTYPENAME;
    }

    public String getZARTEXT() {
        return ZARTEXT;
    }

    public void setZARTEXT(String ZARTEXT) {
        this.ZARTEXT = ZARTEXT;
    }

    public String getZARDESCR() {
        return ZARDESCR;
    }

    public void setZARDESCR(String ZARDESCR) {
        this.ZARDESCR = ZARDESCR;
    }

    public String getPHONE() {
        return PHONE;
    }

    public void setPHONE(String PHONE) {
        this.PHONE = PHONE;
    }

    public String getZARFROM() {
        return ZARFROM;
    }

    public void setZARFROM(String ZARFROM) {
        this.ZARFROM = ZARFROM;
    }
}
