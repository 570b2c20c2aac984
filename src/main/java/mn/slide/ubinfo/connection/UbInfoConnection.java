/*
 * Declares the Retrofit service contract for the app's backend, in which each abstract method
 * stands for one HTTP request whose annotations fix the verb, the relative path and how arguments
 * travel: form fields, a converter-serialized body, multipart parts, path segments or query
 * strings. Retrofit builds the implementation, and callers get a Call to execute or enqueue once,
 * or, for a few endpoints, an RxJava Observable. Most responses come wrapped in SuperModel, but
 * some return Result, bare lists, String or Void, so the Retrofit instance's converters must
 * handle each of these shapes. Several overloads share one path and differ only in the fields they
 * send, which lets callers leave out optional fields. The interface holds no state, so calls have
 * no required order except where the server ties them together, such as image uploads before
 * create or update.
 */
package mn.slide.ubinfo.connection;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import mn.slide.ubinfo.model.Agaar;
import mn.slide.ubinfo.model.Banner;
import mn.slide.ubinfo.model.ChannelParam;
import mn.slide.ubinfo.model.CheckTime;
import mn.slide.ubinfo.model.CommentOffset;
import mn.slide.ubinfo.model.FeedBackParam;
import mn.slide.ubinfo.model.HomeMain;
import mn.slide.ubinfo.model.LikeOrDislike;
import mn.slide.ubinfo.model.MapResponse;
import mn.slide.ubinfo.model.ParamPoll;
import mn.slide.ubinfo.model.PingData;
import mn.slide.ubinfo.model.SavedNewsItem;
import mn.slide.ubinfo.model.SlideIP;
import mn.slide.ubinfo.model.SortMenu;
import mn.slide.ubinfo.model.SuperModel;
import mn.slide.ubinfo.model.TaxiData;
import mn.slide.ubinfo.model.UserParam;
import mn.slide.ubinfo.model.ads.Zar;
import mn.slide.ubinfo.model.ads.ZarCreate;
import mn.slide.ubinfo.model.ads.ZarData;
import mn.slide.ubinfo.model.ads.ZarImage;
import mn.slide.ubinfo.model.capital.Capital;
import mn.slide.ubinfo.model.capital.CapitalData;
import mn.slide.ubinfo.model.capital.CapitalUser;
import mn.slide.ubinfo.model.capital.District;
import mn.slide.ubinfo.model.capital.Organization;
import mn.slide.ubinfo.model.fun.FunItem;
import mn.slide.ubinfo.model.fun.ParamFun;
import mn.slide.ubinfo.model.kareoke.Country;
import mn.slide.ubinfo.model.kareoke.Song;
import mn.slide.ubinfo.model.lavlah.Company;
import mn.slide.ubinfo.model.lavlah.Word;
import mn.slide.ubinfo.model.newhome.HomeItem;
import mn.slide.ubinfo.model.news.CategoryOrder;
import mn.slide.ubinfo.model.news.Comment;
import mn.slide.ubinfo.model.news.News;
import mn.slide.ubinfo.model.news.Publisher;
import mn.slide.ubinfo.model.news.Tweet;
import mn.slide.ubinfo.model.noyon.CompanySearch;
import mn.slide.ubinfo.model.noyon.Document;
import mn.slide.ubinfo.model.noyon.Noyon;
import mn.slide.ubinfo.model.noyon.SendPizza;
import mn.slide.ubinfo.model.noyon.ZarSearch;
import mn.slide.ubinfo.model.radio.Radio;
import mn.slide.ubinfo.model.rate.RateItem;
import mn.slide.ubinfo.model.review.CreateReview;
import mn.slide.ubinfo.model.review.ReportType;
import mn.slide.ubinfo.model.review.Review;
import mn.slide.ubinfo.model.review.ReviewCategory;
import mn.slide.ubinfo.model.review.ReviewImage;
import mn.slide.ubinfo.model.review.SearchParam;
import mn.slide.ubinfo.model.review.Tip;
import mn.slide.ubinfo.model.review.product.Product;
import mn.slide.ubinfo.model.review.product.ProductParam;
import mn.slide.ubinfo.model.review.product.ProductSearch;
import mn.slide.ubinfo.model.survey.Survey;
import mn.slide.ubinfo.model.tv.TV;
import mn.slide.ubinfo.model.ubshop.Category;
import mn.slide.ubinfo.model.ubshop.HomeData;
import mn.slide.ubinfo.model.ubshop.Order;
import mn.slide.ubinfo.model.user.User;
import mn.slide.ubinfo.model.user.UserBranch;
import mn.slide.ubinfo.model.user.UserData;
import mn.slide.ubinfo.model.user.UserStatus;
import mn.slide.ubinfo.model.uzver.Cinema;
import mn.slide.ubinfo.model.uzver.Show;
import mn.slide.ubinfo.model.uzver.ShowItem;
import mn.slide.ubinfo.model.weather.WeatherItem;
import mn.slide.ubinfo.model.zurhai.Zurhai;
import mn.slide.ubinfo.ui.HomeSection;
import mn.slide.ubinfo.ui.advertisement.model.AdsCategory;
import mn.slide.ubinfo.ui.ninegag.model.Result;
import mn.slide.ubinfo.ui.payment.model.SocialPayResponse;
import mn.slide.ubinfo.ui.traffic.model.TrafficData;
import mn.slide.ubinfo.ui.ubshop.model.Address;
import mn.slide.ubinfo.ui.ubshop.model.CheckDelivery;
import mn.slide.ubinfo.ui.ubshop.model.Contact;
import mn.slide.ubinfo.ui.ubshop.model.OrderData;
import mn.slide.ubinfo.ui.ubshop.model.SearchParamUbShop;
import mn.slide.ubinfo.ui.ubshop.model.SearchResult;
import mn.slide.ubinfo.ui.ubshop.model.Shop;
import mn.slide.ubinfo.ui.ubshop.model.ShopCategory;
import mn.slide.ubinfo.ui.ubshop.model.ShopHome;
import mn.slide.ubinfo.ui.ubshop.model.StoreResult;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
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
import retrofit2.http.Url;

/**
 * Relative paths here resolve against the base URL of whichever Retrofit instance creates this
 * interface, so one interface can serve different hosts if it is created more than once.
 */
