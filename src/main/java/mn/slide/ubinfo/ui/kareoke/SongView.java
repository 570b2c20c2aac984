/*
 * Row view for one song, showing a code line, the song name and the singer. Its three TextViews
 * are not assigned here and must be set before bind runs; SongView_ fills them after it inflates
 * its layout. bind takes the code text from the gcode fields first, and otherwise from pcode plus
 * code, using entries of the adapter's codeArrays as replacement prefixes for some pcodes.
 */
package mn.slide.ubinfo.ui.kareoke;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.TextView;

import mn.slide.ubinfo.model.kareoke.Song;

public class SongView extends FrameLayout {

    TextView codeTv;

    TextView songNameTv;

    TextView artistNameTv;

    private Context context;

    public SongView(Context c) {
        super(c);
        this.context = c;
        // AbsListView.LayoutParams make the row match the list's width and wrap its own height
        // when it is placed in a ListView or GridView.
        this.setLayoutParams(new AbsListView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void bind(Song item, String[] codeArrays) {
        // A null item leaves every TextView unchanged, so a recycled row keeps whatever it showed
        // before.
        if (item != null) {
            // The prefix table is read only when codeArrays has entries; otherwise the else branch
            // below uses only the gcodes or a "__" prefix.
            if (codeArrays != null && codeArrays.length > 0) {
                // gcode1 takes priority over code and pcode. When gcode2 is also present, both are
                // shown on two lines, so "A1" and "B2" become "A1\nB2".
                if (item.getGcode1() != null) {
                    if (item.getGcode2() != null) {
                        codeTv.setText(String.format("%s\n%s", item.getGcode1(), item.getGcode2()));
                    } else {
                        codeTv.setText(item.getGcode1());
                    }

                } else if (!TextUtils.isEmpty(item.getCode())) {
                    // pcode is matched case-insensitively. Each branch puts a prefix before code:
                    // "38" uses codeArrays[0], "37" uses codeArrays[1], and "36", "77" and "57"
                    // use codeArrays[2]. For example, pcode "38" with codeArrays[0] = "5" and code
                    // "123" shows "5123".
                    if (item.getPcode().equalsIgnoreCase("71")) {
                        codeTv.setText(String.format("71%s", item.getCode()));
                    } else if (item.getPcode().equalsIgnoreCase("38")) {
                        if (!TextUtils.isEmpty(codeArrays[0])) {
                            codeTv.setText(String.format("%s%s", codeArrays[0], item.getCode()));
                        } else {
                            // An empty prefix entry is replaced by "__", so the code "123" shows
                            // as "__123".
                            codeTv.setText(String.format("__%s", item.getCode()));
                        }
                    } else if (item.getPcode().equalsIgnoreCase("37")) {
                        if (!TextUtils.isEmpty(codeArrays[1])) {
                            codeTv.setText(String.format("%s%s", codeArrays[1], item.getCode()));
                        } else {
                            codeTv.setText(String.format("__%s", item.getCode()));
                        }
                    } else if (item.getPcode().equalsIgnoreCase("36")) {
                        if (!TextUtils.isEmpty(codeArrays[2])) {
                            codeTv.setText(String.format("%s%s", codeArrays[2], item.getCode()));
                        } else {
                            codeTv.setText(String.format("__%s", item.getCode()));
                        }
                    } else if (item.getPcode().equalsIgnoreCase("77")) {
                        if (!TextUtils.isEmpty(codeArrays[2])) {
                            codeTv.setText(String.format("%s%s", codeArrays[2], item.getCode()));
                        } else {
                            codeTv.setText(String.format("__%s", item.getCode()));
                        }
                    } else if (item.getPcode().equalsIgnoreCase("57")) {
                        if (!TextUtils.isEmpty(codeArrays[2])) {
                            codeTv.setText(String.format("%s%s", codeArrays[2], item.getCode()));
                        } else {
                            codeTv.setText(String.format("__%s", item.getCode()));
                        }
                    } else if (item.getPcode().equalsIgnoreCase("67")) {
                        if (!TextUtils.isEmpty(codeArrays[2])) {
                            // For pcode "67", codeArrays[2] is used only when that entry equals
                            // "36"; any other non-empty entry shows a literal "67" before the
                            // code.
                            if (codeArrays[2].equalsIgnoreCase("36")) {
                                codeTv.setText(String.format("%s%s", codeArrays[2], item.getCode()));
                            } else {
                                codeTv.setText(String.format("67%s", item.getCode()));
                            }

                        } else {
                            codeTv.setText(String.format("__%s", item.getCode()));
                        }
                    } else {
                        // Any other pcode becomes its own prefix, so pcode "99" with code "123"
                        // shows "99123".
                        codeTv.setText(String.format("%s%s", item.getPcode(), item.getCode()));
                    }
                } else {
                    // With no gcode1 and no code, the text is cleared so a recycled row does not
                    // keep an old code.
                    codeTv.setText("");
                }
            } else {
                if (item.getGcode1() != null) {
                    if (item.getGcode2() != null) {
                        codeTv.setText(String.format("%s\n%s", item.getGcode1(), item.getGcode2()));
                    } else {
                        codeTv.setText(item.getGcode1());
                    }

                } else {
                    codeTv.setText(String.format("__%s", item.getCode()));
                }

            }
            // Name and singer are set on every non-null item, whichever code branch ran.
            songNameTv.setText(item.getName());
            artistNameTv.setText(item.getSinger());
        }
    }
}
