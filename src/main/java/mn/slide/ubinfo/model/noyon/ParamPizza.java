/*
 * Pairs a PIZZAID with a QTY as two plain ints, both 0 until their setters are called.
 */
package mn.slide.ubinfo.model.noyon;

public class ParamPizza {

    private int PIZZAID;
    private int QTY;

    public int getPIZZAID() {
        return PIZZAID;
    }

    public void setPIZZAID(int PIZZAID) {
        this.PIZZAID = PIZZAID;
    }

    public int getQTY() {
        return QTY;
    }

    public void setQTY(int QTY) {
        this.QTY = QTY;
    }

}
