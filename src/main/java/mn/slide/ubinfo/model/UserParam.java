/*
 * Public-field bag of user values; among the numeric fields only office_id is boxed and may be
 * null.
 */
package mn.slide.ubinfo.model;

public class UserParam {
    public String name;
    public int gender;
    public String birth_year;
    public int branch;
    public int status;
    public Integer office_id;
}
