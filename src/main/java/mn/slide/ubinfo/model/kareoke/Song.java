/*
 * Read-only song record with a long id, name, singer, lyrics and four code strings: code, pcode,
 * gcode1 and gcode2. Nothing here sets or checks any field.
 */
package mn.slide.ubinfo.model.kareoke;

public class Song {
    /**
     * id is a long, so it holds values beyond the int range.
     */
    private long id;
    private String name;
    private String singer;
    private String code;
    private String pcode;
    private String gcode1;
    private String gcode2;
    private String lyrics;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSinger() {
        return singer;
    }

    public String getCode() {
        return code;
    }

    public String getPcode() {
        return pcode;
    }

    public String getGcode1() {
        return gcode1;
    }

    public String getGcode2() {
        return gcode2;
    }

    public String getLyrics() {
        return lyrics;
    }
}
