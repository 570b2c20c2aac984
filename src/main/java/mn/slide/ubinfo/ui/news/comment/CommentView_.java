/*
 * Subclass that gives CommentView its content: it inflates the comment row layout into itself,
 * looks up the widgets and wires the click handlers. It also supplies the DataStorage instance.
 * The static build methods create an instance in code and trigger inflation directly, while XML
 * inflation reaches the same setup through onFinishInflate. Either path must finish before bind is
 * called.
 */
package mn.slide.ubinfo.ui.news.comment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.ui.DataStorage_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CommentView_ extends CommentView implements HasViews, OnViewChangedListener {

    /**
     * Guards against inflating the layout twice when onFinishInflate is called both by build and
     * by the framework.
     */
    private boolean alreadyInflated_ = false;

    /**
     * Per-instance notifier that calls onViewChanged once the layout is inflated.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public CommentView_(Context context) {
        super(context);
        init_();
    }

    public CommentView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public CommentView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    /**
     * Each build calls onFinishInflate by hand, because a view made with new is not inflated from
     * XML and would otherwise have no children or widget fields.
     */
    public static CommentView build(Context context) {
        CommentView_ instance = new CommentView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public CommentView_(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init_();
    }

    public static CommentView build(Context context, AttributeSet attrs) {
        CommentView_ instance = new CommentView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static CommentView build(Context context, AttributeSet attrs, int defStyleAttr) {
        CommentView_ instance = new CommentView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    public static CommentView build(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        CommentView_ instance = new CommentView_(context, attrs, defStyleAttr, defStyleRes);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Adds the row layout as children of this view. The notifier then makes onViewChanged
            // look up the widgets.
            inflate(getContext(), R.layout.item_news_comment, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps in this instance's notifier so the registration goes to it and not to whichever
        // one was active, then restores the previous notifier afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        dataStorage = DataStorage_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each widget is found by id in the inflated row layout and kept in the parent's fields
        // for bind and the handlers.
        profile_image = hasViews.internalFindViewById(R.id.profile_image);
        nameTextView = hasViews.internalFindViewById(R.id.nameTextView);
        ipTextView = hasViews.internalFindViewById(R.id.ipTextView);
        commentTv = hasViews.internalFindViewById(R.id.commentTv);
        dateTextView = hasViews.internalFindViewById(R.id.dateTextView);
        proTextView = hasViews.internalFindViewById(R.id.proTextView);
        replayTextView = hasViews.internalFindViewById(R.id.replayTextView);
        likeCountTv = hasViews.internalFindViewById(R.id.likeCountTv);
        saveNews = hasViews.internalFindViewById(R.id.saveNews);
        answerTextView = hasViews.internalFindViewById(R.id.answerTextView);
        replyCommentView = hasViews.internalFindViewById(R.id.replyCommentView);
        // A listener is attached only when the widget was found, so a layout without one of these
        // ids leaves that action without a handler instead of failing here.
        if (likeCountTv != null) {
            likeCountTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CommentView_.this.likeCountTv();
                }
            });
        }
        if (saveNews != null) {
            saveNews.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CommentView_.this.saveNews();
                }
            });
        }
        if (answerTextView != null) {
            answerTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CommentView_.this.answerTextView();
                }
            });
        }
        if (replayTextView != null) {
            replayTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CommentView_.this.replayTextView();
                }
            });
        }
    }
}
