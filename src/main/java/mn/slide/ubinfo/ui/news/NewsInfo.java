/*
 * Lists the row kinds of the news detail list, each with a fixed numeric code.
 */
package mn.slide.ubinfo.ui.news;

public enum NewsInfo {
    HEADER(1),
    BANNER(2),
    CONTENT(3),
    SHARE(4),
    COMMENT(5),
    RELATED(6),
    TWITTER(7),
    LOADER(8),
    TITLE(9);

    public int type;

    NewsInfo(int type) {
        this.type = type;
    }
}
