package mn.slide.ubinfo.model.fun;

public class FunItem {
    private Integer id;
    private String video;

    public Integer getId() {
        return id;
    }

    public String getVideo() {
        return video;
    }
}
