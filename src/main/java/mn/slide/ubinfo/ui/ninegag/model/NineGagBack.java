/*
 * Declares no fields or methods; an instance carries nothing but its type.
 */
package mn.slide.ubinfo.ui.ninegag.model;

public class NineGagBack {

}
