/*
 * Lists either the user's saved news (when type is 1) or reading history (any other type) with the
 * small-item adapter, and lets a long-press delete an entry. Saved news are first requested from
 * the server; a non-empty reply is stored by LoadData on a background thread, which rebuilds the
 * saved rows in the local database and the application's saved list. An empty, unsuccessful or
 * failed reply falls back to the application's cached saved list, and history always comes from
 * the application's in-memory list. Each shown list is a reversed copy of its source. init
 * dereferences toolbar, listView, empty and the adapters, so these and type must be set before it
 * runs.
 */
package mn.slide.ubinfo.ui.news;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.ResultIPC;
import mn.slide.ubinfo.UbInfoApplication;
import mn.slide.ubinfo.database.AppDatabase;
import mn.slide.ubinfo.home.NewsItemBigListAdapter;
import mn.slide.ubinfo.home.NewsItemSmallListAdapter;
import mn.slide.ubinfo.home.NewsItemTextListAdapter;
import mn.slide.ubinfo.model.SavedNewsItem;
import mn.slide.ubinfo.model.SuperModel;
import mn.slide.ubinfo.model.news.News;
import mn.slide.ubinfo.ui.parent.ParentActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SavedNewsActivity extends ParentActivity {

    public NewsItemBigListAdapter bigListAdapter;
    public NewsItemSmallListAdapter smallListAdapter;
    public NewsItemTextListAdapter textListAdapter;
    public SwipeRefreshLayout swipe_container;
    Toolbar toolbar;
    /**
     * The list backing the visible adapter, so list positions from click and long-press index into
     * it; removing from it alone leaves the application's lists as they were.
     */
    ArrayList<News> newsItems;
    ListView listView;
    TextView empty;
    /**
     * 1 selects saved news; every other value selects reading history, both for the texts in init
     * and for the data source in connection.
     */
    int type;

    MenuItem changeAdapterItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved_news);
    }

    void init() {
        // An empty view plus a null adapter is how the code shows its "nothing here" text when a
        // source list is null or empty.
        listView.setEmptyView(empty);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(view -> finish());
        if (type == 1) {
            empty.setText("Одоогоор хадгалсан мэдээ байхгүй байна");
            setTitle(getString(R.string.savedNews));
        } else {
            empty.setText("Одоогоор уншсан мэдээ байхгүй байна");
            setTitle(getString(R.string.historyNews));
        }

        listView.setLongClickable(true);
        // The dialog only deletes on the positive button; the negative button just closes it.
        listView.setOnItemLongClickListener((parent, view, position, id) -> {
            new MaterialDialog.Builder(this)
                    .theme(UbInfoApplication.getInstance().isDarkMode() ? Theme.DARK : Theme.LIGHT)
                    .content("Энэ мэдээг устгах уу")
                    .onPositive((dialog, which) -> {
                        // Guards against a long-press landing before any list has been loaded.
                        if (newsItems != null && newsItems.size() > 0) {
                            News newsItem = newsItems.get(position);
                            if (type == 1) {
                                // Saved news must also be removed on the server; only a successful
                                // reply with non-null data marks the item unsaved and drops it
                                // from the application's storage.
                                connection.removeSave(newsItem.getItem_id()).enqueue(new Callback<SuperModel<Boolean>>() {
                                    @Override
                                    public void onResponse(Call<SuperModel<Boolean>> call, Response<SuperModel<Boolean>> response) {
                                        if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                                            newsItem.setSaved(false);
                                            UbInfoApplication.getInstance().deleteNews(newsItem);
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<SuperModel<Boolean>> call, Throwable t) {
                                        // The item was already taken out of the list below, so a
                                        // failure puts it back; the contains check avoids a
                                        // duplicate, and Math.min keeps the index in range, e.g.
                                        // position 5 with 3 items left inserts at index 3, the
                                        // end.
                                        if (newsItems != null && !newsItems.contains(newsItem)) {
                                            newsItems.add(Math.min(position, newsItems.size()), newsItem);
                                            smallListAdapter.notifyDataSetChanged();
                                        }
                                        showInfo("Устгаж чадсангүй");
                                    }
                                });
                            } else {
                                // History deletion is purely local, so it clears both the stored
                                // news and the application's history list at once.
                                UbInfoApplication.getInstance().deleteNews(newsItem);
                                UbInfoApplication.getInstance().historyNewsItems.remove(newsItem);
                            }
                            // Removal and the message happen right away; a failed server call puts the item back.
                            newsItems.remove(newsItem);
                            smallListAdapter.notifyDataSetChanged();
                            showInfo("Устгагдлаа");
                        }
                    })
                    .positiveText(R.string.yes)
                    .negativeText(R.string.no).show();
            // Returning true consumes the long-press so it is not also handled as a plain click.
            return true;
        });
        // Loading starts only after the empty view and long-press handler are in place.
        connection();
    }

    void connection() {
        if (type == 1) {
            // The first 100 items from offset 0; anything beyond that is not requested here.
            connection.savedNews(0, 100).enqueue(new Callback<SuperModel<List<SavedNewsItem>>>() {
                @Override
                public void onResponse(Call<SuperModel<List<SavedNewsItem>>> call, Response<SuperModel<List<SavedNewsItem>>> response) {
                    if (response.isSuccessful()) {
                        // A successful reply with data goes through LoadData so the database work
                        // stays off the main thread.
                        if (response.body().getData() != null && response.body().getData().size() > 0) {
                            new LoadData(response.body().getData()).execute();
                        } else {
                            newsItems = copyOf(UbInfoApplication.getInstance().savedNewsItems);
                            if (newsItems != null && newsItems.size() != 0) {
                                // Reverse acts on a copy, so the list held by the application
                                // keeps its order.
                                Collections.reverse(newsItems);
                                smallListAdapter.setNewsItems(newsItems);
                                listView.setAdapter(smallListAdapter);
                            } else {
                                // A null adapter clears any earlier rows and lets the empty view
                                // show.
                                listView.setAdapter(null);
                            }
                        }
                    } else {
                        // An unsuccessful HTTP reply shows the application's cached saved list
                        // instead.
                        newsItems = copyOf(UbInfoApplication.getInstance().savedNewsItems);
                        if (newsItems != null && newsItems.size() != 0) {
                            Collections.reverse(newsItems);
                            smallListAdapter.setNewsItems(newsItems);
                            listView.setAdapter(smallListAdapter);
                        } else {
                            listView.setAdapter(null);
                        }
                    }
                }

                @Override
                public void onFailure(Call<SuperModel<List<SavedNewsItem>>> call, Throwable t) {
                    // A network failure takes the same cached path, so saved news still show
                    // offline.
                    newsItems = copyOf(UbInfoApplication.getInstance().savedNewsItems);
                    if (newsItems != null && newsItems.size() != 0) {
                        Collections.reverse(newsItems);
                        smallListAdapter.setNewsItems(newsItems);
                        listView.setAdapter(smallListAdapter);
                    } else {
                        listView.setAdapter(null);
                    }
                }
            });
        } else {
            // History never touches the server.
            newsItems = copyOf(UbInfoApplication.getInstance().historyNewsItems);
            if (newsItems != null && newsItems.size() != 0) {
                Collections.reverse(newsItems);
                smallListAdapter.setNewsItems(newsItems);
                listView.setAdapter(smallListAdapter);
            } else {
                listView.setAdapter(null);
            }
        }
    }

    public void mListViewItemClicked(int position) {
        Intent intent = new Intent(this, NewsDetailActivity_.class);
        // The detail screen gets the items through the shared ResultIPC holder rather than the
        // Intent, while the chosen position travels as an extra.
        ResultIPC.instance().setLargeData((ArrayList<News>) smallListAdapter.getNewsItems(position));
        intent.putExtra("position", position);
        startActivity(intent);
    }

    /**
     * A null source stays null so the callers' null checks still fire; the new list holds the same
     * News objects, so changes to an item, such as setSaved, are seen through both lists.
     */
    private ArrayList<News> copyOf(List<News> items) {
        return items == null ? null : new ArrayList<>(items);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the application's logged flag on return, but only once the toolbar has been
        // bound.
        if (UbInfoApplication.getInstance().isLogged() && toolbar != null) {
            UbInfoApplication.getInstance().setIsLogged(false);
        }
    }

    /**
     * Runs the database rewrite in doInBackground and builds the adapter in onPostExecute on the
     * main thread.
     */
    class LoadData extends AsyncTask<Void, Void, ArrayList<News>> {
        List<SavedNewsItem> homeSectionSuperModel;

        public LoadData(List<SavedNewsItem> list) {
            this.homeSectionSuperModel = list;
        }

        @Override
        protected ArrayList<News> doInBackground(Void... args) {
            // Every locally saved row is deleted first, so after the inserts below the saved rows
            // match the server's list.
            for (News news : AppDatabase.getDatabase().newsDao().getSaved(true)) {
                AppDatabase.getDatabase().newsDao().delete(news);
            }
            ArrayList<News> list = new ArrayList<>();
            for (SavedNewsItem savedNewsItem : homeSectionSuperModel) {
                // The publisher is stored before its news item.
                if (savedNewsItem.getItem().getPublisher() != null)
                    AppDatabase.getDatabase().publisherDao().insertAll(savedNewsItem.getItem().getPublisher());
                // The body's content is copied onto the item so the stored row carries the article
                // text.
                if (savedNewsItem.getItem().getBody() != null && savedNewsItem.getItem().getBody().getContent() != null)
                    savedNewsItem.getItem().setContent(savedNewsItem.getItem().getBody().getContent());
                // Marking the item saved lets the getSaved(true) query find it on the next load.
                savedNewsItem.getItem().setSaved(true);
                AppDatabase.getDatabase().newsDao().insertAll(savedNewsItem.getItem());
                list.add(savedNewsItem.getItem());
            }
            // The application's list keeps the server's order; only the copy made in onPostExecute
            // is reversed.
            UbInfoApplication.getInstance().setSavedNewsItems(list);
            return list;
        }

        @Override
        protected void onPostExecute(final ArrayList<News> list) {
            super.onPostExecute(list);
            // The copy keeps the reversal below from reordering the list the application now
            // holds.
            newsItems = copyOf(list);
            if (newsItems != null && newsItems.size() != 0) {
                Collections.reverse(newsItems);
                smallListAdapter.setNewsItems(newsItems);
                listView.setAdapter(smallListAdapter);
            } else {
                listView.setAdapter(null);
            }
        }
    }


}
