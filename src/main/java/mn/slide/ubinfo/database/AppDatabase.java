/*
 * Gives the whole process one Room database with the Word, Publisher, Media and News tables, and
 * hands out the news and publisher DAOs from it. getDatabase builds it on first use from the
 * application context, so callers need no Context of their own.
 */
package mn.slide.ubinfo.database;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import mn.slide.ubinfo.UbInfoApplication;
import mn.slide.ubinfo.model.news.Media;
import mn.slide.ubinfo.model.news.News;
import mn.slide.ubinfo.model.news.NewsDao;
import mn.slide.ubinfo.model.news.Publisher;
import mn.slide.ubinfo.model.news.PublisherDao;
import mn.slide.ubinfo.model.news.Word;

/**
 * Local store of read and saved news (AppDatabase_Impl is its generated implementation).
 */
@Database(entities = {Word.class, Publisher.class, Media.class, News.class}, version = 10, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    // Volatile, so a thread that sees a non-null value outside the lock also sees the fully built
    // database.
    private static volatile AppDatabase INSTANCE;

    public abstract NewsDao newsDao();

    public abstract PublisherDao publisherDao();

    public static AppDatabase getDatabase() {
        // The outer check skips the lock once the database exists. The inner check stops a thread
        // that waited on the lock from building a second instance.
        if (INSTANCE == null) {
            synchronized (AppDatabase.class) {
                if (INSTANCE == null) {
                    // Built on the application context rather than on an activity, so the shared
                    // instance keeps no screen alive. All callers share the one "ubinfo_database"
                    // file.
                    INSTANCE = Room.databaseBuilder(UbInfoApplication.getInstance().getApplicationContext(),
                            AppDatabase.class, "ubinfo_database")
                            .build();
                }
            }
        }
        return INSTANCE;
    }
}
