/*
 * Mutable pair of an integer offset and a string, with a getter and setter for each.
 */
package mn.slide.ubinfo.model;

public class ChannelParam {
    /**
     * Stays 0 until setOffset is called.
     */
    private int offset;
    private String string;

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public String getString() {
        return string;
    }

    public void setString(String string) {
        this.string = string;
    }
}
