package mn.slide.ubinfo.ui.muushig.model;

/**
 * Plain holder of one value for a player and column, with selection flags.
 */
public class Onoo {
    public String uid;
    public String player;
    public int column;
    public int onoo;
    public boolean isSelected;
    public boolean isDisabled = false;
    public int selectedOnoo;
}
