/*
 * An electoral area mapped by Gson, with id, name, place name and mandate and candidate counts,
 * plus candidate and party lists attached afterwards through setters.
 */
package mn.slide.ubinfo.ui.election.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Area {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("placeName")
    @Expose
    private String placeName;
    /**
     * Boxed, so it stays null when the JSON omits it, and unboxing that null into an int throws.
     */
    @SerializedName("mandatCount")
    @Expose
    private Integer mandatCount;
    @SerializedName("candidateCount")
    @Expose
    private Integer candidateCount;
    /**
     * These have no serialization annotations, so a Gson limited to exposed fields leaves them
     * null until setCandidates or setParties fills them.
     */
    private List<Candidate> candidates;
    private List<Party> parties;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPlaceName() {
        return placeName;
    }

    public Integer getMandatCount() {
        return mandatCount;
    }

    public Integer getCandidateCount() {
        return candidateCount;
    }

    public List<Candidate> getCandidates() {
        return candidates;
    }

    public void setCandidates(List<Candidate> candidates) {
        this.candidates = candidates;
    }

    public void setParties(List<Party> parties) {
        this.parties = parties;
    }
}
