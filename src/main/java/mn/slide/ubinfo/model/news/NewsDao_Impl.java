/*
 * Stores and loads News records in a SQLite table through Room, with the record's Publisher
 * flattened into ten publisher_ prefixed columns of the same row. The constructor builds two
 * statement adapters once over the shared RoomDatabase: one writes all 50 columns with INSERT OR
 * REPLACE, the other deletes by id. insertAll and delete each wrap their adapter call in a
 * transaction on that database. getAll, getHistory and getSaved run a SELECT, look up every column
 * position by name, turn each cursor row back into a News with an optional Publisher, and close
 * the cursor and release the pooled query in a finally block.
 */
package mn.slide.ubinfo.model.news;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The adapter fields are declared without type arguments, so calls made through them are
 * unchecked; this annotation silences those warnings for the whole class.
 */
@SuppressWarnings("unchecked")
public final class NewsDao_Impl implements NewsDao {
  /**
   * Shared database handle: both writes open their transaction on it, and all three readers send
   * their queries through it.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused for every insertAll call; it pairs the INSERT
   * statement with the bind method that fills its 50 placeholders.
   */
  private final EntityInsertionAdapter __insertionAdapterOfNews;

  /**
   * Built once in the constructor; its statement needs only the id, so any other field values of
   * the News passed to delete have no effect.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfNews;

  /**
   * Both adapters receive the same database so that the statements they prepare run on the
   * connection and transactions that insertAll and delete open here.
   */
  public NewsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNews = new EntityInsertionAdapter<News>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes an insert of an existing key overwrite that row instead of failing.
        // nullif(?, 0) turns an id of 0 into NULL, which lets SQLite pick the key when id is the
        // integer primary key; an id of 42 is kept as 42 and replaces any row already stored under
        // 42.
        return "INSERT OR REPLACE INTO `News`(`id`,`item_id`,`store_id`,`link`,`subtitle`,`thumb`,`sthumb`,`title`,`read_url1`,`read_url2`,`type`,`content`,`thumb_rectange`,`cat_color`,`item_type`,`image2x`,`html`,`isRead`,`isSaved`,`show_read_num`,`read_num`,`read_duration`,`publisherId`,`like`,`dislike`,`comment_count`,`liked`,`disliked`,`isSendRead`,`isSendReadRequest`,`is_read`,`isprivate`,`is_english`,`hide_comment`,`share_count`,`show_share_count`,`isError`,`product_id`,`survey_id`,`created_at`,`publisher_id`,`publisher_name`,`publisher_image`,`publisher_read_url`,`publisher_large_icon`,`publisher_type`,`publisher_sort`,`publisher_followed`,`publisher_is_corporate`,`publisher_imageResourceId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, News value) {
        // Placeholder numbers are 1-based and must follow the column order of the INSERT text
        // exactly; moving one column there without renumbering here would shift every value after
        // it into the wrong column.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getItem_id());
        stmt.bindLong(3, value.getStore_id());
        // bindString does not accept null, so each nullable text field is checked first and sent
        // as SQL NULL instead; the readers get null back from getString for these columns.
        if (value.getLink() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLink());
        }
        if (value.getSubtitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSubtitle());
        }
        if (value.getThumb() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getThumb());
        }
        if (value.getSthumb() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSthumb());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTitle());
        }
        if (value.getRead_url1() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getRead_url1());
        }
        if (value.getRead_url2() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getRead_url2());
        }
        // Primitive int fields such as type cannot be null, so they are bound directly as longs
        // without a null check.
        stmt.bindLong(11, value.getType());
        if (value.getContent() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getContent());
        }
        if (value.getThumb_rectange() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getThumb_rectange());
        }
        if (value.getCat_color() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCat_color());
        }
        if (value.getItem_type() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getItem_type());
        }
        if (value.getImage2x() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getImage2x());
        }
        if (value.getHtml() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getHtml());
        }
        // SQLite has no boolean type, so each flag is stored as 1 or 0; the readers turn it back
        // with a non-zero test.
        final int _tmp;
        _tmp = value.isRead() ? 1 : 0;
        stmt.bindLong(18, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isSaved() ? 1 : 0;
        stmt.bindLong(19, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isShow_read_num() ? 1 : 0;
        stmt.bindLong(20, _tmp_2);
        stmt.bindLong(21, value.getRead_num());
        if (value.getRead_duration() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getRead_duration());
        }
        // publisherId at position 23 is a separate column from the embedded publisher_id at
        // position 41, and the two are written from different getters.
        stmt.bindLong(23, value.getPublisherId());
        stmt.bindLong(24, value.getLike());
        stmt.bindLong(25, value.getDislike());
        stmt.bindLong(26, value.getComment_count());
        final int _tmp_3;
        _tmp_3 = value.isLiked() ? 1 : 0;
        stmt.bindLong(27, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isDisliked() ? 1 : 0;
        stmt.bindLong(28, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isSendRead() ? 1 : 0;
        stmt.bindLong(29, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.isSendReadRequest() ? 1 : 0;
        stmt.bindLong(30, _tmp_6);
        final int _tmp_7;
        _tmp_7 = value.isIs_read() ? 1 : 0;
        stmt.bindLong(31, _tmp_7);
        final int _tmp_8;
        _tmp_8 = value.isIsprivate() ? 1 : 0;
        stmt.bindLong(32, _tmp_8);
        final int _tmp_9;
        _tmp_9 = value.isIs_english() ? 1 : 0;
        stmt.bindLong(33, _tmp_9);
        final int _tmp_10;
        _tmp_10 = value.isHide_comment() ? 1 : 0;
        stmt.bindLong(34, _tmp_10);
        // share_count is written here at position 35, but the readers restore it through
        // setShare_count after construction rather than through the News constructor.
        stmt.bindLong(35, value.getShare_count());
        final int _tmp_11;
        _tmp_11 = value.isShow_share_count() ? 1 : 0;
        stmt.bindLong(36, _tmp_11);
        final int _tmp_12;
        _tmp_12 = value.isError() ? 1 : 0;
        stmt.bindLong(37, _tmp_12);
        // product_id is a primitive int and is always written, so a missing product is stored as
        // whatever number the getter returns.
        stmt.bindLong(38, value.getProduct_id());
        // survey_id is the third value the readers restore through a setter, alongside share_count
        // and show_share_count.
        if (value.getSurvey_id() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getSurvey_id());
        }
        final Long _tmp_13;
        // The date goes through DateConverter to a boxed Long; a null result is stored as NULL,
        // and the readers check isNull on created_at before converting back so that NULL stays
        // null.
        _tmp_13 = DateConverter.toTimestamp(value.created_at);
        if (_tmp_13 == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindLong(40, _tmp_13);
        }
        // The Publisher is not a separate table: its fields occupy positions 41 to 50 of the same
        // row.
        final Publisher _tmp_14;
        _tmp_14 = value.getPublisher();
        // With a publisher present, all ten of its values are written, using the same
        // null-to-bindNull rule for its text and boxed fields.
        if (_tmp_14 != null) {
          stmt.bindLong(41, _tmp_14.getId());
          if (_tmp_14.getName() == null) {
            stmt.bindNull(42);
          } else {
            stmt.bindString(42, _tmp_14.getName());
          }
          if (_tmp_14.getImage() == null) {
            stmt.bindNull(43);
          } else {
            stmt.bindString(43, _tmp_14.getImage());
          }
          if (_tmp_14.getRead_url() == null) {
            stmt.bindNull(44);
          } else {
            stmt.bindString(44, _tmp_14.getRead_url());
          }
          if (_tmp_14.getLarge_icon() == null) {
            stmt.bindNull(45);
          } else {
            stmt.bindString(45, _tmp_14.getLarge_icon());
          }
          // getType returns a boxed Integer, so publisher_type is the one numeric publisher column
          // that can be NULL while a publisher exists; the readers keep that NULL as a null
          // Integer.
          if (_tmp_14.getType() == null) {
            stmt.bindNull(46);
          } else {
            stmt.bindLong(46, _tmp_14.getType());
          }
          // sort, the two flags and imageResourceId are primitives here and are always bound as
          // numbers when a publisher exists.
          stmt.bindLong(47, _tmp_14.getSort());
          final int _tmp_15;
          _tmp_15 = _tmp_14.isFollowed() ? 1 : 0;
          stmt.bindLong(48, _tmp_15);
          final int _tmp_16;
          _tmp_16 = _tmp_14.is_corporate() ? 1 : 0;
          stmt.bindLong(49, _tmp_16);
          stmt.bindLong(50, _tmp_14.getImageResourceId());
        } else {
          // Without a publisher every one of the ten columns is NULL; the readers treat exactly
          // that all-NULL pattern as no publisher, so a null Publisher is read back as null.
          stmt.bindNull(41);
          stmt.bindNull(42);
          stmt.bindNull(43);
          stmt.bindNull(44);
          stmt.bindNull(45);
          stmt.bindNull(46);
          stmt.bindNull(47);
          stmt.bindNull(48);
          stmt.bindNull(49);
          stmt.bindNull(50);
        }
      }
    };
    // The delete statement binds only the key, so a News built with just the right id is enough to
    // remove the stored row.
    this.__deletionAdapterOfNews = new EntityDeletionOrUpdateAdapter<News>(__db) {
      @Override
      public String createQuery() {
        // Matching on id alone means a row whose other columns differ from the passed object is
        // still deleted.
        return "DELETE FROM `News` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, News value) {
        // Position 1 here is the single placeholder of the DELETE text.
        stmt.bindLong(1, value.getId());
      }
    };
  }

  /**
   * Writes every passed item in one transaction, so either all rows are stored or none are; with
   * an empty array nothing is written and the transaction commits empty.
   */
  @Override
  public void insertAll(News... newsItems) {
    // beginTransaction is called before the try block, so endTransaction in finally only runs when
    // a transaction was really opened.
    __db.beginTransaction();
    try {
      __insertionAdapterOfNews.insert(newsItems);
      // Reached only if every insert succeeded; if, say, the second of three items throws, this
      // line is skipped and endTransaction rolls back the first item too.
      __db.setTransactionSuccessful();
    } finally {
      // Always paired with beginTransaction; it commits when setTransactionSuccessful ran and
      // rolls back otherwise.
      __db.endTransaction();
    }
  }

  /**
   * Removes the row whose id equals newsItem's id inside a transaction; the count of deleted rows
   * is not returned, so an id that is not stored deletes nothing and raises no error.
   */
  @Override
  public void delete(News newsItem) {
    __db.beginTransaction();
    try {
      // handle binds the id into the DELETE statement and executes it.
      __deletionAdapterOfNews.handle(newsItem);
      __db.setTransactionSuccessful();
    } finally {
      // Commits when setTransactionSuccessful ran, otherwise rolls the deletion back.
      __db.endTransaction();
    }
  }

  /**
   * Returns every stored row as a News; an empty table gives an empty list, never null, and with
   * no ORDER BY the row order is whatever SQLite returns.
   */
  @Override
  public List<News> getAll() {
    // SQLite table names are case-insensitive, so news here reaches the `News` table that the
    // insert and delete statements use.
    final String _sql = "SELECT * FROM news";
    // Takes a query object from Room's shared pool with zero arguments; it is handed back by
    // release in the finally block and must not be used afterwards.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query runs outside any transaction, so rows written concurrently by insertAll appear
    // only once that transaction has committed.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Positions are looked up by name once before the loop; getColumnIndexOrThrow throws if a
      // column is missing, so a renamed column fails here rather than yielding wrong data.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("item_id");
      final int _cursorIndexOfStoreId = _cursor.getColumnIndexOrThrow("store_id");
      final int _cursorIndexOfLink = _cursor.getColumnIndexOrThrow("link");
      final int _cursorIndexOfSubtitle = _cursor.getColumnIndexOrThrow("subtitle");
      final int _cursorIndexOfThumb = _cursor.getColumnIndexOrThrow("thumb");
      final int _cursorIndexOfSthumb = _cursor.getColumnIndexOrThrow("sthumb");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfReadUrl1 = _cursor.getColumnIndexOrThrow("read_url1");
      final int _cursorIndexOfReadUrl2 = _cursor.getColumnIndexOrThrow("read_url2");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
      final int _cursorIndexOfThumbRectange = _cursor.getColumnIndexOrThrow("thumb_rectange");
      final int _cursorIndexOfCatColor = _cursor.getColumnIndexOrThrow("cat_color");
      final int _cursorIndexOfItemType = _cursor.getColumnIndexOrThrow("item_type");
      // This index reads image2x, while _cursorIndexOfImage_1 further down reads publisher_image;
      // the similar names refer to different columns.
      final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image2x");
      final int _cursorIndexOfHtml = _cursor.getColumnIndexOrThrow("html");
      final int _cursorIndexOfIsRead = _cursor.getColumnIndexOrThrow("isRead");
      final int _cursorIndexOfIsSaved = _cursor.getColumnIndexOrThrow("isSaved");
      final int _cursorIndexOfShowReadNum = _cursor.getColumnIndexOrThrow("show_read_num");
      final int _cursorIndexOfReadNum = _cursor.getColumnIndexOrThrow("read_num");
      final int _cursorIndexOfReadDuration = _cursor.getColumnIndexOrThrow("read_duration");
      // publisherId and the embedded publisher_id are distinct columns, read into distinct
      // indices.
      final int _cursorIndexOfPublisherId = _cursor.getColumnIndexOrThrow("publisherId");
      final int _cursorIndexOfLike = _cursor.getColumnIndexOrThrow("like");
      final int _cursorIndexOfDislike = _cursor.getColumnIndexOrThrow("dislike");
      final int _cursorIndexOfCommentCount = _cursor.getColumnIndexOrThrow("comment_count");
      final int _cursorIndexOfLiked = _cursor.getColumnIndexOrThrow("liked");
      final int _cursorIndexOfDisliked = _cursor.getColumnIndexOrThrow("disliked");
      final int _cursorIndexOfIsSendRead = _cursor.getColumnIndexOrThrow("isSendRead");
      final int _cursorIndexOfIsSendReadRequest = _cursor.getColumnIndexOrThrow("isSendReadRequest");
      // isRead and is_read are two separate columns; this index, with the trailing underscore,
      // belongs to is_read.
      final int _cursorIndexOfIsRead_ = _cursor.getColumnIndexOrThrow("is_read");
      final int _cursorIndexOfIsprivate = _cursor.getColumnIndexOrThrow("isprivate");
      final int _cursorIndexOfIsEnglish = _cursor.getColumnIndexOrThrow("is_english");
      final int _cursorIndexOfHideComment = _cursor.getColumnIndexOrThrow("hide_comment");
      final int _cursorIndexOfShareCount = _cursor.getColumnIndexOrThrow("share_count");
      final int _cursorIndexOfShowShareCount = _cursor.getColumnIndexOrThrow("show_share_count");
      final int _cursorIndexOfIsError = _cursor.getColumnIndexOrThrow("isError");
      final int _cursorIndexOfProductId = _cursor.getColumnIndexOrThrow("product_id");
      final int _cursorIndexOfSurveyId = _cursor.getColumnIndexOrThrow("survey_id");
      final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("created_at");
      final int _cursorIndexOfId_1 = _cursor.getColumnIndexOrThrow("publisher_id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("publisher_name");
      final int _cursorIndexOfImage_1 = _cursor.getColumnIndexOrThrow("publisher_image");
      final int _cursorIndexOfReadUrl = _cursor.getColumnIndexOrThrow("publisher_read_url");
      final int _cursorIndexOfLargeIcon = _cursor.getColumnIndexOrThrow("publisher_large_icon");
      final int _cursorIndexOfType_1 = _cursor.getColumnIndexOrThrow("publisher_type");
      final int _cursorIndexOfSort = _cursor.getColumnIndexOrThrow("publisher_sort");
      final int _cursorIndexOfFollowed = _cursor.getColumnIndexOrThrow("publisher_followed");
      final int _cursorIndexOfCorporate = _cursor.getColumnIndexOrThrow("publisher_is_corporate");
      final int _cursorIndexOfImageResourceId = _cursor.getColumnIndexOrThrow("publisher_imageResourceId");
      // The list is sized to the row count up front so it does not grow while rows are added.
      final List<News> _result = new ArrayList<News>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext both advances and ends the loop once
      // rows run out.
      while(_cursor.moveToNext()) {
        final News _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final int _tmpItem_id;
        _tmpItem_id = _cursor.getInt(_cursorIndexOfItemId);
        final int _tmpStore_id;
        _tmpStore_id = _cursor.getInt(_cursorIndexOfStoreId);
        final String _tmpLink;
        // Text columns are read with getString, which yields null for a NULL value, matching the
        // bindNull calls of the insert.
        _tmpLink = _cursor.getString(_cursorIndexOfLink);
        final String _tmpSubtitle;
        _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
        final String _tmpThumb;
        _tmpThumb = _cursor.getString(_cursorIndexOfThumb);
        final String _tmpSthumb;
        _tmpSthumb = _cursor.getString(_cursorIndexOfSthumb);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpRead_url1;
        _tmpRead_url1 = _cursor.getString(_cursorIndexOfReadUrl1);
        final String _tmpRead_url2;
        _tmpRead_url2 = _cursor.getString(_cursorIndexOfReadUrl2);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        final String _tmpThumb_rectange;
        _tmpThumb_rectange = _cursor.getString(_cursorIndexOfThumbRectange);
        final String _tmpCat_color;
        _tmpCat_color = _cursor.getString(_cursorIndexOfCatColor);
        final String _tmpItem_type;
        _tmpItem_type = _cursor.getString(_cursorIndexOfItemType);
        final String _tmpImage2x;
        _tmpImage2x = _cursor.getString(_cursorIndexOfImage);
        final String _tmpHtml;
        _tmpHtml = _cursor.getString(_cursorIndexOfHtml);
        final boolean _tmpIsRead;
        final int _tmp;
        // Any non-zero value reads as true: the stored 1 gives true and 0 gives false.
        _tmp = _cursor.getInt(_cursorIndexOfIsRead);
        _tmpIsRead = _tmp != 0;
        final boolean _tmpIsSaved;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSaved);
        _tmpIsSaved = _tmp_1 != 0;
        final boolean _tmpShow_read_num;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfShowReadNum);
        _tmpShow_read_num = _tmp_2 != 0;
        final int _tmpRead_num;
        _tmpRead_num = _cursor.getInt(_cursorIndexOfReadNum);
        final String _tmpRead_duration;
        _tmpRead_duration = _cursor.getString(_cursorIndexOfReadDuration);
        final long _tmpPublisherId;
        _tmpPublisherId = _cursor.getLong(_cursorIndexOfPublisherId);
        final int _tmpLike;
        _tmpLike = _cursor.getInt(_cursorIndexOfLike);
        final int _tmpDislike;
        _tmpDislike = _cursor.getInt(_cursorIndexOfDislike);
        final int _tmpComment_count;
        _tmpComment_count = _cursor.getInt(_cursorIndexOfCommentCount);
        final boolean _tmpLiked;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfLiked);
        _tmpLiked = _tmp_3 != 0;
        final boolean _tmpDisliked;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfDisliked);
        _tmpDisliked = _tmp_4 != 0;
        final boolean _tmpIsSendRead;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsSendRead);
        _tmpIsSendRead = _tmp_5 != 0;
        final boolean _tmpIsSendReadRequest;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsSendReadRequest);
        _tmpIsSendReadRequest = _tmp_6 != 0;
        final boolean _tmpIs_read;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsRead_);
        _tmpIs_read = _tmp_7 != 0;
        final boolean _tmpIsprivate;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsprivate);
        _tmpIsprivate = _tmp_8 != 0;
        final boolean _tmpIs_english;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsEnglish);
        _tmpIs_english = _tmp_9 != 0;
        final boolean _tmpHide_comment;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfHideComment);
        _tmpHide_comment = _tmp_10 != 0;
        final boolean _tmpIsError;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfIsError);
        _tmpIsError = _tmp_11 != 0;
        final int _tmpProduct_id;
        _tmpProduct_id = _cursor.getInt(_cursorIndexOfProductId);
        final Long _tmp_12;
        // created_at is checked for NULL before getLong so a missing date is passed to
        // DateConverter.toDate as null rather than as 0.
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        final Date _tmpCreated_at;
        _tmpCreated_at = DateConverter.toDate(_tmp_12);
        // The constructor takes 37 of the 40 non-publisher columns; share_count, show_share_count
        // and survey_id are filled by the setter calls that follow, and the publisher last.
        _item = new News(_tmpId,_tmpItem_id,_tmpStore_id,_tmpLink,_tmpSubtitle,_tmpThumb,_tmpSthumb,_tmpTitle,_tmpRead_url1,_tmpRead_url2,_tmpType,_tmpContent,_tmpThumb_rectange,_tmpCat_color,_tmpItem_type,_tmpImage2x,_tmpHtml,_tmpIsRead,_tmpIsSaved,_tmpShow_read_num,_tmpRead_num,_tmpRead_duration,_tmpPublisherId,_tmpLike,_tmpDislike,_tmpComment_count,_tmpLiked,_tmpDisliked,_tmpIsSendRead,_tmpIsSendReadRequest,_tmpIs_read,_tmpIsprivate,_tmpIs_english,_tmpHide_comment,_tmpIsError,_tmpProduct_id,_tmpCreated_at);
        // share_count is read from the cursor and set directly, without a temporary variable.
        _item.setShare_count(_cursor.getInt(_cursorIndexOfShareCount));
        final boolean _tmpShow_share_count;
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfShowShareCount);
        _tmpShow_share_count = _tmp_13 != 0;
        // show_share_count gets the same non-zero-to-true conversion as the flags passed to the
        // constructor.
        _item.setShow_share_count(_tmpShow_share_count);
        _item.setSurvey_id(_cursor.getString(_cursorIndexOfSurveyId));
        final Publisher _tmpPublisher;
        // A Publisher is built unless all ten publisher columns are NULL; if only publisher_name
        // is set, for example, a Publisher is still made and its other fields get whatever the
        // cursor getters return for NULL.
        if (!(_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfImage_1) && _cursor.isNull(_cursorIndexOfReadUrl) && _cursor.isNull(_cursorIndexOfLargeIcon) && _cursor.isNull(_cursorIndexOfType_1) && _cursor.isNull(_cursorIndexOfSort) && _cursor.isNull(_cursorIndexOfFollowed) && _cursor.isNull(_cursorIndexOfCorporate) && _cursor.isNull(_cursorIndexOfImageResourceId))) {
          final Long _tmpId_1;
          _tmpId_1 = _cursor.getLong(_cursorIndexOfId_1);
          final String _tmpName;
          _tmpName = _cursor.getString(_cursorIndexOfName);
          final String _tmpImage;
          _tmpImage = _cursor.getString(_cursorIndexOfImage_1);
          final String _tmpRead_url;
          _tmpRead_url = _cursor.getString(_cursorIndexOfReadUrl);
          final String _tmpLarge_icon;
          _tmpLarge_icon = _cursor.getString(_cursorIndexOfLargeIcon);
          final Integer _tmpType_1;
          // publisher_type is the one publisher value checked for NULL, so it can come back as a
          // null Integer while other fields are present.
          if (_cursor.isNull(_cursorIndexOfType_1)) {
            _tmpType_1 = null;
          } else {
            _tmpType_1 = _cursor.getInt(_cursorIndexOfType_1);
          }
          final int _tmpSort;
          _tmpSort = _cursor.getInt(_cursorIndexOfSort);
          final boolean _tmpFollowed;
          final int _tmp_14;
          _tmp_14 = _cursor.getInt(_cursorIndexOfFollowed);
          // followed and is_corporate use the same non-zero test as the News flags.
          _tmpFollowed = _tmp_14 != 0;
          final boolean _tmpIs_corporate;
          final int _tmp_15;
          _tmp_15 = _cursor.getInt(_cursorIndexOfCorporate);
          _tmpIs_corporate = _tmp_15 != 0;
          final int _tmpImageResourceId;
          _tmpImageResourceId = _cursor.getInt(_cursorIndexOfImageResourceId);
          // All ten publisher values go through the Publisher constructor, in the same order the
          // insert writes them at positions 41 to 50.
          _tmpPublisher = new Publisher(_tmpId_1,_tmpName,_tmpImage,_tmpRead_url,_tmpLarge_icon,_tmpType_1,_tmpSort,_tmpFollowed,_tmpIs_corporate,_tmpImageResourceId);
        } else {
          _tmpPublisher = null;
        }
        // Called even when no publisher was found, so the News always ends up with either the
        // rebuilt Publisher or null.
        _item.setPublisher(_tmpPublisher);
        _result.add(_item);
      }
      // Returned only after the loop has consumed every row; the cursor is closed in finally right
      // after.
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query sit in finally so both happen even if a
      // column lookup or conversion throws midway.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same row mapping as getAll, limited to rows whose isRead column equals read; getHistory(true)
   * returns rows stored with isRead = 1. The is_read column plays no part in this filter.
   */
  @Override
  public List<News> getHistory(boolean read) {
    // The flag goes in through a placeholder rather than into the SQL text, so the statement text
    // stays the same for both flag values.
    final String _sql = "SELECT * FROM news where isRead=?";
    // The 1 tells the pooled query object to hold one bound argument.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Bind positions are 1-based, so the single argument is at position 1.
    int _argIndex = 1;
    final int _tmp;
    // The boolean argument is turned into 1 or 0, the same encoding the insert uses for isRead, so
    // the comparison matches stored rows.
    _tmp = read ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    // The bound query runs outside any transaction, like the one in getAll.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name before the loop, exactly as in getAll; a missing
      // column throws here.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("item_id");
      final int _cursorIndexOfStoreId = _cursor.getColumnIndexOrThrow("store_id");
      final int _cursorIndexOfLink = _cursor.getColumnIndexOrThrow("link");
      final int _cursorIndexOfSubtitle = _cursor.getColumnIndexOrThrow("subtitle");
      final int _cursorIndexOfThumb = _cursor.getColumnIndexOrThrow("thumb");
      final int _cursorIndexOfSthumb = _cursor.getColumnIndexOrThrow("sthumb");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfReadUrl1 = _cursor.getColumnIndexOrThrow("read_url1");
      final int _cursorIndexOfReadUrl2 = _cursor.getColumnIndexOrThrow("read_url2");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
      final int _cursorIndexOfThumbRectange = _cursor.getColumnIndexOrThrow("thumb_rectange");
      final int _cursorIndexOfCatColor = _cursor.getColumnIndexOrThrow("cat_color");
      final int _cursorIndexOfItemType = _cursor.getColumnIndexOrThrow("item_type");
      final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image2x");
      final int _cursorIndexOfHtml = _cursor.getColumnIndexOrThrow("html");
      final int _cursorIndexOfIsRead = _cursor.getColumnIndexOrThrow("isRead");
      final int _cursorIndexOfIsSaved = _cursor.getColumnIndexOrThrow("isSaved");
      final int _cursorIndexOfShowReadNum = _cursor.getColumnIndexOrThrow("show_read_num");
      final int _cursorIndexOfReadNum = _cursor.getColumnIndexOrThrow("read_num");
      final int _cursorIndexOfReadDuration = _cursor.getColumnIndexOrThrow("read_duration");
      final int _cursorIndexOfPublisherId = _cursor.getColumnIndexOrThrow("publisherId");
      final int _cursorIndexOfLike = _cursor.getColumnIndexOrThrow("like");
      final int _cursorIndexOfDislike = _cursor.getColumnIndexOrThrow("dislike");
      final int _cursorIndexOfCommentCount = _cursor.getColumnIndexOrThrow("comment_count");
      final int _cursorIndexOfLiked = _cursor.getColumnIndexOrThrow("liked");
      final int _cursorIndexOfDisliked = _cursor.getColumnIndexOrThrow("disliked");
      final int _cursorIndexOfIsSendRead = _cursor.getColumnIndexOrThrow("isSendRead");
      final int _cursorIndexOfIsSendReadRequest = _cursor.getColumnIndexOrThrow("isSendReadRequest");
      final int _cursorIndexOfIsRead_ = _cursor.getColumnIndexOrThrow("is_read");
      final int _cursorIndexOfIsprivate = _cursor.getColumnIndexOrThrow("isprivate");
      final int _cursorIndexOfIsEnglish = _cursor.getColumnIndexOrThrow("is_english");
      final int _cursorIndexOfHideComment = _cursor.getColumnIndexOrThrow("hide_comment");
      final int _cursorIndexOfShareCount = _cursor.getColumnIndexOrThrow("share_count");
      final int _cursorIndexOfShowShareCount = _cursor.getColumnIndexOrThrow("show_share_count");
      final int _cursorIndexOfIsError = _cursor.getColumnIndexOrThrow("isError");
      final int _cursorIndexOfProductId = _cursor.getColumnIndexOrThrow("product_id");
      final int _cursorIndexOfSurveyId = _cursor.getColumnIndexOrThrow("survey_id");
      final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("created_at");
      final int _cursorIndexOfId_1 = _cursor.getColumnIndexOrThrow("publisher_id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("publisher_name");
      final int _cursorIndexOfImage_1 = _cursor.getColumnIndexOrThrow("publisher_image");
      final int _cursorIndexOfReadUrl = _cursor.getColumnIndexOrThrow("publisher_read_url");
      final int _cursorIndexOfLargeIcon = _cursor.getColumnIndexOrThrow("publisher_large_icon");
      final int _cursorIndexOfType_1 = _cursor.getColumnIndexOrThrow("publisher_type");
      final int _cursorIndexOfSort = _cursor.getColumnIndexOrThrow("publisher_sort");
      final int _cursorIndexOfFollowed = _cursor.getColumnIndexOrThrow("publisher_followed");
      final int _cursorIndexOfCorporate = _cursor.getColumnIndexOrThrow("publisher_is_corporate");
      final int _cursorIndexOfImageResourceId = _cursor.getColumnIndexOrThrow("publisher_imageResourceId");
      // Sized from the row count of the filtered result, so an empty match gives an empty list,
      // not null.
      final List<News> _result = new ArrayList<News>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final News _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final int _tmpItem_id;
        _tmpItem_id = _cursor.getInt(_cursorIndexOfItemId);
        final int _tmpStore_id;
        _tmpStore_id = _cursor.getInt(_cursorIndexOfStoreId);
        final String _tmpLink;
        _tmpLink = _cursor.getString(_cursorIndexOfLink);
        final String _tmpSubtitle;
        _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
        final String _tmpThumb;
        _tmpThumb = _cursor.getString(_cursorIndexOfThumb);
        final String _tmpSthumb;
        _tmpSthumb = _cursor.getString(_cursorIndexOfSthumb);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpRead_url1;
        _tmpRead_url1 = _cursor.getString(_cursorIndexOfReadUrl1);
        final String _tmpRead_url2;
        _tmpRead_url2 = _cursor.getString(_cursorIndexOfReadUrl2);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        final String _tmpThumb_rectange;
        _tmpThumb_rectange = _cursor.getString(_cursorIndexOfThumbRectange);
        final String _tmpCat_color;
        _tmpCat_color = _cursor.getString(_cursorIndexOfCatColor);
        final String _tmpItem_type;
        _tmpItem_type = _cursor.getString(_cursorIndexOfItemType);
        final String _tmpImage2x;
        _tmpImage2x = _cursor.getString(_cursorIndexOfImage);
        final String _tmpHtml;
        _tmpHtml = _cursor.getString(_cursorIndexOfHtml);
        final boolean _tmpIsRead;
        // Temporary names are shifted by one against getAll because _tmp already holds the bound
        // argument; the conversion itself is the same non-zero test.
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsRead);
        _tmpIsRead = _tmp_1 != 0;
        final boolean _tmpIsSaved;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsSaved);
        _tmpIsSaved = _tmp_2 != 0;
        final boolean _tmpShow_read_num;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfShowReadNum);
        _tmpShow_read_num = _tmp_3 != 0;
        final int _tmpRead_num;
        _tmpRead_num = _cursor.getInt(_cursorIndexOfReadNum);
        final String _tmpRead_duration;
        _tmpRead_duration = _cursor.getString(_cursorIndexOfReadDuration);
        final long _tmpPublisherId;
        _tmpPublisherId = _cursor.getLong(_cursorIndexOfPublisherId);
        final int _tmpLike;
        _tmpLike = _cursor.getInt(_cursorIndexOfLike);
        final int _tmpDislike;
        _tmpDislike = _cursor.getInt(_cursorIndexOfDislike);
        final int _tmpComment_count;
        _tmpComment_count = _cursor.getInt(_cursorIndexOfCommentCount);
        final boolean _tmpLiked;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfLiked);
        _tmpLiked = _tmp_4 != 0;
        final boolean _tmpDisliked;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfDisliked);
        _tmpDisliked = _tmp_5 != 0;
        final boolean _tmpIsSendRead;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsSendRead);
        _tmpIsSendRead = _tmp_6 != 0;
        final boolean _tmpIsSendReadRequest;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsSendReadRequest);
        _tmpIsSendReadRequest = _tmp_7 != 0;
        final boolean _tmpIs_read;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsRead_);
        _tmpIs_read = _tmp_8 != 0;
        final boolean _tmpIsprivate;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsprivate);
        _tmpIsprivate = _tmp_9 != 0;
        final boolean _tmpIs_english;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfIsEnglish);
        _tmpIs_english = _tmp_10 != 0;
        final boolean _tmpHide_comment;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfHideComment);
        _tmpHide_comment = _tmp_11 != 0;
        final boolean _tmpIsError;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfIsError);
        _tmpIsError = _tmp_12 != 0;
        final int _tmpProduct_id;
        _tmpProduct_id = _cursor.getInt(_cursorIndexOfProductId);
        final Long _tmp_13;
        // A NULL created_at stays null instead of becoming 0 before DateConverter.toDate.
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        final Date _tmpCreated_at;
        _tmpCreated_at = DateConverter.toDate(_tmp_13);
        // The same 37-argument constructor as in getAll; share_count, show_share_count, survey_id
        // and the publisher follow through setters.
        _item = new News(_tmpId,_tmpItem_id,_tmpStore_id,_tmpLink,_tmpSubtitle,_tmpThumb,_tmpSthumb,_tmpTitle,_tmpRead_url1,_tmpRead_url2,_tmpType,_tmpContent,_tmpThumb_rectange,_tmpCat_color,_tmpItem_type,_tmpImage2x,_tmpHtml,_tmpIsRead,_tmpIsSaved,_tmpShow_read_num,_tmpRead_num,_tmpRead_duration,_tmpPublisherId,_tmpLike,_tmpDislike,_tmpComment_count,_tmpLiked,_tmpDisliked,_tmpIsSendRead,_tmpIsSendReadRequest,_tmpIs_read,_tmpIsprivate,_tmpIs_english,_tmpHide_comment,_tmpIsError,_tmpProduct_id,_tmpCreated_at);
        _item.setShare_count(_cursor.getInt(_cursorIndexOfShareCount));
        final boolean _tmpShow_share_count;
        final int _tmp_14;
        _tmp_14 = _cursor.getInt(_cursorIndexOfShowShareCount);
        _tmpShow_share_count = _tmp_14 != 0;
        _item.setShow_share_count(_tmpShow_share_count);
        _item.setSurvey_id(_cursor.getString(_cursorIndexOfSurveyId));
        final Publisher _tmpPublisher;
        // Same all-ten-NULL rule as in getAll: any non-NULL publisher column makes a Publisher,
        // otherwise it is null.
        if (!(_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfImage_1) && _cursor.isNull(_cursorIndexOfReadUrl) && _cursor.isNull(_cursorIndexOfLargeIcon) && _cursor.isNull(_cursorIndexOfType_1) && _cursor.isNull(_cursorIndexOfSort) && _cursor.isNull(_cursorIndexOfFollowed) && _cursor.isNull(_cursorIndexOfCorporate) && _cursor.isNull(_cursorIndexOfImageResourceId))) {
          final Long _tmpId_1;
          _tmpId_1 = _cursor.getLong(_cursorIndexOfId_1);
          final String _tmpName;
          _tmpName = _cursor.getString(_cursorIndexOfName);
          final String _tmpImage;
          _tmpImage = _cursor.getString(_cursorIndexOfImage_1);
          final String _tmpRead_url;
          _tmpRead_url = _cursor.getString(_cursorIndexOfReadUrl);
          final String _tmpLarge_icon;
          _tmpLarge_icon = _cursor.getString(_cursorIndexOfLargeIcon);
          final Integer _tmpType_1;
          // publisher_type is checked for NULL so it can come back as a null Integer.
          if (_cursor.isNull(_cursorIndexOfType_1)) {
            _tmpType_1 = null;
          } else {
            _tmpType_1 = _cursor.getInt(_cursorIndexOfType_1);
          }
          final int _tmpSort;
          _tmpSort = _cursor.getInt(_cursorIndexOfSort);
          final boolean _tmpFollowed;
          final int _tmp_15;
          _tmp_15 = _cursor.getInt(_cursorIndexOfFollowed);
          _tmpFollowed = _tmp_15 != 0;
          final boolean _tmpIs_corporate;
          final int _tmp_16;
          _tmp_16 = _cursor.getInt(_cursorIndexOfCorporate);
          _tmpIs_corporate = _tmp_16 != 0;
          final int _tmpImageResourceId;
          _tmpImageResourceId = _cursor.getInt(_cursorIndexOfImageResourceId);
          _tmpPublisher = new Publisher(_tmpId_1,_tmpName,_tmpImage,_tmpRead_url,_tmpLarge_icon,_tmpType_1,_tmpSort,_tmpFollowed,_tmpIs_corporate,_tmpImageResourceId);
        } else {
          _tmpPublisher = null;
        }
        // Sets either the rebuilt Publisher or null on every item.
        _item.setPublisher(_tmpPublisher);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs whether the loop finished or threw, so the cursor and the pooled query are never left
      // open.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same row mapping as getAll, limited to rows whose isSaved column equals the argument;
   * getSaved(false) therefore returns every row stored with isSaved = 0.
   */
  @Override
  public List<News> getSaved(boolean isSaved) {
    // The saved flag is bound through a placeholder, like the read flag in getHistory.
    final String _sql = "SELECT * FROM news where isSaved=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    // true becomes 1 and false becomes 0, matching how the insert stores isSaved.
    _tmp = isSaved ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    // Runs the filtered query outside a transaction, like the other readers.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Positions are looked up by name once; a column missing from the table makes
      // getColumnIndexOrThrow throw before any row is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("item_id");
      final int _cursorIndexOfStoreId = _cursor.getColumnIndexOrThrow("store_id");
      final int _cursorIndexOfLink = _cursor.getColumnIndexOrThrow("link");
      final int _cursorIndexOfSubtitle = _cursor.getColumnIndexOrThrow("subtitle");
      final int _cursorIndexOfThumb = _cursor.getColumnIndexOrThrow("thumb");
      final int _cursorIndexOfSthumb = _cursor.getColumnIndexOrThrow("sthumb");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfReadUrl1 = _cursor.getColumnIndexOrThrow("read_url1");
      final int _cursorIndexOfReadUrl2 = _cursor.getColumnIndexOrThrow("read_url2");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
      final int _cursorIndexOfThumbRectange = _cursor.getColumnIndexOrThrow("thumb_rectange");
      final int _cursorIndexOfCatColor = _cursor.getColumnIndexOrThrow("cat_color");
      final int _cursorIndexOfItemType = _cursor.getColumnIndexOrThrow("item_type");
      final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image2x");
      final int _cursorIndexOfHtml = _cursor.getColumnIndexOrThrow("html");
      final int _cursorIndexOfIsRead = _cursor.getColumnIndexOrThrow("isRead");
      final int _cursorIndexOfIsSaved = _cursor.getColumnIndexOrThrow("isSaved");
      final int _cursorIndexOfShowReadNum = _cursor.getColumnIndexOrThrow("show_read_num");
      final int _cursorIndexOfReadNum = _cursor.getColumnIndexOrThrow("read_num");
      final int _cursorIndexOfReadDuration = _cursor.getColumnIndexOrThrow("read_duration");
      final int _cursorIndexOfPublisherId = _cursor.getColumnIndexOrThrow("publisherId");
      final int _cursorIndexOfLike = _cursor.getColumnIndexOrThrow("like");
      final int _cursorIndexOfDislike = _cursor.getColumnIndexOrThrow("dislike");
      final int _cursorIndexOfCommentCount = _cursor.getColumnIndexOrThrow("comment_count");
      final int _cursorIndexOfLiked = _cursor.getColumnIndexOrThrow("liked");
      final int _cursorIndexOfDisliked = _cursor.getColumnIndexOrThrow("disliked");
      final int _cursorIndexOfIsSendRead = _cursor.getColumnIndexOrThrow("isSendRead");
      final int _cursorIndexOfIsSendReadRequest = _cursor.getColumnIndexOrThrow("isSendReadRequest");
      final int _cursorIndexOfIsRead_ = _cursor.getColumnIndexOrThrow("is_read");
      final int _cursorIndexOfIsprivate = _cursor.getColumnIndexOrThrow("isprivate");
      final int _cursorIndexOfIsEnglish = _cursor.getColumnIndexOrThrow("is_english");
      final int _cursorIndexOfHideComment = _cursor.getColumnIndexOrThrow("hide_comment");
      final int _cursorIndexOfShareCount = _cursor.getColumnIndexOrThrow("share_count");
      final int _cursorIndexOfShowShareCount = _cursor.getColumnIndexOrThrow("show_share_count");
      final int _cursorIndexOfIsError = _cursor.getColumnIndexOrThrow("isError");
      final int _cursorIndexOfProductId = _cursor.getColumnIndexOrThrow("product_id");
      final int _cursorIndexOfSurveyId = _cursor.getColumnIndexOrThrow("survey_id");
      final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("created_at");
      final int _cursorIndexOfId_1 = _cursor.getColumnIndexOrThrow("publisher_id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("publisher_name");
      final int _cursorIndexOfImage_1 = _cursor.getColumnIndexOrThrow("publisher_image");
      final int _cursorIndexOfReadUrl = _cursor.getColumnIndexOrThrow("publisher_read_url");
      final int _cursorIndexOfLargeIcon = _cursor.getColumnIndexOrThrow("publisher_large_icon");
      final int _cursorIndexOfType_1 = _cursor.getColumnIndexOrThrow("publisher_type");
      final int _cursorIndexOfSort = _cursor.getColumnIndexOrThrow("publisher_sort");
      final int _cursorIndexOfFollowed = _cursor.getColumnIndexOrThrow("publisher_followed");
      final int _cursorIndexOfCorporate = _cursor.getColumnIndexOrThrow("publisher_is_corporate");
      final int _cursorIndexOfImageResourceId = _cursor.getColumnIndexOrThrow("publisher_imageResourceId");
      // Pre-sized from the number of matching rows; no match gives an empty list.
      final List<News> _result = new ArrayList<News>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final News _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final int _tmpItem_id;
        _tmpItem_id = _cursor.getInt(_cursorIndexOfItemId);
        final int _tmpStore_id;
        _tmpStore_id = _cursor.getInt(_cursorIndexOfStoreId);
        final String _tmpLink;
        _tmpLink = _cursor.getString(_cursorIndexOfLink);
        final String _tmpSubtitle;
        _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
        final String _tmpThumb;
        _tmpThumb = _cursor.getString(_cursorIndexOfThumb);
        final String _tmpSthumb;
        _tmpSthumb = _cursor.getString(_cursorIndexOfSthumb);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpRead_url1;
        _tmpRead_url1 = _cursor.getString(_cursorIndexOfReadUrl1);
        final String _tmpRead_url2;
        _tmpRead_url2 = _cursor.getString(_cursorIndexOfReadUrl2);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        final String _tmpThumb_rectange;
        _tmpThumb_rectange = _cursor.getString(_cursorIndexOfThumbRectange);
        final String _tmpCat_color;
        _tmpCat_color = _cursor.getString(_cursorIndexOfCatColor);
        final String _tmpItem_type;
        _tmpItem_type = _cursor.getString(_cursorIndexOfItemType);
        final String _tmpImage2x;
        _tmpImage2x = _cursor.getString(_cursorIndexOfImage);
        final String _tmpHtml;
        _tmpHtml = _cursor.getString(_cursorIndexOfHtml);
        final boolean _tmpIsRead;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsRead);
        // Each stored flag is turned back into a boolean with a non-zero test.
        _tmpIsRead = _tmp_1 != 0;
        final boolean _tmpIsSaved;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsSaved);
        _tmpIsSaved = _tmp_2 != 0;
        final boolean _tmpShow_read_num;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfShowReadNum);
        _tmpShow_read_num = _tmp_3 != 0;
        final int _tmpRead_num;
        _tmpRead_num = _cursor.getInt(_cursorIndexOfReadNum);
        final String _tmpRead_duration;
        _tmpRead_duration = _cursor.getString(_cursorIndexOfReadDuration);
        final long _tmpPublisherId;
        _tmpPublisherId = _cursor.getLong(_cursorIndexOfPublisherId);
        final int _tmpLike;
        _tmpLike = _cursor.getInt(_cursorIndexOfLike);
        final int _tmpDislike;
        _tmpDislike = _cursor.getInt(_cursorIndexOfDislike);
        final int _tmpComment_count;
        _tmpComment_count = _cursor.getInt(_cursorIndexOfCommentCount);
        final boolean _tmpLiked;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfLiked);
        _tmpLiked = _tmp_4 != 0;
        final boolean _tmpDisliked;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfDisliked);
        _tmpDisliked = _tmp_5 != 0;
        final boolean _tmpIsSendRead;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsSendRead);
        _tmpIsSendRead = _tmp_6 != 0;
        final boolean _tmpIsSendReadRequest;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsSendReadRequest);
        _tmpIsSendReadRequest = _tmp_7 != 0;
        final boolean _tmpIs_read;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsRead_);
        _tmpIs_read = _tmp_8 != 0;
        final boolean _tmpIsprivate;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsprivate);
        _tmpIsprivate = _tmp_9 != 0;
        final boolean _tmpIs_english;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfIsEnglish);
        _tmpIs_english = _tmp_10 != 0;
        final boolean _tmpHide_comment;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfHideComment);
        _tmpHide_comment = _tmp_11 != 0;
        final boolean _tmpIsError;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfIsError);
        _tmpIsError = _tmp_12 != 0;
        final int _tmpProduct_id;
        _tmpProduct_id = _cursor.getInt(_cursorIndexOfProductId);
        final Long _tmp_13;
        // NULL in created_at is kept as null for DateConverter.toDate rather than read as 0.
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        final Date _tmpCreated_at;
        _tmpCreated_at = DateConverter.toDate(_tmp_13);
        // The 37-argument constructor again; the remaining three columns and the publisher are
        // applied afterwards.
        _item = new News(_tmpId,_tmpItem_id,_tmpStore_id,_tmpLink,_tmpSubtitle,_tmpThumb,_tmpSthumb,_tmpTitle,_tmpRead_url1,_tmpRead_url2,_tmpType,_tmpContent,_tmpThumb_rectange,_tmpCat_color,_tmpItem_type,_tmpImage2x,_tmpHtml,_tmpIsRead,_tmpIsSaved,_tmpShow_read_num,_tmpRead_num,_tmpRead_duration,_tmpPublisherId,_tmpLike,_tmpDislike,_tmpComment_count,_tmpLiked,_tmpDisliked,_tmpIsSendRead,_tmpIsSendReadRequest,_tmpIs_read,_tmpIsprivate,_tmpIs_english,_tmpHide_comment,_tmpIsError,_tmpProduct_id,_tmpCreated_at);
        _item.setShare_count(_cursor.getInt(_cursorIndexOfShareCount));
        final boolean _tmpShow_share_count;
        final int _tmp_14;
        _tmp_14 = _cursor.getInt(_cursorIndexOfShowShareCount);
        _tmpShow_share_count = _tmp_14 != 0;
        _item.setShow_share_count(_tmpShow_share_count);
        _item.setSurvey_id(_cursor.getString(_cursorIndexOfSurveyId));
        final Publisher _tmpPublisher;
        // Publisher is rebuilt unless all ten of its columns are NULL, matching the all-NULL write
        // the insert makes for a null publisher.
        if (!(_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfImage_1) && _cursor.isNull(_cursorIndexOfReadUrl) && _cursor.isNull(_cursorIndexOfLargeIcon) && _cursor.isNull(_cursorIndexOfType_1) && _cursor.isNull(_cursorIndexOfSort) && _cursor.isNull(_cursorIndexOfFollowed) && _cursor.isNull(_cursorIndexOfCorporate) && _cursor.isNull(_cursorIndexOfImageResourceId))) {
          final Long _tmpId_1;
          _tmpId_1 = _cursor.getLong(_cursorIndexOfId_1);
          final String _tmpName;
          _tmpName = _cursor.getString(_cursorIndexOfName);
          final String _tmpImage;
          _tmpImage = _cursor.getString(_cursorIndexOfImage_1);
          final String _tmpRead_url;
          _tmpRead_url = _cursor.getString(_cursorIndexOfReadUrl);
          final String _tmpLarge_icon;
          _tmpLarge_icon = _cursor.getString(_cursorIndexOfLargeIcon);
          final Integer _tmpType_1;
          // Only publisher_type among the publisher values is kept nullable on read.
          if (_cursor.isNull(_cursorIndexOfType_1)) {
            _tmpType_1 = null;
          } else {
            _tmpType_1 = _cursor.getInt(_cursorIndexOfType_1);
          }
          final int _tmpSort;
          _tmpSort = _cursor.getInt(_cursorIndexOfSort);
          final boolean _tmpFollowed;
          final int _tmp_15;
          _tmp_15 = _cursor.getInt(_cursorIndexOfFollowed);
          _tmpFollowed = _tmp_15 != 0;
          final boolean _tmpIs_corporate;
          final int _tmp_16;
          _tmp_16 = _cursor.getInt(_cursorIndexOfCorporate);
          _tmpIs_corporate = _tmp_16 != 0;
          final int _tmpImageResourceId;
          _tmpImageResourceId = _cursor.getInt(_cursorIndexOfImageResourceId);
          _tmpPublisher = new Publisher(_tmpId_1,_tmpName,_tmpImage,_tmpRead_url,_tmpLarge_icon,_tmpType_1,_tmpSort,_tmpFollowed,_tmpIs_corporate,_tmpImageResourceId);
        } else {
          _tmpPublisher = null;
        }
        // The publisher, or null, is set last on each item before it is added to the list.
        _item.setPublisher(_tmpPublisher);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor close and pool release happen here even when mapping a row throws, so the pooled
      // query is always returned.
      _cursor.close();
      _statement.release();
    }
  }
}
