/*
 * Header row that shows today's date: bind formats the current time as four-digit year, month and
 * day joined by dots and writes it into dateTextView.
 */
package mn.slide.ubinfo.view.valut;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class ValutMongolHeaderView extends RelativeLayout {
    Context context;

    /**
     * This field stays null until ValutMongolHeaderView_ inflates its layout and looks it up, so
     * bind must not run before then.
     */
    TextView dateTextView;


    public ValutMongolHeaderView(Context context) {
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
