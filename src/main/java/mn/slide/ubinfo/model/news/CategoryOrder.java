package mn.slide.ubinfo.model.news;

public class CategoryOrder {
    private int id;

    public int getId() {
        return id;
    }
}
