/*
 * Empty type: it declares no fields or methods, so its instances carry no data.
 */
package mn.slide.ubinfo.ui.podcast.model;

public class BooleanResult {

}