public interface UbInfoConnection {
    /**
     * Sends email and password as an application/x-www-form-urlencoded body; the payload is only a
     * Boolean success flag, not a session.
     */
    @FormUrlEncoded
    @POST("user/register")
    Call<SuperModel<Boolean>> registerUser(@Field("email") String email, @Field("password") String password);

    /**
     * Credentials go as form fields, and the UserData payload is what callers read after a
     * successful login.
     */
    @FormUrlEncoded
    @POST("user/login")
    Call<SuperModel<UserData>> login(@Field("email") String email, @Field("password") String password);

    /**
     * Sends the social access token and user id as form fields to the fblogin path.
     */
    @FormUrlEncoded
    @POST("user/fblogin")
    Call<SuperModel<UserData>> flogin(@Field("access_token") String access_token, @Field("user_id") String user_id);

    /**
     * Posts to the same fblogin path as flogin but with token and tokenSecret fields instead, so
     * the server tells the two apart only by which fields arrive.
     */
    @FormUrlEncoded
    @POST("user/fblogin")
    Call<SuperModel<UserData>> twitterlogin(@Field("token") String token, @Field("tokenSecret") String tokenSecret);

    /**
     * Takes only the email field, and the response is a Boolean flag.
     */
    @FormUrlEncoded
    @POST("user/forgot")
    Call<SuperModel<Boolean>> forgetPassword(@Field("email") String email);

    // logout
    @POST("user/logout")
    Call<SuperModel<Boolean>> logout();

    /**
     * The link argument becomes the last path segment after main/, and Retrofit URL-encodes it, so
     * a value with a slash turns into %2F instead of a deeper path; the filter object goes as the
     * converted request body.
     */
    @POST("main/{link}")
    Call<SuperModel<SearchResult>> eventsOrSaleProducts(@Path("link") String link, @Body SearchParamUbShop param);

    /**
     * The item id picks which banners come back; the int is sent as its decimal string.
     */
    @FormUrlEncoded
    @POST("item/banner/get2")
    Call<SuperModel<List<Banner>>> banner(@Field("item_id") int itemId);

    /**
     * The request has no body, and the server returns the ordered menu list.
     */
    @POST("update3/menu6")
    Call<SuperModel<List<SortMenu>>> sortMenu();

    /**
     * Returns a single HomeMain wrapper for the main screen and sends no parameters.
     */
    @POST("main/home")
    Call<SuperModel<HomeMain>> getHomeData();

    /**
     * Category songoh
     */
    @GET("category/")
    Observable<Result<mn.slide.ubinfo.model.lavlah.Category>> lavlahCategories();

    /**
     * BUh company jagsaah
     */
    @GET("company/")
    Observable<Result<Company>> companies(@QueryMap Map<String, String> query);

    /**
     * Haih awah
     */
    @GET("company/complete/")
    Call<Result<Word>> suggestions(@Query("string") String query);

    /**
     * Unlike most methods, the response is a bare Noyon object with no SuperModel wrapper, so the
     * converter maps the body directly.
     */
    @POST("1950/info")
    Call<Noyon> noyonInfo();

    /**
     * The list of radio stations comes back wrapped in SuperModel; the request has no body.
     */
    @POST("radio/all_v2")
    Call<SuperModel<List<Radio>>> radios();

    /**
     * Returns TV program entries wrapped in SuperModel; there are no parameters.
     */
    @POST("zuragt/get")
    Call<SuperModel<List<TV>>> tvPrograms();

    /**
     * Returns the cinema list wrapped in SuperModel; there are no parameters.
     */
    @POST("cinema/get")
    Call<SuperModel<List<Cinema>>> cinemas();

    /**
     * Returns show items wrapped in SuperModel; there are no parameters.
     */
    @POST("show/get")
    Call<SuperModel<List<ShowItem>>> shows();

    /*Ads API*/

    /**
     * Zar search
     */
    @POST("zar/search")
    Call<SuperModel<ZarData>> ubinfoZarSearch(@Body mn.slide.ubinfo.model.ads.ZarSearch search);

    /**
     * A GET whose coordinates become lat and lng query parameters, each double written in Java's
     * default string form, for example 47.92 gives lat=47.92.
     */
    @GET("place/v1/api/district")
    Call<SuperModel<District>> districtFromLocation(@Query("lat") double latitude, @Query("lng") double longtitude);


    /**
     * Zar search mine
     */
    @POST("zar/my")
    Call<SuperModel<ZarData>> myZar(@Body mn.slide.ubinfo.model.ads.ZarSearch search);

    /**
     * Zarin dugaaraar hadgalagdsan zariig avch irne
     */
    @FormUrlEncoded
    @POST("zar/get")
    Call<SuperModel<Zar>> getZar(@Field("id") int id);

    /**
     * Posts the ad id together with a code to zar/edit and returns the full Zar, so the code
     * travels as a plain form field next to the id.
     */
    @FormUrlEncoded
    @POST("zar/edit")
    Call<SuperModel<Zar>> get_by_code(@Field("id") int zar_id, @Field("code") String code);

    /**
     * This overload sends a code field with the id; the one-argument overload below hits the same
     * path without it.
     */
    @FormUrlEncoded
    @POST("zar/remove")
    Call<SuperModel<Boolean>> delete(@Field("id") int id, @Field("code") String code);

    /**
     * Same remove path as above, but only the id is sent, so the server must decide on access
     * without a code.
     */
    @FormUrlEncoded
    @POST("zar/remove")
    Call<SuperModel<Boolean>> delete(@Field("id") int id);


    /**
     * Returns ad categories from cats2; categoriesOld just below reads the cats path and returns
     * the same element type.
     */
    @POST("zar/cats2")
    Call<SuperModel<List<AdsCategory>>> categories();

    /**
     * Same response shape as categories, read from the older cats path.
     */
    @POST("zar/cats")
    Call<SuperModel<List<AdsCategory>>> categoriesOld();

    /**
     * The parent category id is sent as a long form field named cat_id.
     */
    @FormUrlEncoded
    @POST("zar/subcats")
    Call<SuperModel<List<AdsCategory>>> subCategories(@Field("cat_id") long cat_id);

    /**
     * The ZarCreate object is serialized by the configured converter as the whole request body,
     * not as form fields.
     */
    @POST("zar/create")
    Call<SuperModel<Zar>> zarCreate(@Body ZarCreate zar);

