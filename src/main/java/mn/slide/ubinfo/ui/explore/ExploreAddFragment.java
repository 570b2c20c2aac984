/*
 * Lists subcategories as rows under a MaterialViewPager header and lets a signed-in user add or
 * remove each one. newInstance stores the list in the arguments bundle under "data". init reads it
 * back, feeds it to ExploreAddItemAdapter and wraps that in RecyclerViewMaterialAdapter, which
 * puts a header placeholder at position 0. A tap sends catAdd or catRemove depending on the item's
 * added flag, and only a response with non-null data flips the flag and redraws the list. Users
 * who are not signed in are sent to the login dialog instead.
 */
package mn.slide.ubinfo.ui.explore;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.florent37.materialviewpager.MaterialViewPagerHelper;
import com.github.florent37.materialviewpager.adapter.RecyclerViewMaterialAdapter;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.List;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.adapter.ExploreAddItemAdapter;
import mn.slide.ubinfo.model.SuperModel;
import mn.slide.ubinfo.model.news.Category;
import mn.slide.ubinfo.ui.BaseFragment;
import mn.slide.ubinfo.ui.user.LoginDialogActivity;
import mn.slide.ubinfo.utils.RecyclerItemClickListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@EFragment
public class ExploreAddFragment extends BaseFragment {

    @ViewById
    RecyclerView listView;

    @Bean
    ExploreAddItemAdapter adapter;

    /**
     * Instantiates the generated ExploreAddFragment_ subclass so AndroidAnnotations can inject
     * views and beans. The list travels in the arguments as a Parcelable array list, so it is
     * still there when the fragment is recreated.
     */
    public static ExploreAddFragment newInstance(ArrayList<Category> categories) {

        ExploreAddFragment_ fragment = new ExploreAddFragment_();

        Bundle bundle = new Bundle();

        bundle.putParcelableArrayList("data", categories);

        fragment.setArguments(bundle);

        return fragment;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_explore_add, container, false);
    }

    @AfterViews
    void init() {

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());

        listView.setHasFixedSize(true);

        listView.setLayoutManager(mLayoutManager);

        // The click listener below reads and updates the added flags on this list itself, not
        // through the adapter.
        List<Category> categories = getArguments().getParcelableArrayList("data");

        adapter.setData(categories);

        RecyclerViewMaterialAdapter materialAdapter = new RecyclerViewMaterialAdapter(adapter);

        listView.setAdapter(materialAdapter);

        listView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), (view, position) -> {

            // position 0 is the material header placeholder
            if (position > 0) {

                if (isLoggedUser()) {

                    // The list index is the adapter position minus one for the header, so tapping
                    // position 3 acts on categories.get(2).
                    if (categories.get(position - 1).isAdded()) {

                        // Each request is appended to the shared connectionRequest list and then
                        // enqueued from its last slot, so several toggles can be in flight at the
                        // same time.
                        connectionRequest.add(connection.catRemove(categories.get(position - 1).getId()));

                        connectionRequest.get(connectionRequest.size() - 1).enqueue(new Callback<SuperModel<Boolean>>() {
                            @Override
                            public void onResponse(Call<SuperModel<Boolean>> call, Response<SuperModel<Boolean>> response) {

                                if (response.isSuccessful()) {

                                    // The flag changes only when the server returns data, and any
                                    // error message is passed to checkError either way.
                                    if (response.body().getData() != null) {

                                        categories.get(position - 1).setAdded(false);

                                        materialAdapter.notifyDataSetChanged();

                                        showInfo("Амжилттай хасагдлаа");

                                    }

                                    checkError(response.body().getError());

                                } else {

                                    showIternalServer();

                                }

                            }

                            @Override
                            public void onFailure(Call<SuperModel<Boolean>> call, Throwable t) {

                                // A cancelled call also arrives here; it is skipped so that
                                // cancelling a request shows no server error.
                                if (!call.isCanceled()) {

                                    showIternalServer();

                                }

                            }
                        });

                    } else {

                        connectionRequest.add(connection.catAdd(categories.get(position - 1).getId()));
                        connectionRequest.get(connectionRequest.size() - 1).enqueue(new Callback<SuperModel<Boolean>>() {
                            @Override
                            public void onResponse(Call<SuperModel<Boolean>> call, Response<SuperModel<Boolean>> response) {

                                if (response.isSuccessful()) {

                                    if (response.body().getData() != null) {

                                        // Mirrors the removal branch: marks the item as added and
                                        // redraws through the wrapping material adapter.
                                        categories.get(position - 1).setAdded(true);

                                        materialAdapter.notifyDataSetChanged();

                                        showInfo("Амжилттай нэмэгдлээ");

                                    }

                                    checkError(response.body().getError());

                                } else {

                                    showIternalServer();

                                }

                            }

                            @Override
                            public void onFailure(Call<SuperModel<Boolean>> call, Throwable t) {

                                if (!call.isCanceled()) {

                                    showIternalServer();

                                }

                            }
                        });

                    }

                } else {
                    LoginDialogActivity.intentLogin(getContext());
                }

            }

        }));

        // Links this list's scrolling to the MaterialViewPager in the host activity so the header
        // responds to it.
        MaterialViewPagerHelper.registerRecyclerView(getActivity(), listView, null);

    }

}
