/*
 * Room data-access interface for News rows: insert or replace, delete by primary key, and list
 * all, saved, or read items, each ordered by publisherId.
 */
package mn.slide.ubinfo.model.news;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface NewsDao {
    /**
     * A row whose id already exists is overwritten rather than causing a failure.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void insertAll(News... newslist);
    @Delete
    public void delete(News news);

    @Query("SELECT * FROM News  ORDER BY publisherId")
    public List<News> getAll();
    /**
     * Passing false returns the rows that are not saved.
     */
    @Query("SELECT * FROM News WHERE isSaved = :saved ORDER BY publisherId")
    public List<News> getSaved(boolean saved);
    @Query("SELECT * FROM News  WHERE isRead = :history ORDER BY publisherId")
    public List<News> getHistory(boolean history);
}
