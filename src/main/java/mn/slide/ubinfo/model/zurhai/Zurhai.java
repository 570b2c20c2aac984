/*
 * Parcelable holder for two strings, dorno and dornoTxt, and an ArrayList of Orno, so the whole
 * value can be passed between Android components. writeToParcel and the protected Parcel
 * constructor must agree on the order: dorno, then dornoTxt, then the Orno list. The static
 * CREATOR ties the two together for the framework.
 */
package mn.slide.ubinfo.model.zurhai;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class Zurhai implements Parcelable {
    public static final Creator<Zurhai> CREATOR = new Creator<Zurhai>() {
        @Override
        public Zurhai createFromParcel(Parcel source) {
            return new Zurhai(source);
        }

        @Override
        public Zurhai[] newArray(int size) {
            return new Zurhai[size];
        }
    };
    private String dorno;
    private String dornoTxt;
    private ArrayList<Orno> orno;

    public String getDorno() {
        return dorno;
    }

    public void setDorno(String dorno) {
        this.dorno = dorno;
    }

    public ArrayList<Orno> getOrno() {
        return orno;
    }

    public void setOrno(ArrayList<Orno> orno) {
        this.orno = orno;
    }

    public String getDornoTxt() {
        return dornoTxt;
    }

    public void setDornoTxt(String dornoTxt) {
        this.dornoTxt = dornoTxt;
    }

    /**
     * Leaves all fields null until the setters are called.
     */
    public Zurhai() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.dorno);
        dest.writeString(this.dornoTxt);
        // A null orno list is written with a -1 length and is read back as null.
        dest.writeTypedList(this.orno);
    }

    /**
     * Must read in the same order as writeToParcel. Orno.CREATOR rebuilds each list element, which
     * requires Orno to be Parcelable.
     */
    protected Zurhai(Parcel in) {
        this.dorno = in.readString();
        this.dornoTxt = in.readString();
        this.orno = in.createTypedArrayList(Orno.CREATOR);
    }
}
