/*
 * Shows a post's image full screen with zoom and swipe-to-close. A Post extra shows its source
 * image with the share button visible, while a bare PostImage shows its URL with sharing hidden.
 * If neither extra is present, a short toast appears and the view stays empty.
 */
package mn.slide.ubinfo.ui.ninegag;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.github.chrisbanes.photoview.PhotoView;

import mn.slide.ubinfo.GlideImageLoader;
import mn.slide.ubinfo.R;
import mn.slide.ubinfo.ui.ninegag.model.Post;
import mn.slide.ubinfo.ui.ninegag.model.PostImage;
import mn.slide.ubinfo.utils.Utils;
import mn.slide.ubinfo.view.swipeback.SwipeBackLayout;
import mn.slide.ubinfo.view.swipeback.app.SwipeBackActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@SuppressLint("Registered")
@EActivity
public class PostInfoActivity extends SwipeBackActivity {
    @ViewById(R.id.postImageView)
    PhotoView postImageView;
    @ViewById(R.id.progressBar)
    ProgressBar progressBar;
    @ViewById(R.id.shareBtn)
    ImageButton shareBtn;
    @Extra
    Post post;
    @Extra
    PostImage postSource;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_info);
        // Exceptions while setting the class loaders are swallowed, so a failure here does not
        // stop the screen from opening.
        try {
            Intent intent = getIntent();
            intent.setExtrasClassLoader(Post.class.getClassLoader());
            intent.setExtrasClassLoader(PostImage.class.getClassLoader());
        } catch (Exception e) {

        }
    }

    @AfterViews
    void renderView() {
        SwipeBackLayout swipeBackLayout = getSwipeBackLayout();
        swipeBackLayout.setEdgeTrackingEnabled(11);
        swipeBackLayout.addSwipeListener(new SwipeBackLayout.SwipeListener() {
            @Override
            public void onScrollStateChange(int state, float scrollPercent) {

            }

            @Override
            public void onEdgeTouch(int edgeFlag) {

            }

            @Override
            public void onScrollOverThreshold() {

            }
        });

        // When both extras are set, post wins and postSource is ignored.
        if (post != null) {
            new GlideImageLoader(postImageView, progressBar).load(post.getSource().getUrl());
            shareBtn.setVisibility(View.VISIBLE);
        } else if (postSource != null) {
            shareBtn.setVisibility(View.GONE);
            new GlideImageLoader(postImageView, progressBar).load(postSource.getUrl());
        } else {
            shareBtn.setVisibility(View.GONE);
            Toast.makeText(this, "Алдаа гарлаа", Toast.LENGTH_SHORT).show();
        }
    }

    @Click(R.id.shareBtn)
    void shareBtn() {
        // The share button is visible only when post is non-null, so this id lookup is reached
        // only in that case.
        Utils.shareIntent("https://share.example/duraaraa/share/" + post.get_id(), this);
    }

    @Click(R.id.closeBtn)
    void closeBtn() {
        finish();
    }
}
