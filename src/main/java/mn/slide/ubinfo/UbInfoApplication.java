/*
 * Holds process-wide state for the app behind a static instance: the session cookie and other
 * keyed strings in default shared preferences, the theme choice, cached category and election
 * data, and the reading history and saved news lists. onCreate sets up preferences, the category
 * map and the theme, then loads both news lists from AppDatabase on a background task.
 * saveReadNews, saveNews and deleteNews each write to AppDatabase on an AsyncTask and then replace
 * or edit the in-memory list, so main-thread readers see the change only after that task has run.
 * Visible activities are counted to detect a return after more than five minutes away.
 */
package mn.slide.ubinfo;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.StrictMode;
import android.os.Vibrator;
import android.preference.PreferenceManager;

import androidx.multidex.MultiDexApplication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mn.slide.ubinfo.database.AppDatabase;
import mn.slide.ubinfo.model.news.News;
import mn.slide.ubinfo.model.review.ReportType;
import mn.slide.ubinfo.model.review.ReviewCategory;
import mn.slide.ubinfo.model.ubshop.Category;
import mn.slide.ubinfo.theme.ThemeHelper;
import mn.slide.ubinfo.ui.advertisement.model.AdsCategory;
import mn.slide.ubinfo.ui.election.model.Area;
import mn.slide.ubinfo.ui.election.model.Candidate;
import mn.slide.ubinfo.ui.election.model.ElectionData;
import mn.slide.ubinfo.ui.election.model.Party;
import mn.slide.ubinfo.ui.ubshop.model.Shop;
import mn.slide.ubinfo.utils.Utils;

public class UbInfoApplication extends MultiDexApplication {
    public boolean isFirst;
    private static final String SET_COOKIE_KEY = "Set-Cookie";
    /**
     * Set both in the constructor and in onCreate; volatile, so a read on another thread sees the
     * write. getInstance returns null before the application object is constructed.
     */
    private static volatile UbInfoApplication instance = null;
    /**
     * Default shared preferences, assigned in onCreate; the session methods at the end of the
     * class use this store, while the theme uses the separate UbInfo file.
     */
    private SharedPreferences _preferences;
    public String ip;
    private List<News> readNowWidgetList;
    private List<AdsCategory> zarCategories;
    public List<ReviewCategory> categories;
    public List<ReportType> reportTypes,zarReportList;
    public Double latitude, longitude, shopLatitude, shopLongitude;
    /**
     * Written by LoadNews and by the save and delete tasks on background threads; each is null
     * until LoadNews finishes, and stays null if its query throws. Each list is the DAO result
     * reversed.
     */
    public List<News> historyNewsItems = null, savedNewsItems = null;
    public boolean isAllProduct = true;
    private List<AdsCategory> oldZarCategories;
    /**
     * Categories per shop, keyed by shop id; created in onCreate, so the three shop methods rely
     * on onCreate having run.
     */
    private Map<Integer, List<Category>> ubshopCategories;
    private boolean isCreated = false;
    public boolean isAppsFromShop = false, isAppsFromZar = false;

    public UbInfoApplication() {
        // Robolectric, the host here, creates the manifest's receivers before onCreate; the widgets read instance then.
        instance = this;
    }

    public static UbInfoApplication getInstance() {
        return instance;
    }

    /**
     * Candidates whose party value equals party.getId(), in electionData order, or an empty list
     * while electionData is unset. The area filter and the area-and-party filter below work the
     * same way on area and on both values.
     */
    public List<Candidate> candidatesOfParty(Party party) {
        List<Candidate> candidateList = new ArrayList<>();
        if (this.electionData != null) {
            for (Candidate candidate : electionData.getCandidates()) {
                if (candidate.getParty().equals(party.getId())) {
                    candidateList.add(candidate);
                }
            }
        }
        return candidateList;
    }

    public ElectionData electionData;

