/*
 * A party mapped by Gson with id, name, image and area and candidate counts; its candidate list
 * has no serialization annotations and is filled through setCandidates.
 */
package mn.slide.ubinfo.ui.election.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Party {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("image")
    @Expose
    private String image;
    /**
     * Boxed counts are null when absent from the JSON, so unbox them only after a null check.
     */
    @SerializedName("areaCount")
    @Expose
    private Integer areaCount;
    @SerializedName("candidateCount")
    @Expose
    private Integer candidateCount;
    private List<Candidate> candidates;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public Integer getAreaCount() {
        return areaCount;
    }

    public Integer getCandidateCount() {
        return candidateCount;
    }

    /**
     * Returns the stored list itself, which stays null until setCandidates is called.
     */
    public List<Candidate> getCandidates() {
        return candidates;
    }

    public void setCandidates(List<Candidate> candidates) {
        this.candidates = candidates;
    }
}
