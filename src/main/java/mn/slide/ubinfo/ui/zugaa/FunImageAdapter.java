package mn.slide.ubinfo.ui.zugaa;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import androidx.appcompat.widget.PopupMenu;

import java.util.ArrayList;
import java.util.List;

import mn.slide.ubinfo.GlideApp;
import mn.slide.ubinfo.R;
import mn.slide.ubinfo.model.fun.FunItem;

/**
 * Grid adapter for picture items. Each row shows the picture and a share icon that opens a popup
 * menu.
 */
public class FunImageAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;
    private List<FunItem> funItems;

    public FunImageAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
    }

    /**
     * Keeps the passed list itself, so later addFunItems calls append to the caller's list.
     */
    public void setFunItems(List<FunItem> funItems) {
        this.funItems = funItems;
        notifyDataSetChanged();
    }

    /**
     * Creates the backing list on first use, so appending also works before any setFunItems call.
     */
    public void addFunItems(List<FunItem> funItems) {
        if (this.funItems == null)
            this.funItems = new ArrayList<>();
        this.funItems.addAll(funItems);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A list that has not been set yet counts as empty rather than failing.
        if (funItems != null)
            return funItems.size();
        return 0;
    }

    @Override
    public FunItem getItem(int i) {
        return funItems.get(i);
    }

    /**
     * The id is just the position, so it does not follow an item when the list is replaced.
     */
    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View v, ViewGroup parent) {
        // The holder is stored as the view's tag, so a recycled row skips findViewById.
        ViewHolder holder;
        if (v == null) {
            holder = new ViewHolder();

            v = inflater.inflate(R.layout.fun_image_item, parent, false);

            holder.imageView = v.findViewById(R.id.imageView);
            holder.ic_share = v.findViewById(R.id.ic_share);

            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }

        // dontAnimate stops a fade when a recycled row gets a new image.
        GlideApp.with(context)
                .load(getItem(position).getImg())
                .placeholder(R.drawable.no_images)
                .dontAnimate()
                .into(holder.imageView);
        // The listener is set on every bind, so a recycled row shares the item at its current
        // position, not its first one.
        holder.ic_share.setOnClickListener(v1 -> {
            PopupMenu popup = new PopupMenu(context, v1);
            //inflating menu from xml resource
            popup.getMenuInflater().inflate(R.menu.menu_zodiac, popup.getMenu());
            popup.show();
            popup.setOnMenuItemClickListener(item -> {
                if (item.getItemId() == R.id.action_share) {
                    shareIntent(getItem(position).getImg() + " #UBInfo#Зугаа");
                }
                return true;
            });
        });

        return v;
    }

    /**
     * Offers a text/plain share through a chooser built from every matching activity except the
     * one package excluded below. If none remain, remove(0) throws, the catch swallows it and
     * nothing opens.
     */
    public void shareIntent(String data) {
        try {
            List shareIntents = new ArrayList();

            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");

            for (ResolveInfo resInfo : context.getPackageManager().queryIntentActivities(shareIntent, 0)) {
                String packageName = resInfo.activityInfo.packageName;
                if (!packageName.equals("com.facebook.katana")) {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_TEXT, data);

                    intent.setPackage(packageName);
                    shareIntents.add(intent);
                }
            }

            // The first intent becomes the chooser's main target and the rest go in as initial
            // intents. With three matches, one is the target and two are extras.
            Intent chooserIntent = Intent.createChooser((Intent) shareIntents.remove(0), "Share Via");
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, ((Parcelable[]) shareIntents.toArray(new Parcelable[]{})));

            context.startActivity(chooserIntent);
        } catch (Exception ignored) {
        }
    }

    public static class ViewHolder {
        public ImageView imageView, ic_share;
    }
}
