/*
 * Generic wrapper pairing a payload of type T with an error string. Only the error has a setter.
 */
package mn.slide.ubinfo.model;

public class SuperModel<T> {
    private T data;
    private String error;

    public T getData() {
        return data;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }
}
