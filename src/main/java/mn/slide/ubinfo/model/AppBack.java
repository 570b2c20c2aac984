/*
 * Empty class with no fields or methods; an instance carries only its type.
 */
package mn.slide.ubinfo.model;

public class AppBack {
}
