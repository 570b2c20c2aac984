package mn.slide.ubinfo.view.tag;

import android.graphics.Color;

/**
 * Data of one tag chip. The tag views draw it from these fields; a caller sets only what differs
 * from the defaults.
 */
public class Tag {
    public int id;
    public String text;
    public boolean isSelected;
    public boolean isDeletable;
    public int tagTextColor = Color.WHITE;
    public int layoutColor = Color.GRAY;
    public int layoutBorderColor = Color.TRANSPARENT;
    public float layoutBorderSize;
    public float radius;

    public Tag(String text) {
        this.text = text;
    }
}
