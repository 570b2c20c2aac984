/*
 * Holder of one bank's name, image, type, app package and two deeplink strings. It has getters
 * only, so none of its own methods changes a value once it is filled.
 */
package mn.slide.ubinfo.ui.ubshop.model;

public class Bank {
    private String name;
    private String image;
    private String type;
    private String app_package;
    private String deeplink;
    private String deeplink_url;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getType() {
        return type;
    }

    public String getApp_package() {
        return app_package;
    }

    public String getDeeplink() {
        return deeplink;
    }

    public String getDeeplink_url() {
        return deeplink_url;
    }
}
