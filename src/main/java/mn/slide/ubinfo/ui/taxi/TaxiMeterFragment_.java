/*
 * A subclass of TaxiMeterFragment that binds its views and click handlers through the
 * AndroidAnnotations notifier interfaces and provides a builder. onCreate registers it as a
 * listener on its own OnViewChangedNotifier, and onCreateView keeps the inflated root.
 * onViewCreated then fires onViewChanged, which looks up each view by id, attaches the click
 * handlers and calls init. onDestroyView drops the root and every view field, so lookups return
 * null until the next view is created.
 */
package mn.slide.ubinfo.ui.taxi;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import mn.slide.ubinfo.R;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TaxiMeterFragment_

    extends TaxiMeterFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Storage for BeanHolder, holding one object per class key.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this fragment's notifier so that init_ registers with it. The previous notifier
        // is restored afterwards so that outer code keeps its own.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({
        "unchecked"
    })
    @Override
    public<T extends View> T internalFindViewById(int id) {
        // No view exists before onCreateView or after onDestroyView, so lookups during those
        // periods return null.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the root and every bound view so the fragment keeps no views of a destroyed
        // layout. The next onViewChanged sets them again.
        contentView_ = null;
        lblTotalCost = null;
        lblTotalDistance = null;
        btnLocationUpdates = null;
        lbl800 = null;
        lbl800rate = null;
        lbl900 = null;
        lbl900rate = null;
        lblCustom = null;
        lblCustomRate = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding happens here, after the layout exists. Later callbacks such as onResume in the
        // base class can therefore use the view fields.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static TaxiMeterFragment_.FragmentBuilder_ builder() {
        return new TaxiMeterFragment_.FragmentBuilder_();
    }

    @Override
    public<T >T getBean(Class<T> clazz) {
        // Unchecked cast; it returns null when no object was put for that class.
        return ((T) beans_.get(clazz));
    }

    @Override
    public<T >void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        lblTotalCost = hasViews.internalFindViewById(R.id.lblTotalCost);
        lblTotalDistance = hasViews.internalFindViewById(R.id.lblTotalDistance);
        btnLocationUpdates = hasViews.internalFindViewById(R.id.btnLocationUpdates);
        lbl800 = hasViews.internalFindViewById(R.id.lbl800);
        lbl800rate = hasViews.internalFindViewById(R.id.lbl800rate);
        lbl900 = hasViews.internalFindViewById(R.id.lbl900);
        lbl900rate = hasViews.internalFindViewById(R.id.lbl900rate);
        lblCustom = hasViews.internalFindViewById(R.id.lblCustom);
        lblCustomRate = hasViews.internalFindViewById(R.id.lblCustomRate);
        View view_cost800Btn = hasViews.internalFindViewById(R.id.cost800Btn);
        View view_cost900Btn = hasViews.internalFindViewById(R.id.cost900Btn);
        View view_costCustomBtn = hasViews.internalFindViewById(R.id.costCustomBtn);
        // A click handler is attached only when its id is found in the layout.
        if (view_cost800Btn!= null) {
            view_cost800Btn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    TaxiMeterFragment_.this.cost800Btn();
                }

            }
            );
        }
        if (view_cost900Btn!= null) {
            view_cost900Btn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    TaxiMeterFragment_.this.cost900Btn();
                }

            }
            );
        }
        if (view_costCustomBtn!= null) {
            view_costCustomBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    TaxiMeterFragment_.this.costCustomBtn();
                }

            }
            );
        }
        if (btnLocationUpdates!= null) {
            btnLocationUpdates.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    TaxiMeterFragment_.this.btnLocationUpdates();
                }

            }
            );
        }
        // init runs after the views are bound and again for each new view, creating a new location
        // client, callback and request each time.
        init();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<TaxiMeterFragment_.FragmentBuilder_, TaxiMeterFragment>
    {


        @Override
        public TaxiMeterFragment build() {
            // Always creates this subclass so that binding takes place, and it passes along
            // whatever arguments the base builder collected.
            TaxiMeterFragment_ fragment_ = new TaxiMeterFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
