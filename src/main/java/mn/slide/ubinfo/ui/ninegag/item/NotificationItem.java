/*
 * Wraps one Notification as a FlexibleAdapter list row that shows its message and an unread
 * marker.
 */
package mn.slide.ubinfo.ui.ninegag.item;

import android.view.View;
import android.widget.TextView;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.ui.ninegag.model.Notification;

/**
 * One notification: its message, with a dot while it is unread.
 */
public class NotificationItem extends AbstractFlexibleItem<NotificationItem.NotificationViewHolder> {

    private final Notification notification;

    public NotificationItem(Notification notification) {
        this.notification = notification;
    }

    public Notification getNotification() {
        return notification;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof NotificationItem) {
            // Identity is the notification id: two items are equal only when both ids match and
            // are non-null. An item with a null id is therefore not even equal to itself.
            return notification.get_id() != null && notification.get_id().equals(((NotificationItem) o).notification.get_id());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A null id hashes to 0, which stays consistent with equals because such items never
        // compare equal.
        return notification.get_id() != null ? notification.get_id().hashCode() : 0;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_notification;
    }

    @Override
    public NotificationViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new NotificationViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, NotificationViewHolder holder, int position, List<Object> payloads) {
        holder.descTextView.setText(notification.getMessage());
        // The marker is visible only while isRead() is false. A read notification hides it with
        // GONE, so it takes no space in the row.
        holder.readView.setVisibility(notification.isRead() ? View.GONE : View.VISIBLE);
    }

    static class NotificationViewHolder extends FlexibleViewHolder {
        TextView descTextView;
        View readView;

        NotificationViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            // Views are looked up once per holder, and bindViewHolder reuses them for every item
            // bound to this row.
            descTextView = view.findViewById(R.id.descTextView);
            readView = view.findViewById(R.id.readView);
        }
    }
}
