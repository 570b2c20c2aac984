/*
 * Feeds a RecyclerView with publisher cards, keeps the full list beside a filtered view of it, and
 * lets the user follow or unfollow a publisher from each card. setData installs the full list and
 * resets the shown list to it. getFilter narrows the shown list by a case-insensitive name match,
 * and binding, counting and taps all read the shown list. A follow tap first checks the stored
 * user: a logged-in user starts the asynchronous follow or unfollow call, and anyone else gets a
 * login dialog opened through the host activity. Each reply passes through checkError before the
 * card and the model's followed flag change.
 */
package mn.slide.ubinfo.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;
import java.util.List;

import mn.slide.ubinfo.Constant;
import mn.slide.ubinfo.R;
import mn.slide.ubinfo.base.RecyclerViewAdapterBase;
import mn.slide.ubinfo.base.ViewWrapper;
import mn.slide.ubinfo.connection.ServiceClient;
import mn.slide.ubinfo.connection.UbInfoConnection;
import mn.slide.ubinfo.model.SuperModel;
import mn.slide.ubinfo.model.news.Publisher;
import mn.slide.ubinfo.model.user.User;
import mn.slide.ubinfo.ui.DataStorage;
import mn.slide.ubinfo.ui.publisher.PublisherActivity;
import mn.slide.ubinfo.ui.publisher.PublisherNewActivity_;
import mn.slide.ubinfo.ui.user.LoginActivity_;
import mn.slide.ubinfo.ui.user.LoginDialogActivity_;
import mn.slide.ubinfo.utils.Utils;
import mn.slide.ubinfo.view.PublisherView;
import mn.slide.ubinfo.view.PublisherView_;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PublisherAdapter extends RecyclerViewAdapterBase<Publisher, PublisherView> implements Filterable {

    /**
     * publishers holds the full list from the last setData, and filteredPublishers is what is
     * shown. After a non-empty query the shown list is a separate list holding the same Publisher
     * objects, so a follow change made through one shows in the other.
     */
    private List<Publisher> publishers, filteredPublishers;
    /**
     * The host screen, used to hide the keyboard and to start the login dialog for a result; while
     * it is null, a tap on follow by a logged-out user does nothing.
     */
    public PublisherActivity activity;
    /**
     * Retrofit service for the follow and unfollow calls, taken from the shared ServiceClient when
     * the adapter is created.
     */
    public UbInfoConnection connection = ServiceClient.getInstance().getClient(UbInfoConnection.class);
    /**
     * Must be set before any follow tap, because isLoggedUser reads the stored user through it.
     */
    public DataStorage dataStorage;
    Context context;

    public PublisherAdapter(Context context) {
        this.context = context;
    }

    /**
     * Reads the object stored under the key "user"; isLoggedUser treats a null result as logged
     * out.
     */
    public User getUser() {
        return dataStorage.getObject("user", User.class);
    }

    @Override
    public Filter getFilter() {
        // Each call builds a new Filter; Android runs performFiltering on a worker thread and
        // publishResults on the main thread.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List<Publisher> filtered;
                // An empty query shows the full list object itself, not a copy.
                if (charString.isEmpty()) {
                    filtered = publishers;
                } else {
                    List<Publisher> filteredList = new ArrayList<>();
                    for (Publisher publisher : publishers) {
                        // Case-insensitive substring match on the name: the query "ab" keeps
                        // "Cabinet" and "ABC" but drops "Bar".
                        if (publisher.getName().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(publisher);
                        }
                    }
                    filtered = filteredList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = filtered;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Only the shown list is replaced; publishers stays whole, so a later, wider query
                // filters from the complete set again.
                filteredPublishers = (ArrayList<Publisher>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }


    /**
     * Logged in means a stored user exists and has a non-empty email; getUser runs twice, so
     * storage is read twice per check.
     */
    public boolean isLoggedUser() {
        return getUser() != null && !TextUtils.isEmpty(getUser().getEmail());
    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(final ViewWrapper<PublisherView> holder, int position) {
        // Positions index the shown list, the same list getItemCount sizes.
        final Publisher data = filteredPublishers.get(position);
        holder.getView().bind(data);

        // The button is restyled on every bind because a recycled view may still show another
        // publisher's state.
        if (data.isFollowed()) {
            holder.getView().followBtn.setBackgroundResource(R.drawable.selector_register);
            holder.getView().followBtn.setText("Дагасан");
            holder.getView().followBtn.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.md_white_1000));
        } else {
            holder.getView().followBtn.setText("Дагах");
            holder.getView().followBtn.setBackgroundResource(R.drawable.follow_border);
            holder.getView().followBtn.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.accent_color));
        }

        // The listener is replaced on each bind, so a recycled card always acts on the publisher
        // bound to it last.
        holder.getView().followBtn.setOnClickListener(view -> {
            if (isLoggedUser()) {
                followBtn(holder.getView(), data);
            } else {
                if (activity != null) {
                    activity.hideKeyboard();
                    // The login dialog gets a warning flag and is started for a result under
                    // PUBLISHER_RESULT, so the host activity can react when it closes.
                    Intent intent = new Intent(context, LoginDialogActivity_.class);
                    intent.putExtra("warning", true);
                    activity.startActivityForResult(intent, Constant.PUBLISHER_RESULT);
                }
            }
        });

        holder.getView().cardView.setOnClickListener(view -> {
            // Passes the Publisher object itself as an extra to the detail screen, so Publisher
            // must be a type an Intent can carry.
            Intent intent = new Intent(context, PublisherNewActivity_.class);
            intent.putExtra("publisher", data);
            context.startActivity(intent);
        });
    }

    @Override
    protected PublisherView onCreateItemView(ViewGroup parent, int viewType) {
        return PublisherView_.build(context);
    }

    /**
     * On the first call the list becomes both the full and the shown list. On later calls DiffUtil
     * compares the old and new lists, and both fields are swapped before the diff is dispatched so
     * the counts match the new data. Either way a full redraw follows, and any active filter is
     * dropped because the shown list becomes the new full list.
     */
    public void setData(final List<Publisher> publishers) {
        if (this.publishers == null) {
            this.publishers = publishers;
            this.filteredPublishers = publishers;
            notifyItemChanged(0, publishers.size());
        } else {
            DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
                @Override
                public int getOldListSize() {
                    return PublisherAdapter.this.publishers.size();
                }

                @Override
                public int getNewListSize() {
                    return publishers.size();
                }

                @Override
                public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                    // Both sameness and content are judged by name alone, so two entries with
                    // equal names count as one unchanged item even if other fields, such as the
                    // followed flag, differ.
                    return TextUtils.equals(PublisherAdapter.this.publishers.get(oldItemPosition).getName(), publishers.get(newItemPosition).getName());
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    Publisher oldPublishers = PublisherAdapter.this.publishers.get(oldItemPosition);
                    Publisher newPublishers = publishers.get(newItemPosition);
                    return TextUtils.equals(oldPublishers.getName(), newPublishers.getName());
                }
            });
            this.publishers = publishers;
            this.filteredPublishers = publishers;
            result.dispatchUpdatesTo(this);
        }
        notifyDataSetChanged();
    }

    /**
     * Indexes the full list, so while a filter is active, index i here need not be the i-th shown
     * row.
     */
    public Publisher getPublisher(int i) {
        return publishers.get(i);
    }

    @Override
    public int getItemCount() {
        // Before the first setData there is no list, so zero rows are reported.
        if (filteredPublishers != null) {
            return filteredPublishers.size();
        }
        return 0;
    }

    /**
     * Swaps the button for the progress bar while the request runs, so the card cannot start a
     * second request meanwhile; every callback brings the button back.
     */
    void followBtn(final PublisherView publisherView, final Publisher data) {
        publisherView.progressBar.setVisibility(View.VISIBLE);
        publisherView.followBtn.setVisibility(View.GONE);
        // The current flag picks the call: a followed publisher is unfollowed, any other is
        // followed.
        if (data.isFollowed()) {
            connection.unFollowPublisher(data.getId()).enqueue(new Callback<SuperModel<Boolean>>() {
                @Override
                public void onResponse(Call<SuperModel<Boolean>> call, Response<SuperModel<Boolean>> response) {
                    publisherView.followBtn.setVisibility(View.VISIBLE);
                    publisherView.progressBar.setVisibility(View.GONE);
                    if (response.isSuccessful()) {
                        // A successful HTTP reply can still carry error text; only when checkError
                        // finds none is the flag cleared and the card restyled.
                        if (!checkError(response.body().getError())) {
                            publisherView.followBtn.setTextColor(publisherView.getContext().getResources().getColor(R.color.accent_color));
                            publisherView.followBtn.setBackgroundResource(R.drawable.follow_border);
                            publisherView.followBtn.setText("Дагах");
                            data.setFollowed(false);
                            // After the direct restyle the whole list is rebound, and this card is
                            // redrawn from the updated flag.
                            notifyDataSetChanged();
                            showInfo("Дагахаа болилоо");
                        }
                    } else {
                        // A non-2xx reply shows the server error notice, and the flag stays as it
                        // was.
                        showIternalServer();
                    }
                }

                @Override
                public void onFailure(Call<SuperModel<Boolean>> call, Throwable t) {
                    publisherView.progressBar.setVisibility(View.GONE);
                    publisherView.followBtn.setVisibility(View.VISIBLE);
                    // A transport failure only restores the button; the followed flag is
                    // unchanged.
                    showNoInternet();
                }
            });
        } else {
            // Mirrors the unfollow branch: on a clean reply the flag is set and the card takes the
            // followed style.
            connection.followPublisher(data.getId()).enqueue(new Callback<SuperModel<Boolean>>() {
                @Override
                public void onResponse(Call<SuperModel<Boolean>> call, Response<SuperModel<Boolean>> response) {
                    publisherView.progressBar.setVisibility(View.GONE);
                    publisherView.followBtn.setVisibility(View.VISIBLE);
                    if (response.isSuccessful()) {
                        if (!checkError(response.body().getError())) {
                            publisherView.followBtn.setBackgroundResource(R.drawable.selector_register);
                            data.setFollowed(true);
                            publisherView.followBtn.setTextColor(publisherView.getContext().getResources().getColor(R.color.md_white_1000));
                            publisherView.followBtn.setText("Дагасан");
                            notifyDataSetChanged();
                            showInfo("Амжилттай дагалаа");
                        }
                    } else {
                        showIternalServer();
                    }
                }

                @Override
                public void onFailure(Call<SuperModel<Boolean>> call, Throwable t) {
                    publisherView.progressBar.setVisibility(View.GONE);
                    publisherView.followBtn.setVisibility(View.VISIBLE);
                    showNoInternet();
                }
            });
        }
    }

    public void showInfo(String message) {
        Utils.showInfo(context, message);
    }

    /**
     * Returns true for any non-empty error. The code "user_not_logged", matched
     * case-insensitively, opens the login screen and tries to finish the current screen. That
     * finish works only when context is an Activity; otherwise the failed cast is caught and
     * ignored. Any other error text is shown to the user as it is.
     */
    public boolean checkError(String error) {
        if (!TextUtils.isEmpty(error)) {
            if (error.equalsIgnoreCase("user_not_logged")) {
                Intent intent = new Intent(context, LoginActivity_.class);
                intent.putExtra("warning", true);
                context.startActivity(intent);
                try {
                    ((Activity) context).finish();
                } catch (Exception e) {

                }
            } else {
                Utils.showError(context, error);
            }
            // Returning true tells both callbacks to skip their success handling.
            return true;
        }
        return false;
    }


    public void showIternalServer() {
        Utils.showIternalServer(context);
    }

    public void showNoInternet() {
        Utils.showIternalServer(context);
    }
}
