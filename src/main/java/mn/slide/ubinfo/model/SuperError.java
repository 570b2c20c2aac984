/*
 * Carries one error message in a public field set by the constructor.
 */
package mn.slide.ubinfo.model;

public class SuperError {
    public String error;

    public SuperError(String error) {
        this.error = error;
    }
}
