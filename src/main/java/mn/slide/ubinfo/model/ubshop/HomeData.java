/*
 * Wraps one list of Stack entries, exposed through a getter only.
 */
package mn.slide.ubinfo.model.ubshop;

import java.util.List;

public class HomeData {

    private List<Stack> stack;

    public List<Stack> getStack() {
        return stack;
    }

}
