/*
 * Builds the tabs at startup from two fixed type pages, then appends one page per tag once the tag
 * request returns. Each MemePage lazily inflates a grid of templates and loads its first page from
 * the network. It then fetches more through the endless scroll listener, keyed by the next page
 * token. Picking a template, or one picture through the picker under request code 23, opens a
 * dialog in createMeme, where the typed text is previewed and then sent on in an Intent. Every
 * network subscription goes into one CompositeDisposable that onDestroy clears.
 */
package mn.slide.ubinfo.ui.ninegag.meme;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import mn.slide.ubinfo.GlideApp;
import mn.slide.ubinfo.R;
import mn.slide.ubinfo.UbInfoApplication;
import mn.slide.ubinfo.databinding.ActivityCreateMemeBinding;
import mn.slide.ubinfo.databinding.FragmentMemeBinding;
import mn.slide.ubinfo.ui.ninegag.PostActivity_;
import mn.slide.ubinfo.ui.ninegag.item.MemeItem;
import mn.slide.ubinfo.ui.ninegag.model.PostTag;
import mn.slide.ubinfo.ui.ninegag.model.Result;
import mn.slide.ubinfo.ui.ninegag.model.Template;
import mn.slide.ubinfo.ui.ninegag.network.NetworkModule;
import mn.slide.ubinfo.ui.parent.ParentActivity;
import mn.slide.ubinfo.ui.ubshop.item.ProgressItem;

/**
 * Meme templates by type and by tag. A template, or the user's own picture from addBtn, gets a top
 * and a bottom text; the meme then goes to a new post, or back to the comment screen when
 * isComment is set.
 */
public class MemeMenuActivity extends ParentActivity {

    /**
     * Set from the Intent by MemeMenuActivity_ before onCreate. It picks between returning the
     * meme to the caller with setResult and starting a new post screen.
     */
    boolean isComment;

    TabLayout tabLayout;
    ViewPager viewPager;
    FloatingActionButton addBtn;

