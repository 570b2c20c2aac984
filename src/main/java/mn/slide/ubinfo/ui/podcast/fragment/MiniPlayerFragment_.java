/*
 * Subclass that fills in MiniPlayerFragment's view fields, click handlers and isPublisher
 * argument, then starts it through renderView. During onCreate it swaps in its own notifier, so
 * that registering itself as a view listener targets this instance. onViewCreated fires that
 * notifier, which looks up each view in the inflated layout, wires taps to the parent's handler
 * methods and finally calls renderView. onDestroyView clears every view reference after the parent
 * has unbound. A nested builder creates instances that carry the argument Bundle.
 */
package mn.slide.ubinfo.ui.podcast.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.exoplayer2.ui.DefaultTimeBar;

import java.util.HashMap;
import java.util.Map;

import mn.slide.ubinfo.ui.DataStorage_;
import mn.slide.ubinfo.ui.podcast.PlayPauseButton;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MiniPlayerFragment_
    extends MiniPlayerFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Argument key used both by the builder when storing the flag and by injectFragmentArguments_
     * when reading it.
     */
    public final static String IS_PUBLISHER_ARG = "isPublisher";

    /**
     * Root view used for lookups; it is null before onCreateView and after onDestroyView, when
     * lookups return null.
     */
    private View contentView_;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object> ();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is restored after super.onCreate, so the swap affects only the
        // listener registration done in init_.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Fields are cleared after super, so the parent's teardown still runs first; dropping them
        // lets the destroyed view hierarchy be freed while the fragment instance lives on.
        super.onDestroyView();
        contentView_ = null;
        mLoaderView = null;
        mErrorView = null;
        imageView = null;
        backgroundView = null;
        titleTv = null;
        forwardBtn = null;
        castMiniController = null;
        closeBtn = null;
        playpauseBtn = null;
        timeBar = null;
        durationTv = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        dataStorage = DataStorage_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged only now that the layout exists, so the view lookups can find their
        // targets.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static MiniPlayerFragment_ .FragmentBuilder_ builder() {
        return new MiniPlayerFragment_ .FragmentBuilder_();
    }

    @Override
    @SuppressWarnings("unchecked")
    public<T >T getBean(Class<T> clazz) {
        // Returns null for a class that was never put.
        return ((T)beans_.get(clazz));
    }

    @Override
    public<T >void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mLoaderView = hasViews.internalFindViewById(mn.slide.ubinfo.R.id.loaderView);
        mErrorView = hasViews.internalFindViewById(mn.slide.ubinfo.R.id.errorView);
        imageView = ((ImageView) hasViews.internalFindViewById(mn.slide.ubinfo.R.id.imageView));
        backgroundView = ((ImageView) hasViews.internalFindViewById(mn.slide.ubinfo.R.id.backgroundView));
        titleTv = ((TextView) hasViews.internalFindViewById(mn.slide.ubinfo.R.id.titleTv));
        forwardBtn = ((ImageView) hasViews.internalFindViewById(mn.slide.ubinfo.R.id.forwardBtn));
        castMiniController = ((FrameLayout) hasViews.internalFindViewById(mn.slide.ubinfo.R.id.castMiniController));
        closeBtn = ((ImageView) hasViews.internalFindViewById(mn.slide.ubinfo.R.id.closeBtn));
        playpauseBtn = ((PlayPauseButton) hasViews.internalFindViewById(mn.slide.ubinfo.R.id.playpauseBtn));
        timeBar = ((DefaultTimeBar) hasViews.internalFindViewById(mn.slide.ubinfo.R.id.timeBar));
        durationTv = ((TextView) hasViews.internalFindViewById(mn.slide.ubinfo.R.id.durationTv));
        // The play/pause wrapper is used only for its click, so it is kept in a local instead of a
        // field.
        View view_playpausewrapper = hasViews.internalFindViewById(mn.slide.ubinfo.R.id.playpausewrapper);
        // Each listener is attached only when the layout contains that view; a missing view simply
        // gets no handler.
        if (castMiniController!= null) {
            castMiniController.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MiniPlayerFragment_.this.castMiniController();
                }

            }
            );
        }
        if (closeBtn!= null) {
            closeBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    MiniPlayerFragment_.this.closeBtn();
                }

            }
            );
        }
        if (forwardBtn!= null) {
            forwardBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    MiniPlayerFragment_.this.forwardBtn();
                }

            }
            );
        }
        if (view_playpausewrapper!= null) {
            view_playpausewrapper.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    MiniPlayerFragment_.this.playpausewrapper();
                }

            }
            );
        }
        // Runs last, after timeBar and castMiniController are assigned, because renderView depends
        // on both.
        renderView();
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        if (args!= null) {
            // Without the key, isPublisher keeps its default of false.
            if (args.containsKey(IS_PUBLISHER_ARG)) {
                isPublisher = args.getBoolean(IS_PUBLISHER_ARG);
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<MiniPlayerFragment_ .FragmentBuilder_, MiniPlayerFragment>
    {


        @Override
        public MiniPlayerFragment build() {
            // The subclass is created so that view lookups, click wiring and argument injection
            // happen for the returned fragment.
            MiniPlayerFragment_ fragment_ = new MiniPlayerFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * Chainable setter that stores the flag under IS_PUBLISHER_ARG, where onCreate reads it
         * back into isPublisher.
         */
        public MiniPlayerFragment_ .FragmentBuilder_ isPublisher(boolean isPublisher) {
            args.putBoolean(IS_PUBLISHER_ARG, isPublisher);
            return this;
        }

    }

}
