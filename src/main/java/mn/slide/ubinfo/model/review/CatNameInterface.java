/*
 * Lets a type expose a name and an image string to callers.
 */
package mn.slide.ubinfo.model.review;

public interface CatNameInterface {
    public String getName();
    public String getImage();
}
