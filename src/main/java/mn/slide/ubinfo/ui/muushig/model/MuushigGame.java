/*
 * Holds one game: up to five player names, the per-match rates, the seating order in sort and the
 * matches played. Most methods address players by the keys p1 to p5 and use sort to turn a key
 * into a position. playerCount() fills sort with a default order when it is null, so it must run
 * before names(), position() or any Match method that reads sort. playerTotal folds every decided
 * match into a signed running result for one player.
 */
package mn.slide.ubinfo.ui.muushig.model;

import java.util.ArrayList;
import java.util.List;

public class MuushigGame {
    public String uid;
    public String date;
    public int ochkov;
    public int boolt;
    public String p1;
    public String p2;
    public String p3;
    public String p4;
    public String p5;
    /**
     * Player keys in display order; names() and position() resolve keys through this list.
     */
    public List<String> sort;
    public List<Match> matches;

    /**
     * True as soon as any one match has a player at 0.
     */
    public boolean isWinner() {
        if (matches != null) {
            for (int i = 0; i < matches.size(); i++) {
                if (matches.get(i).isWinner(this)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Undecided matches are skipped. In a decided match, the player named by winnerPlayer gains
     * everyone else's payment, and every other player, including all of them when winnerPlayer is
     * null, loses their own payment. For example, at rate 500 a loser left on 4 gets -2000.
     */
    public int playerTotal(String pIndex) {
        int point = 0;
        if (matches != null) {
            for (int i = 0; i < matches.size(); i++) {
                if (matches.get(i).isWinner(this)) {
                    if (matches.get(i).winnerPlayer == null || !matches.get(i).winnerPlayer.equalsIgnoreCase(pIndex)) {
                        point -= matches.get(i).currentPaymentInt(pIndex, this);
                    } else {
                        point += matches.get(i).totalPaymentInt(pIndex, this);
                    }
                }
            }
        }
        return point;
    }

    /**
     * Counts ochkow-type matches among the first level, so level must not exceed matches.size(); a
     * null list gives a count of 0.
     */
    public String ochkowCount(int level) {
        int ochkow = 0;
        if (matches != null) {
            for (int i = 0; i < level; i++) {
                if (matches.get(i).type.equalsIgnoreCase("ochkow")) {
                    ochkow++;
                }
            }
        }
        return "Т" + ochkow;
    }

    /**
     * Same count, but a count of 0 is shown as 1 so the first match is already numbered.
     */
    public String ochkowCountTitle(int level) {
        int ochkow = 0;
        if (matches != null) {
            for (int i = 0; i < level; i++) {
                if (matches.get(i).type.equalsIgnoreCase("ochkow")) {
                    ochkow++;
                }
            }
        }
        return "Тоглолт - " + (ochkow == 0 ? 1 : ochkow);
    }

    /**
     * Counts boolt-type matches among the first level, with the same bound on level.
     */
    public String booltCount(int level) {
        int boolt = 0;
        if (matches != null) {
            for (int i = 0; i < level; i++) {
                if (matches.get(i).type.equalsIgnoreCase("boolt")) {
                    boolt++;
                }
            }
        }
        return "Б" + boolt;
    }

    public String booltCountTitle(int level) {
        int boolt = 0;
        if (matches != null) {
            for (int i = 0; i < level; i++) {
                if (matches.get(i).type.equalsIgnoreCase("boolt")) {
                    boolt++;
                }
            }
        }
        return "Боолт - " + (boolt == 0 ? 1 : boolt);
    }

    /**
     * First collects the non-empty names in key order, then writes each name into the slot given
     * by its key's index in sort. The list ends up in sort order: with sort [p2, p1] it becomes
     * [p2's name, p1's name]. Every present key must be in sort, because an index of -1 makes set
     * throw.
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
        return names;
    }

    /**
     * Returns an empty string for an unrecognised key.
     */
    public String playerName(String pIndex) {
        if (pIndex.equalsIgnoreCase("p1")) {
            return p1;
        }
        if (pIndex.equalsIgnoreCase("p2")) {
            return p2;
        }
        if (pIndex.equalsIgnoreCase("p3")) {
            return p3;
        }
        if (pIndex.equalsIgnoreCase("p4")) {
            return p4;
        }
        if (pIndex.equalsIgnoreCase("p5")) {
            return p5;
        }
        return "";
    }

    /**
     * Returns -1 when the key is not in sort.
     */
    public int position(String pIndex) {
        return sort.indexOf(pIndex);
    }

    /**
     * The count stops at the first empty or null slot from p3 on, so a blank p3 gives 2 even when
     * p4 is set. When sort is null it is filled with p1 up to that count; an existing sort is left
     * untouched.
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
}