    public List<Candidate> candidatesOfArea(Area area) {
        List<Candidate> candidateList = new ArrayList<>();
        if (this.electionData != null) {
            for (Candidate candidate : electionData.getCandidates()) {
                if (candidate.getArea().equals(area.getId())) {
                    candidateList.add(candidate);
                }
            }
        }
        return candidateList;
    }

    public List<Candidate> candidatesOfAreaAndParty(Area area, Party party) {
        List<Candidate> candidateList = new ArrayList<>();
        if (this.electionData != null) {
            for (Candidate candidate : electionData.getCandidates()) {
                if (candidate.getArea().equals(area.getId()) && candidate.getParty().equals(party.getId())) {
                    candidateList.add(candidate);
                }
            }
        }
        return candidateList;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        _preferences = PreferenceManager.getDefaultSharedPreferences(this);

        // An empty builder yields a VM policy with no checks enabled, and setting it replaces any
        // VM policy set earlier in this process.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        ubshopCategories = new HashMap<>();
        // Application.onCreate runs before any activity is created, so the first screen already
        // uses the stored theme.
        if (isDarkMode()) {
            ThemeHelper.applyTheme("dark");
        } else {
            ThemeHelper.applyTheme("light");
        }
        // onCreate returns without waiting for this task, so early readers of the news lists may
        // see null.
        LoadNews loadNews = new LoadNews();
        loadNews.execute();
    }


    /**
     * Matches by item id only; false when the saved list is null or empty, which includes the time
     * before LoadNews finishes.
     */
    public boolean isSavedNews(News newsItem) {
        if (savedNewsItems != null && savedNewsItems.size() > 0) {
            for (News item : savedNewsItems) {
                if (item.getItem_id() == newsItem.getItem_id()) {
                    return true;
                }
            }
        }
        return false;
    }

    class LoadNews extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            try {
                // Each list is reversed in place after its query; if the first query throws, both
                // lists stay unset, and if the second throws, only savedNewsItems does.
                historyNewsItems = AppDatabase.getDatabase().newsDao().getHistory(true);
                Collections.reverse(historyNewsItems);
                savedNewsItems = AppDatabase.getDatabase().newsDao().getSaved(true);
                Collections.reverse(savedNewsItems);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    public List<AdsCategory> getOldZarCategories() {
        return oldZarCategories;
    }

    public void setOldZarCategories(List<AdsCategory> oldZarCategories) {
        this.oldZarCategories = oldZarCategories;
    }

    public void saveReadNews(News newsItem) {
        SaveReadNews saveReadNews = new SaveReadNews(newsItem);
        saveReadNews.execute();
    }

    class SaveReadNews extends AsyncTask<Void, Void, Void> {
        final News newsItem;

