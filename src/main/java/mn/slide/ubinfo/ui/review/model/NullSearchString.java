/*
 * Declares an empty class with no fields or methods of its own.
 */
package mn.slide.ubinfo.ui.review.model;

public class NullSearchString {

}
