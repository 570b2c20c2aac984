/*
 * Declares an empty class with no fields or methods, so only its type can be used.
 */
package mn.slide.ubinfo.home;

public class ScrollTop {
}
