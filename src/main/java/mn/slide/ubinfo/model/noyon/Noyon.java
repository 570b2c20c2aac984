/*
 * Top-level container that Gson fills from one JSON object holding several lists, plus a
 * background object. Each list comes from a snake-case key, such as company_types or zar_subtypes,
 * and is decoded into a typed list. Each list field starts as an empty ArrayList, so its getter
 * returns an empty list rather than null when nothing overwrites it. The getters return the stored
 * list itself, so a caller's changes to it change this object too.
 */
package mn.slide.ubinfo.model.noyon;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Noyon {
    /**
     * Unlike the lists, background has no initializer and stays null until it is set.
     */
    private NoyonBackground background;

    @SerializedName("company_types")
    @Expose
    private List<CompanyType> companyTypes = new ArrayList<CompanyType>();

    @SerializedName("zar_types")
    @Expose
    private List<ZarType> zarTypes = new ArrayList<ZarType>();

    @SerializedName("zar_groups")
    @Expose
    private List<ZarGroup> zarGroups = new ArrayList<ZarGroup>();

    @SerializedName("pizza_load_statuses")
    @Expose
    private List<PizzaLoadStatus> pizzaLoadStatuses = new ArrayList<PizzaLoadStatus>();

    @SerializedName("pizzas")
    @Expose
    private List<Pizza> pizzas = new ArrayList<Pizza>();

    /**
     * The key is singular, but the whole JSON array under location is decoded into a list of Tom
     * elements.
     */
    @SerializedName("location")
    @Expose
    private List<Tom> location = new ArrayList<Tom>();

    @SerializedName("company_subtypes")
    @Expose
    private List<CompanySub> company_subtypes = new ArrayList<CompanySub>();

    @SerializedName("cposition")
    @Expose
    private List<Position> cposition = new ArrayList<Position>();

    @SerializedName("zar_subtypes")
    @Expose
    private List<Subtype> zar_subtypes = new ArrayList<Subtype>();

    public List<CompanyType> getCompanyTypes() {
        return companyTypes;
    }

    public void setCompanyTypes(List<CompanyType> companyTypes) {
        this.companyTypes = companyTypes;
    }

    public List<ZarType> getZarTypes() {
        return zarTypes;
    }

    public void setZarTypes(List<ZarType> zarTypes) {
        this.zarTypes = zarTypes;
    }

    public List<ZarGroup> getZarGroups() {
        return zarGroups;
    }

    public void setZarGroups(List<ZarGroup> zarGroups) {
        this.zarGroups = zarGroups;
    }

    public List<PizzaLoadStatus> getPizzaLoadStatuses() {
        return pizzaLoadStatuses;
    }

    public void setPizzaLoadStatuses(List<PizzaLoadStatus> pizzaLoadStatuses) {
        this.pizzaLoadStatuses = pizzaLoadStatuses;
    }

    public List<Pizza> getPizzas() {
        return pizzas;
    }

    public void setPizzas(List<Pizza> pizzas) {
        this.pizzas = pizzas;
    }

    public List<Tom> getLocation() {
        return location;
    }

    public void setLocation(List<Tom> location) {
        this.location = location;
    }

    public List<CompanySub> getCompany_subtypes() {
        return company_subtypes;
    }

    public void setCompany_subtypes(List<CompanySub> company_subtypes) {
        this.company_subtypes = company_subtypes;
    }

    public List<Position> getCposition() {
        return cposition;
    }

    public void setCposition(List<Position> cposition) {
        this.cposition = cposition;
    }

    public List<Subtype> getZar_subtypes() {
        return zar_subtypes;
    }

    /**
     * The setters replace the list reference as a whole; passing null makes the matching getter
     * return null.
     */
    public void setZar_subtypes(List<Subtype> zar_subtypes) {
        this.zar_subtypes = zar_subtypes;
    }

    public NoyonBackground getBackground() {
        return background;
    }

    public void setBackground(NoyonBackground background) {
        this.background = background;
    }

}
