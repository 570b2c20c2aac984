/*
 * Shows a single Orno entry. newInstance stores the entry in the arguments under "data". After the
 * views are bound, init reads it back, puts a fixed label in dateTextView and the entry text in
 * mainText.
 */
package mn.slide.ubinfo.ui.zurhai;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.model.zurhai.Orno;

/**
 * Simple fragment for horoscope detail
 */
@EFragment(R.layout.fragment_horo_scope_detail)
public class HoroScopeDetailFragment extends Fragment {
    @ViewById
    TextView dateTextView, mainText;

    public HoroScopeDetailFragment() {
        // Required empty public constructor
    }


    public static HoroScopeDetailFragment newInstance(Orno orno) {
        // Built as the HoroScopeDetailFragment_ subclass so that the @ViewById fields are bound
        // and init is called.
        HoroScopeDetailFragment fragment = new HoroScopeDetailFragment_();
        Bundle args = new Bundle();
        // The entry travels as a Parcelable in the arguments, so it is still available when the
        // state pager recreates the fragment.
        args.putParcelable("data", orno);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_horo_scope_detail, container, false);
    }

    @AfterViews
    void init() {
        // The key must match the one used in newInstance. A null entry leaves both views
        // unchanged.
        Orno orno = getArguments().getParcelable("data");
        if (orno != null) {
            dateTextView.setText("Өнөөдөр");
            mainText.setText(orno.getText());
        }

    }

}
