package mn.slide.ubinfo.ui;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * App-wide object store: each value is kept as Gson JSON under its key in SharedPreferences, so
 * later screens and later runs read it back.
 */
@EBean(scope = EBean.Scope.Singleton)
public class DataStorage {

    private static final String PREFS_NAME = "UbInfoDataStorage";

    @RootContext
    Context context;

    private final Gson gson = new Gson();
    private SharedPreferences.Editor editor;

    private SharedPreferences preferences() {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private SharedPreferences.Editor editor() {
        if (editor == null) {
            editor = preferences().edit();
        }
        return editor;
    }

    public void putObject(String key, Object object) {
        editor().putString(key, gson.toJson(object)).apply();
    }

    public <T> T getObject(String key, Class<T> type) {
        String json = preferences().getString(key, null);
        if (json == null) {
            return null;
        }
        return gson.fromJson(json, type);
    }

    /**
     * The list stored under key, or an empty list when nothing is stored yet.
     */
    public <T> List<T> stringToArray(String key, Class<T[]> type) {
        String json = preferences().getString(key, null);
        if (json == null) {
            return new ArrayList<>();
        }
        T[] array = gson.fromJson(json, type);
        return array == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(array));
    }

    /**
     * Writes what putObject stored to disk before returning.
     */
    public void commit() {
        editor().commit();
    }
}
