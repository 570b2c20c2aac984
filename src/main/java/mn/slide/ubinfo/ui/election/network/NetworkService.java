/*
 * Retrofit endpoints for election data, candidate news and candidate details. Each path resolves
 * against the base URL of the Retrofit instance built from this interface, and each call returns
 * an RxJava Observable that sends its request when subscribed.
 */
package mn.slide.ubinfo.ui.election.network;

import io.reactivex.Observable;

import java.util.List;

import mn.slide.ubinfo.model.SuperModel;
import mn.slide.ubinfo.model.news.News;
import mn.slide.ubinfo.ui.election.model.CandidateInfo;
import mn.slide.ubinfo.ui.election.model.ElectionData;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface NetworkService {

    @GET("apps")
    Observable<ElectionData> electionData();

    /**
     * First page: only the candidate id and limit are sent, as form fields.
     */
    @POST("news/list")
    @FormUrlEncoded
    Observable<SuperModel<List<News>>> candidateOfNews(@Field("candidate") String candidateId, @Field("limit") int limit);

    /**
     * Later pages: last_item_id is sent alongside the same two fields.
     */
    @POST("news/list")
    @FormUrlEncoded
    Observable<SuperModel<List<News>>> candidateOfNews(@Field("candidate") String candidateId, @Field("last_item_id") long last_item_id, @Field("limit") int limit);

    /**
     * The id is substituted into the URL path rather than sent as a field.
     */
    @GET("candidates/{id}")
    Observable<CandidateInfo> candidateInfo(@Path("id") String id);
}
