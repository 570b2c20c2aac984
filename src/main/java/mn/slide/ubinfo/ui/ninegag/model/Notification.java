package mn.slide.ubinfo.ui.ninegag.model;

public class Notification {
    private String _id;
    private boolean read;

    public String get_id() {
        return _id;
    }

    public void setRead(boolean read) {
        this.read = read;
    }
}
