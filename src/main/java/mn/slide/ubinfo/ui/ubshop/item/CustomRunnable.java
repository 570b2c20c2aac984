/*
 * Counts down a remaining time on a TextView once per second by reposting itself on the given
 * Handler. Each run formats the current remainder, writes it, then subtracts 1000 ms.
 */
package mn.slide.ubinfo.ui.ubshop.item;

import android.os.Handler;
import android.widget.TextView;

public class CustomRunnable implements Runnable {

    private Handler handler;
    public TextView holder;
    public long millisUntilFinished;
    public int position;

    public CustomRunnable(Handler handler, TextView holder, long millisUntilFinished, int position) {
        this.handler = handler;
        this.holder = holder;
        this.millisUntilFinished = millisUntilFinished;
        this.position = position;
    }

    @Override
    public void run() {
        // Example: 90061000 ms gives 90061 s, 1501 min, 25 h and 1 day, so the text is the day
        // count, its label, then 01:01:01. Each part under a day is padded to two digits by
        // prefixing "0".
        long second = millisUntilFinished / 1000;
        long minute = second / 60;
        long hour = minute / 60;
        long day = hour / 24;

        String hours = String.valueOf(hour % 24);
        if (String.valueOf(hour % 24).length() == 1)
            hours = 0 + hours;
        String minutes = String.valueOf(minute % 60);
        if (String.valueOf(minute % 60).length() == 1)
            minutes = 0 + minutes;
        String seconds = String.valueOf(second % 60);
        if (String.valueOf(second % 60).length() == 1)
            seconds = 0 + seconds;

        String result;
        if (day > 0) {
            result = day + " өдөр " + hours + ":" + minutes + ":" + seconds;
        } else {
            result = hours + ":" + minutes + ":" + seconds;
        }
        holder.setText(result);

        // Integer division truncates toward zero, so -500 ms still gives 0 s. The fixed finished
        // text replaces the count only from -1000 ms on.
        if (second < 0) {
            holder.setText("Дууссан");
        }

        millisUntilFinished -= 1000;

        // Reposting goes on after the finished text is shown. The loop stops only when this
        // runnable is removed from the handler.
        handler.postDelayed(this, 1000);

    }
}