    /**
     * Returns the report reasons whose values callers pass as the type field of reportZar.
     */
    @POST("zar/report_type")
    Call<SuperModel<List<ReportType>>> zarReportTypes();

    /**
     * Reuses the ads ZarSearch body for paging or filtering the saved list.
     */
    @POST("zar/saved")
    Call<SuperModel<ZarData>> saved(@Body mn.slide.ubinfo.model.ads.ZarSearch search);


    /**
     * Bookmarks an ad by id; unsave below undoes it through a separate path.
     */
    @FormUrlEncoded
    @POST("zar/save")
    Call<SuperModel<Boolean>> save(@Field("zar_id") int zar_id);

    /**
     * Removes the bookmark set by save.
     */
    @FormUrlEncoded
    @POST("zar/unsave")
    Call<SuperModel<Boolean>> unsave(@Field("zar_id") int zar_id);

    /**
     * Returns recently viewed ads, filtered and paged through the same ZarSearch body as search,
     * my and saved.
     */
    @POST("zar/recent")
    Call<SuperModel<ZarData>> recent(@Body mn.slide.ubinfo.model.ads.ZarSearch search);


    /**
     * The type value comes from zarReportTypes, and desc carries free text; both are form fields.
     */
    @FormUrlEncoded
    @POST("zar/report")
    Call<SuperModel<Boolean>> reportZar(@Field("id") int id, @Field("type") String type, @Field("desc") String desc);

    /**
     * Zar upload
     */
    @Multipart
    @POST("zar/image/upload")
    Call<SuperModel<ZarImage>> uploadZarImage(@Part("zar_id") RequestBody zarId,
                                              @Part MultipartBody.Part image);

    /**
     * Returns images already uploaded through uploadZarImage that the server holds as temporary
     * for the current session.
     */
    @POST("zar/image/temp")
    Call<SuperModel<List<ZarImage>>> getZarTempImages();

    /**
     * Deletes one uploaded ad image by its image id, not by the ad id.
     */
    @FormUrlEncoded
    @POST("zar/image/remove")
    Call<SuperModel<Boolean>> removeZarImage(@Field("id") int id);

    /**
     * Marks the given image id as the ad's main image.
     */
    @FormUrlEncoded
    @POST("zar/image/main")
    Call<SuperModel<Boolean>> zarMainImage(@Field("id") int id);

    /**
     * Same ZarCreate body as zarCreate, sent to the update path, and the saved Zar is returned.
     */
    @POST("zar/update")
    Call<SuperModel<Zar>> zarUpdate(@Body ZarCreate zar);


    // Uzver
    @POST("show/timeline")
    Call<SuperModel<List<Show>>> placeShows ();


    /*Review r */
    @POST("update3/categories")
    Observable<SuperModel<List<HomeItem>>> categoriesNews();

    /**
     * Menu-ny category jagsaalt
     */
    @POST("rev_maincategory/all")
    Call<SuperModel<List<ReviewCategory>>> reviewCategories();


    /**
     * Bichleg nemeh
     */
    @POST("rev_place/create")
    Call<SuperModel<Review>> createReview(@Body CreateReview createReview);

    /**
     * Same CreateReview body as createReview, sent to the update path.
     */
    @POST("rev_place/update")
    Call<SuperModel<Review>> updateReview(@Body CreateReview createReview);

    /**
     * The place id goes as a named part built from a RequestBody, while the image part has no name
     * here because MultipartBody.Part carries its own Content-Disposition header.
     */
    @Multipart
    @POST("rev_place/upload_image")
    Call<SuperModel<List<ReviewImage>>> uploadReviewImage(@Part("place_id") RequestBody place_id,
                                                          @Part MultipartBody.Part image);


    /**
     * Same part layout as uploadReviewImage, sent to upload_image2, which pairs with
     * getTempImages2, removeImage2 and setMainImage2 that also take a place_id.
     */
    @Multipart
    @POST("rev_place/upload_image2")
    Call<SuperModel<List<ReviewImage>>> uploadReviewImage2(@Part("place_id") RequestBody place_id,
                                                           @Part MultipartBody.Part image);

    /**
     * Sends only the image part with no place id, and the server answers with the image list.
     */
    @Multipart
    @POST("rev_place/review_upload")
    Call<SuperModel<List<ReviewImage>>> uploadTipImage(@Part MultipartBody.Part image);

    /**
     * Takes no place id, so the server must tie temporary images to the caller's session.
     */
    @POST("rev_place/get_temp_images")
    Call<SuperModel<List<ReviewImage>>> getTempImages();


    /**
     * Unlike getTempImages, the images are fetched for one place_id.
     */
    @FormUrlEncoded
    @POST("rev_place/get_temp_images2")
    Call<SuperModel<List<ReviewImage>>> getTempImages2(@Field("place_id") int place_id);


    /**
     * Removes an image by image id alone; removeImage2 below also needs the place id.
     */
    @FormUrlEncoded
    @POST("rev_place/remove_image")
    Call<SuperModel<Boolean>> removeImage(@Field("id") int id);

    /**
     * Both ids are needed because this works with the place-scoped image set used by
     * uploadReviewImage2.
     */
    @FormUrlEncoded
    @POST("rev_place/remove_image2")
    Call<SuperModel<Boolean>> removeImage2(@Field("place_id") int place_id,
                                           @Field("id") int image_id);


    /**
     * The Java name lacks the 2 but the path is prepare_update2, with the place id sent as id.
     */
    @FormUrlEncoded
    @POST("rev_place/prepare_update2")
    Call<SuperModel<Boolean>> prepare_update(@Field("id") int id);

    /**
     * The place-scoped counterpart of setMainImage, which sends both ids.
     */
    @FormUrlEncoded
    @POST("rev_place/set_main_image2")
    Call<SuperModel<Boolean>> setMainImage2(@Field("place_id") int place_id,
                                            @Field("id") int image_id);


    /**
     * The Java parameter is place_id but the form field is named id, so the server reads it as id.
     */
    @FormUrlEncoded
    @POST("rev_place/get")
    Call<SuperModel<Review>> place(@Field("id")int place_id);

    /**
     * Posts CreateReview to update2 and gets only a Boolean back, unlike updateReview, which
     * returns the Review.
     */
    @POST("rev_place/update2")
    Call<SuperModel<Boolean>> updateReview2(@Body CreateReview createReview);

