/*
 * A status code and a deeplink string, both read-only through getters.
 */
package mn.slide.ubinfo.ui.payment.model;

public class SocialPayResponse {
    private int status;
    private String deeplink;

    public int getStatus() {
        return status;
    }

    public String getDeeplink() {
        return deeplink;
    }
}
