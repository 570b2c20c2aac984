/*
 * Room data-access interface for Publisher rows: insert or replace, delete, list all ordered by
 * id, and look up one publisher by id.
 */
package mn.slide.ubinfo.model.news;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface PublisherDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void insertAll(Publisher... publisher);
    @Delete
    public void delete(Publisher publisher);

    @Query("SELECT * FROM Publisher  ORDER BY id")
    public List<Publisher> getAll();
    /**
     * Returns null when no row has the id.
     */
    @Query("SELECT * FROM Publisher WHERE id = :id")
    public  Publisher getPublisher(int id);
}