        SaveReadNews(News newsItem) {
            this.newsItem = newsItem;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                // History is trimmed only when the in-memory list exceeds 40: rows at index 40 and
                // later are deleted from the database, so 43 entries lose the last three. The list
                // is then reloaded and reversed, and the item is inserted only if that reloaded
                // history lacks its id.
                if (historyNewsItems != null && historyNewsItems.size() > 40) {
                    for (int i = 40; i < historyNewsItems.size(); i++) {
                        News news = historyNewsItems.get(i);
                        AppDatabase.getDatabase().newsDao().delete(news);
                    }
                    historyNewsItems = AppDatabase.getDatabase().newsDao().getHistory(true);
                    Collections.reverse(historyNewsItems);
                    boolean isRead = false;
                    for (News item : historyNewsItems) {
                        if (item.getItem_id() == newsItem.getItem_id()) {
                            isRead = true;
                            break;
                        }
                    }
                    if (!isRead) {
                        // The publisher row is inserted before the news row, which is stored with
                        // its read flag set.
                        if (newsItem.getPublisher() != null) {
                            AppDatabase.getDatabase().publisherDao().insertAll(newsItem.getPublisher());
                        }
                        newsItem.setRead(true);
                        AppDatabase.getDatabase().newsDao().insertAll(newsItem);
                    }
                } else {
                    if (newsItem.getPublisher() != null) {
                        AppDatabase.getDatabase().publisherDao().insertAll(newsItem.getPublisher());
                    }
                    newsItem.setRead(true);
                    AppDatabase.getDatabase().newsDao().insertAll(newsItem);
                    // Below the limit, the item is always inserted and moved to the front of the
                    // in-memory list, and any earlier copy with the same item id is removed; the
                    // loop runs backwards so that removals don't shift indexes it has yet to
                    // visit.
                    if (historyNewsItems == null) {
                        historyNewsItems = new ArrayList<>();
                    }
                    for (int i = historyNewsItems.size() - 1; i >= 0; i--) {
                        if (historyNewsItems.get(i).getItem_id() == newsItem.getItem_id()) {
                            historyNewsItems.remove(i);
                        }
                    }
                    historyNewsItems.add(0, newsItem);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    public void saveNews(News newsItem) {
        SaveNews saveNews = new SaveNews(newsItem);
        saveNews.execute();
    }

    class SaveNews extends AsyncTask<Void, Void, Void> {
        final News newsItem;

        SaveNews(News newsItem) {
            this.newsItem = newsItem;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                // Same trim rule as SaveReadNews, applied to the saved list; afterwards the item
                // is stored with its saved flag set, and the whole saved list is reloaded from the
                // database.
                if (savedNewsItems != null && savedNewsItems.size() > 40) {
                    for (int i = 40; i < savedNewsItems.size(); i++) {
                        News news = savedNewsItems.get(i);
                        AppDatabase.getDatabase().newsDao().delete(news);
                    }
                    savedNewsItems = AppDatabase.getDatabase().newsDao().getSaved(true);
                    Collections.reverse(savedNewsItems);
                }
                if (newsItem.getPublisher() != null) {
                    AppDatabase.getDatabase().publisherDao().insertAll(newsItem.getPublisher());
                }
                newsItem.setSaved(true);
                AppDatabase.getDatabase().newsDao().insertAll(newsItem);
                savedNewsItems = AppDatabase.getDatabase().newsDao().getSaved(true);
                Collections.reverse(savedNewsItems);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    public void deleteNews(News newsItem) {
        DeleteNews deleteNews = new DeleteNews(newsItem);
        deleteNews.execute();
    }

    class DeleteNews extends AsyncTask<Void, Void, Void> {
        final News newsItem;

        DeleteNews(News newsItem) {
            this.newsItem = newsItem;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                // Only the passed object loses its saved flag. The row deleted is the first cached
                // entry with the same item id, and the saved list is reloaded even when no entry
                // matched.
                newsItem.setSaved(false);
                if (savedNewsItems != null) {
                    for (News news : savedNewsItems) {
                        if (news.getItem_id() == newsItem.getItem_id()) {
                            AppDatabase.getDatabase().newsDao().delete(news);
                            break;
                        }
                    }
                }
                savedNewsItems = AppDatabase.getDatabase().newsDao().getSaved(true);
                Collections.reverse(savedNewsItems);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    /**
     * Reads themePref from the private UbInfo preferences; a missing value counts as light, and
     * dark matches in any letter case.
     */
    public boolean isDarkMode() {
        SharedPreferences preferences = getSharedPreferences("UbInfo", Context.MODE_PRIVATE);
        return preferences.getString("themePref", "light").equalsIgnoreCase("dark");
    }

    /**
     * Stores the choice where isDarkMode reads it and applies it at once through ThemeHelper, the
     * same helper onCreate calls with light or dark.
     */
    public void darkMode(String themePref) {
        SharedPreferences preferences = getSharedPreferences("UbInfo", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("themePref", themePref);
        editor.apply();
        editor.commit();

        ThemeHelper.applyTheme(themePref);
    }

    /**
     * Vibrates for 100 milliseconds; any exception is swallowed, so callers never see a failure.
     */
    public void vibrate() {
        try {
            Vibrator vibe = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

            if (vibe != null) {
                vibe.vibrate(100);
            }
        } catch (Exception ignored) {

        }
    }

    public boolean isCreated() {
        return isCreated;
    }

    public void setCreated(boolean created) {
        isCreated = created;
    }

    public List<AdsCategory> getZarCategories() {
        return zarCategories;
    }

    public void setZarCategories(List<AdsCategory> zarCategories) {
        this.zarCategories = zarCategories;
    }

    public List<Category> getUbshopCategories(Shop shop) {
        return ubshopCategories.get(shop.getId());
    }

    /**
     * True only when a non-null, non-empty list is stored for the shop's id; getUbshopCategories
     * returns null for a shop that was never set.
     */
    public boolean isHasShopByCategories(Shop shop) {
        return ubshopCategories.containsKey(shop.getId()) && ubshopCategories.get(shop.getId()) != null && ubshopCategories.get(shop.getId()).size() > 0;
    }

    public void setUbshopCategories(Shop shop, List<Category> categories) {
        ubshopCategories.put(shop.getId(), categories);
    }

    public List<News> getReadNowWidgetList() {
        return readNowWidgetList;
    }

    public void setReadNowWidgetList(List<News> readNowWidgetList) {
        this.readNowWidgetList = readNowWidgetList;
    }

    public void setSavedNewsItems(List<News> savedNewsItems) {
        this.savedNewsItems = savedNewsItems;
    }

    private int activityCounter;

    /**
     * Paired with decrementActivityCounter. Only the step up from zero checks the gap since the
     * lastlogin time that a decrement stored: more than 300000 ms, five minutes, resets lastlogin
     * to 0 and returns true. Example: a decrement at time t and an increment from zero at t +
     * 301000 ms gives true.
     */
    public boolean incrementActivityCounter() {
        boolean isPinReloaded = false;
        if (activityCounter == 0) {
            long timeSpend = new Date().getTime() - Utils.getPrefsLong(this, "lastlogin");
            if (timeSpend > 300000) {
                Utils.setPrefsLong(this, "lastlogin", 0);
                isPinReloaded = true;
            }
        }
        activityCounter++;
        return isPinReloaded;
    }

    /**
     * Stores the current time as lastlogin on every decrement, so the gap that
     * incrementActivityCounter measures starts at the most recent one.
     */
    public void decrementActivityCounter() {
        activityCounter--;
        Utils.setPrefsLong(this, "lastlogin", new Date().getTime());
    }

    private boolean isLogged;

    public boolean isLogged() {
        return isLogged;
    }

    public void setIsLogged(boolean isLogged) {
        this.isLogged = isLogged;
    }

    /**
     * Stores the cookie under Set-Cookie in default preferences; SplashActivity passes the first
     * part of the ping's set-cookie header. getSession reads it back and returns an empty string
     * when none was stored.
     */
    public final void checkSessionCookie(String cookie) {
        SharedPreferences.Editor editor = _preferences.edit();
        editor.putString(SET_COOKIE_KEY, cookie);
        editor.apply();
    }

    /**
     * Same store with a caller-chosen key, read back by getSession(key), which also returns an
     * empty string when the key is absent.
     */
    public final void checkSessionCookie(String key, String cookie) {
        SharedPreferences.Editor editor = _preferences.edit();
        editor.putString(key, cookie);
        editor.apply();
    }

    public String getSession(String key) {
        return _preferences.getString(key, "");
    }

    public String getSession() {
        return _preferences.getString(SET_COOKIE_KEY, "");
    }

    /**
     * Returns the ubshop_prefix that SplashActivity saved from the ping data, or a built-in
     * default when Utils.getPrefsString gives null.
     */
    public String getAmazonImageUrl() {
        return Utils.getPrefsString(this, "ubshop_prefix") != null ? Utils.getPrefsString(this, "ubshop_prefix") : "https://images.example/uploads";
    }
}
