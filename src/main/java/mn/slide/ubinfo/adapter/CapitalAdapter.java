/*
 * Backs a list view of Capital entries. Callers set the whole list with setCapitalList or append
 * to it with addReviewCategory. getView then inflates a row or reuses a recycled one, fills it
 * from the item at that position and wires its vote button. A tap sends a "voteup" request through
 * the shared connection. A successful reply with data marks the item voted, copies in the server's
 * upvote count and refreshes the list, which hides the button.
 */
package mn.slide.ubinfo.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.UbInfoApplication;
import mn.slide.ubinfo.connection.ServiceClient;
import mn.slide.ubinfo.connection.UbInfoConnection;
import mn.slide.ubinfo.model.SuperModel;
import mn.slide.ubinfo.model.capital.Capital;
import mn.slide.ubinfo.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CapitalAdapter extends BaseAdapter {

    /**
     * Used to inflate rows and load the border drawable; the subclass CapitalAdapter_ writes it in
     * its init step.
     */
    Context context;
    /**
     * Stays null until a list is set or appended; getCount reports 0 while it is null, so the list
     * view asks for no rows.
     */
    private List<Capital> capitalList;

    public void setCapitalListFragment(int type) {
        this.type = type;

    }

    private int type;


    public CapitalAdapter(Context context) {
        this.context = context;

    }

    public List<Capital> getCapitalList() {
        return capitalList;
    }

    /**
     * Creates an empty list first if none exists, then appends and refreshes. If the list came
     * from setCapitalList, addAll writes into that same caller-owned list object.
     */
    public void addReviewCategory(List<Capital> newsItems) {
        if (capitalList == null) {
            capitalList = new ArrayList<Capital>();
        }
        capitalList.addAll(newsItems);
        notifyDataSetChanged();
    }


    /**
     * Stores the caller's list by reference, so later appends and the vote callback change that
     * same object.
     */
    public void setCapitalList(List<Capital> capitalList) {
        this.capitalList = capitalList;
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        if (capitalList != null) return capitalList.size();
        else return 0;
    }

    @Override
    public Capital getItem(int i) {
        return capitalList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row id is just the position, so ids shift when items are inserted before it.
        return i;
    }

    /**
     * One client for the vote calls, obtained once when the adapter is built.
     */
    final UbInfoConnection connection = ServiceClient.getInstance().getClient(UbInfoConnection.class);

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        // A null convertView means no recycled row exists, so one is inflated and its child views
        // are cached in a ViewHolder kept as the view's tag; recycled rows then skip the lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.row_capital, viewGroup, false);

            holder = new ViewHolder();
            holder.thumbImageView = convertView.findViewById(R.id.thumbImageView);
            holder.dateTextView = convertView.findViewById(R.id.dateTextView);
            holder.statusTextView = convertView.findViewById(R.id.statusTextView);
            // Keeps the layout's own status colors so a recycled row that got a server color can
            // be reset when a later item has none.
            holder.defaultStatusColors = holder.statusTextView.getTextColors();
            holder.descTextView = convertView.findViewById(R.id.descTextView);
            holder.voteUpBtn = convertView.findViewById(R.id.voteUpBtn);
            holder.voteCountTv = convertView.findViewById(R.id.voteCountTv);
            holder.categoryTextView = convertView.findViewById(R.id.categoryTextView);
            holder.cardView = convertView.findViewById(R.id.cardView);
            holder.numberTextView = convertView.findViewById(R.id.numberTextView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final Capital capital = getItem(position);

        // Every optional field sets visibility on both branches, because a recycled row may still
        // show the previous item's value; e.g. number "12" shows "№ 12", and an empty number hides
        // the view.
        if (!TextUtils.isEmpty(capital.getNumber())) {
            holder.numberTextView.setText(String.format("№ %s", capital.getNumber()));
            holder.numberTextView.setVisibility(View.VISIBLE);
        } else holder.numberTextView.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(capital.getImage())) {
            holder.thumbImageView.setVisibility(View.VISIBLE);
            // Loads through the application instance, so the image request follows the
            // application's lifecycle rather than this row's.
            Glide.with(UbInfoApplication.getInstance()).load(capital.getImage()).into(holder.thumbImageView);
        } else holder.thumbImageView.setVisibility(View.GONE);
        holder.voteCountTv.setText(String.valueOf(capital.getUpvote()));
        holder.dateTextView.setText(Utils.convertDateFormatTime(capital.getCreated_at()));
        holder.descTextView.setText(capital.getDescription());

        // INVISIBLE keeps the button's space, so the row layout does not shift once the item is
        // voted.
        if (capital.isVoted()) holder.voteUpBtn.setVisibility(View.INVISIBLE);
        else holder.voteUpBtn.setVisibility(View.VISIBLE);


        if (!TextUtils.isEmpty(capital.getStatus())) {
            // The color arrives without a leading '#', so one is added before Color.parseColor;
            // e.g. "ff0000" becomes "#ff0000".
            if (!TextUtils.isEmpty(capital.getStatus_color()))
                holder.statusTextView.setTextColor(Color.parseColor("#" + capital.getStatus_color()));
            else holder.statusTextView.setTextColor(holder.defaultStatusColors);
            // Uppercases the first character and lowercases the rest: "APPROVED" becomes
            // "Approved". A one-character status gives just that letter uppercased, since
            // subSequence(1, 1) is empty.
            holder.statusTextView.setText(String.valueOf(capital.getStatus().charAt(0)).toUpperCase() + capital.getStatus().toLowerCase().subSequence(1, capital.getStatus().length()));
            holder.statusTextView.setVisibility(View.VISIBLE);
        } else holder.statusTextView.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(capital.getCategory())) {
            if (!TextUtils.isEmpty(capital.getCategory_color())) {
                // mutate() gives this row its own drawable state, so the changes don't reach other
                // users of the resource. Color 0 makes the fill transparent, and the stroke is 5
                // pixels wide in the category color.
                GradientDrawable drawable = (GradientDrawable) context.getResources().getDrawable(R.drawable.border_capital).mutate();
                drawable.setColor(0);
                drawable.setStroke(5, Color.parseColor("#" + capital.getCategory_color()));
                holder.categoryTextView.setBackground(drawable);
            }


            holder.categoryTextView.setText(capital.getCategory());
            holder.categoryTextView.setVisibility(View.VISIBLE);
        } else holder.categoryTextView.setVisibility(View.GONE);


        // Captured so the callback can still reach a context for its message after getView has
        // returned.
        final View finalRowView = convertView;


        // Each bind sets a new listener, so a recycled row's button votes for the item it now
        // shows. onFailure is empty, so a failed call leaves the row as it was.
        holder.voteUpBtn.setOnClickListener(v -> connection.applicationVote("voteup", capital.getId()).enqueue(new Callback<SuperModel<Capital>>() {
            @Override
            public void onResponse(Call<SuperModel<Capital>> call, Response<SuperModel<Capital>> response) {

                // Only a successful reply with both a body and data changes anything; any other
                // reply leaves the item untouched.
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                    capital.setVoted(true);
                    showInfo("Амжилттай дэмжлээ", finalRowView.getContext());
                    capital.setUpvote(response.body().getData().getUpvote());
                    // The item was already changed in place. set stores it back at its current
                    // position if it is still in the list, and the refresh then hides the vote button.
                    int index = capitalList != null ? capitalList.indexOf(capital) : -1;
                    if (index >= 0) capitalList.set(index, capital);
                    notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<SuperModel<Capital>> call, Throwable t) {

            }
        }));


        return convertView;
    }

    /**
     * Shows the message with the given context, here the row's, through Utils.
     */
    public void showInfo(String msg, Context context) {
        Utils.showInfo(context, msg);
    }


    /**
     * Child views of one row, cached in the row's tag by getView so later binds skip findViewById.
     */
    static private class ViewHolder {
        public ImageView voteUpBtn;
        public TextView voteCountTv;
        TextView dateTextView;
        TextView statusTextView;
        ColorStateList defaultStatusColors;
        TextView descTextView;
        TextView categoryTextView;
        ImageView thumbImageView;
        CardView cardView;
        public TextView numberTextView;
    }

}