    /**
     * Deletes a whole place by id.
     */
    @FormUrlEncoded
    @POST("rev_place/remove")
    Call<SuperModel<Boolean>> removePlace(@Field("id") int id);

    /**
     * Deletes one review or tip by its own id, not a place id.
     */
    @FormUrlEncoded
    @POST("rev_place/remove_review")
    Call<SuperModel<Boolean>> removeReview(@Field("id") int id);


    /**
     * Sets the main image by image id alone, without a place id.
     */
    @FormUrlEncoded
    @POST("rev_place/set_main_image")
    Call<SuperModel<Boolean>> setMainImage(@Field("id") int id);

    /**
     * The SearchParam body carries the filters, and the search2 path returns a plain list of
     * places.
     */
    @POST("rev_place/search2")
    Call<SuperModel<List<Review>>> reviewSearch(@Body SearchParam searchParam);

    /**
     * Uses the same SearchParam body as reviewSearch but scoped to the signed-in user's places.
     */
    @POST("rev_place/my")
    Call<SuperModel<List<Review>>> myPlaces(@Body SearchParam searchParam);

    /**
     * Sends no parameters; the server picks the user from the session.
     */
    @POST("rev_place/my_review")
    Call<SuperModel<List<Tip>>> myComments();

    /**
     * Lists places the user liked, paged or filtered by SearchParam.
     */
    @POST("rev_place/my_like")
    Call<SuperModel<List<Review>>> myLikes(@Body SearchParam searchParam);

    /**
     * Returns the reasons whose values go into reportPlace's type field.
     */
    @POST("rev_place/report_type")
    Call<SuperModel<List<ReportType>>> reportTypes();


    /**
     * Three form fields are sent; desc carries the user's free text.
     */
    @FormUrlEncoded
    @POST("rev_place/report")
    Call<SuperModel<Boolean>> reportPlace(@Field("place_id") int place_id,
                                          @Field("type") String type,
                                          @Field("desc") String descData);


    /**
     * Sends the same SearchParam as reviewSearch but returns a MapResponse for the map view.
     */
    @POST("rev_place/map2")
    Call<SuperModel<MapResponse>> reviewSearchMap(@Body SearchParam searchParam);

    /**
     * The payload is typed Void, so callers can only use the wrapper and the HTTP result; star is
     * sent as a plain int.
     */
    @FormUrlEncoded
    @POST("rev_place/star")
    Call<SuperModel<Void>> setRate(@Field("place_id") int id, @Field("star") int star);

    /**
     * The ProductParam is sent as the converted request body.
     */
    @POST("rev_place/product_add")
    Call<SuperModel<Boolean>> productAdd(@Body ProductParam productParam);

    /**
     * The ProductSearch body selects which products of a place are listed.
     */
    @POST("rev_place/product_all")
    Call<SuperModel<List<Product>>> productAll(@Body ProductSearch productSearch);

    /**
     * Sends the same ProductParam shape as productAdd to the update path.
     */
    @POST("rev_place/product_update")
    Call<SuperModel<Boolean>> productUpdate(@Body ProductParam productParam);

    /**
     * Deletes a product by id.
     */
    @FormUrlEncoded
    @POST("rev_place/product_remove")
    Call<SuperModel<Boolean>> productRemove(@Field("id") int id);

    /**
     * Sends only a product id to product_order and reads back a Boolean.
     */
    @FormUrlEncoded
    @POST("rev_place/product_order")
    Call<SuperModel<Boolean>> product_order(@Field("id") int id);

    /**
     * The named id part travels with the image, and the server returns a String payload for it.
     */
    @Multipart
    @POST("rev_place/product_upload")
    Call<SuperModel<String>> uploadProductImage(@Part("id") RequestBody id,
                                                @Part MultipartBody.Part image);

    /**
     * The zam argument chooses the comment action path segment, so lineUnLike and flag build the
     * same request when given the same values.
     */
    @FormUrlEncoded
    @POST("comment/{zam}")
    Call<SuperModel<Integer>> lineUnLike(@Path("zam") String zam, @Field("id") int line_id);

    /**
     * Same template and field as lineUnLike; only the path segment the caller passes picks the
     * action.
     */
    @FormUrlEncoded
    @POST("comment/{zam}")
    Call<SuperModel<Integer>> flag(@Path("zam") String zam, @Field("id") int id);

    /**
     * This overload adds comment_id for replies; the three-field overload below posts a top-level
     * comment to the same path.
     */
    @FormUrlEncoded
    @POST("comment/add")
    Call<SuperModel<Integer>> addComment(@Field("item_id") int newsId, @Field("comment_id") int pId,@Field("name") String name,
                                         @Field("text") String text);

    /**
     * Leaves out comment_id, so the server gets no parent and treats it as a new thread.
     */
    @FormUrlEncoded
    @POST("comment/add")
    Call<SuperModel<Integer>> addComment(@Field("item_id") int newsId, @Field("name") String name,
                                         @Field("text") String text);

    /**
     * The form field is named item_id even though the parameter is a generic id.
     */
    @FormUrlEncoded
    @POST("comment/remove")
    Call<SuperModel<Boolean>> remove(@Field("item_id") int id);

    /**
     * Fun API
     */
    @POST("fun/all")
    Call<SuperModel<List<FunItem>>> getFun(@Body ParamFun offset);

    /**
     * Has no parameters, and the PingData wrapper is the only result.
     */
    @POST("ping")
    Call<SuperModel<PingData>> getPing();

    /*UbShopnii home*/
    @POST("category/select")
    Call<SuperModel<List<Category>>> allCategory();
    /**
     * Overloads the no-argument allCategory from the line above with a store_id field, which
     * limits the list to one store.
     */
    @FormUrlEncoded
    @POST("category/select_by_store")
    Call<SuperModel<List<Category>>> allCategory(@Field("store_id") int store_id);

    /**
     * Returns an Observable, so the Retrofit instance needs an RxJava call adapter registered; the
     * request goes out on subscription.
     */
    @POST("update3/main")
    Observable<SuperModel<HomeSection>> homeSectionRx();

    /**
     * The place=ub query string is written into the path itself, so every call sends it and
     * callers cannot change it.
     */
    @POST("update3/main2?place=ub")
    Call<SuperModel<HomeSection>> homeSection();

