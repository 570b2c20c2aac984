/*
 * Declares an empty class with no fields, methods or behaviour of its own.
 */
package mn.slide.ubinfo.model.noyon;

public class NoyonBackground {

}
