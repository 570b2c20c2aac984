/*
 * Extends ContactFragment to fill its fields from fragment arguments and from its inflated layout.
 * onCreate registers the fragment on its own view-change notifier and copies the "isWeb" and
 * "company" arguments into the inherited fields. onViewCreated then fires that notifier, which
 * looks up the recycler view and title text view and calls renderView. The nested builder writes
 * the same argument keys, so arguments set through it are the ones read back here.
 */
package mn.slide.ubinfo.ui.lavlah;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.model.lavlah.Company;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ContactFragment_
  extends ContactFragment
  implements BeanHolder, HasViews, OnViewChangedListener
{

  public final static String IS_WEB_ARG = "isWeb";
  public static final String COMPANY_ARG = "company";
  private View contentView_;
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  private final Map<Class<?>, Object> beans_ = new HashMap<>();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The static notifier is replaced by this fragment's own only while init_ runs, so the
    // listener registration lands on onViewChangedNotifier_; the previous notifier is restored
    // afterwards.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    // Arguments are injected before super.onCreate, so the parent's onCreate already sees isWeb
    // and company.
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  public<T extends View> T internalFindViewById(int id) {
    // Returns null before onCreateView has stored the root view, or after onDestroyView has
    // cleared it.
    if (contentView_ == null) {
      return null;
    }
    return (T) contentView_.findViewById(id);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    return contentView_;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // View references are dropped so the destroyed view hierarchy is not held while the fragment
    // instance itself lives on.
    recyclerView = null;
    titleTv = null;
    contentView_ = null;
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    injectFragmentArguments_();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  public static FragmentBuilder_ builder() {
    return new FragmentBuilder_();
  }

  @SuppressWarnings("unchecked")
  public <T> T getBean(Class<T> clazz) {
    return (T) beans_.get(clazz);
  }

  public <T> void putBean(Class<T> clazz, T bean) {
    beans_.put(clazz, bean);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    recyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.recyclerView));
    titleTv = ((TextView) hasViews.internalFindViewById(R.id.titleTv));
    renderView();
  }

  private void injectFragmentArguments_() {
    Bundle args_ = getArguments();
    // A missing bundle or a missing key leaves the field at its current value.
    if (args_!= null) {
      if (args_.containsKey("isWeb")) {
        isWeb = args_.getBoolean("isWeb");
      }
      if (args_.containsKey("company")) {
        company = ((Company) args_.getParcelable("company"));
      }
    }
  }

  public static class FragmentBuilder_
    extends FragmentBuilder<FragmentBuilder_, ContactFragment>
  {


    @Override
    public ContactFragment build() {
      ContactFragment_ fragment_ = new ContactFragment_();
      fragment_.setArguments(args);
      return fragment_;
    }

    public FragmentBuilder_ company(Company company) {
      args.putParcelable("company", company);
      return this;
    }

    public FragmentBuilder_ isWeb(boolean isWeb) {
      args.putBoolean("isWeb", isWeb);
      return this;
    }

  }

}