    /**
     * A GET of a JSON file whose body maps straight to SlideIP with no SuperModel wrapper.
     */
    @GET("update.json")
    Call<SlideIP> getIP();

    // custom urlaar byrna
    @GET
    Call<SocialPayResponse> socialPay(@Url String url);

    /**
     * A separate method from getIP, which differs only in letter case, that reads update3/myip and
     * returns a String payload wrapped in SuperModel.
     */
    @GET("update3/myip")
    Call<SuperModel<String>> getIp();

    /**
     * The server returns an Integer after the share, which callers can read as a count or status.
     */
    @FormUrlEncoded
    @POST("item/share")
    Call<SuperModel<Integer>> itemShare(@Field("id") int newsId);

    /**
     * Fetches tweets tied to one news item id.
     */
    @FormUrlEncoded
    @POST("item/tweet")
    Call<SuperModel<List<Tweet>>> getTweet(@Field("item_id") int item_id);

    /**
     * The generic type is ArrayList, not List, so the converter must build that concrete type.
     */
    @FormUrlEncoded
    @POST("item/related")
    Call<SuperModel<ArrayList<News>>> getRelatedItem(@Field("item_id") int newsId);

    /**
     * Four form fields are sent; the user's coordinates go as doubles next to the item id and the
     * android string.
     */
    @FormUrlEncoded
    @POST("item/user/get3/")
    Call<SuperModel<News>> getNewsDetail(@Field("item_id") int newsId, @Field("android") String android, @Field("user_lat") double lat, @Field("user_lon") double lon);

    /**
     * Posts a read event for an item and returns only a Boolean.
     */
    @FormUrlEncoded
    @POST("item/read")
    Call<SuperModel<Boolean>> itemRead(@Field("item_id") int newsId);

    /**
     * Paging overload that sends last_item_id so the server returns items after that id; the
     * two-field overload below fetches the first page.
     */
    @FormUrlEncoded
    @POST("item/publisher")
    Call<SuperModel<List<News>>> getPublisherfNews(@Field("publisher_id") long publisherId,
                                                   @Field("last_item_id") int last_item_id,
                                                   @Field("limit") int limit);

    /**
     * Leaves out last_item_id, which starts the publisher's list from the top.
     */
    @FormUrlEncoded
    @POST("item/publisher")
    Call<SuperModel<List<News>>> getPublisherfNews(@Field("publisher_id") long publisherId,
                                                   @Field("limit") int limit);




    /**
     * The type string chooses between like and dislike, and the LikeOrDislike payload reports the
     * result.
     */
    @FormUrlEncoded
    @POST("item/like")
    Call<SuperModel<LikeOrDislike>> likeOrDislike(@Field("item_id") int newsId, @Field("type") String type);


    /**
     * The detail boolean goes as the string true or false.
     */
    @FormUrlEncoded
    @POST("item/save")
    Call<SuperModel<News>> newsSave(@Field("item_id") int id, @Field("detail") boolean detail);


    /**
     * Undoes newsSave for the given item id.
     */
    @FormUrlEncoded
    @POST("item/removeSave")
    Call<SuperModel<Boolean>> removeSave(@Field("item_id") int id);

    /**
     * Asks for cat/main scoped to one cat_id; the overload below sends no body.
     */
    @FormUrlEncoded
    @POST("cat/main")
    Call<SuperModel<List<mn.slide.ubinfo.model.news.Category>>> getExplore(@Field("cat_id") int cat_id);

    /**
     * Same path as above without cat_id, so the server decides the default scope.
     */
    @POST("cat/main")
    Call<SuperModel<List<mn.slide.ubinfo.model.news.Category>>> getExplore();


    /**
     * Sends only limit, the first-page form of the overload below.
     */
    @FormUrlEncoded
    @POST("item/english")
    Call<SuperModel<List<News>>> getEnglishNews(@Field("limit") int limit);

    /**
     * Sends last_item_id for the next page after an item already shown.
     */
    @FormUrlEncoded
    @POST("item/english")
    Call<SuperModel<List<News>>> getEnglishNews(@Field("limit") int limit,
                                                @Field("last_item_id") int last_item_id);

    /**
     * The search text goes as the form field named string.
     */
    @FormUrlEncoded
    @POST("item/search")
    Call<SuperModel<List<News>>> getSearch(@Field("string") String string);

    /**
     * Paging uses page and limit, unlike the last_item_id paging of the news methods.
     */
    @FormUrlEncoded
    @POST("app/surveys")
    Call<SuperModel<List<Survey>>> surveys(@Field("page") int page, @Field("limit") int limit);

    /**
     * The id is sent as a String, and the payload is a String, not a parsed survey.
     */
    @FormUrlEncoded
    @POST("app/surveys/get")
    Call<SuperModel<String>> surveyInfo(@Field("id") String id);


    /**
     * Returns the user's category order list, which pairs with setOrder.
     */
    @POST("user_cat/all2")
    Call<SuperModel<List<CategoryOrder>>> getSortCatList();

    /**
     * Returns weather items with no parameters.
     */
    @POST("app/weather")
    Call<SuperModel<List<WeatherItem>>> getWeather();

    /**
     * Uses offset and limit paging; for example offset 20 with limit 10 asks for the third page of
     * ten.
     */
    @FormUrlEncoded
    @POST("item/saved")
    Call<SuperModel<List<SavedNewsItem>>> savedNews(@Field("offset") int offset,@Field("limit") int limit);


    /**
     * Paging overload of getNewCategoryOfNews that also sends last_item_id; the overload below
     * sends only the first three fields.
     */
    @FormUrlEncoded
    @POST("item/cat2")
    Call<SuperModel<List<News>>> getNewCategoryOfNews(@Field("type") String type,
                                                        @Field("cat_id") int cat_id,
                                                        @Field("limit") int limit,
                                                        @Field("last_item_id") int last_item_id);

    /**
     * Same path as above without last_item_id, for the first page.
     */
    @FormUrlEncoded
    @POST("item/cat2")
    Call<SuperModel<List<News>>> getNewCategoryOfNews(@Field("type") String type,
                                                        @Field("cat_id") int cat_id,
                                                        @Field("limit") int limit);

    /**
     * Returns UserData when the server still sees a logged-in session.
     */
    @POST("user/logged")
    Call<SuperModel<UserData>> checkUserLogged();

