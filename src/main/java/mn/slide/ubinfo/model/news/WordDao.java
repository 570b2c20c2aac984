/*
 * Declares adding a Word, removing every Word, and listing all stored Words.
 */
package mn.slide.ubinfo.model.news;

import java.util.List;

public interface WordDao {
    void insert(Word word);

    void deleteAll();

    List<Word> getAllWords();
}
