/*
 * A full candidate record read by Gson that, besides id, name, image and description, nests the
 * party and area as Party and Area objects, where Candidate holds them as plain strings.
 */
package mn.slide.ubinfo.ui.election.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CandidateInfo {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("fullName")
    @Expose
    private String fullName;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * Nested objects, each null when the JSON lacks its key.
     */
    @SerializedName("party")
    @Expose
    private Party party;
    @SerializedName("area")
    @Expose
    private Area area;

    public String getId() {
        return id;
    }

    public String getFullName() {
        return fullName;
    }

    public String getImage() {
        return image;
    }

    public String getDescription() {
        return description;
    }

    public Party getParty() {
        return party;
    }

    public Area getArea() {
        return area;
    }
}
