package mn.slide.ubinfo.model.survey;

public class Survey {

}
