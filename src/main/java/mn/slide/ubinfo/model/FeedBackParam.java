/*
 * Carries a feedback body, an email and a version. Values can be set but not read back through
 * this class.
 */
package mn.slide.ubinfo.model;

public class FeedBackParam {
    private String body;
    private String email;
    private String version;

    public void setBody(String body) {
        this.body = body;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
