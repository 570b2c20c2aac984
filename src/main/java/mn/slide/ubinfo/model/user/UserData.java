/*
 * Holds one User object, which is read and written through getData and setData.
 */
package mn.slide.ubinfo.model.user;

@SuppressWarnings("unused")
public class UserData {

    private User user;

    public User getData() {
        return user;
    }

    public void setData(User data) {
        this.user = data;
    }
}
