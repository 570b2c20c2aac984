/*
 * Holds one company record decoded by Gson. Each field's @SerializedName gives its JSON key, which
 * is the same as the field name, and @Expose keeps the field included when Gson is set to use
 * exposed fields only. The three ids are boxed Integer, so a key missing from the JSON leaves null
 * instead of 0. All other values, INDATE included, stay as raw strings with no parsing or
 * checking. The getters and setters only read and overwrite the fields.
 */
package mn.slide.ubinfo.model.noyon;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Company {

    /**
     * COMPANYID is Integer, not int, so getCOMPANYID() can return null, and auto-unboxing that
     * null throws NullPointerException.
     */
    @SerializedName("COMPANYID")
    @Expose
    private Integer COMPANYID;
    /**
     * TYPEID and SUBTYPEID use the same JSON keys as the ids in CompanyType and CompanySub. This
     * class keeps only the numbers and names, not references to those objects.
     */
    @SerializedName("TYPEID")
    @Expose
    private Integer TYPEID;
    @SerializedName("TYPENAME")
    @Expose
    private String TYPENAME;
    @SerializedName("SUBTYPEID")
    @Expose
    private Integer SUBTYPEID;
    @SerializedName("SUBTYPENAME")
    @Expose
    private String SUBTYPENAME;
    @SerializedName("COMPANYNAME")
    @Expose
    private String COMPANYNAME;
    @SerializedName("POSITION")
    @Expose
    private String POSITION;
    @SerializedName("PHONE")
    @Expose
    private String PHONE;
    @SerializedName("EMAIL")
    @Expose
    private String EMAIL;
    @SerializedName("ADDRESS")
    @Expose
    private String ADDRESS;
    @SerializedName("STATUS")
    @Expose
    private String STATUS;
    @SerializedName("TIMETABLE")
    @Expose
    private String TIMETABLE;
    @SerializedName("DESCR")
    @Expose
    private String DESCR;
    @SerializedName("OPERATORNO")
    @Expose
    private String OPERATORNO;
    /**
     * INDATE is kept as text exactly as received; nothing here parses it as a date.
     */
    @SerializedName("INDATE")
    @Expose
    private String INDATE;

    public Integer getCOMPANYID() {
        return COMPANYID;
    }

    public void setCOMPANYID(Integer COMPANYID) {
        this.COMPANYID = COMPANYID;
    }

    public Integer getTYPEID() {
        return TYPEID;
    }

    public void setTYPEID(Integer TYPEID) {
        this.TYPEID = TYPEID;
    }

    public String getTYPENAME() {
        return TYPENAME;
    }

    public void setTYPENAME(String TYPENAME) {
        this.TYPENAME = TYPENAME;
    }

    public Integer getSUBTYPEID() {
        return SUBTYPEID;
    }

    public void setSUBTYPEID(Integer SUBTYPEID) {
        this.SUBTYPEID = SUBTYPEID;
    }

    public String getSUBTYPENAME() {
        return SUBTYPENAME;
    }

    public void setSUBTYPENAME(String SUBTYPENAME) {
        this.SUBTYPENAME = SUBTYPENAME;
    }

    public String getCOMPANYNAME() {
        return COMPANYNAME;
    }

    public void setCOMPANYNAME(String COMPANYNAME) {
        this.COMPANYNAME = COMPANYNAME;
    }

    public String getPOSITION() {
        return POSITION;
    }

    public void setPOSITION(String POSITION) {
        this.POSITION = POSITION;
    }

    public String getPHONE() {
        return PHONE;
    }

    public void setPHONE(String PHONE) {
        this.PHONE = PHONE;
    }

    public String getEMAIL() {
        return EMAIL;
    }

    public void setEMAIL(String EMAIL) {
        this.EMAIL = EMAIL;
    }

    public String getADDRESS() {
        return ADDRESS;
    }

    public void setADDRESS(String ADDRESS) {
        this.ADDRESS = ADDRESS;
    }

    public String getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }

    public String getTIMETABLE() {
        return TIMETABLE;
    }

    public void setTIMETABLE(String TIMETABLE) {
        this.TIMETABLE = TIMETABLE;
    }

    public String getDESCR() {
        return DESCR;
    }

    public void setDESCR(String DESCR) {
        this.DESCR = DESCR;
    }

    public String getOPERATORNO() {
        return OPERATORNO;
    }

    public void setOPERATORNO(String OPERATORNO) {
        this.OPERATORNO = OPERATORNO;
    }

    public String getINDATE() {
        return INDATE;
    }

    public void setINDATE(String INDATE) {
        this.INDATE = INDATE;
    }

}
