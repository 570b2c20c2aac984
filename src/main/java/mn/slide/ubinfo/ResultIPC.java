package mn.slide.ubinfo;

import java.util.ArrayList;

import mn.slide.ubinfo.model.news.News;

/**
 * Hands a news list to the next screen in memory, as it can be too large for Intent extras.
 */
public class ResultIPC {

    private static ResultIPC instance;
    private ArrayList<News> largeData;

    public static synchronized ResultIPC instance() {
        if (instance == null) {
            instance = new ResultIPC();
        }
        return instance;
    }

    public void setLargeData(ArrayList<News> largeData) {
        this.largeData = largeData;
    }

    public ArrayList<News> getLargeData() {
        return largeData;
    }
}
