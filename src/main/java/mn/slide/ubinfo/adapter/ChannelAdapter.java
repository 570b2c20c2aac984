/*
 * Drives a RecyclerView of publishers with name filtering, endless-scroll loading and follow or
 * unfollow buttons. setData and addData replace the backing list and reset the visible filtered
 * list to that same list. Every position-based method reads filteredPublishers, and getFilter
 * narrows that list. setRecyclerView attaches a scroll listener that asks the OnLoadMoreListener
 * for more near the end, then stays quiet until setLoaded is called. A follow tap checks the login
 * through dataStorage, which ChannelAdapter_ fills. It then calls the follow or unfollow endpoint
 * and updates the button and the Publisher in place.
 */
package mn.slide.ubinfo.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import mn.slide.ubinfo.Constant;
import mn.slide.ubinfo.R;
import mn.slide.ubinfo.connection.ServiceClient;
import mn.slide.ubinfo.connection.UbInfoConnection;
import mn.slide.ubinfo.model.SuperModel;
import mn.slide.ubinfo.model.news.Publisher;
import mn.slide.ubinfo.model.user.User;
import mn.slide.ubinfo.ui.DataStorage;
import mn.slide.ubinfo.ui.channel.ChannelActivity;
import mn.slide.ubinfo.ui.channel.OnLoadMoreListener;
import mn.slide.ubinfo.ui.publisher.PublisherNewActivity_;
import mn.slide.ubinfo.ui.user.LoginActivity_;
import mn.slide.ubinfo.ui.user.LoginDialogActivity_;
import mn.slide.ubinfo.utils.Utils;
import mn.slide.ubinfo.view.PublisherView;
import mn.slide.ubinfo.view.PublisherView_;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChannelAdapter extends RecyclerView.Adapter implements Filterable {

    @Override
    public long getItemId(int position) {
        // The row id equals the position.
        return position;
    }

    /**
     * A null entry in the list stands for the loading footer; getItemViewType maps it to VIEW_PROG
     * and any other entry to VIEW_ITEM.
     */
    private final int VIEW_ITEM = 1;


    private final int VIEW_PROG = 0;

    private List<Publisher> publishers;
    private List<Publisher> filteredPublishers;
    private OnLoadMoreListener onLoadMoreListener;

    public ChannelActivity activity;

    /**
     * Must be set before any follow tap, since getUser reads the stored "user" object from it.
     */
    public DataStorage dataStorage;

    public User getUser() {
        return dataStorage.getObject("user", User.class);
    }

    /**
     * A user counts as logged in when a stored user exists and has a non-empty email.
     */
    public boolean isLoggedUser() {
        return (getUser() != null && !TextUtils.isEmpty(getUser().getEmail()));
    }

    /**
     * Refreshed from the layout manager on every scroll event.
     */
    private int lastVisibleItem,
            totalItemCount;
    /**
     * Sets how near the end a load starts: with 20 items, 20 <= last + 2 holds once the last
     * visible position reaches 18.
     */
    private int visibleThreshold = 2;
    /**
     * Set when a load is requested and cleared only by setLoaded, so one request goes out per
     * approach to the end until the caller reports it is done.
     */
    private boolean loading = false;

    Context context;

    public ChannelAdapter(Context context) {
        connection = ServiceClient.getInstance().getClient(UbInfoConnection.class);
        this.context = context;
    }

    /**
     * Call after the layout manager is set. A listener is attached only for a GridLayoutManager;
     * with any other layout manager no further loads are requested.
     */
    public void setRecyclerView(RecyclerView recyclerView) {


        final GridLayoutManager linearLayoutManager;
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            linearLayoutManager = (GridLayoutManager) recyclerView
                    .getLayoutManager();
            recyclerView
                    .addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrolled(RecyclerView recyclerView,
                                               int dx, int dy) {
                            super.onScrolled(recyclerView, dx, dy);

                            totalItemCount = linearLayoutManager.getItemCount();
                            lastVisibleItem = linearLayoutManager
                                    .findLastVisibleItemPosition();
                            if (!loading
                                    && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                                // End has been reached
                                if (onLoadMoreListener != null) {
                                    onLoadMoreListener.onLoadMore();
                                }
                                // Set even when no listener exists, so setLoaded is still needed
                                // to re-arm the check.
                                loading = true;
                            }
                        }
                    });
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder vh;
        // Item rows use a PublisherView built in code with the adapter's context; footer rows
        // inflate the loader layout.
        if (viewType == VIEW_ITEM) {
            PublisherView rowView = PublisherView_.build(context);
            vh = new PublisherViewHolder(rowView);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_footer_loader, parent, false);
            vh = new ProgressViewHolder(v);
        }

        return vh;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof PublisherViewHolder) {

            final PublisherView publisherView = ((PublisherViewHolder) holder).publisherView;
            final Publisher publisher = getPublisher(position);
            publisherView.bind(publisher);
            // Both branches set the background, text and color because the view may be recycled
            // from a row in the other follow state.
            if (publisher.isFollowed()) {
                publisherView.followBtn.setBackgroundResource(R.drawable.selector_register);
                publisherView.followBtn.setText("Дагасан");
                publisherView.followBtn.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.white));
            } else {
                publisherView.followBtn.setText("Дагах");
                publisherView.followBtn.setBackgroundResource(R.drawable.follow_border);
                publisherView.followBtn.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.accent_color));

            }
            publisherView.followBtn.setVisibility(View.VISIBLE);
            // When the user is not logged in, a tap opens the login dialog for a result with
            // Constant.CHANNEL_RESULT through activity; with no activity set the tap does nothing.
            publisherView.followBtn.setOnClickListener(view -> {
                if (isLoggedUser())
                    followBtn(publisherView, publisher);
                else {
                    if (activity != null) {
                        Intent intent = new Intent(context, LoginDialogActivity_.class);
                        intent.putExtra("warning", true);
                        activity.startActivityForResult(intent, Constant.CHANNEL_RESULT);
                    }
                }
            });

            // Opens the publisher screen with the Publisher in the "publisher" extra, started from
            // the adapter's context.
            publisherView.cardView.setOnClickListener(view -> {
                Intent intent = new Intent(context, PublisherNewActivity_.class);
                intent.putExtra("publisher", publisher);
                context.startActivity(intent);
            });

        } else {

            ((ProgressViewHolder) holder).progressBar.setIndeterminate(true);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returning VIEW_PROG for a null entry lets the caller append null to show the loader
        // footer.
        return filteredPublishers.get(position) != null ? VIEW_ITEM : VIEW_PROG;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    /**
     * Re-arms the scroll listener after a requested page has been handled.
     */
    public void setLoaded() {
        loading = false;
    }

    @Override
    public Filter getFilter() {
        // Builds a new Filter on each call. A non-empty query keeps entries whose name contains
        // it, ignoring case, and drops null entries such as the footer; e.g. "news" keeps "Daily
        // News". An empty query returns the full publishers list itself.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List<Publisher> resultList;
                if (charString.isEmpty()) {
                    resultList = publishers;
                } else {
                    List<Publisher> filteredList = new ArrayList<>();
                    for (Publisher pub : publishers) {
                        if (pub != null && pub.getName().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(pub);
                        }
                    }
                    resultList = filteredList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = resultList;
                return filterResults;
            }


            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Only the visible list is replaced; the backing publishers list stays whole for
                // the next query.
                filteredPublishers = (ArrayList<Publisher>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * The first call stores the list as both publishers and filteredPublishers. Later calls diff
     * old against new and dispatch the changes, and notifyDataSetChanged then redraws all rows.
     * Both fields end up holding the new list, so an active filter no longer applies.
     */
    public void setData(List<Publisher> publishers) {
        if (this.publishers == null) {
            this.publishers = publishers;
            this.filteredPublishers = publishers;
            notifyItemChanged(0, publishers.size());
        } else {
            DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
                @Override
                public int getOldListSize() {
                    return ChannelAdapter.this.publishers.size();
                }

                @Override
                public int getNewListSize() {
                    return publishers.size();
                }

                //These two methods help to determine the changes that need to be exercised on the UI component
                @Override
                public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                    // Items match when their names are equal (TextUtils.equals treats two nulls as
                    // equal). Contents compare the name too, so a change in follow state alone is
                    // not reported by the diff.
                    return TextUtils.equals(ChannelAdapter.this.publishers.get(oldItemPosition).getName(), publishers.get(newItemPosition).getName());

                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    Publisher old = ChannelAdapter.this.publishers.get(oldItemPosition);
                    Publisher aNew = publishers.get(newItemPosition);
                    return TextUtils.equals(old.getName(), aNew.getName());
                }
            });
            // The fields are replaced before dispatchUpdatesTo because the RecyclerView it
            // notifies reads the new size through getItemCount.
            this.publishers = publishers;
            this.filteredPublishers = publishers;
            result.dispatchUpdatesTo(this);
        }
        notifyDataSetChanged();
    }


    /**
     * Works like setData, but a null or empty list is ignored. The given list replaces the current
     * one rather than being added to it.
     */
    public void addData(List<Publisher> publishers) {
        if (publishers != null && publishers.size() > 0) {
            if (this.publishers == null) {
                this.publishers = publishers;
                this.filteredPublishers = publishers;
                notifyItemChanged(0, publishers.size());

            } else {
                DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
                    @Override
                    public int getOldListSize() {
                        return ChannelAdapter.this.publishers.size();
                    }

                    @Override
                    public int getNewListSize() {
                        return publishers.size();
                    }

                    @Override
                    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                        return TextUtils.equals(ChannelAdapter.this.publishers.get(oldItemPosition).getName(), publishers.get(newItemPosition).getName());
                    }

                    @Override
                    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                        Publisher old = ChannelAdapter.this.publishers.get(oldItemPosition);
                        Publisher aNew = publishers.get(newItemPosition);
                        return old.getName().equals(aNew.getName());
                    }
                });
                this.publishers = publishers;
                this.filteredPublishers = publishers;
                result.dispatchUpdatesTo(this);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Positions refer to filteredPublishers, the list on screen.
     */
    public Publisher getPublisher(int position) {
        return filteredPublishers.get(position);
    }


    @Override
    public int getItemCount() {
        if (filteredPublishers != null) return filteredPublishers.size();
        else return 0;
    }

    private static class PublisherViewHolder extends RecyclerView.ViewHolder {
        private final PublisherView publisherView;

        private PublisherViewHolder(View v) {
            super(v);
            this.publisherView = (PublisherView) v;
        }
    }

    private static class ProgressViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        private ProgressViewHolder(View v) {
            super(v);
            progressBar = v.findViewById(R.id.progressbar);
        }
    }

    /**
     * Created in the constructor and used for the follow and unfollow calls.
     */
    private final UbInfoConnection connection;

    /**
     * Shows the row's progress bar in place of the button while the request runs, and both
     * callbacks swap them back. The follow state is read at tap time and changes only after a
     * successful reply with no error.
     */
    private void followBtn(final PublisherView holder, final Publisher publisher) {

        holder.progressBar.setVisibility(View.VISIBLE);
        holder.followBtn.setVisibility(View.GONE);

        if (publisher.isFollowed()) {
            connection.unFollowChannel(publisher.getId()).enqueue(new Callback<SuperModel<Boolean>>() {
                @Override
                public void onResponse(Call<SuperModel<Boolean>> call, Response<SuperModel<Boolean>> response) {
                    holder.followBtn.setVisibility(View.VISIBLE);
                    holder.progressBar.setVisibility(View.GONE);
                    if (response.isSuccessful()) {
                        // A successful HTTP reply can still carry an error string. checkError
                        // handles it and returns true, and the button then keeps its old look.
                        if (!checkError(response.body().getError())) {
                            holder.followBtn.setBackgroundResource(R.drawable.follow_border);
                            holder.followBtn.setTextColor(holder.getContext().getResources().getColor(R.color.accent_color));
                            holder.followBtn.setText("Дагах");
                            publisher.setFollowed(false);
                            showInfo("Дагахаа болилоо");
                        }
                    } else {
                        showIternalServer();
                    }
                }

                @Override
                public void onFailure(Call<SuperModel<Boolean>> call, Throwable t) {
                    holder.progressBar.setVisibility(View.GONE);
                    holder.followBtn.setVisibility(View.VISIBLE);
                    showNoInternet();
                }
            });
        } else {
            connection.followChannel(publisher.getId()).enqueue(new Callback<SuperModel<Boolean>>() {
                @Override
                public void onResponse(Call<SuperModel<Boolean>> call, Response<SuperModel<Boolean>> response) {
                    holder.progressBar.setVisibility(View.GONE);
                    holder.followBtn.setVisibility(View.VISIBLE);
                    if (response.isSuccessful()) {
                        if (!checkError(response.body().getError())) {
                            publisher.setFollowed(true);
                            holder.followBtn.setBackgroundResource(R.drawable.selector_register);
                            holder.followBtn.setTextColor(holder.getContext().getResources().getColor(R.color.white));
                            holder.followBtn.setText("Дагасан");
                            showInfo("Амжилттай дагалаа");
                        }
                    } else {
                        showIternalServer();
                    }
                }

                @Override
                public void onFailure(Call<SuperModel<Boolean>> call, Throwable t) {
                    holder.progressBar.setVisibility(View.GONE);
                    holder.followBtn.setVisibility(View.VISIBLE);
                    showNoInternet();
                }
            });
        }

    }

    /**
     * Shows the message with the adapter's context.
     */
    public void showInfo(String msg) {
        Utils.showInfo(context, msg);
    }


    /**
     * Returns true for any non-empty errMsg. "user_not_logged", in any case, opens the login
     * screen with the warning extra and finishes the host when context is an Activity; the cast
     * exception is caught otherwise. Other messages go to Utils.showError. A null or empty errMsg
     * returns false and does nothing.
     */
    public boolean checkError(String errMsg) {
        if (!TextUtils.isEmpty(errMsg)) {
            if (errMsg.equalsIgnoreCase("user_not_logged")) {
                Intent intent = new Intent(context, LoginActivity_.class);
                intent.putExtra("warning", true);
                context.startActivity(intent);
                try {
                    ((Activity) context).finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Utils.showError(context, errMsg);
            }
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
