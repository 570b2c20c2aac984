package mn.slide.ubinfo.widget;

import android.content.Intent;
import android.widget.RemoteViewsService;

/**
 * Hands the horoscope widget's stack view its items.
 */
public class StackWidgetService extends RemoteViewsService {

    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        return new StackRemoteViewsFactory(this.getApplicationContext(), intent);
    }
}