    /**
     * Returns RateItem entries from rate_v2.
     */
    @POST("app/rate_v2")
    Call<SuperModel<List<RateItem>>> getRate();

    /**
     * Uses the older item/cat path with cat_id and limit only, and no paging field.
     */
    @FormUrlEncoded
    @POST("item/cat")
    Call<SuperModel<List<News>>> getSpecial(@Field("cat_id") int cat_id, @Field("limit") int limit);


    /**
     * The free text goes in the desc form field.
     */
    @FormUrlEncoded
    @POST("app/user_suggest")
    Call<SuperModel<Boolean>> userSuggest(@Field("desc") String query);

    /**
     * Only a query string is given, so it resolves against the base URL's path, and the raw String
     * body needs a converter that can produce plain strings.
     */
    @GET("?gws_rd=cr,ssl&ei=ykd1VOuiI8nmavXUgKgC")
    Call<String> getStatusCode();

    ///#Application
    @POST("application/{fullUrl}")
            Call<SuperModel<List<Capital>>> applicationList(@Path("fullUrl") String fullUrl, @Body CommentOffset offset);

    /**
     * Returns the CapitalData bundle from info2 with no parameters.
     */
    @POST("application/info2")
    Call<SuperModel<CapitalData>> applicationInfo();

    /**
     * The fullUrl segment picks the action under application/, and the Capital payload returns the
     * updated item.
     */
    @FormUrlEncoded
    @POST("application/{fullUrl}")
    Call<SuperModel<Capital>> applicationVote(@Path("fullUrl") String fullUrl, @Field("id") int id);

    /**
     * Sends the organization id and star count, and the updated Organization comes back.
     */
    @FormUrlEncoded
    @POST("application/review_organization")
    Call<SuperModel<Organization>> rateOrg(@Field("organization_id") int id, @Field("star") int star);

    /**
     * Sends only the login name.
     */
    @FormUrlEncoded
    @POST("application/forgot")
    Call<SuperModel<Boolean>> applicationForgot(@Field("login_name") String login_name);

    /**
     * The application section has its own login, separate from user/login, returning CapitalUser.
     */
    @FormUrlEncoded
    @POST("application/login")
    Call<SuperModel<CapitalUser>> applicationLogin(@Field("login_name") String login_name, @Field("login_pass") String login_pass);

    /**
     * Ends the application-section session started by applicationLogin.
     */
    @POST("application/logout")
    Call<SuperModel<Boolean>> applicationLogout();

    /**
     * The CapitalUser is sent as the converted body, and the payload is a String, not a user.
     */
    @POST("application/register")
    Call<SuperModel<String>> applicationRegister(@Body CapitalUser capitalUser);

    /**
     * Sends CapitalUser and returns the stored profile.
     */
    @POST("application/profile")
    Call<SuperModel<CapitalUser>> applicationProfile(@Body CapitalUser capitalUser);

    /**
     * Returns every user status entry with no parameters.
     */
    @POST("user_status/all")
    Call<SuperModel<List<UserStatus>>> getAllUserStatus();

    /**
     * Returns every branch; unsubscribe later sends branch ids from this kind of list.
     */
    @POST("user_branch/all")
    Call<SuperModel<List<UserBranch>>> getAllBranch();

    /**
     * Returns every publisher with no parameters.
     */
    @POST("publisher/all")
    Call<SuperModel<List<Publisher>>> getAllPublisher();

    /**
     * Each map key becomes a part name; a null value in the map makes Retrofit throw before any
     * request goes out; this overload also attaches one file part.
     */
    @Multipart
    @POST("application/create2")
    Call<SuperModel<Capital>> applicationCreate(@PartMap Map<String, RequestBody> data, @Part MultipartBody.Part filePart);

    /**
     * The ChannelParam body filters public channels, returned as Publisher entries.
     */
    @POST("channel/public")
    Call<SuperModel<List<Publisher>>> channels(@Body ChannelParam param);

    /**
     * Same path as the overload above but without a file part, for submissions with no attachment.
     */
    @Multipart
    @POST("application/create2")
    Call<SuperModel<Capital>> applicationCreate(@PartMap Map<String, RequestBody> data);


    /**
     * Channel ids are longs here, unlike most int ids in this interface.
     */
    @FormUrlEncoded
    @POST("channel/follow")
    Call<SuperModel<Boolean>> followChannel(@Field("id") long id);

    /**
     * Reverses followChannel.
     */
    @FormUrlEncoded
    @POST("channel/unfollow")
    Call<SuperModel<Boolean>> unFollowChannel(@Field("id") long id);

    /**
     * Follows a publisher by its long id.
     */
    @FormUrlEncoded
    @POST("publisher/follow")
    Call<SuperModel<Boolean>> followPublisher(@Field("id") long id);

    /**
     * Reverses followPublisher.
     */
    @FormUrlEncoded
    @POST("publisher/unfollow")
    Call<SuperModel<Boolean>> unFollowPublisher(@Field("id") long id);

    /**
     * A List field is sent as repeated branches entries, one per element, so [3, 7] becomes
     * branches=3&branches=7.
     */
    @FormUrlEncoded
    @POST("channel/unsubscribe")
    Call<SuperModel<Boolean>> unsubscribe(@Field("publisher_id") long id, @Field("branches") List<Integer> list);

    /**
     * The UserParam is sent as the converted body.
     */
    @POST("user/update")
    Call<SuperModel<Boolean>> userUpdate(@Body UserParam userParam);

    /**
     * Sends the new password before the old one; note the parameter order differs from the field
     * names.
     */
    @FormUrlEncoded
    @POST("user/updatePassword")
    Call<SuperModel<Boolean>> updatePassword(@Field("password") String newPass, @Field("old_password") String oldPass);

    /**
     * Sends the news Order object as the body, not the ubshop Order imported at the top.
     */
    @POST("user_cat/order")
    Call<SuperModel<Boolean>> setOrder(@Body mn.slide.ubinfo.model.news.Order order);

    /*ubshop*/
    @POST("store/special")
    Call<SuperModel<List<Shop>>> shops();

    /**
     * Unlike shops, which has no body, this sends SearchParamUbShop to page or filter the list.
     */
    @POST("store/special_list")
    Call<SuperModel<List<Shop>>> shopsList(@Body SearchParamUbShop summary);

