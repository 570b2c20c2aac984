/*
 * Supplies the rows of a collection widget, one horoscope entry per row, fetched from the server.
 * The host calls onDataSetChanged to load the list, then getCount and getViewAt for each position.
 * The ornos list is the only state those calls share.
 */
package mn.slide.ubinfo.widget;

import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.connection.ServiceClient;
import mn.slide.ubinfo.connection.UbInfoConnection;
import mn.slide.ubinfo.model.SuperModel;
import mn.slide.ubinfo.model.zurhai.Orno;
import mn.slide.ubinfo.model.zurhai.Zurhai;

import retrofit2.Response;

class StackRemoteViewsFactory implements RemoteViewsService.RemoteViewsFactory {

    private int mAppWidgetId;
    private Context mContext;
    /**
     * Empty at first, so getCount is 0 until a load succeeds; each successful fetch replaces the
     * whole list.
     */
    private List<Orno> ornos = new ArrayList<>();

    public StackRemoteViewsFactory(Context context, Intent intent) {
        mContext = context;
    }

    public void onCreate() {
    }

    /**
     * The host calls this off the main thread, which permits the blocking execute call. A
     * non-success status or an IOException leaves the previous list in place.
     */
    public void onDataSetChanged() {
        UbInfoConnection client = ServiceClient.getInstance().getClient(UbInfoConnection.class);
        try {
            Response<SuperModel<Zurhai>> response = client.getZurhai().execute();

            if (response.isSuccessful()) {
                Zurhai data = response.body().getData();
                ornos = data.getOrno();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void onDestroy() {
        // Emptying the list releases the fetched entries when the host destroys the factory.
        ornos.clear();
    }

    public int getCount() {
        return ornos.size();
    }

    public RemoteViews getViewAt(int position) {
        RemoteViews row = new RemoteViews(mContext.getPackageName(),
                R.layout.item_horoscope_stack);

        // A position at or past the list size yields a row with only the layout defaults and the
        // click fill-in.
        if (position < getCount()) {
            Orno item = ornos.get(position);

            // Positions 0 to 11 each get a fixed title string and icon in this order. Any later
            // position keeps the layout's default title and icon but still gets its text.
            if (position == 0) {
                row.setTextViewText(R.id.newsTitleTextView, mContext.getString(R.string.honi));
                row.setImageViewResource(R.id.horoscopeIcon, R.drawable.ic_honi);
            } else if (position == 1) {
                row.setTextViewText(R.id.newsTitleTextView, mContext.getString(R.string.uher));
                row.setImageViewResource(R.id.horoscopeIcon, R.drawable.ic_uher);
            } else if (position == 2) {
                row.setTextViewText(R.id.newsTitleTextView, mContext.getString(R.string.iher));
                row.setImageViewResource(R.id.horoscopeIcon, R.drawable.ic_iher);
            } else if (position == 3) {
                row.setTextViewText(R.id.newsTitleTextView, mContext.getString(R.string.melhii));
                row.setImageViewResource(R.id.horoscopeIcon, R.drawable.ic_melhii);
            } else if (position == 4) {
                row.setTextViewText(R.id.newsTitleTextView, mContext.getString(R.string.arslan));
                row.setImageViewResource(R.id.horoscopeIcon, R.drawable.ic_arslan);
            } else if (position == 5) {
                row.setTextViewText(R.id.newsTitleTextView, mContext.getString(R.string.ohin));
                row.setImageViewResource(R.id.horoscopeIcon, R.drawable.ic_ohin);
            } else if (position == 6) {
                row.setTextViewText(R.id.newsTitleTextView, mContext.getString(R.string.jinluur));
                row.setImageViewResource(R.id.horoscopeIcon, R.drawable.ic_jinluur);
            } else if (position == 7) {
                row.setTextViewText(R.id.newsTitleTextView, mContext.getString(R.string.hilents));
                row.setImageViewResource(R.id.horoscopeIcon, R.drawable.ic_hilents);
            } else if (position == 8) {
                row.setTextViewText(R.id.newsTitleTextView, mContext.getString(R.string.num));
                row.setImageViewResource(R.id.horoscopeIcon, R.drawable.ic_num);
            } else if (position == 9) {
                row.setTextViewText(R.id.newsTitleTextView, mContext.getString(R.string.matar));
                row.setImageViewResource(R.id.horoscopeIcon, R.drawable.ic_matar);
            } else if (position == 10) {
                row.setTextViewText(R.id.newsTitleTextView, mContext.getString(R.string.humh));
                row.setImageViewResource(R.id.horoscopeIcon, R.drawable.ic_humh);
            } else if (position == 11) {
                row.setTextViewText(R.id.newsTitleTextView, mContext.getString(R.string.zagas));
                row.setImageViewResource(R.id.horoscopeIcon, R.drawable.ic_zagas);
            }

            row.setTextViewText(R.id.infoTextView, item.getText());
        }
        // An empty fill-in: a tap on the card sends HoroScopeWidget's template as it is.
        row.setOnClickFillInIntent(R.id.infoView, new Intent());

        // Return the RemoteViews object.
        return row;
    }

    public RemoteViews getLoadingView() {
        // No custom loading view; the default one is used
        return null;
    }

    public int getViewTypeCount() {
        // Every row inflates the single item_horoscope_stack layout.
        return 1;
    }

    public long getItemId(int position) {
        // The position doubles as the id. Titles and icons are fixed per position, so a given id
        // always names the same sign slot.
        return position;
    }

    public boolean hasStableIds() {
        return true;
    }
}
