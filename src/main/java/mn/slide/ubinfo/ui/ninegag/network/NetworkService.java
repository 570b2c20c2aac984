/*
 * Declares the REST endpoints for posts, comments, templates, notifications, reports, file uploads
 * and the current user as a Retrofit interface, so Retrofit builds the implementation and each
 * call becomes an HTTP request relative to the client's base URL. Calls that return data emit
 * parsed models through RxJava Observables, often wrapped in a paged Result. Calls with no useful
 * body return a Completable. Parameters become query strings, path segments, form fields,
 * multipart parts or a serialized JSON body according to their annotations.
 */
package mn.slide.ubinfo.ui.ninegag.network;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import mn.slide.ubinfo.model.user.User;
import mn.slide.ubinfo.ui.ninegag.model.Category;
import mn.slide.ubinfo.ui.ninegag.model.Comment;
import mn.slide.ubinfo.ui.ninegag.model.CommentCount;
import mn.slide.ubinfo.ui.ninegag.model.CommentOfCounts;
import mn.slide.ubinfo.ui.ninegag.model.CreatePost;
import mn.slide.ubinfo.ui.ninegag.model.HomePost;
import mn.slide.ubinfo.ui.ninegag.model.HomeTab;
import mn.slide.ubinfo.ui.ninegag.model.Notification;
import mn.slide.ubinfo.ui.ninegag.model.NotificationInfo;
import mn.slide.ubinfo.ui.ninegag.model.Post;
import mn.slide.ubinfo.ui.ninegag.model.PostComment;
import mn.slide.ubinfo.ui.ninegag.model.PostCounts;
import mn.slide.ubinfo.ui.ninegag.model.PostImage;
import mn.slide.ubinfo.ui.ninegag.model.PostTag;
import mn.slide.ubinfo.ui.ninegag.model.Report;
import mn.slide.ubinfo.ui.ninegag.model.Result;
import mn.slide.ubinfo.ui.ninegag.model.Template;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface NetworkService {

    /**
     * Each map entry becomes one query parameter, so callers choose filters and paging freely
     * without new methods.
     */
    @GET("posts")
    Observable<Result<Post>> categoryOfPostList(@QueryMap Map<String, String> params);

    @GET("templates")
    Observable<Result<Template>> templateList(@Query("type") String type, @Query("tag") String tag, @Query("last") String last);

    @GET("templates")
    Observable<Result<Template>> templateList(@Query("type") String type, @Query("tag") String tag);

    @GET("notifications")
    Observable<Result<Notification>> notifications();

    @GET("notifications/unread")
    Observable<CommentCount> notificationCount();

    @GET("notifications/{id}")
    Observable<NotificationInfo> notifications(@Path("id") String id);

    /**
     * The Response wrapper gives the caller the status code and headers as well as the user;
     * userMe below emits only the parsed body.
     */
    @GET("users/me")
    Observable<Response<User>> userMeCookie();

    @GET("users/me")
    Observable<User> userMe();

    @GET("comments")
    Observable<Result<PostComment>> comments(@QueryMap Map<String, String> params, @Query("exclude") List<String> exclude);

    /**
     * Get comments of post
     * @param postId post id of comment
     * @return List of comments
     */
    @GET("comments")
    Observable<Result<PostComment>> comments(@Query("post") String postId);

    /**
     * Get comments of post
     * @param postId post id of comment
     * @param limit page size
     * @param exclude Exclude comment ids
     * @return List of comments
     */
    @GET("comments")
    Observable<Result<PostComment>> comments(@Query("post") String postId, @Query("limit") String limit, @Query("exclude") List<String> exclude);

    /**
     * The int limit is turned into its decimal text in the query string.
     */
    @GET("comments")
    Observable<Result<PostComment>> replyComments(@Query("comment") String commentId, @Query("limit") int limit);

    @GET("categories/select")
    Observable<Result<Category>> getCategoryList();

    @GET("templates/tags")
    Observable<Result<PostTag>> getTagList();

    @GET("core/home")
    Observable<Result<HomePost>> getHome(@QueryMap Map<String, String> params);

    @GET("posts/{id}")
    Observable<Post> postInfo(@Path("id") String id);

    /**
     * Retrofit URL-encodes the path value as a single segment, so a slash in path is escaped and
     * does not reach a deeper route.
     */
    @GET("posts/{path}")
    Observable<Result<Post>> getPostList(@Path("path") String path, @QueryMap Map<String, String> params);

    @GET("reports/types")
    Observable<Result<Report>> reports();

    /**
     * The three report calls post to the same URL and differ only in which form field, post,
     * comment or user, goes with type.
     */
    @FormUrlEncoded
    @POST("reports")
    Completable reportPost(@Field("type") String type, @Field("post") String postId);

    @FormUrlEncoded
    @POST("reports")
    Completable reportComment(@Field("type") String type, @Field("comment") String commentId);

    @FormUrlEncoded
    @POST("reports")
    Completable reportUser(@Field("type") String type, @Field("user") String userId);

    @GET("posts/tabs")
    Observable<List<HomeTab>> tabs();

    /**
     * The comment object is serialized into the request body by the converter Retrofit was built
     * with.
     */
    @POST("comments")
    Observable<PostComment> createComment(@Body Comment comment);

    @POST("posts")
    Observable<Post> createPost(@Body CreatePost model);

    /**
     * Each PartMap entry becomes a named multipart part sent together with the file part.
     */
    @Multipart
    @POST("file")
    Observable<PostImage> uploadFile(@PartMap Map<String, RequestBody> params, @Part MultipartBody.Part file);

    @Multipart
    @POST("file")
    Observable<PostImage> uploadFile(@Part MultipartBody.Part file);

    /**
     * The float sizes are sent as their text form in the url-encoded body.
     */
    @FormUrlEncoded
    @POST("file")
    Observable<PostImage> uploadMeme(@Field("template") String template,
                                     @Field("topText") String toptext,
                                     @Field("bottomText") String bottomText,
                                     @Field("topSize") float TopSize,
                                     @Field("bottomSize") float bottomSize);

    /**
     * Sends the same request as postLike below, since both use the identical path and method.
     */
    @POST("posts/{postId}/like")
    Observable<PostCounts> post(@Path("postId") String id);

    @POST("posts/{postId}/like")
    Observable<PostCounts> postLike(@Path("postId") String id);

    @POST("posts/{postId}/dislike")
    Observable<PostCounts> postDisLike(@Path("postId") String id);

    /**
     * With the RxJava adapter a Completable completes on a 2xx status and signals an HttpException
     * otherwise.
     */
    @DELETE("comments/{commentId}")
    Completable commentDelete(@Path("commentId") String id);

    @DELETE("posts/{postId}")
    Completable postDelete(@Path("postId") String id);
    @POST("comments/{commentId}/like")
    Observable<CommentOfCounts> commentLike(@Path("commentId") String id);

    @POST("comments/{commentId}/dislike")
    Observable<CommentOfCounts> commentDisLike(@Path("commentId") String id);

}
