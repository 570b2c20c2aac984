/*
 * Implements PublisherDao on top of a RoomDatabase, mapping Publisher objects to and from the
 * Publisher table's ten columns. Writes go through two adapters built once in the constructor: an
 * insert-or-replace adapter and a delete-by-id adapter. insertAll and delete each call their
 * adapter inside their own transaction. Both read methods build a pooled query, find column
 * positions by name, turn each row back into a Publisher, and close the cursor and release the
 * query in a finally block. Null strings and a null type are stored as SQL NULL, and booleans are
 * stored as 0 or 1.
 */
package mn.slide.ubinfo.model.news;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class PublisherDao_Impl implements PublisherDao {
  /**
   * Shared by both adapters and both queries, so every statement here runs against this one
   * database.
   */
  private final RoomDatabase __db;

  /**
   * Built once and held for the DAO's lifetime so its statement can be reused across calls.
   */
  private final EntityInsertionAdapter __insertionAdapterOfPublisher;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfPublisher;

  public PublisherDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPublisher = new EntityInsertionAdapter<Publisher>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that collides on a key or unique constraint is overwritten
        // instead of the insert failing. The ten placeholders follow the column list order that
        // bind uses.
        return "INSERT OR REPLACE INTO `Publisher`(`id`,`name`,`image`,`read_url`,`large_icon`,`type`,`sort`,`followed`,`is_corporate`,`imageResourceId`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Publisher value) {
        // Placeholder indexes are 1-based and must match the column list above. id, sort and
        // imageResourceId are bound with no null check.
        stmt.bindLong(1, value.getId());
        // A null string is bound as SQL NULL, because bindString does not accept null.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getImage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImage());
        }
        if (value.getRead_url() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRead_url());
        }
        if (value.getLarge_icon() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLarge_icon());
        }
        // type is checked for null so a missing value is stored as NULL, not 0, and the read
        // methods return it as null again.
        if (value.getType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getType());
        }
        stmt.bindLong(7, value.getSort());

        final int _tmp;
        // Booleans are stored as integers: followed true binds 1 at placeholder 8, and false binds
        // 0.
        _tmp = value.isFollowed() ? 1 : 0;
        stmt.bindLong(8, _tmp);

        final int _tmp_1;
        _tmp_1 = value.is_corporate() ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
        stmt.bindLong(10, value.getImageResourceId());
      }
    };
    this.__deletionAdapterOfPublisher = new EntityDeletionOrUpdateAdapter<Publisher>(__db) {
      @Override
      public String createQuery() {
        // Only the id picks the row to delete; every other field of the passed Publisher is
        // ignored.
        return "DELETE FROM `Publisher` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Publisher value) {
        stmt.bindLong(1, value.getId());
      }
    };
  }

  @Override
  public void insertAll(final Publisher... publishers) {
    // One transaction covers the whole batch. If any row throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back every row of this call. Passing no publishers commits
    // an empty transaction.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPublisher.insert(publishers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Publisher obj) {
    // Wrapped like insertAll so a failure rolls back. A Publisher whose id has no row deletes
    // nothing.
    __db.beginTransaction();
    try {
      __deletionAdapterOfPublisher.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Publisher> getAll() {
    final String _sql = "SELECT * FROM publisher";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before the loop, so the column order of
      // SELECT * does not matter. A missing column throws IllegalArgumentException.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
      final int _cursorIndexOfReadUrl = _cursor.getColumnIndexOrThrow("read_url");
      final int _cursorIndexOfLargeIcon = _cursor.getColumnIndexOrThrow("large_icon");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfSort = _cursor.getColumnIndexOrThrow("sort");
      final int _cursorIndexOfFollowed = _cursor.getColumnIndexOrThrow("followed");
      final int _cursorIndexOfCorporate = _cursor.getColumnIndexOrThrow("is_corporate");
      final int _cursorIndexOfImageResourceId = _cursor.getColumnIndexOrThrow("imageResourceId");
      // Presized to the row count. An empty table gives an empty list, not null.
      final List<Publisher> _result = new ArrayList<Publisher>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Publisher _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        final String _tmpRead_url;
        _tmpRead_url = _cursor.getString(_cursorIndexOfReadUrl);
        final String _tmpLarge_icon;
        _tmpLarge_icon = _cursor.getString(_cursorIndexOfLargeIcon);
        final Integer _tmpType;
        // Reading a NULL column as an int gives 0, so isNull is checked first to keep null apart
        // from a stored 0.
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        final int _tmpSort;
        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        final boolean _tmpFollowed;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFollowed);
        // Any nonzero value reads as true, so a stored 2 would also count as followed.
        _tmpFollowed = _tmp != 0;
        final boolean _tmp_corporate;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfCorporate);
        _tmp_corporate = _tmp_1 != 0;
        final int _tmpImageResourceId;
        _tmpImageResourceId = _cursor.getInt(_cursorIndexOfImageResourceId);
        _item = new Publisher(_tmpId,_tmpName,_tmpImage,_tmpRead_url,_tmpLarge_icon,_tmpType,_tmpSort,_tmpFollowed,_tmp_corporate,_tmpImageResourceId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even when mapping throws. Releasing returns the query to Room's shared pool, so
      // _statement must not be used afterwards.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Publisher getPublisher(final int id) {
    // LIMIT 1 caps the result at one row even if several rows share the id.
    final String _sql = "SELECT * FROM publisher where id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binds the int id to the single placeholder at index 1.
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
      final int _cursorIndexOfReadUrl = _cursor.getColumnIndexOrThrow("read_url");
      final int _cursorIndexOfLargeIcon = _cursor.getColumnIndexOrThrow("large_icon");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfSort = _cursor.getColumnIndexOrThrow("sort");
      final int _cursorIndexOfFollowed = _cursor.getColumnIndexOrThrow("followed");
      final int _cursorIndexOfCorporate = _cursor.getColumnIndexOrThrow("is_corporate");
      final int _cursorIndexOfImageResourceId = _cursor.getColumnIndexOrThrow("imageResourceId");
      final Publisher _result;
      // When no row has the id, moveToFirst is false and the method returns null, so callers must
      // check for null.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        final String _tmpRead_url;
        _tmpRead_url = _cursor.getString(_cursorIndexOfReadUrl);
        final String _tmpLarge_icon;
        _tmpLarge_icon = _cursor.getString(_cursorIndexOfLargeIcon);
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        final int _tmpSort;
        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        final boolean _tmpFollowed;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFollowed);
        _tmpFollowed = _tmp != 0;
        final boolean _tmp_corporate;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfCorporate);
        _tmp_corporate = _tmp_1 != 0;
        final int _tmpImageResourceId;
        _tmpImageResourceId = _cursor.getInt(_cursorIndexOfImageResourceId);
        _result = new Publisher(_tmpId,_tmpName,_tmpImage,_tmpRead_url,_tmpLarge_icon,_tmpType,_tmpSort,_tmpFollowed,_tmp_corporate,_tmpImageResourceId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
