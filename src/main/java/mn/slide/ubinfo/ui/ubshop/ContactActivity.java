/*
 * Shows the user's saved delivery contacts in a list, lets the user return one to the calling
 * screen, delete one after confirming, or open a dialog to add a new one. Data flows one way:
 * connection() fetches contacts from the shop service and, on success, caches them in dataStorage
 * under the user's id as a string or "-1" for guests. initAdapter() then rebuilds the list from
 * that cache, so failed or empty fetches still show the last cached list. Deletes call the server
 * first and change both the cache and the adapter only after a successful response.
 */
package mn.slide.ubinfo.ui.ubshop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.List;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.UbInfoApplication;
import mn.slide.ubinfo.connection.UbInfoConnection;
import mn.slide.ubinfo.connection.UbShopServiceClient;
import mn.slide.ubinfo.model.SuperModel;
import mn.slide.ubinfo.ui.parent.ParentActivity;
import mn.slide.ubinfo.ui.ubshop.model.Contact;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@EActivity
public class ContactActivity extends ParentActivity {

    @ViewById
    Toolbar toolbar;
    @ViewById
    TextView empty;
    @ViewById
    ListView mSearchResults;
    @ViewById
    public View mLoaderView;
    @ViewById
    public View mErrorView;
    @ViewById
    SwipeRefreshLayout swipe_container;
    /**
     * Replaced on every initAdapter call, and read by the item click and long-press listeners,
     * which therefore act on whichever list was shown last.
     */
    private ArrayAdapter<Contact> adapter;
    /**
     * Stays null for guests and is sent as-is to the contact request; it is set only once in init,
     * so logging in or out while the screen is open does not change it.
     */
    Integer user_id = null;

