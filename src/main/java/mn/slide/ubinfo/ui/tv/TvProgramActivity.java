/*
 * Screen of today's TV listings: a horizontal strip of channel cards above a ViewPager with one
 * page per channel. connection fetches the channel list, then fills the pager adapter and adds one
 * card per channel, with the first selected. Tapping a card or swiping a page marks the matching
 * card selected and scrolls the strip to it; a tap also moves the pager, so both stay on the same
 * index. A loader and an error view cover the loading and failure states, and the search action
 * hands the loaded list to TvSearchActivity_.
 */
package mn.slide.ubinfo.ui.tv;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.recyclerview.adapters.SlideInRightAnimationAdapter;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.model.SuperModel;
import mn.slide.ubinfo.model.tv.TV;
import mn.slide.ubinfo.ui.parent.ParentActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TvProgramActivity
		extends ParentActivity {

	Toolbar             toolbar;
	RecyclerView        categoryRecycler;
	FlexibleAdapter<AbstractFlexibleItem> categoryAdapter;
	ViewPager viewPager;

	LinearLayout loaderView;
	FrameLayout  errorView;
	private TvProgramAdapter tvProgramAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tv);
	}

	/**
	 * Wires the toolbar, the strip and the pager listeners, then starts loading. The views must be
	 * assigned before it runs, since every step dereferences them.
	 */
	public void init() {

		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		toolbar.setNavigationOnClickListener(view -> {
			finish();
		});

		categoryAdapter = new FlexibleAdapter<>(null, this, true);
		categoryAdapter.addListener(this).setAnimationOnReverseScrolling(true);

		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
		categoryRecycler.setLayoutManager(linearLayoutManager);
		categoryRecycler.setHasFixedSize(true);
		SlideInRightAnimationAdapter slideInRightAnimationAdapter = new SlideInRightAnimationAdapter(categoryAdapter);
		categoryRecycler.setAdapter(slideInRightAnimationAdapter);

		// A card's index equals its page index because cards are added in the pager's channel
		// order.
		categoryAdapter.mItemClickListener = (view, position) -> {
			for (int i = 0; i < categoryAdapter.getCurrentItems().size(); i++) {
				((TvItem) categoryAdapter.getCurrentItems().get(i)).setSelected(i == position);
			}
			categoryRecycler.scrollToPosition(position);
			categoryAdapter.notifyDataSetChanged();
			viewPager.setCurrentItem(position);

			return true;
		};

		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int i, float v, int i1) {

			}

			@Override
			public void onPageSelected(int position) {
				// Mirrors the tap handler for swipes, moving the highlight and the strip to the
				// new page.
				for (int i = 0; i < categoryAdapter.getCurrentItems().size(); i++) {
					((TvItem) categoryAdapter.getCurrentItems().get(i)).setSelected(i == position);
				}
				categoryRecycler.scrollToPosition(position);
				categoryAdapter.notifyDataSetChanged();
			}

			@Override
			public void onPageScrollStateChanged(int i) {

			}
		});

		initView();

		connection();
	}

	protected void initView() {
		setTitle("Өнөөдрийн TВ хөтөлбөр");
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloads on return only when the last load left the error view showing.
		if (errorView.getVisibility() == View.VISIBLE) {
			connection();
		}
	}

	/**
	 * Shows the loader at once and retries after a 2000 ms delay, posted on the calling thread's
	 * looper.
	 */
	protected void error_retry() {
		errorView.setVisibility(View.GONE);
		loaderView.setVisibility(View.VISIBLE);
		new Handler().postDelayed(this::connection, 2000);
	}

	protected void showLoader() {
		loaderView.setVisibility(View.VISIBLE);
		errorView.setVisibility(View.GONE);
	}

	protected void hideLoader() {
		loaderView.setVisibility(View.GONE);
		errorView.setVisibility(View.GONE);
	}

	@Override
	public void showErrorView() {
		loaderView.setVisibility(View.GONE);
		errorView.setVisibility(View.VISIBLE);
	}

	protected void showErrorView(String errorMessage) {
		loaderView.setVisibility(View.GONE);
		errorView.setVisibility(View.VISIBLE);
		checkError(errorMessage);
	}

	/**
	 * The request runs asynchronously. A non-successful HTTP response or a network failure shows
	 * the error view without a message.
	 */
	protected void connection() {
		showLoader();
		connectionRequest = connection.tvPrograms();
		connectionRequest.enqueue(new Callback<SuperModel<List<TV>>>() {
			@Override
			public void onResponse(Call<SuperModel<List<TV>>> call, Response<SuperModel<List<TV>>> response) {
				if (response.isSuccessful()) {
					if (!TextUtils.isEmpty(response.body().getError())) {
						showErrorView(response.body().getError());
					}

					// A body with data hides both overlays, sets a fresh pager adapter and appends
					// one card per channel, and only index 0 starts selected; for example, three
					// channels give cards selected true, false, false.
					if (response.body().getData() != null) {
						hideLoader();

						tvProgramAdapter = new TvProgramAdapter(getSupportFragmentManager());
						tvProgramAdapter.setTvs(response.body().getData());
						viewPager.setAdapter(tvProgramAdapter);
						for (int i = 0; i < tvProgramAdapter.getCount(); i++) {
							if (i == 0) {
								categoryAdapter.addItem(new TvItem(response.body().getData().get(i), true));
							} else {
								categoryAdapter.addItem(new TvItem(response.body().getData().get(i), false));
							}
						}

					}
				} else {
					showErrorView();
				}
			}

			@Override
			public void onFailure(Call<SuperModel<List<TV>>> call, Throwable t) {
				showErrorView();
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_search_tv, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.action_search) {
			// Search needs a loaded, non-empty channel list. The list is passed as a parcelable
			// extra, so it must be an ArrayList of Parcelable items or the cast fails.
			if (tvProgramAdapter != null && tvProgramAdapter.getTvs() != null && tvProgramAdapter.getTvs().size() > 0) {
				Intent intent = new Intent(this, TvSearchActivity_.class);
				intent.putParcelableArrayListExtra("tvs", (ArrayList<? extends Parcelable>) tvProgramAdapter.getTvs());
				startActivity(intent);
			} else {
				Toast.makeText(this, "Хайлт хийх боломжгүй байна", Toast.LENGTH_SHORT).show();
			}

			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Pager adapter that creates one TvProgramFragment per channel, passing the channel under
	 * ARG_TV_ITEM. Only the visible page is resumed.
	 */
	private static class TvProgramAdapter extends FragmentStatePagerAdapter {
		private List<TV> tvs;

		private TvProgramAdapter(FragmentManager fm) {
			super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
		}

		private void setTvs(List<TV> tvs) {
			this.tvs = tvs;
			notifyDataSetChanged();
		}

		private List<TV> getTvs() {
			return tvs;
		}

		@Override
		public Fragment getItem(int position) {
			return TvProgramFragment_.builder().arg(TvProgramFragment.ARG_TV_ITEM, tvs.get(position)).build();
		}

		@Override
		public int getCount() {
			return tvs != null ? tvs.size() : 0;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return tvs.get(position).getName();
		}

		/**
		 * POSITION_NONE makes the pager drop and rebuild every page after notifyDataSetChanged, so
		 * setTvs with a new list replaces all the old pages.
		 */
		@Override
		public int getItemPosition(Object object) {
			return POSITION_NONE;
		}
	}
}
