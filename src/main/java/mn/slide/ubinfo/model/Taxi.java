/*
 * A company name with two phone numbers, all strings, readable only through getters.
 */
package mn.slide.ubinfo.model;

public class Taxi {
    private String company;
    private String phone1;
    private String phone2;

    public String getCompany() {
        return company;
    }

    public String getPhone1() {
        return phone1;
    }

    public String getPhone2() {
        return phone2;
    }
}
