/*
 * Wraps a Spinner so that a hint from the layout becomes a grey first row and a small grey label
 * is drawn in extra top padding. setAdapter wraps the caller's adapter in HintAdapter when a hint
 * exists. getItemAtPosition and the wrapped OnItemSelectedListener then undo the one-row shift, so
 * callers work in the adapter's own positions. The label text is the floating label text when set
 * and the hint otherwise. updateLabelPadding adds or removes labelSpace from the top padding
 * whenever a label appears or disappears.
 */
package mn.slide.ubinfo.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

/**
 * Spinner with a small floating label above it and an optional hint row. The hint comes from the
 * layout's android:hint; with one, row 0 is the hint and the adapter's rows follow it, so:
 * getSelectedItemPosition() counts the hint (0 = nothing chosen), getItemAtPosition(i) is the
 * adapter's row i, and the OnItemSelectedListener gets the adapter's row (-1 for the hint).
 */
public class MaterialSpinner extends AppCompatSpinner {

    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    /**
     * Identity tag that marks views built as the hint row, so recycled views can be told apart
     * from adapter rows.
     */
    private static final Object HINT_TAG = new Object();

    private CharSequence hint;
    private CharSequence floatingLabelText;
    /**
     * The caller's own adapter, kept unwrapped for getItemAtPosition.
     */
    private SpinnerAdapter innerAdapter;
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int labelSpace;

    public MaterialSpinner(Context context) {
        super(context);
        init(context, null);
    }

    public MaterialSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public MaterialSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            // A hint given as a string resource is read through the context; otherwise the literal
            // attribute value is used, which is null when no hint is set.
            int hintRes = attrs.getAttributeResourceValue(ANDROID_NS, "hint", 0);
            if (hintRes != 0) {
                hint = context.getString(hintRes);
            } else {
                hint = attrs.getAttributeValue(ANDROID_NS, "hint");
            }
        }
        labelPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        labelPaint.setColor(Color.GRAY);
        // Example: a 24 px label text size gives labelSpace 36 px of extra top padding.
        labelSpace = (int) (labelPaint.getTextSize() * 1.5f);
        setWillNotDraw(false);
        updateLabelPadding();
        // innerAdapter is non-null here only if setAdapter ran during the super constructor, when
        // hint was still null and the adapter went in unwrapped; setting it again wraps it.
        if (innerAdapter != null && hint != null) {
            setAdapter(innerAdapter);
        }
    }

    public void setFloatingLabelText(CharSequence floatingLabelText) {
        this.floatingLabelText = floatingLabelText;
        updateLabelPadding();
        invalidate();
    }

    private CharSequence getLabel() {
        return !TextUtils.isEmpty(floatingLabelText) ? floatingLabelText : hint;
    }

    /**
     * Whether labelSpace is currently in the top padding, so it is added or taken off once per
     * change and never stacked.
     */
    private boolean labelPadded;

    private void updateLabelPadding() {
        boolean needs = !TextUtils.isEmpty(getLabel());
        if (needs != labelPadded) {
            // Padding is changed by ±labelSpace against the current value, so any padding set
            // elsewhere is kept.
            int top = getPaddingTop() + (needs ? labelSpace : -labelSpace);
            setPadding(getPaddingLeft(), top, getPaddingRight(), getPaddingBottom());
            labelPadded = needs;
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        CharSequence label = getLabel();
        // The label shows once a real row is chosen; over the hint row it would say the same twice.
        if (!TextUtils.isEmpty(label) && (hint == null || getSelectedItemPosition() > 0 || label != hint)) {
            // The baseline sits one text size below the top of the labelSpace band, just above the
            // original top padding.
            canvas.drawText(label.toString(), getPaddingLeft(), getPaddingTop() - labelSpace + labelPaint.getTextSize(), labelPaint);
        }
    }

    @Override
    public void setAdapter(SpinnerAdapter adapter) {
        innerAdapter = adapter;
        if (hint != null && adapter != null) {
            // A null adapter is passed through unwrapped, since HintAdapter needs an inner adapter
            // to delegate to.
            super.setAdapter(new HintAdapter(adapter));
        } else {
            super.setAdapter(adapter);
        }
    }

    @Override
    public Object getItemAtPosition(int position) {
        if (hint != null && innerAdapter != null) {
            // The position is the adapter's own index with no shift, so a caller holding
            // getSelectedItemPosition must subtract one; −1 and out-of-range give null.
            if (position < 0 || position >= innerAdapter.getCount()) {
                return null;
            }
            return innerAdapter.getItem(position);
        }
        return super.getItemAtPosition(position);
    }

    @Override
    public void setOnItemSelectedListener(final OnItemSelectedListener listener) {
        if (listener == null) {
            super.setOnItemSelectedListener(null);
            return;
        }
        super.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The hint row arrives as −1; its id is HintAdapter's −1, and any other id is
                // passed unchanged.
                listener.onItemSelected(parent, view, hint != null ? position - 1 : position, id);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                listener.onNothingSelected(parent);
            }
        });
    }

    /**
     * Puts the hint row in front of the adapter's rows.
     */
    private class HintAdapter extends BaseAdapter {

        private final SpinnerAdapter adapter;

        HintAdapter(SpinnerAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            // Registering on both makes changes notified by either adapter reach the Spinner.
            super.registerDataSetObserver(observer);
            adapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            super.unregisterDataSetObserver(observer);
            adapter.unregisterDataSetObserver(observer);
        }

        @Override
        public int getCount() {
            // One extra row for the hint, so an empty adapter still shows the hint row.
            return adapter.getCount() + 1;
        }

        @Override
        public Object getItem(int position) {
            return position == 0 ? null : adapter.getItem(position - 1);
        }

        @Override
        public long getItemId(int position) {
            // The hint row's id is −1, while adapter rows keep their own ids.
            return position == 0 ? -1 : adapter.getItemId(position - 1);
        }

        // A Spinner takes one view type only, so a recycled view may be the hint row or an
        // adapter row: each is handed on only to its own kind.
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (position == 0) {
                return hintView(convertView, parent);
            }
            // A recycled hint view is replaced with null, so the inner adapter never gets a
            // TextView it did not build.
            return adapter.getView(position - 1, isHintView(convertView) ? null : convertView, parent);
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            if (position == 0) {
                return hintView(convertView, parent);
            }
            return adapter.getDropDownView(position - 1, isHintView(convertView) ? null : convertView, parent);
        }

        private boolean isHintView(View view) {
            return view != null && view.getTag() == HINT_TAG;
        }

        private View hintView(View convertView, ViewGroup parent) {
            // A recycled hint view is reused; any other view is left alone, and a new TextView is
            // made instead.
            TextView textView = isHintView(convertView) ? (TextView) convertView : new TextView(parent.getContext());
            textView.setTag(HINT_TAG);
            int padding = (int) (8 * parent.getResources().getDisplayMetrics().density);
            textView.setPadding(padding, padding, padding, padding);
            textView.setSingleLine(true);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setTextColor(Color.GRAY);
            textView.setText(hint);
            return textView;
        }
    }
}
