/*
 * Empty class with no fields or methods.
 */
package mn.slide.ubinfo.model.lavlah;

public class CompanyAddress {

}
