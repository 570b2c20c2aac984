/*
 * Wraps a title and its Sub entries as the expandable-list library's group type, so ProfileAdapter
 * can show them as one collapsible section.
 */
package mn.slide.ubinfo.ui.user;

import android.os.Parcel;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.util.List;

public class Profile extends ExpandableGroup {
    public Profile(String title, List<Sub> items) {
        super(title, items);
    }

    protected Profile(Parcel in) {
        super(in);
    }
}