    /**
     * Static, so every instance of this screen shares one client for the shop service.
     */
    private static final UbInfoConnection ubshopCONNECTION = UbShopServiceClient.getInstance().getClient(UbInfoConnection.class);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Setting the layout here is what lets the generated subclass bind the views before init
        // runs.
        setContentView(R.layout.activity_ubshop_contact);
    }

    @AfterViews
    void init() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener((View v) -> finish());
        mSearchResults.setEmptyView(empty);
        empty.setText("Үр дүн олдсонгүй");
        setTitle("Миний хаяг");
        // For a guest the id stays null, and the cache key used later becomes "-1".
        if (isLoggedUser()) {
            user_id = getLoggedUser().getId();
        }

        // Pull-to-refresh repeats the full fetch-cache-rebuild cycle; both callbacks in
        // connection() stop the spinner.
        swipe_container.setOnRefreshListener(this::connection);

        // A tap hands the chosen Contact back under the "contact" extra with RESULT_OK and closes
        // the screen.
        mSearchResults.setOnItemClickListener((adapterView, view, i, l) -> {
            Intent intent = new Intent();
            intent.putExtra("contact", adapter.getItem(i));
            setResult(RESULT_OK, intent);
            finish();
        });
        // Long press asks for confirmation, then deletes the address on the server and in local storage
        mSearchResults.setOnItemLongClickListener((adapterView, view, i, l) -> {
            // Kept in a local so the callbacks, which run later, delete this exact object even if
            // the adapter has been rebuilt in the meantime.
            Contact selected = adapter.getItem(i);
            new MaterialDialog.Builder(this)
                    .content(("Та " + adapter.getItem(i) + "\nэнэ мэдээллийг устгахдаа итгэлтэй байна уу"))
                    .positiveText("Тийм")
                    .theme(UbInfoApplication.getInstance().isDarkMode() ? Theme.DARK : Theme.LIGHT)
                    .negativeText("Үгүй")
                    .onPositive((dialog, which) -> {
                        if (isLoggedUser()) {
                            // The logged-in branch reads the user id again at confirm time rather
                            // than using user_id, so the server id and the cache key both follow
                            // the current login state.
                            ubshopCONNECTION.removeAddress(selected.getId(), getLoggedUser().getId()).enqueue(new Callback<SuperModel<Boolean>>() {
                                @Override
                                public void onResponse(Call<SuperModel<Boolean>> call, Response<SuperModel<Boolean>> response) {
                                    if (response.isSuccessful()) {
                                        // The cache is reread rather than taken from the adapter,
                                        // so entries the adapter lacks are kept when the list is
                                        // written back.
                                        List<Contact> arrayList = new ArrayList<>(dataStorage.stringToArray(String.valueOf(getLoggedUser().getId()), Contact[].class));
                                        // Only the first entry with a matching id is removed; the
                                        // break leaves the loop right after the removal, because
                                        // continuing a for-each over a list it just changed would
                                        // throw ConcurrentModificationException.
                                        for (Contact contact : arrayList) {
                                            if (contact.getId() == selected.getId()) {
                                                arrayList.remove(contact);
                                                break;
                                            }
                                        }
                                        // The contact captured at the long press is removed, not
                                        // whatever now sits at position i.
                                        adapter.remove(selected);
                                        // Writes the shortened list back under the same key, so
                                        // the next initAdapter call, for example after a
                                        // pull-to-refresh that fails, does not bring the entry
                                        // back.
                                        dataStorage.putObject(String.valueOf(getLoggedUser().getId()), arrayList);
                                        Toast.makeText(ContactActivity.this, "Амжилттай устгагдлаа", Toast.LENGTH_SHORT).show();
                                    } else {
                                        Toast.makeText(ContactActivity.this, "Та дахин оролдоно уу", Toast.LENGTH_SHORT).show();
                                    }
                                }

                                @Override
                                public void onFailure(Call<SuperModel<Boolean>> call, Throwable t) {
                                    Toast.makeText(ContactActivity.this, "Та дахин оролдоно уу", Toast.LENGTH_SHORT).show();
                                }
                            });
                        } else {
                            // The guest branch sends a null user id and uses the "-1" cache key,
                            // mirroring the logged-in branch step for step.
                            ubshopCONNECTION.removeAddress(selected.getId(), null).enqueue(new Callback<SuperModel<Boolean>>() {
                                @Override
                                public void onResponse(Call<SuperModel<Boolean>> call, Response<SuperModel<Boolean>> response) {
                                    if (response.isSuccessful()) {
                                        List<Contact> arrayList = new ArrayList<>(dataStorage.stringToArray(String.valueOf(-1), Contact[].class));
                                        for (Contact contact : arrayList) {
                                            if (contact.getId() == selected.getId()) {
                                                arrayList.remove(contact);
                                                break;
                                            }
                                        }
                                        adapter.remove(selected);
                                        dataStorage.putObject(String.valueOf(-1), arrayList);
                                        Toast.makeText(ContactActivity.this, "Амжилттай устгагдлаа", Toast.LENGTH_SHORT).show();
                                    } else {
                                        Toast.makeText(ContactActivity.this, "Та дахин оролдоно уу", Toast.LENGTH_SHORT).show();
                                    }
                                }

                                @Override
                                public void onFailure(Call<SuperModel<Boolean>> call, Throwable t) {
                                    Toast.makeText(ContactActivity.this, "Та дахин оролдоно уу", Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    }).show();

            // Returning true consumes the long press, so the normal tap handler does not also
            // return the contact and close the screen.
            return true;
        });

        // Loads the list once when the views are ready.
        connection();

    }

    /**
     * Shows the loader, requests contacts for user_id, and in every outcome ends by rebuilding the
     * list from the cache, never directly from the response.
     */
    void connection() {
        showLoading();
        ubshopCONNECTION.contact(user_id).enqueue(new Callback<SuperModel<List<Contact>>>() {
            @Override
            public void onResponse(Call<SuperModel<List<Contact>>> call, Response<SuperModel<List<Contact>>> response) {
                hideLoading();
                swipe_container.setRefreshing(false);
                // A non-successful status, a null body or null data leaves the cache untouched, so
                // the previous list is shown again.
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        if (response.body().getData() != null) {
                            // Cached under the user's id, or -1 for guests
                            dataStorage.putObject(String.valueOf((user_id != null) ? getLoggedUser().getId() : -1), response.body().getData());
                        }
                    }
                }
                // Runs even when nothing new was cached, so the screen always leaves the loading
                // state with a list or the empty view.
                initAdapter();
            }

            @Override
            public void onFailure(Call<SuperModel<List<Contact>>> call, Throwable t) {
                // A network failure is treated like an empty fetch: the cached list is shown and
                // no error view or message appears.
                swipe_container.setRefreshing(false);
                hideLoading();
                initAdapter();
            }
        });
    }

    /**
     * The list is built from local storage, not from the response. If the cached list is empty,
     * an empty adapter is set and the empty view is shown. Any exception while reading the
     * cache also shows the empty view.
     */
    private void initAdapter() {
        try {
            if (isLoggedUser()) {
                @SuppressWarnings("unchecked")
                List<Contact> contacts = new ArrayList<>(dataStorage.stringToArray(String.valueOf(getLoggedUser().getId()), Contact[].class));
                if (contacts.size() > 0) {
                    // Non-empty case: the empty view is hidden explicitly in addition to the
                    // ListView's own empty-view handling.
                    adapter = new ArrayAdapter<Contact>(this, R.layout.list_item_search_result, R.id.search_result, contacts);
                    mSearchResults.setAdapter(adapter);
                    empty.setVisibility(View.GONE);
                } else {
                    // An adapter is still created for an empty list, so the listeners see a
                    // non-null adapter and later additions have a list to go into.
                    adapter = new ArrayAdapter<Contact>(this, R.layout.list_item_search_result, R.id.search_result, contacts);
                    mSearchResults.setAdapter(adapter);
                    empty.setVisibility(View.VISIBLE);
                }
            } else {
                @SuppressWarnings("unchecked")
                List<Contact> contacts = new ArrayList<>(dataStorage.stringToArray(String.valueOf(-1), Contact[].class));
                if (contacts.size() > 0) {
                    adapter = new ArrayAdapter<Contact>(this, R.layout.list_item_search_result, R.id.search_result, contacts);
                    mSearchResults.setAdapter(adapter);
                    empty.setVisibility(View.GONE);
                } else {
                    adapter = new ArrayAdapter<Contact>(this, R.layout.list_item_search_result, R.id.search_result, contacts);
                    mSearchResults.setAdapter(adapter);
                    empty.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            // The adapter from before the failure, if any, stays attached; only the empty view is
            // forced visible.
            empty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showLoading() {
        // Both views must be bound; if either is null the call does nothing rather than throwing.
        if (mLoaderView != null && mErrorView != null) {
            mLoaderView.setVisibility(View.VISIBLE);
            mErrorView.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideLoading() {
        if (mLoaderView != null && mErrorView != null) {
            mLoaderView.setVisibility(View.GONE);
            mErrorView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showErrorView() {
        if (mLoaderView != null && mErrorView != null) {
            // Hides the loader and the error view first, then shows only the error view, so the
            // two never appear together.
            hideLoading();
            mErrorView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Bound by id to the view named addAddressBtn; the dialog opens under the "address" tag, and
     * nothing here reloads the list when it closes.
     */
    @Click
    void addAddressBtn() {
        AddressFragment_.builder().build().show(this.getSupportFragmentManager(), "address");
    }
}
