/*
 * Gives typed access to the remote_view_music_player_small layout, with the same field names and
 * lookup order as the full-size music player binding: close, previous, next and play-toggle
 * FrameLayout containers, their ImageViews, an album image, a play-controls container, and artist
 * and name labels. The only type difference is that the play-controls container is a LinearLayout
 * here. inflate builds the tree and bind checks all twelve children before constructing the
 * holder, so a returned instance never lacks a view; the RelativeLayout top view is reachable as
 * both getRoot and layoutRoot.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mn.slide.ubinfo.R;

public final class RemoteViewMusicPlayerSmallBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Each button container is a FrameLayout held apart from its icon ImageView, both found by
     * their own IDs.
     */
    @NonNull
    public final FrameLayout buttonClose;

    @NonNull
    public final FrameLayout buttonPlayLast;

    @NonNull
    public final FrameLayout buttonPlayNext;

    @NonNull
    public final FrameLayout buttonPlayToggle;

    @NonNull
    public final ImageView imageViewAlbum;

    @NonNull
    public final ImageView imageViewClose;

    @NonNull
    public final ImageView imageViewPlayLast;

    @NonNull
    public final ImageView imageViewPlayNext;

    @NonNull
    public final ImageView imageViewPlayToggle;

    /**
     * Typed as LinearLayout, unlike the full-size binding, so bind fails with ClassCastException
     * if the layout's layout_play_controls view is of another class.
     */
    @NonNull
    public final LinearLayout layoutPlayControls;

    /**
     * Points at the same RelativeLayout as rootView; bind derives it by casting the root.
     */
    @NonNull
    public final RelativeLayout layoutRoot;

    @NonNull
    public final TextView textViewArtist;

    @NonNull
    public final TextView textViewName;

    private RemoteViewMusicPlayerSmallBinding(@NonNull RelativeLayout rootView,
            @NonNull FrameLayout buttonClose, @NonNull FrameLayout buttonPlayLast,
            @NonNull FrameLayout buttonPlayNext, @NonNull FrameLayout buttonPlayToggle,
            @NonNull ImageView imageViewAlbum, @NonNull ImageView imageViewClose,
            @NonNull ImageView imageViewPlayLast, @NonNull ImageView imageViewPlayNext,
            @NonNull ImageView imageViewPlayToggle, @NonNull LinearLayout layoutPlayControls,
            @NonNull RelativeLayout layoutRoot, @NonNull TextView textViewArtist,
            @NonNull TextView textViewName) {
        this.rootView = rootView;
        this.buttonClose = buttonClose;
        this.buttonPlayLast = buttonPlayLast;
        this.buttonPlayNext = buttonPlayNext;
        this.buttonPlayToggle = buttonPlayToggle;
        this.imageViewAlbum = imageViewAlbum;
        this.imageViewClose = imageViewClose;
        this.imageViewPlayLast = imageViewPlayLast;
        this.imageViewPlayNext = imageViewPlayNext;
        this.imageViewPlayToggle = imageViewPlayToggle;
        this.layoutPlayControls = layoutPlayControls;
        this.layoutRoot = layoutRoot;
        this.textViewArtist = textViewArtist;
        this.textViewName = textViewName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so no container layout params are applied and nothing is
     * attached.
     */
    @NonNull
    public static RemoteViewMusicPlayerSmallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RemoteViewMusicPlayerSmallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false here even when requested, so that addView below does it; that path needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.remote_view_music_player_small, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RemoteViewMusicPlayerSmallBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before every search, so a break leaves it naming the first absent child;
        // with the album image and both labels missing, only image_view_album is reported.
        missingId: {
            id = R.id.button_close;
            FrameLayout buttonClose = ViewBindings.findChildViewById(rootView, id);
            if (buttonClose == null) {
                break missingId;
            }

            id = R.id.button_play_last;
            FrameLayout buttonPlayLast = ViewBindings.findChildViewById(rootView, id);
            if (buttonPlayLast == null) {
                break missingId;
            }

            id = R.id.button_play_next;
            FrameLayout buttonPlayNext = ViewBindings.findChildViewById(rootView, id);
            if (buttonPlayNext == null) {
                break missingId;
            }

            id = R.id.button_play_toggle;
            FrameLayout buttonPlayToggle = ViewBindings.findChildViewById(rootView, id);
            if (buttonPlayToggle == null) {
                break missingId;
            }

            id = R.id.image_view_album;
            ImageView imageViewAlbum = ViewBindings.findChildViewById(rootView, id);
            if (imageViewAlbum == null) {
                break missingId;
            }

            id = R.id.image_view_close;
            ImageView imageViewClose = ViewBindings.findChildViewById(rootView, id);
            if (imageViewClose == null) {
                break missingId;
            }

            id = R.id.image_view_play_last;
            ImageView imageViewPlayLast = ViewBindings.findChildViewById(rootView, id);
            if (imageViewPlayLast == null) {
                break missingId;
            }

            id = R.id.image_view_play_next;
            ImageView imageViewPlayNext = ViewBindings.findChildViewById(rootView, id);
            if (imageViewPlayNext == null) {
                break missingId;
            }

            id = R.id.image_view_play_toggle;
            ImageView imageViewPlayToggle = ViewBindings.findChildViewById(rootView, id);
            if (imageViewPlayToggle == null) {
                break missingId;
            }

            id = R.id.layout_play_controls;
            LinearLayout layoutPlayControls = ViewBindings.findChildViewById(rootView, id);
            if (layoutPlayControls == null) {
                break missingId;
            }

            // This cast runs after the first ten lookups succeed, so a root of the wrong class
            // surfaces as ClassCastException here rather than as a missing-view error for the two
            // labels.
            RelativeLayout layoutRoot = (RelativeLayout) rootView;

            id = R.id.text_view_artist;
            TextView textViewArtist = ViewBindings.findChildViewById(rootView, id);
            if (textViewArtist == null) {
                break missingId;
            }

            id = R.id.text_view_name;
            TextView textViewName = ViewBindings.findChildViewById(rootView, id);
            if (textViewName == null) {
                break missingId;
            }

            // The root is passed twice, as rootView and as layoutRoot, which both refer to one
            // view.
            return new RemoteViewMusicPlayerSmallBinding((RelativeLayout) rootView, buttonClose,
                    buttonPlayLast, buttonPlayNext, buttonPlayToggle, imageViewAlbum, imageViewClose,
                    imageViewPlayLast, imageViewPlayNext, imageViewPlayToggle, layoutPlayControls,
                    layoutRoot, textViewArtist, textViewName);
        }
        // getResourceName yields the package-qualified name, such as text ending in
        // ":id/text_view_name" when only that label is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