    /**
     * Returns shop categories with no parameters.
     */
    @POST("store/category")
    Call<SuperModel<List<ShopCategory>>> shopCategories();

    /**
     * The CheckTime body is converted and sent, and shops come back.
     */
    @POST("store/check_time")
    Call<SuperModel<List<Shop>>> checkTime(@Body CheckTime checkTime);

    /**
     * Overloads home4 with store_id and offset; the next overload adds category_id to narrow it.
     */
    @FormUrlEncoded
    @POST("store/home4")
    Call<SuperModel<List<mn.slide.ubinfo.ui.ubshop.model.HomeData>>> shopHome4(@Field("store_id") int store_id, @Field("offset") int offset);

    /**
     * Adds category_id ahead of store_id; form field order follows parameter order.
     */
    @FormUrlEncoded
    @POST("store/home4")
    Call<SuperModel<List<mn.slide.ubinfo.ui.ubshop.model.HomeData>>> shopHome4(@Field("category_id") int category_id, @Field("store_id") int store_id, @Field("offset") int offset);

    /**
     * Four mainList overloads share this path, optionally adding category_id and coordinates; this
     * one sends only the offset.
     */
    @FormUrlEncoded
    @POST("main/list")
    Call<SuperModel<List<ShopHome>>> mainList(@Field("offset") int offset);

    /**
     * Adds category_id to the offset-only form.
     */
    @FormUrlEncoded
    @POST("main/list")
    Call<SuperModel<List<ShopHome>>> mainList(@Field("offset") int offset, @Field("category_id") int category_id);

    /**
     * Adds the user's coordinates without a category.
     */
    @FormUrlEncoded
    @POST("main/list")
    Call<SuperModel<List<ShopHome>>> mainList(@Field("offset") int offset, @Field("lat") double latitude, @Field("lng") double longtitude);

    /**
     * Sends all four fields: offset, category and both coordinates.
     */
    @FormUrlEncoded
    @POST("main/list")
    Call<SuperModel<List<ShopHome>>> mainList(@Field("offset") int offset, @Field("category_id") int category_id, @Field("lat") double latitude, @Field("lng") double longtitude);
    /**
     * user_id is a boxed Integer, so a null value leaves the field out of the form body.
     */
    @FormUrlEncoded
    @POST("app/contacts2")
    Call<SuperModel<List<Contact>>> contact(@Field("user_id") Integer user_id);

    /**
     * Uses a boxed user_id, which is omitted from the body when null.
     */
    @FormUrlEncoded
    @POST("app/remove_address")
    Call<SuperModel<Boolean>> removeAddress(@Field("id") int id, @Field("user_id") Integer user_id);

    /**
     * Posts the ubshop model Order and returns the ui model Order of the same simple name, so the
     * two types differ.
     */
    @POST("product/order4")
    Call<SuperModel<mn.slide.ubinfo.ui.ubshop.model.Order>> addToCart(@Body Order order);

    /**
     * Sends the product id as a long.
     */
    @FormUrlEncoded
    @POST("product/get")
    Call<SuperModel<mn.slide.ubinfo.model.ubshop.Product>> productInfo(@Field("id") long id);

    /**
     * The mobile boolean goes as a true or false string.
     */
    @FormUrlEncoded
    @POST("product/home")
    Call<SuperModel<HomeData>> getProductAll(@Field("mobile") boolean mobile);

    /**
     * Sends the same Order body as addToCart to bill2 and returns CheckDelivery instead of placing
     * an order.
     */
    @POST("product/bill2")
    Call<SuperModel<CheckDelivery>> checkDelivery(@Body Order order);

    /**
     * Reuses SearchParamUbShop for paging the user's order list.
     */
    @POST("order/list")
    Call<SuperModel<OrderData>> orderList(@Body SearchParamUbShop searchParam);

    /**
     * Both user_id and district_id are boxed, so either is dropped from the body when null.
     */
    @FormUrlEncoded
    @POST("app/add_contact2")
    Call<SuperModel<Contact>> addContact(@Field("address") String address, @Field("name") String name, @Field("tel") String tel, @Field("user_id") Integer user_id, @Field("district_id") Integer district_id);

    /**
     * Like addContact but sends coordinates and desc instead of district_id.
     */
    @FormUrlEncoded
    @POST("app/add_geo_contact")
    Call<SuperModel<Contact>> addGeoContact(@Field("address") String address, @Field("name") String name, @Field("tel") String tel, @Field("user_id") Integer user_id, @Field("lat") double lat, @Field("lng") double lng, @Field("desc") String desc);

    /**
     * Four storeData overloads share this path, and each sends a different mix of parent_id and
     * coordinates.
     */
    @FormUrlEncoded
    @POST("main/stores2")
    Call<SuperModel<StoreResult>> storeData(@Field("lat") double lat, @Field("lng") double lng);

    /**
     * Sends no fields, leaving the server to return the unfiltered store result.
     */
    @POST("main/stores2")
    Call<SuperModel<StoreResult>> storeData();


    /**
     * Sends only parent_id.
     */
    @FormUrlEncoded
    @POST("main/stores2")
    Call<SuperModel<StoreResult>> storeData(@Field("parent_id")int parent_id);

    /**
     * Sends parent_id and coordinates together.
     */
    @FormUrlEncoded
    @POST("main/stores2")
    Call<SuperModel<StoreResult>> storeData(@Field("parent_id") int parent_id,@Field("lat") double lat, @Field("lng") double lng);

    /**
     * Sends only category_id; the overload below adds coordinates.
     */
    @FormUrlEncoded
    @POST("main/storesByCategory")
    Call<SuperModel<List<Shop>>> storesByCategory(@Field("category_id") int category_id);

    /**
     * Adds lat and lng to storesByCategory.
     */
    @FormUrlEncoded
    @POST("main/storesByCategory")
    Call<SuperModel<List<Shop>>> storesByCategory(@Field("category_id") int category_id, @Field("lat") double lat, @Field("lng") double lng);

    /**
     * Returns one Shop for the given id.
     */
    @FormUrlEncoded
    @POST("store/get")
    Call<SuperModel<Shop>> storeInfo(@Field("id") int id);

