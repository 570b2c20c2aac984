/*
 * Loads the shop's home data and shows each category stack as a page. Only stacks whose type is
 * "category" are kept. Those stacks go to a UBShopAdapter set on the view pager, which is then
 * linked to the bottom bar. A failed request or non-success response shows the error view, and
 * onResume retries whenever that error view is still visible.
 */
package mn.slide.ubinfo.ui.ubshop;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import mn.slide.ubinfo.adapter.UBShopAdapter;
import mn.slide.ubinfo.connection.UbInfoConnection;
import mn.slide.ubinfo.connection.UbShopServiceClient;
import mn.slide.ubinfo.model.SuperModel;
import mn.slide.ubinfo.model.ubshop.HomeData;
import mn.slide.ubinfo.model.ubshop.Stack;
import mn.slide.ubinfo.ui.parent.ParentTabsActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UbShopActivity extends ParentTabsActivity {


    /**
     * Created once when the class loads and shared by every instance of this activity.
     */
    private static final UbInfoConnection ubshopCONNECTION = UbShopServiceClient.getInstance().getClient(UbInfoConnection.class);

    @Override
    public void initView() {
        setTitle("ubshop.mn");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Retries only after a failed load; a screen that loaded successfully is not refetched on
        // resume.
        if (mErrorView.getVisibility() == View.VISIBLE) {
            connection();
        }
    }

    @Override
    public void connection() {
        showLoading();
        connectionRequest = ubshopCONNECTION.getProductAll(true);
        connectionRequest.enqueue(new Callback<SuperModel<HomeData>>() {
            @Override
            public void onResponse(Call<SuperModel<HomeData>> call, Response<SuperModel<HomeData>> response) {
                hideLoading();

                if (response.isSuccessful()) {
                    // A successful response with no body, data or stack list just hides the
                    // loader; no pages and no error view are shown.
                    if (response.body() != null && response.body().getData() != null) {
                        if (response.body().getData().getStack() != null) {
                            UBShopAdapter adapter = new UBShopAdapter(getSupportFragmentManager());
                            List<Stack> stacks = new ArrayList<>();
                            for (Stack stack : response.body().getData().getStack()) {
                                // The type match ignores case, so "Category" and "CATEGORY" are
                                // kept as well.
                                if (stack.getType().equalsIgnoreCase("category")) {
                                    stacks.add(stack);
                                }
                            }
                            adapter.setStacks(stacks);
                            viewPager.setAdapter(adapter);

                            bottomBar.setViewPager(viewPager);
                        }
                    }
                } else {
                    showErrorView();
                }
            }

            @Override
            public void onFailure(Call<SuperModel<HomeData>> call, Throwable t) {
                showErrorView();
            }
        });
    }

}
