/*
 * Parcelable record of a PKID plus eight text fields, read and written through plain getters and
 * setters. Its only logic is the parcel round trip. writeToParcel writes PKID as an int and then
 * the eight strings in a fixed order, and the Parcel constructor reads them back in that same
 * order. CREATOR is the entry point Android uses to rebuild instances. No JSON annotations are
 * present here.
 */
package mn.slide.ubinfo.model.noyon;

import android.os.Parcel;
import android.os.Parcelable;

public class Document implements Parcelable {

    /**
     * An int, so a Document built with the no-argument constructor has PKID 0 until setPKID is
     * called.
     */
    private int PKID;
    /**
     * The String fields start as null, and writeString and readString carry null through a parcel
     * unchanged.
     */
    private String PASSPORTNO;
    private String REGISTERTNO;
    private String LASTNAME;
    private String FIRSTNAME;
    private String DOCUMENTNAME;
    private String REGIONNAME;
    private String DESCRTEXT;
    private String STREAMNAME;


    public int getPKID() {
        return PKID;
    }

    public void setPKID(int PKID) {
        this.PKID = PKID;
    }

    public String getPASSPORTNO() {
        return PASSPORTNO;
    }

    public void setPASSPORTNO(String PASSPORTNO) {
        this.PASSPORTNO = PASSPORTNO;
    }

    public String getREGISTERTNO() {
        return REGISTERTNO;
    }

    public void setREGISTERTNO(String REGISTERTNO) {
        this.REGISTERTNO = REGISTERTNO;
    }

    public String getLASTNAME() {
        return LASTNAME;
    }

    public void setLASTNAME(String LASTNAME) {
        this.LASTNAME = LASTNAME;
    }

    public String getFIRSTNAME() {
        return FIRSTNAME;
    }

    public void setFIRSTNAME(String FIRSTNAME) {
        this.FIRSTNAME = FIRSTNAME;
    }

    public String getDOCUMENTNAME() {
        return DOCUMENTNAME;
    }

    public void setDOCUMENTNAME(String DOCUMENTNAME) {
        this.DOCUMENTNAME = DOCUMENTNAME;
    }

    public String getREGIONNAME() {
        return REGIONNAME;
    }

    public void setREGIONNAME(String REGIONNAME) {
        this.REGIONNAME = REGIONNAME;
    }

    public String getDESCRTEXT() {
        return DESCRTEXT;
    }

    public void setDESCRTEXT(String DESCRTEXT) {
        this.DESCRTEXT = DESCRTEXT;
    }

    public String getSTREAMNAME() {
        return STREAMNAME;
    }

    public void setSTREAMNAME(String STREAMNAME) {
        this.STREAMNAME = STREAMNAME;
    }


    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the contract with Document(Parcel). Adding or moving a field means
        // changing both in step; otherwise every later string lands in the wrong field.
        dest.writeInt(this.PKID);
        dest.writeString(this.PASSPORTNO);
        dest.writeString(this.REGISTERTNO);
        dest.writeString(this.LASTNAME);
        dest.writeString(this.FIRSTNAME);
        dest.writeString(this.DOCUMENTNAME);
        dest.writeString(this.REGIONNAME);
        dest.writeString(this.DESCRTEXT);
        dest.writeString(this.STREAMNAME);
    }

    public Document() {
    }

    protected Document(Parcel in) {
        this.PKID = in.readInt();
        this.PASSPORTNO = in.readString();
        this.REGISTERTNO = in.readString();
        this.LASTNAME = in.readString();
        this.FIRSTNAME = in.readString();
        this.DOCUMENTNAME = in.readString();
        this.REGIONNAME = in.readString();
        this.DESCRTEXT = in.readString();
        this.STREAMNAME = in.readString();
    }

    public static final Parcelable.Creator<Document> CREATOR = new Parcelable.Creator<Document>() {
        @Override
        public Document createFromParcel(Parcel source) {
            // Called when Android unpacks a Document from a Parcel. newArray below only makes an
            // empty array of the requested size.
            return new Document(source);
        }

        @Override
        public Document[] newArray(int size) {
            return new Document[size];
        }
    };

}
