/*
 * Gson model for the election response: areas, parties and candidates are parsed into lists, and
 * any list stays null when the JSON omits it.
 */
package mn.slide.ubinfo.ui.election.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ElectionData {

    @SerializedName("areas")
    @Expose
    private List<Area> areas = null;
    @SerializedName("parties")
    @Expose
    private List<Party> parties = null;
    @SerializedName("candidates")
    @Expose
    private List<Candidate> candidates = null;

    public List<Area> getAreas() {
        return areas;
    }

    /**
     * Linear, case-insensitive search by id that returns the first match, or null when none
     * matches; the areas list must be non-null before calling.
     */
    public Area findArea(String areaId) {
        for (Area area: areas) {
            if (area.getId().equalsIgnoreCase(areaId)) {
                return area;
            }
        }
        return null;
    }

    /**
     * Same search over the parties, which must likewise be non-null.
     */
    public Party findParty(String partyId) {
        for (Party party: parties) {
            if (party.getId().equalsIgnoreCase(partyId)) {
                return party;
            }
        }
        return null;
    }

    public void setAreas(List<Area> areas) {
        this.areas = areas;
    }

    public List<Party> getParties() {
        return parties;
    }

    public void setParties(List<Party> parties) {
        this.parties = parties;
    }

    public List<Candidate> getCandidates() {
        return candidates;
    }

    public void setCandidates(List<Candidate> candidates) {
        this.candidates = candidates;
    }

}
