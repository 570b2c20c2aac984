package mn.slide.ubinfo.model;

public class Banner {
    private long id;
    private String image2x;
    private Integer product_id;
    private Integer store_id;
    private boolean download;

    public long getId() {
        return id;
    }

    public String getImage2x() {
        return image2x;
    }

    public Integer getProduct_id() {
        return product_id;
    }

    public Integer getStore_id() {
        return store_id;
    }

    public boolean isDownload() {
        return download;
    }

    public void setDownload(boolean download) {
        this.download = download;
    }
}
