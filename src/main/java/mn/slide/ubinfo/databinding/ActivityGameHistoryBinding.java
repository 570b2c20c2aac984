/*
 * Binds the activity_game_history layout to typed fields: a LinearLayout actionView, cash and
 * insert buttons, and a RecyclerView, all found below a LinearLayout root. inflate builds the
 * tree, optionally attaches it with addView, and passes the root to bind. bind looks the four
 * children up in order and throws NullPointerException naming the first missing ID; otherwise it
 * returns a binding with every field set.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoButton;

import mn.slide.ubinfo.R;

public final class ActivityGameHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A child found by ID below the root, not the root itself, even though both are LinearLayout.
   */
  @NonNull
  public final LinearLayout actionView;

  @NonNull
  public final RobotoButton cashButton;

  @NonNull
  public final RobotoButton insertButton;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityGameHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionView, @NonNull RobotoButton cashButton,
      @NonNull RobotoButton insertButton, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.actionView = actionView;
    this.cashButton = cashButton;
    this.insertButton = insertButton;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; a true attachToParent relies on addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_game_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameHistoryBinding bind(@NonNull View rootView) {
    // Tracks the current lookup's ID; for example, a missing insertButton leaves it at
    // R.id.insertButton, and recyclerView is never searched.
    int id;
    missingId: {
      id = R.id.actionView;
      LinearLayout actionView = ViewBindings.findChildViewById(rootView, id);
      if (actionView == null) {
        break missingId;
      }

      id = R.id.cashButton;
      RobotoButton cashButton = ViewBindings.findChildViewById(rootView, id);
      if (cashButton == null) {
        break missingId;
      }

      id = R.id.insertButton;
      RobotoButton insertButton = ViewBindings.findChildViewById(rootView, id);
      if (insertButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast, so a root that is not a LinearLayout throws ClassCastException.
      return new ActivityGameHistoryBinding((LinearLayout) rootView, actionView, cashButton,
          insertButton, recyclerView);
    }
    // getResourceName produces the package:type/entry name that the message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
