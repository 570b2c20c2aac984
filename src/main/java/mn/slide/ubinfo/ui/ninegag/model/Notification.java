/*
 * A message with an id and a read flag; only the flag has a setter, so a holder can mark it read.
 */
package mn.slide.ubinfo.ui.ninegag.model;

public class Notification {
    private String _id;
    private String message;
    private boolean read;

    public String get_id() {
        return _id;
    }

    public String getMessage() {
        return message;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }
}