    /**
     * Pages are indexed by tab position: the two type pages come first, and tag pages follow in
     * the order the server returns them.
     */
    private final List<MemePage> pages = new ArrayList<>();
    private MemePagerAdapter pagerAdapter;
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Setting the layout is what triggers view binding and then init in MemeMenuActivity_;
        // this class never calls init itself.
        setContentView(R.layout.activity_meme_menu);
    }

    void init() {
        setTitle("Мем хийх");
        pages.add(new MemePage("Мем", "meme", null));
        pages.add(new MemePage("Стикер", "sticker", null));
        pagerAdapter = new MemePagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        // setupWithViewPager builds the tabs from getPageTitle and repopulates them when the
        // adapter reports a change, so tags appended later get tabs too.
        tabLayout.setupWithViewPager(viewPager);
        tags();
    }

    void addBtn() {
        // Allows one image, taken from the gallery or the camera through the file provider. The
        // result arrives in onActivityResult under request code 23.
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .capture(true)
                .showSingleMediaType(true)
                .captureStrategy(new CaptureStrategy(true, "mn.slide.ubinfo.file.provider"))
                .maxSelectable(1)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())
                .forResult(23);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, another request code or a missing Intent is ignored. Only the first
        // selected path is used.
        if (requestCode == 23 && resultCode == RESULT_OK && data != null) {
            List<String> selected = Matisse.obtainPathResult(data);
            if (selected != null && selected.size() > 0) {
                createMeme(null, selected.get(0));
            }
        }
    }

    /**
     * Each tag gets its own tab after the type tabs.
     */
    private void tags() {
        // On failure only the stack trace is printed, so the screen keeps just the two type tabs.
        NetworkModule.getInstance().service()
                .getTagList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Result<PostTag>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(Result<PostTag> result) {
                        if (result.getResults() != null) {
                            for (PostTag tag : result.getResults()) {
                                pages.add(new MemePage(tag.getName(), null, tag.get_id()));
                            }
                            // A single notifyDataSetChanged after the loop adds all the tag tabs
                            // at once. Existing pages keep their positions because new ones go at
                            // the end.
                            pagerAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Either a template or the path of the user's picture is given.
     */
    private void createMeme(Template template, String uri) {
        ActivityCreateMemeBinding binding = ActivityCreateMemeBinding.inflate(LayoutInflater.from(this));
        Dialog dialog = new Dialog(this, R.style.AppTheme_NoActionBar);
        dialog.setContentView(binding.getRoot());
        GlideApp.with(UbInfoApplication.getInstance())
                .load(template != null ? template.getSource().getUrl() : uri)
                .into(binding.memeIv);
        mirror(binding.topEd, binding.topTv);
        mirror(binding.bottomEd, binding.bottomTv);
        binding.continueBtn.setOnClickListener(v -> {
            String topText = binding.topEd.getText().toString().trim();
            String bottomText = binding.bottomEd.getText().toString().trim();
            // The dialog stays open with an error only when both texts are empty after trimming;
            // one non-empty line is enough to continue.
            if (TextUtils.isEmpty(topText) && TextUtils.isEmpty(bottomText)) {
                showError("Мемийн бичвэрээ оруулна уу");
                return;
            }
            // With isComment set, the Intent has no target and only serves as result data.
            // Otherwise it starts PostActivity_ directly.
            Intent intent = isComment ? new Intent() : new Intent(this, PostActivity_.class);
            intent.putExtra("topText", topText);
            intent.putExtra("bottomText", bottomText);
            // Sends the text size as a percentage of screen width, so the receiver can scale it to
            // another width. For example, 54 px text on a 1080 px wide screen gives 54 * 100 /
            // 1080 = 5.0. Only the top text view's size is sent.
            intent.putExtra("textSizeTop", binding.topTv.getTextSize() * 100 / getResources().getDisplayMetrics().widthPixels);
            // The picked path takes precedence: when a uri is given, no template extra is added.
            if (uri != null) {
                intent.putExtra("uri", uri);
            } else {
                intent.putExtra("template", template);
            }
            dialog.dismiss();
            if (isComment) {
                setResult(RESULT_OK, intent);
            } else {
                startActivity(intent);
            }
            finish();
        });
        dialog.show();
    }

    private void mirror(EditText editText, TextView textView) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The preview shows the whole current text in upper case on every change.
                // continueBtn sends the text from the EditText as it was typed.
                textView.setText(s.toString().toUpperCase());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Clearing cancels pending requests so their callbacks do not touch the views of a
        // destroyed activity. The container stays usable afterwards.
        disposables.clear();
        super.onDestroy();
    }

    /**
     * One tab: the templates of a type or of a tag, paged by the last template's id.
     */
    private class MemePage implements FlexibleAdapter.EndlessScrollListener {
        /**
         * type and tag form the query for this page. last is the next page token from the latest
         * response, and is null or empty when nothing more is left.
         */
        final String title;
        final String type;
        final String tag;
        FragmentMemeBinding binding;
        FlexibleAdapter<AbstractFlexibleItem> adapter;
        String last;

        MemePage(String title, String type, String tag) {
            this.title = title;
            this.type = type;
            this.tag = tag;
        }

        View create(ViewGroup container) {
            // The binding is built once and reused. When the pager destroys and re-creates this
            // page, the same view comes back with its list intact, and no new request is made.
            if (binding == null) {
                binding = FragmentMemeBinding.inflate(LayoutInflater.from(container.getContext()), container, false);
                adapter = new FlexibleAdapter<>(null, this, true);
                // Load-more at startup is off because load() fetches the first page itself. The
                // ProgressItem is the row shown at the end while more items load.
                adapter.setLoadingMoreAtStartUp(false)
                        .setEndlessScrollListener(this, new ProgressItem());
                adapter.mItemClickListener = (view, position) -> {
                    if (adapter.getItem(position) instanceof MemeItem) {
                        createMeme(((MemeItem) adapter.getItem(position)).getTemplate(), null);
                    }
                    return false;
                };
                binding.recyclerView.setLayoutManager(new GridLayoutManager(container.getContext(), 3));
                binding.recyclerView.setAdapter(adapter);
                binding.swipeContainer.setOnRefreshListener(this::load);
                load();
            }
            return binding.getRoot();
        }

        void load() {
            // Clearing the token first means a scroll to the end during a refresh ends load-more
            // at once, instead of fetching with an old token.
            last = null;
            binding.swipeContainer.setRefreshing(true);
            NetworkModule.getInstance().service()
                    .templateList(type, tag)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Result<Template>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);
                        }

                        @Override
                        public void onNext(Result<Template> result) {
                            binding.swipeContainer.setRefreshing(false);
                            last = result.getNextPageToken();
                            // updateDataSet replaces the whole list with the first page; a null
                            // result list becomes an empty page through items.
                            adapter.updateDataSet(items(result.getResults()));
                        }

                        @Override
                        public void onError(Throwable e) {
                            binding.swipeContainer.setRefreshing(false);
                            showIternalServer();
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }

        @Override
        public void noMoreLoad(int newItemsSize) {
        }

        @Override
        public void onLoadMore(int lastPosition, int currentPage) {
            // An empty or null token means the last page has been reached. Completing with null
            // tells the adapter that no items were added.
            if (TextUtils.isEmpty(last)) {
                adapter.onLoadMoreComplete(null);
                return;
            }
            NetworkModule.getInstance().service()
                    .templateList(type, tag, last)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Result<Template>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);
                        }

                        @Override
                        public void onNext(Result<Template> result) {
                            last = result.getNextPageToken();
                            // The next token is stored before the items are appended, so the
                            // following scroll asks for the page after this one.
                            adapter.onLoadMoreComplete(items(result.getResults()));
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failure reports no new items and leaves last as it was.
                            adapter.onLoadMoreComplete(null);
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }

        private List<AbstractFlexibleItem> items(List<Template> templates) {
            List<AbstractFlexibleItem> list = new ArrayList<>();
            if (templates != null) {
                for (Template template : templates) {
                    list.add(new MemeItem(template));
                }
            }
            return list;
        }
    }

    private class MemePagerAdapter extends PagerAdapter {

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view = pages.get(position).create(container);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Only the view is detached; the page keeps its binding and its loaded items for when
            // it comes back.
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return pages.get(position).title;
        }
    }
}
