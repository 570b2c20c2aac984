package mn.slide.ubinfo.model;

public class MapResponse {

}
