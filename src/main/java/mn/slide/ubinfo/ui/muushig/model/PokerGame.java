/*
 * Holds a game for two to six players, with names p1 to p6, a seating order in sort and a list of
 * per-round values. getOnoo adds up a player's values directly, with no cap or floor. names() and
 * playerCount() follow the same rules as in MuushigGame, extended to a sixth slot, and
 * playerCount() must run first when sort may be null.
 */
package mn.slide.ubinfo.ui.muushig.model;

import java.util.ArrayList;
import java.util.List;

public class PokerGame {
    public String uid;
    public String date;
    public int onoo;
    public String p1;
    public String p2;
    public String p3;
    public String p4;
    public String p5;
    public String p6;
    public List<String> sort;
    public List<PokerMatch> matches;

    /**
     * Sums the player's values over the first level rounds, so level must not exceed
     * matches.size(). For example, rounds 10, -4, 7 give 13, and an unknown key gives 0.
     */
    public int getOnoo(String pIndex, int level) {
        int onoo = 0;
        for (int i = 0; i < level; i++) {
            if (pIndex.equalsIgnoreCase("p1")) {
                onoo += matches.get(i).p1;
            } else if (pIndex.equalsIgnoreCase("p2")) {
                onoo += matches.get(i).p2;
            } else if (pIndex.equalsIgnoreCase("p3")) {
                onoo += matches.get(i).p3;
            } else if (pIndex.equalsIgnoreCase("p4")) {
                onoo += matches.get(i).p4;
            } else if (pIndex.equalsIgnoreCase("p5")) {
                onoo += matches.get(i).p5;
            } else if (pIndex.equalsIgnoreCase("p6")) {
                onoo += matches.get(i).p6;
            }
        }
        return onoo;
    }

    /**
     * Adds the non-empty names in key order, then moves each name to its key's index in sort;
     * every present key must appear in sort.
     */
    public List<String> names() {
        List<String> names = new ArrayList<>();
        names.add(p1);
        names.add(p2);
        if (p3 != null && p3.length() > 0) {
            names.add(p3);
        }
        if (p4 != null && p4.length() > 0) {
            names.add(p4);
        }
        if (p5 != null && p5.length() > 0) {
            names.add(p5);
        }
        if (p6 != null && p6.length() > 0) {
            names.add(p6);
        }
        names.set(position("p1"), p1);
        names.set(position("p2"), p2);
        if (p3 != null && p3.length() > 0) {
            names.set(position("p3"), p3);
        }
        if (p4 != null && p4.length() > 0) {
            names.set(position("p4"), p4);
        }
        if (p5 != null && p5.length() > 0) {
            names.set(position("p5"), p5);
        }
        if (p6 != null && p6.length() > 0) {
            names.set(position("p6"), p6);
        }
        return names;
    }

    public int position(String pIndex) {
        return sort.indexOf(pIndex);
    }

    /**
     * The count is fixed by the first blank slot from p3 on. A null sort is replaced with p1 up to
     * that count.
     */
    public int playerCount() {
        if (p3 == null || p3.length() == 0) {
            if (sort == null) {
                sort = new ArrayList<String>() {{
                    add("p1");
                    add("p2");
                }};
            }
            return 2;
        }

        if (p4 == null || p4.length() == 0) {
            if (sort == null) {
                sort = new ArrayList<String>() {{
                    add("p1");
                    add("p2");
                    add("p3");
                }};
            }
            return 3;
        }

        if (p5 == null || p5.length() == 0) {
            if (sort == null) {
                sort = new ArrayList<String>() {{
                    add("p1");
                    add("p2");
                    add("p3");
                    add("p4");
                }};
            }
            return 4;
        }

        if (p6 == null || p6.length() == 0) {
            if (sort == null) {
                sort = new ArrayList<String>() {{
                    add("p1");
                    add("p2");
                    add("p3");
                    add("p4");
                    add("p5");
                }};
            }
            return 5;
        }

        if (sort == null) {
            sort = new ArrayList<String>() {{
                add("p1");
                add("p2");
                add("p3");
                add("p4");
                add("p5");
                add("p6");
            }};
        }
        return 6;
    }
}
