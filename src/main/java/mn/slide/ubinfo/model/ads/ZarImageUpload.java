/*
 * Plain mutable holder for one image in an upload: its local file path and thumbnail path, flags
 * for uploading, uploaded and main status, and the ZarImage and zarId it is linked to. It is not
 * Parcelable and has no serialization logic.
 */
package mn.slide.ubinfo.model.ads;

public class ZarImageUpload {
    /**
     * Defaults to false; setUploaded and setUploading change these two flags independently, so
     * both can be true at once unless callers clear one.
     */
    private boolean isUploaded;
    private boolean is_main;
    private boolean isUploading;
    private String thumbPath;
    private String localPath;
    private ZarImage zarImage;
    private Integer zarId;

    public Integer getZarId() {
        return zarId;
    }

    public void setZarId(Integer zarId) {
        this.zarId = zarId;
    }

    public boolean isUploaded() {
        return isUploaded;
    }

    public void setUploaded(boolean uploaded) {
        isUploaded = uploaded;
    }

    public boolean is_main() {
        return is_main;
    }

    public void setIs_main(boolean is_main) {
        this.is_main = is_main;
    }

    public boolean isUploading() {
        return isUploading;
    }

    public void setUploading(boolean uploading) {
        isUploading = uploading;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public ZarImage getZarImage() {
        return zarImage;
    }

    public void setZarImage(ZarImage zarImage) {
        this.zarImage = zarImage;
    }
}
