/*
 * Static helper that binds callers to AudioPlayerService and holds the shared musicService
 * reference. bindToService starts and binds the service, records the binder for each wrapped
 * context, and returns a ServiceToken. unbindFromService takes that token back. ServiceBinder
 * fills musicService on connect and clears it on disconnect, and unbinding the last recorded
 * connection also clears it.
 */
package mn.slide.ubinfo.ui.podcast;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.WeakHashMap;

public class MusicPlayerRemote {

    /**
     * Null until a binding connects and again after disconnect or the last unbind, so callers must
     * check it before use.
     */
    public static AudioPlayerService musicService;

    private static final WeakHashMap<Context, ServiceBinder> mConnectionMap = new WeakHashMap<>();


    /**
     * The context must be an Activity; otherwise the cast throws, the exception is caught and null
     * is returned, the same result as when bindService fails.
     */
    public static ServiceToken bindToService(final Context context, final ServiceConnection callback) {
        try {
            // An activity nested inside a parent activity binds through the parent instead.
            Activity realActivity = ((Activity) context).getParent();
            if (realActivity == null) {
                realActivity = (Activity) context;
            }
            final ContextWrapper contextWrapper = new ContextWrapper(realActivity);
            // Starting the service before binding keeps it running after every client has unbound.
            contextWrapper.startService(new Intent(contextWrapper, AudioPlayerService.class));
            final ServiceBinder binder = new ServiceBinder(callback);
            if (contextWrapper.bindService(new Intent().setClass(contextWrapper, AudioPlayerService.class), binder, Context.BIND_AUTO_CREATE)) {
                mConnectionMap.put(contextWrapper, binder);
                return new ServiceToken(contextWrapper);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void unbindFromService(final ServiceToken token) {
        if (token == null) {
            return;
        }

        try {
            final ContextWrapper contextWrapper = token.mWrappedContext;
            // A token that was already unbound, or never recorded, finds no binder and returns
            // here.
            final ServiceBinder binder = mConnectionMap.remove(contextWrapper);
            if (binder == null) {
                return;
            }
            contextWrapper.unbindService(binder);
            if (mConnectionMap.isEmpty()) {
                musicService = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public final static class ServiceBinder implements ServiceConnection {
        private final ServiceConnection mCallback;

        public ServiceBinder(final ServiceConnection callback) {
            mCallback = callback;
        }

        @Override
        public void onServiceConnected(final ComponentName className, final IBinder service) {
            // Set before the callback runs, so the callback can already use musicService.
            musicService = ((AudioPlayerService.PlayerBinder) service).getService();
            if (mCallback != null) {
                mCallback.onServiceConnected(className, service);
            }
        }

        @Override
        public void onServiceDisconnected(final ComponentName className) {
            if (mCallback != null) {
                mCallback.onServiceDisconnected(className);
            }
            musicService = null;
        }
    }

    public final static class ServiceToken {
        public ContextWrapper mWrappedContext;

        public ServiceToken(final ContextWrapper context) {
            mWrappedContext = context;
        }
    }

}
