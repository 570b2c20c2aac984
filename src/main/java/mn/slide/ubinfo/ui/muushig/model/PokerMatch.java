package mn.slide.ubinfo.ui.muushig.model;

/**
 * One round's values for p1 to p6, summed by PokerGame.getOnoo.
 */
public class PokerMatch {
    public String uid;
    public int p1;
    public int p2;
    public int p3;
    public int p4;
    public int p5;
    public int p6;
}