    /**
     * Posts SearchParamUbShop as the body; eventsOrSaleProducts returns the same SearchResult
     * type.
     */
    @POST("product/all")
    Call<SuperModel<SearchResult>> searchProduct(@Body SearchParamUbShop place);

    /**
     * Adds a news category for the user; catRemove reverses it.
     */
    @FormUrlEncoded
    @POST("user_cat/add")
    Call<SuperModel<Boolean>> catAdd(@Field("cat_id") int id);

    /**
     * Reverses catAdd.
     */
    @FormUrlEncoded
    @POST("user_cat/remove")
    Call<SuperModel<Boolean>> catRemove(@Field("cat_id") int id);



    /**
     * Noyon API
     */

    /**
     * Search Zar
     */
    @POST("1950/zar_search")
    Call<List<mn.slide.ubinfo.model.noyon.Zar>> zarSearch(@Body ZarSearch zarSearch);

    /**
     * Returns a bare list of noyon Company objects without the SuperModel wrapper.
     */
    @POST("1950/company_search")
    Call<List<mn.slide.ubinfo.model.noyon.Company>> companySearch(@Body CompanySearch param);

    /**
     * Reuses the noyon ZarSearch body type for documents and returns a bare list.
     */
    @POST("1950/document_search")
    Call<List<Document>> documentSearch(@Body ZarSearch param);

    /**
     * With Call<Void> the body is discarded, so success shows only through the HTTP status.
     */
    @FormUrlEncoded
    @POST("app/registerAndroidDevice")
    Call<Void> registerUDID(@Field("udid") String udid, @Field("mac_address") String macAddress);

    /**
     * Sends the same two fields as registerUDID to a different path, again with Void.
     */
    @FormUrlEncoded
    @POST("user/updateAndroidUDID")
    Call<Void> updateUDID(@Field("udid") String udid, @Field("mac_address") String macAddress);

    /**
     * Annotation order does not matter to Retrofit; the form field names are upper case as the
     * server expects.
     */
    @POST("1950/taxi_subscribe")
    @FormUrlEncoded
    Call<Void> taxi_subscribe(@Field("PHONENO") String name, @Field("ADDRESS") String address);

    /**
     * Sends SendPizza as the body and discards the response.
     */
    @POST("1950/pizza_subscribe")
    Call<Void> pizzaSubscribe(@Body SendPizza param);

    /**
     * Returns Agaar entries with no parameters.
     */
    @POST("app/agaar")
    Call<SuperModel<List<Agaar>>> agaar();

    /**
     * Sends item_id and comment_id as form fields, while the overload below sends a CommentOffset
     * body to the same path.
     */
    @FormUrlEncoded
    @POST("comment/all")
    Call<SuperModel<List<Comment>>> commentAll(@Field("item_id") int id ,@Field("comment_id") int comment_id);

    /**
     * Kareoke
     */

    @POST("karaoke/countries")
    Call<SuperModel<List<Country>>> countryList();

    /**
     * Paging uses the CommentOffset body, also used by commentAll and applicationList.
     */
    @POST("karaoke/songs3")
    Call<SuperModel<List<Song>>> songList(@Body CommentOffset offset);

    /**
     * Same path as the form overload above, but encoded as a converted body.
     */
    @POST("comment/all")
    Call<SuperModel<List<Comment>>> commentAll(@Body CommentOffset offset);

    /**
     * Taxi mashinii medeelel
     */
    @POST("app/taxi")
    Call<SuperModel<TaxiData>> taxiList();

    /**
     * Returns one Zurhai object.
     */
    @POST("zodiac/get")
    Call<SuperModel<Zurhai>> getZurhai();

    /**
     * Sends ParamPoll as the body.
     */
    @POST("app/doPoll")
    Call<SuperModel<Boolean>> doPoll(@Body ParamPoll paramPoll);

    /**
     * Returns TrafficData from ubtraffic2.
     */
    @POST("app/ubtraffic2")
    Call<SuperModel<TrafficData>> traffic();

    /**
     * Returns the raw body as a String from a .php path, with no wrapper.
     */
    @POST("appAds/getTrafficData.php")
    Call<String> getTrafficNoApache();

    /**
     * Sends FeedBackParam as the body.
     */
    @POST("app/feedback")
    Call<SuperModel<Boolean>> sendFeedBack(@Body FeedBackParam feedBackParam);

    /**
     * Click to count
     */

    @FormUrlEncoded
    @POST("/rest/app/view_banner")
    Call<SuperModel<Boolean>> bannerClick(@Field("id") long id);

    /**
     * Fetches tips for a place; myComments returns the same Tip type for the user.
     */
    @FormUrlEncoded
    @POST("rev_place/review_list")
    Call<SuperModel<List<Tip>>> comments(@Field("place_id") int id);

    /**
     * Likes a place by id; placeUnLike reverses it.
     */
    @FormUrlEncoded
    @POST("rev_place/like")
    Call<SuperModel<Boolean>> placeLike(@Field("place_id") int id);

    /**
     * Reverses placeLike.
     */
    @FormUrlEncoded
    @POST("rev_place/unlike")
    Call<SuperModel<Boolean>> placeUnLike(@Field("place_id") int id);

    /**
     * The Java parameter is named start but the field sent is star; the Float payload is returned.
     */
    @FormUrlEncoded
    @POST("rev_place/review")
    Call<SuperModel<Float>> writeReview(@Field("place_id") int place_id,@Field("review") String review,@Field("star") int start);

    /**
     * Returns districts, the same type districtFromLocation returns singly.
     */
    @POST("app/districts2")
    Call<SuperModel<List<District>>> districts();

    /**
     * Each map entry becomes a query parameter, and a null key or value makes Retrofit throw
     * before sending.
     */
    @GET("place/v1/api/places")
    Call<Result<Address>> ubshopPlaces(@QueryMap Map<String, String> query);

    /**
     * Unlike twitterlogin, which posts the same fields to fblogin, this posts them to
     * user/twitterLogin.
     */
    @FormUrlEncoded
    @POST("user/twitterLogin")
    Call<SuperModel<UserData>> twitterLogin(@Field("token") String token,@Field("tokenSecret") String tokenSecret);

    /**
     * Sends a single image part with no other fields and returns the updated User.
     */
    @Multipart
    @POST("user/upload_image")
    Call<SuperModel<User>> uploadUserImage(@Part MultipartBody.Part image);

}
