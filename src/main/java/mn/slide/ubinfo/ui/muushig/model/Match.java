/*
 * Keeps one match as a list of rounds and derives each player's remaining count and payments from
 * those rounds. getOnoo turns a player's round values into a count that starts at 15 and stops at
 * 0. isWinner treats the match as decided once any seated player reaches 0. The payment methods
 * multiply counts by the game's ochkov or boolt rate, picked by this match's type, and address
 * players by the keys in the game's sort list.
 */
package mn.slide.ubinfo.ui.muushig.model;

import java.util.ArrayList;
import java.util.List;

import mn.slide.ubinfo.utils.Utils;

public class Match {
    public String uid;
    public String type;
    public String winnerPlayer;
    public List<MuushigMatch> matches = new ArrayList<>();

    /**
     * Reads the first level rounds, so level must not exceed matches.size(). A value below 6 is
     * added, exactly 7 subtracts 5, and 6 or anything above 7 adds nothing. The result is 15 minus
     * the sum, floored at 0: rounds 3, 7, 5 sum to 3 and give 12, while 5, 5, 5 give 0. A key
     * other than p1 to p5 returns 15.
     */
    public int getOnoo(String player, int level) {
        int onoo = 0;
        for (int i = 0; i < level; i++) {
            if (player.equalsIgnoreCase("p1")) {
                if (matches.get(i).p1 < 6) {
                    onoo += matches.get(i).p1;
                } else if (matches.get(i).p1 == 7) {
                    onoo -= 5;
                }
            } else if (player.equalsIgnoreCase("p2")) {
                if (matches.get(i).p2 < 6) {
                    onoo += matches.get(i).p2;
                } else if (matches.get(i).p2 == 7) {
                    onoo -= 5;
                }
            } else if (player.equalsIgnoreCase("p3")) {
                if (matches.get(i).p3 < 6) {
                    onoo += matches.get(i).p3;
                } else if (matches.get(i).p3 == 7) {
                    onoo -= 5;
                }
            } else if (player.equalsIgnoreCase("p4")) {
                if (matches.get(i).p4 < 6) {
                    onoo += matches.get(i).p4;
                } else if (matches.get(i).p4 == 7) {
                    onoo -= 5;
                }
            } else if (player.equalsIgnoreCase("p5")) {
                if (matches.get(i).p5 < 6) {
                    onoo += matches.get(i).p5;
                } else if (matches.get(i).p5 == 7) {
                    onoo -= 5;
                }
            }
        }
        return Math.max(15 - onoo, 0);
    }

    /**
     * The game's sort list must already hold at least two keys, and its size must equal
     * playerCount(). A slot past the end of sort stays 0 and would read as a finished player. With
     * a null round list the result is false.
     */
    public boolean isWinner(MuushigGame muushigGame) {
        if (matches != null) {
            int p1 = getOnoo(muushigGame.sort.get(0), matches.size());
            int p2 = getOnoo(muushigGame.sort.get(1), matches.size());
            int p3 = 0;
            if (muushigGame.sort.size() > 2) {
                p3 = getOnoo(muushigGame.sort.get(2), matches.size());
            }
            int p4 = 0;
            if (muushigGame.sort.size() > 3) {
                p4 = getOnoo(muushigGame.sort.get(3), matches.size());
            }
            int p5 = 0;
            if (muushigGame.sort.size() > 4) {
                p5 = getOnoo(muushigGame.sort.get(4), matches.size());
            }
            if (muushigGame.playerCount() == 2) {
                return p1 <= 0 || p2 <= 0;
            }
            if (muushigGame.playerCount() == 3) {
                return p1 <= 0 || p2 <= 0 || p3 <= 0;
            }
            if (muushigGame.playerCount() == 4) {
                return p1 <= 0 || p2 <= 0 || p3 <= 0 || p4 <= 0;
            }
            if (muushigGame.playerCount() == 5) {
                return p1 <= 0 || p2 <= 0 || p3 <= 0 || p4 <= 0 || p5 <= 0;
            }
        }
        return false;
    }

    /**
     * Sums every other player's remaining count times the rate. The rate is ochkov when type
     * equals ochkow, ignoring case, and otherwise boolt, so type must be non-null. For example, a
     * rate of 1000 with others on 12 and 0 gives 12000, which is formatted by Utils.convertMoney.
     */
    public String totalPayment(String pIndex, MuushigGame muushigGame) {
        int point = 0;
        for (String p : muushigGame.sort) {
            if (!pIndex.equalsIgnoreCase(p)) {
                point += getOnoo(p, matches.size()) * (type.equalsIgnoreCase("ochkow") ? muushigGame.ochkov : muushigGame.boolt);
            }
        }
        return Utils.convertMoney(point);
    }

    /**
     * Same sum as totalPayment, kept as an int so MuushigGame.playerTotal can add it.
     */
    public int totalPaymentInt(String pIndex, MuushigGame muushigGame) {
        int point = 0;
        for (String p : muushigGame.sort) {
            if (!pIndex.equalsIgnoreCase(p)) {
                point += getOnoo(p, matches.size()) * (type.equalsIgnoreCase("ochkow") ? muushigGame.ochkov : muushigGame.boolt);
            }
        }
        return point;
    }

    /**
     * Uses only pIndex's own remaining count times the rate, so a key absent from sort yields 0.
     * For example, 4 left at a rate of 500 gives 2000.
     */
    public String currentPayment(String pIndex, MuushigGame muushigGame) {
        int point = 0;
        for (String p : muushigGame.sort) {
            if (pIndex.equalsIgnoreCase(p)) {
                point += getOnoo(p, matches.size()) * (type.equalsIgnoreCase("ochkow") ? muushigGame.ochkov : muushigGame.boolt);
            }
        }
        return Utils.convertMoney(point);
    }

    /**
     * Int form of currentPayment, which MuushigGame.playerTotal subtracts for each lost match.
     */
    public int currentPaymentInt(String pIndex, MuushigGame muushigGame) {
        int point = 0;
        for (String p : muushigGame.sort) {
            if (pIndex.equalsIgnoreCase(p)) {
                point += getOnoo(p, matches.size()) * (type.equalsIgnoreCase("ochkow") ? muushigGame.ochkov : muushigGame.boolt);
            }
        }
        return point;
    }

}
