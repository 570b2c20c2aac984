package mn.slide.ubinfo.ui;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Singleton bean: one DataStorage for the application context.
 */
public final class DataStorage_
        extends DataStorage {

    private Context context_;
    private static DataStorage_ instance_;

    private DataStorage_(Context context) {
        context_ = context;
    }

    public static DataStorage_ getInstance_(Context context) {
        // A new application (as each Robolectric test starts one) gets a new store.
        if (instance_ == null || instance_.context_ != context.getApplicationContext()) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new DataStorage_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        context = context_;
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }
}
