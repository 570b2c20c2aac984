/*
 * Binds the row_song layout, whose root must be a LinearLayout, to typed fields for three text
 * views. The inflate overloads inflate the layout, optionally attach it, and pass the root to
 * bind. bind resolves each view by ID in order and throws a NullPointerException naming the first
 * one missing.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoTextView;

import mn.slide.ubinfo.R;

/**
 * Use the {@link #inflate} method to inflate it into an {@link android.view.ViewGroup}.
 */
public final class RowSongBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RobotoTextView artistNameTv;

  @NonNull
  public final RobotoTextView codeTv;

  @NonNull
  public final RobotoTextView songNameTv;

  /**
   * Called only by bind once all three views are found, so none of the fields is null.
   */
  private RowSongBinding(@NonNull LinearLayout rootView, @NonNull RobotoTextView artistNameTv,
      @NonNull RobotoTextView codeTv, @NonNull RobotoTextView songNameTv) {
    this.rootView = rootView;
    this.artistNameTv = artistNameTv;
    this.codeTv = codeTv;
    this.songNameTv = songNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSongBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is used only for layout params here; addView attaches the root when asked, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.row_song, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSongBinding bind(@NonNull View rootView) {
    // Records the ID being searched so that the exception after the block names the missing view.
    int id;
    missingId: {
      id = R.id.artistNameTv;
      RobotoTextView artistNameTv = ViewBindings.findChildViewById(rootView, R.id.artistNameTv);
      if (artistNameTv == null) {
        break missingId;
      }

      id = R.id.codeTv;
      RobotoTextView codeTv = ViewBindings.findChildViewById(rootView, R.id.codeTv);
      if (codeTv == null) {
        break missingId;
      }

      id = R.id.songNameTv;
      RobotoTextView songNameTv = ViewBindings.findChildViewById(rootView, R.id.songNameTv);
      if (songNameTv == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other view type throws ClassCastException.
      return new RowSongBinding((LinearLayout) rootView, artistNameTv, codeTv, songNameTv);
    }
    // For example, a missing codeTv leaves id at R.id.codeTv, giving a message ending in a name of
    // the form package:id/codeTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
