/*
 * Builds the Room database for four tables: `word_table`, `Publisher`, `Media` and `News`.
 * createOpenHelper wires a RoomOpenHelper callback that creates the tables, drops them, checks
 * their shape after migration, and forwards create and open events to registered callbacks. On
 * open, the inherited `mDatabase` and the invalidation tracker are set up before any callback
 * runs. clearAllTables empties all four tables in one transaction and then compacts the file. The
 * two DAO accessors each build their DAO once and then return the same instance.
 */
package mn.slide.ubinfo.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

import mn.slide.ubinfo.model.news.NewsDao;
import mn.slide.ubinfo.model.news.NewsDao_Impl;
import mn.slide.ubinfo.model.news.PublisherDao;
import mn.slide.ubinfo.model.news.PublisherDao_Impl;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Null until the first publisherDao call; volatile so the unlocked read in publisherDao sees a
   * fully built instance written by another thread.
   */
  private volatile PublisherDao _publisherDao;

  /**
   * Same rules as `_publisherDao`, but for newsDao.
   */
  private volatile NewsDao _newsDao;

  /**
   * RoomOpenHelper compares the first identity string with the one stored in `room_master_table`
   * when the database opens, so both copies must stay equal whenever the schema changes.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 10; RoomOpenHelper uses it to decide whether migrations from the
    // configuration must run before validateMigration checks the result.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(10) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The single TEXT column is the whole primary key, so each word can be stored only once.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `word_table` (`word` TEXT NOT NULL, PRIMARY KEY(`word`))");
        // Columns without NOT NULL (`name`, `type` and others) accept null, while `sort`,
        // `followed`, `is_corporate` and `imageResourceId` must always have a value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Publisher` (`id` INTEGER NOT NULL, `name` TEXT, `image` TEXT, `read_url` TEXT, `large_icon` TEXT, `type` INTEGER, `sort` INTEGER NOT NULL, `followed` INTEGER NOT NULL, `is_corporate` INTEGER NOT NULL, `imageResourceId` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Media` (`id` INTEGER NOT NULL, `item_id` INTEGER NOT NULL, `title` TEXT, `description` TEXT, `big` TEXT, `medium` TEXT, `thumb` TEXT, `video_link` TEXT, `newsItemId` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // `id` autoincrements, so a row inserted with id 0 gets the next free key. The
        // `publisher_` columns repeat the Publisher column set with a prefix, but all are
        // nullable, so a News row may carry no publisher data.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `News` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `item_id` INTEGER NOT NULL, `store_id` INTEGER NOT NULL, `link` TEXT, `subtitle` TEXT, `thumb` TEXT, `sthumb` TEXT, `title` TEXT, `read_url1` TEXT, `read_url2` TEXT, `type` INTEGER NOT NULL, `content` TEXT, `thumb_rectange` TEXT, `cat_color` TEXT, `item_type` TEXT, `image2x` TEXT, `html` TEXT, `isRead` INTEGER NOT NULL, `isSaved` INTEGER NOT NULL, `show_read_num` INTEGER NOT NULL, `read_num` INTEGER NOT NULL, `read_duration` TEXT, `publisherId` INTEGER NOT NULL, `like` INTEGER NOT NULL, `dislike` INTEGER NOT NULL, `comment_count` INTEGER NOT NULL, `liked` INTEGER NOT NULL, `disliked` INTEGER NOT NULL, `isSendRead` INTEGER NOT NULL, `isSendReadRequest` INTEGER NOT NULL, `is_read` INTEGER NOT NULL, `isprivate` INTEGER NOT NULL, `is_english` INTEGER NOT NULL, `hide_comment` INTEGER NOT NULL, `share_count` INTEGER NOT NULL, `show_share_count` INTEGER NOT NULL, `isError` INTEGER NOT NULL, `product_id` INTEGER NOT NULL, `survey_id` TEXT, `created_at` INTEGER, `publisher_id` INTEGER, `publisher_name` TEXT, `publisher_image` TEXT, `publisher_read_url` TEXT, `publisher_large_icon` TEXT, `publisher_type` INTEGER, `publisher_sort` INTEGER, `publisher_followed` INTEGER, `publisher_is_corporate` INTEGER, `publisher_imageResourceId` INTEGER)");
        // Bookkeeping table outside the entity set; it is not dropped, cleared or tracked by the
        // other methods.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 holds the schema identity that Room checks on open; INSERT OR REPLACE keeps
        // exactly one such row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"1bd33869ebe9aa07bf78ddadf7797314\")");
      }

      // Removes only the four entity tables; RoomOpenHelper can pair this with createAllTables
      // when a destructive rebuild is allowed.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `word_table`");
        _db.execSQL("DROP TABLE IF EXISTS `Publisher`");
        _db.execSQL("DROP TABLE IF EXISTS `Media`");
        _db.execSQL("DROP TABLE IF EXISTS `News`");
      }

      // Runs after createAllTables on a brand-new file; `mCallbacks` is null when no callbacks
      // were registered, hence the guard.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stored first so the tracker and the callbacks below work against this open connection.
        mDatabase = _db;
        // Sets up change tracking on this connection; it must come before the callbacks' onOpen,
        // so queries they run are already observed.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // For each table, builds the expected TableInfo and compares it with TableInfo.read from the
      // live database. Column arguments are name, type, not-null flag and primary-key position.
      // For example, ("id", "INTEGER", true, 1) means NOT NULL and first key column, while
      // position 0 means the column is not part of the key. Any difference throws, showing both
      // descriptions.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // The capacity matches the column count, here one.
        final HashMap<String, TableInfo.Column> _columnsWordTable = new HashMap<String, TableInfo.Column>(1);
        _columnsWordTable.put("word", new TableInfo.Column("word", "TEXT", true, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWordTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWordTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWordTable = new TableInfo("word_table", _columnsWordTable, _foreignKeysWordTable, _indicesWordTable);
        final TableInfo _existingWordTable = TableInfo.read(_db, "word_table");
        // The comparison covers columns, foreign keys and indices, so a missing, extra or retyped
        // column fails as well as a changed key.
        if (! _infoWordTable.equals(_existingWordTable)) {
          throw new IllegalStateException("Migration didn't properly handle word_table(mn.slide.ubinfo.model.news.Word).\n"
                  + " Expected:\n" + _infoWordTable + "\n"
                  + " Found:\n" + _existingWordTable);
        }
        // These flags must mirror the CREATE statement exactly; for example, `sort` is true here
        // because it is NOT NULL there, and `type` is false because it is nullable.
        final HashMap<String, TableInfo.Column> _columnsPublisher = new HashMap<String, TableInfo.Column>(10);
        _columnsPublisher.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsPublisher.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsPublisher.put("image", new TableInfo.Column("image", "TEXT", false, 0));
        _columnsPublisher.put("read_url", new TableInfo.Column("read_url", "TEXT", false, 0));
        _columnsPublisher.put("large_icon", new TableInfo.Column("large_icon", "TEXT", false, 0));
        _columnsPublisher.put("type", new TableInfo.Column("type", "INTEGER", false, 0));
        _columnsPublisher.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0));
        _columnsPublisher.put("followed", new TableInfo.Column("followed", "INTEGER", true, 0));
        _columnsPublisher.put("is_corporate", new TableInfo.Column("is_corporate", "INTEGER", true, 0));
        _columnsPublisher.put("imageResourceId", new TableInfo.Column("imageResourceId", "INTEGER", true, 0));
        // Empty sets mean the live table must have no foreign keys or indices either, or
        // validation fails.
        final HashSet<TableInfo.ForeignKey> _foreignKeysPublisher = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPublisher = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPublisher = new TableInfo("Publisher", _columnsPublisher, _foreignKeysPublisher, _indicesPublisher);
        final TableInfo _existingPublisher = TableInfo.read(_db, "Publisher");
        if (! _infoPublisher.equals(_existingPublisher)) {
          throw new IllegalStateException("Migration didn't properly handle Publisher(mn.slide.ubinfo.model.news.Publisher).\n"
                  + " Expected:\n" + _infoPublisher + "\n"
                  + " Found:\n" + _existingPublisher);
        }
        // Media has nine columns; `id` is the only key column, and `item_id` and `newsItemId` are
        // plain NOT NULL integers.
        final HashMap<String, TableInfo.Column> _columnsMedia = new HashMap<String, TableInfo.Column>(9);
        _columnsMedia.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsMedia.put("item_id", new TableInfo.Column("item_id", "INTEGER", true, 0));
        _columnsMedia.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsMedia.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsMedia.put("big", new TableInfo.Column("big", "TEXT", false, 0));
        _columnsMedia.put("medium", new TableInfo.Column("medium", "TEXT", false, 0));
        _columnsMedia.put("thumb", new TableInfo.Column("thumb", "TEXT", false, 0));
        _columnsMedia.put("video_link", new TableInfo.Column("video_link", "TEXT", false, 0));
        _columnsMedia.put("newsItemId", new TableInfo.Column("newsItemId", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMedia = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMedia = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMedia = new TableInfo("Media", _columnsMedia, _foreignKeysMedia, _indicesMedia);
        final TableInfo _existingMedia = TableInfo.read(_db, "Media");
        if (! _infoMedia.equals(_existingMedia)) {
          throw new IllegalStateException("Migration didn't properly handle Media(mn.slide.ubinfo.model.news.Media).\n"
                  + " Expected:\n" + _infoMedia + "\n"
                  + " Found:\n" + _existingMedia);
        }
        // Fifty columns; `id` at key position 1 matches INTEGER PRIMARY KEY AUTOINCREMENT in the
        // CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsNews = new HashMap<String, TableInfo.Column>(50);
        _columnsNews.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsNews.put("item_id", new TableInfo.Column("item_id", "INTEGER", true, 0));
        _columnsNews.put("store_id", new TableInfo.Column("store_id", "INTEGER", true, 0));
        _columnsNews.put("link", new TableInfo.Column("link", "TEXT", false, 0));
        _columnsNews.put("subtitle", new TableInfo.Column("subtitle", "TEXT", false, 0));
        _columnsNews.put("thumb", new TableInfo.Column("thumb", "TEXT", false, 0));
        _columnsNews.put("sthumb", new TableInfo.Column("sthumb", "TEXT", false, 0));
        _columnsNews.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsNews.put("read_url1", new TableInfo.Column("read_url1", "TEXT", false, 0));
        _columnsNews.put("read_url2", new TableInfo.Column("read_url2", "TEXT", false, 0));
        _columnsNews.put("type", new TableInfo.Column("type", "INTEGER", true, 0));
        _columnsNews.put("content", new TableInfo.Column("content", "TEXT", false, 0));
        _columnsNews.put("thumb_rectange", new TableInfo.Column("thumb_rectange", "TEXT", false, 0));
        _columnsNews.put("cat_color", new TableInfo.Column("cat_color", "TEXT", false, 0));
        _columnsNews.put("item_type", new TableInfo.Column("item_type", "TEXT", false, 0));
        _columnsNews.put("image2x", new TableInfo.Column("image2x", "TEXT", false, 0));
        _columnsNews.put("html", new TableInfo.Column("html", "TEXT", false, 0));
        _columnsNews.put("isRead", new TableInfo.Column("isRead", "INTEGER", true, 0));
        _columnsNews.put("isSaved", new TableInfo.Column("isSaved", "INTEGER", true, 0));
        _columnsNews.put("show_read_num", new TableInfo.Column("show_read_num", "INTEGER", true, 0));
        _columnsNews.put("read_num", new TableInfo.Column("read_num", "INTEGER", true, 0));
        _columnsNews.put("read_duration", new TableInfo.Column("read_duration", "TEXT", false, 0));
        _columnsNews.put("publisherId", new TableInfo.Column("publisherId", "INTEGER", true, 0));
        _columnsNews.put("like", new TableInfo.Column("like", "INTEGER", true, 0));
        _columnsNews.put("dislike", new TableInfo.Column("dislike", "INTEGER", true, 0));
        _columnsNews.put("comment_count", new TableInfo.Column("comment_count", "INTEGER", true, 0));
        _columnsNews.put("liked", new TableInfo.Column("liked", "INTEGER", true, 0));
        _columnsNews.put("disliked", new TableInfo.Column("disliked", "INTEGER", true, 0));
        _columnsNews.put("isSendRead", new TableInfo.Column("isSendRead", "INTEGER", true, 0));
        _columnsNews.put("isSendReadRequest", new TableInfo.Column("isSendReadRequest", "INTEGER", true, 0));
        _columnsNews.put("is_read", new TableInfo.Column("is_read", "INTEGER", true, 0));
        _columnsNews.put("isprivate", new TableInfo.Column("isprivate", "INTEGER", true, 0));
        _columnsNews.put("is_english", new TableInfo.Column("is_english", "INTEGER", true, 0));
        _columnsNews.put("hide_comment", new TableInfo.Column("hide_comment", "INTEGER", true, 0));
        _columnsNews.put("share_count", new TableInfo.Column("share_count", "INTEGER", true, 0));
        _columnsNews.put("show_share_count", new TableInfo.Column("show_share_count", "INTEGER", true, 0));
        _columnsNews.put("isError", new TableInfo.Column("isError", "INTEGER", true, 0));
        _columnsNews.put("product_id", new TableInfo.Column("product_id", "INTEGER", true, 0));
        _columnsNews.put("survey_id", new TableInfo.Column("survey_id", "TEXT", false, 0));
        _columnsNews.put("created_at", new TableInfo.Column("created_at", "INTEGER", false, 0));
        // From here on, every `publisher_` column is expected nullable (false), even where the
        // same column in Publisher is NOT NULL.
        _columnsNews.put("publisher_id", new TableInfo.Column("publisher_id", "INTEGER", false, 0));
        _columnsNews.put("publisher_name", new TableInfo.Column("publisher_name", "TEXT", false, 0));
        _columnsNews.put("publisher_image", new TableInfo.Column("publisher_image", "TEXT", false, 0));
        _columnsNews.put("publisher_read_url", new TableInfo.Column("publisher_read_url", "TEXT", false, 0));
        _columnsNews.put("publisher_large_icon", new TableInfo.Column("publisher_large_icon", "TEXT", false, 0));
        _columnsNews.put("publisher_type", new TableInfo.Column("publisher_type", "INTEGER", false, 0));
        _columnsNews.put("publisher_sort", new TableInfo.Column("publisher_sort", "INTEGER", false, 0));
        _columnsNews.put("publisher_followed", new TableInfo.Column("publisher_followed", "INTEGER", false, 0));
        _columnsNews.put("publisher_is_corporate", new TableInfo.Column("publisher_is_corporate", "INTEGER", false, 0));
        _columnsNews.put("publisher_imageResourceId", new TableInfo.Column("publisher_imageResourceId", "INTEGER", false, 0));
        // As with the other tables, an index or foreign key added in the database without a
        // matching entry here would fail validation.
        final HashSet<TableInfo.ForeignKey> _foreignKeysNews = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNews = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNews = new TableInfo("News", _columnsNews, _foreignKeysNews, _indicesNews);
        final TableInfo _existingNews = TableInfo.read(_db, "News");
        if (! _infoNews.equals(_existingNews)) {
          throw new IllegalStateException("Migration didn't properly handle News(mn.slide.ubinfo.model.news.News).\n"
                  + " Expected:\n" + _infoNews + "\n"
                  + " Found:\n" + _existingNews);
        }
      }
    }, "1bd33869ebe9aa07bf78ddadf7797314", "bcd6ceb2573d3d91775eed598ac5186f");
    // The database file name and context come from the configuration; the callback above is the
    // only hook into create, open and upgrade.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The configured factory decides which SQLite implementation backs the helper.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Only these four tables are observed; a new entity table must be added here as well as to the
   * create, drop and clear steps.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "word_table","Publisher","Media","News");
  }

  /**
   * Deletes every row in the four entity tables, but keeps the tables and `room_master_table`.
   */
  @Override
  public void clearAllTables() {
    // Room rejects this call on the main thread unless main-thread queries were allowed in the
    // configuration.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All four DELETEs share one transaction, so either every table is emptied or, if one fails,
      // none are.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `word_table`");
      _db.execSQL("DELETE FROM `Publisher`");
      _db.execSQL("DELETE FROM `Media`");
      _db.execSQL("DELETE FROM `News`");
      super.setTransactionSuccessful();
    } finally {
      // Runs even when a DELETE throws; without setTransactionSuccessful, ending the transaction
      // rolls the deletes back.
      super.endTransaction();
      // A full checkpoint writes the write-ahead log into the main file before compaction; the
      // returned cursor is closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction; if a caller already held one, ending the nested
      // transaction leaves it open, so compaction is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Double-checked creation: the first null test avoids locking once the DAO exists, and the
   * second, under the lock, stops two racing threads from each building one.
   */
  @Override
  public PublisherDao publisherDao() {
    if (_publisherDao != null) {
      return _publisherDao;
    } else {
      synchronized(this) {
        if(_publisherDao == null) {
          _publisherDao = new PublisherDao_Impl(this);
        }
        return _publisherDao;
      }
    }
  }

  /**
   * Same pattern as publisherDao, and both lock on this database object, so the two accessors
   * never build their DAOs at the same time.
   */
  @Override
  public NewsDao newsDao() {
    if (_newsDao != null) {
      return _newsDao;
    } else {
      synchronized(this) {
        if(_newsDao == null) {
          _newsDao = new NewsDao_Impl(this);
        }
        return _newsDao;
      }
    }
  }
}
