/*
 * Header row for the rate list. bind writes today's date, formatted as year.month.day, into
 * dateTextView. The fields are assigned by ValutRowHeaderView_ after it inflates the layout.
 */
package mn.slide.ubinfo.view.valut;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class ValutRowHeaderView extends RelativeLayout {
    Context context;

    /**
     * Only dateTextView is changed by bind; the other two show whatever the layout gives them.
     */
    TextView dateTextView, zarahTextView, awahTextView;


    public ValutRowHeaderView(Context context) {
        super(context);
        this.context = context;
    }


    public void bind() {
        String pattern = "yyyy.MM.dd";
        DateFormat format = new SimpleDateFormat(pattern);
        Date currentDate = Calendar.getInstance().getTime();
        dateTextView.setText(format.format(currentDate));
    }
}
