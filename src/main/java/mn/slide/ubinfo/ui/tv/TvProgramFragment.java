/*
 * Page listing one channel's programmes for today. init fills in each programme's end time, flags
 * the programme airing now as live, hands the list to the TvAdapter and moves the list to the
 * first live row. listView and tvAdapter must be set before init runs, as it dereferences both.
 */
package mn.slide.ubinfo.ui.tv;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.model.tv.TV;
import mn.slide.ubinfo.model.tv.TvProgram;

public class TvProgramFragment extends Fragment {

	/**
	 * Argument key under which TvProgramActivity's pager passes the channel.
	 */
	public static final String ARG_TV_ITEM = "TV_ITEM";
	TV tv;

	ListView listView;

	TvAdapter tvAdapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_listview, container, false);
	}

	void init() {
		if (tv != null && tv.getPrograms() != null) {

			try {

				DateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
				DateFormat hourFormat = new SimpleDateFormat("HH:mm", Locale.US);
				Date today = timeFormat.parse(timeFormat.format(Calendar.getInstance().getTime()));
				Calendar calendar = Calendar.getInstance();
				Calendar calendarProgram = Calendar.getInstance();
				Calendar calendarEndProgram = Calendar.getInstance();
				// Round-tripping through HH:mm drops the date, so now and the programme times
				// parsed below all fall on the same base day and compare by time of day only.
				calendar.setTime(hourFormat.parse(hourFormat.format(today)));
				Date now = calendar.getTime();

				// each program ends when the next one starts; the last one ends at midnight
				for (TvProgram tvProgram : tv.getPrograms()) {
					if (tv.getPrograms().indexOf(tvProgram) + 1 < tv.getPrograms().size()) {
						tvProgram.setEndTime(tv.getPrograms().get(tv.getPrograms().indexOf(tvProgram) + 1).getTime());
					} else {
						tvProgram.setEndTime("24:00");
					}
				}

				for (TvProgram tvProgram : tv.getPrograms()) {
					calendarProgram.setTime(hourFormat.parse(tvProgram.getTime()));
					// Lenient parsing turns "24:00" into midnight of the following day, so the
					// last programme ends after it starts; for example, with the last show at
					// 23:00 and now at 23:30, it is flagged live.
					calendarEndProgram.setTime(hourFormat.parse(tvProgram.getEndTime()));
					// Both bounds are strict. A programme is not live during the exact minute it
					// starts, and one running
					// past midnight, such as 23:30 to 00:30, has its end before its start.
					if (now.after(calendarProgram.getTime()) && (now.before(calendarEndProgram.getTime()))) {
						tvProgram.setLive(true);
					} else {
						tvProgram.setLive(false);
					}
				}

				tvAdapter.setData(tv.getPrograms());

				listView.setAdapter(tvAdapter);

				// Selects the first live row; if none is live, no selection is made.
				int i = 0;
				for (TvProgram tvProgram : tv.getPrograms()) {
					if (tvProgram.isLive()) {
						listView.setSelection(i);
						break;
					}

					i++;
				}
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
	}
}
