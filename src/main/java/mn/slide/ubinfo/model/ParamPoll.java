/*
 * Pairs a poll id with a list of answer ids.
 */
package mn.slide.ubinfo.model;

import java.util.ArrayList;
import java.util.List;

public class ParamPoll {
    private Integer poll_id;
    /**
     * Starts as an empty list, so the getter returns non-null until a setter passes null.
     */
    private List<Integer> answer_id = new ArrayList<>();

    public Integer getPoll_id() {
        return poll_id;
    }

    public void setPoll_id(Integer poll_id) {
        this.poll_id = poll_id;
    }

    public List<Integer> getAnswer_id() {
        return answer_id;
    }

    public void setAnswer_id(List<Integer> answer_id) {
        this.answer_id = answer_id;
    }
}
