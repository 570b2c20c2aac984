/*
 * Declares the podcast backend's HTTP endpoints for Retrofit, each returning an RxJava Observable
 * of the parsed response. Relative paths are resolved against the base URL the Retrofit instance
 * is built with.
 */
package mn.slide.ubinfo.ui.podcast.network;

import io.reactivex.Observable;

import java.util.Map;

import mn.slide.ubinfo.ui.ninegag.model.Result;
import mn.slide.ubinfo.ui.podcast.model.BooleanResult;
import mn.slide.ubinfo.ui.podcast.model.Comment;
import mn.slide.ubinfo.ui.podcast.model.Podcast;
import mn.slide.ubinfo.ui.podcast.model.PodcastMenu;
import mn.slide.ubinfo.ui.podcast.model.Publisher;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface NetworkService {

	@GET("core/menu")
	Observable<Result<PodcastMenu>> menus();

	/**
	 * Uses the same core/main endpoint as podCastMainPublisher: the caller's query map tells the
	 * requests apart, and each method parses the result into a different item type.
	 */
	@GET("core/main")
	Observable<Result<Podcast>> podCastMain(@QueryMap Map<String, String> params);

	@GET("core/main")
	Observable<Result<Publisher>> podCastMainPublisher(@QueryMap Map<String, String> params);

	@GET("publishers")
	Observable<Result<Publisher>> publishers();

	@GET("publishers/{publisherId}")
	Observable<Publisher> publishers(@Path("publisherId") String publisherId);

	@GET("podcasts/{podCastId}/comments")
	Observable<Result<Comment>> comments(@Path("podCastId") String podCastId);

	/**
	 * Same as the one-argument overload, but also sends a token query parameter.
	 */
	@GET("podcasts/{podCastId}/comments")
	Observable<Result<Comment>> comments(@Path("podCastId") String podCastId, @Query("token") String token);

	@DELETE("podcasts/{podCastId}/comments/{commentId}")
	Observable<BooleanResult> deleteComment(@Path("podCastId") String podCastId, @Path("commentId") String commentId);

	/**
	 * The comment text is sent as a form-encoded field named text.
	 */
	@FormUrlEncoded
	@POST("podcasts/{podCastId}/comments")
	Observable<Comment> createComment(@Path("podCastId") String podCastId, @Field("text") String text);

	@FormUrlEncoded
	@PUT("podcasts/{podCastId}/comments/{commentId}")
	Observable<Result<Comment>> updateComment(@Path("podCastId") String podCastId, @Path("commentId") String commentId, @Field("text") String text);


	/**
	 * The action is a path segment after the podcast id, in the same way as follow.
	 */
	@POST("podcasts/{podcastId}/{like}")
	Observable<BooleanResult> like(@Path("podcastId") String podcastId, @Path("like") String like);

	/**
	 * The second segment is the action itself; PublisherListItem passes follow or unfollow.
	 */
	@POST("publishers/{publisherId}/{follow}")
	Observable<BooleanResult> follow(@Path("publisherId") String publisherId, @Path("follow") String follow);

	@GET("podcasts")
	Observable<Result<Podcast>> podCast(@QueryMap Map<String, String> params);

	@GET("podcasts/{podcast}")
	Observable<Podcast> podCastInfo(@Path("podcast") String podcast);

	@POST("podcasts/{podcast}/listen")
	Observable<Podcast> podCastListen(@Path("podcast") String podcast);

}
