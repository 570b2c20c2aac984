/*
 * Holds one word string, fixed at construction and exposed only through getWord.
 */
package mn.slide.ubinfo.model.news;

public class Word {
    private String mWord;

    public Word(String word) {
        this.mWord = word;
    }

    public String getWord(){
        return this.mWord;
    }
}
