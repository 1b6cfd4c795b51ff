/*
 * Retrofit interface that declares every server route as a method returning an RxJava Observable;
 * Retrofit generates the implementation and turns each annotation into an HTTP request. Routes
 * scoped to a site carry the site ID as the iid query parameter, item IDs go into path segments,
 * and write routes send form-encoded fields built by the request model classes. The leading slash
 * makes each path absolute from the base URL's host, so any path in the base URL is replaced
 * rather than extended.
 */
package no.zentevik.android.data.api.main;

import java.util.List;
import java.util.Map;

import no.zentevik.android.model.api.ApiArea;
import no.zentevik.android.model.api.ApiAttachment;
import no.zentevik.android.model.api.ApiCategory;
import no.zentevik.android.model.api.ApiConsequence;
import no.zentevik.android.model.api.ApiDepartment;
import no.zentevik.android.model.api.ApiDeviation;
import no.zentevik.android.model.api.ApiFolder;
import no.zentevik.android.model.api.ApiPlace;
import no.zentevik.android.model.api.ApiSite;
import no.zentevik.android.model.api.ApiTask;
import no.zentevik.android.model.api.ApiTaskQuestion;
import no.zentevik.android.model.api.ApiUser;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Routes for making requests to the server
 */
public interface ApiRequests {
  /**
   * Prefix shared by every route path below; each annotation writes the prefix out in full.
   */
  String API_ENDPOINT = "/webapi/public/webapi/";

  /**
   * Login sends its three fields form-encoded; encoded = false lets Retrofit percent-encode
   * characters such as '&' or '=' in the password.
   */
  @FormUrlEncoded
  @POST("/webapi/public/webapi/login/{iId}") Observable<ApiUser> postLogin(
      @Path("iId") Long iid, @Field(value = "username", encoded = false) String username,
      @Field(value = "password", encoded = false) String password,
      @Field(value = "apikey", encoded = false) String apiKey);

  /**
   * The logout path has an extra public segment after the prefix, unlike every other route here.
   */
  @GET("/webapi/public/webapi/public/logout") Observable<ApiUser> logout();

  @GET("/webapi/public/webapi/get-sites") Observable<List<ApiSite>> getSites();

  @GET("/webapi/public/webapi/get-consequences") Observable<List<ApiConsequence>> getConsequences(
      @Query("iid") Long siteId);

  @GET("/webapi/public/webapi/get-places") Observable<List<ApiPlace>> getPlaces(@Query("iid") Long siteId);

  @GET("/webapi/public/webapi/get-areas") Observable<List<ApiArea>> getAreas(@Query("iid") Long siteId);

  @GET("/webapi/public/webapi/get-departments") Observable<List<ApiDepartment>> getDepartments(
      @Query("iid") Long siteId);

  @GET("/webapi/public/webapi/get-action-categories") Observable<List<ApiCategory>> getActionCategories(
      @Query("iid") Long siteId);

  @GET("/webapi/public/webapi/get-action-questions") Observable<List<ApiTaskQuestion>> getActionQuestions(
      @Query("iid") Long siteId);

  @GET("/webapi/public/webapi/get-deviation-users-responsible")
  Observable<List<ApiUser>> getDeviationUsersResponsible(@Query("iid") Long siteId);

  @GET("/webapi/public/webapi/get-action-users-responsible")
  Observable<List<ApiUser>> getActionUsersResponsible(@Query("iid") Long siteId);

  @GET("/webapi/public/webapi/get-actions-list") Observable<List<ApiTask>> getActionList(
      @Query("iid") Long siteId);

  /**
   * Path values must not be null, or Retrofit fails the call; for example, taskId 8 and siteId 3
   * give get-action/8?iid=3.
   */
  @GET("/webapi/public/webapi/get-action/{taskId}") Observable<ApiTask> getAction(
      @Path("taskId") Long taskId, @Query("iid") Long siteId);

  @FormUrlEncoded @POST("/webapi/public/webapi/save-action") Observable<ApiTask> postAddAction(
      @Query("iid") Long siteId, @FieldMap Map<String, String> task);

  /**
   * The status is sent as a numeric path segment, so actionId 12 with status 2 gives
   * save-action/12/2.
   */
  @FormUrlEncoded @PUT("/webapi/public/webapi/save-action/{actionId}/{actionStatus}")
  Observable<ApiTask> putAddAction(@Path("actionId") Long actionId,
      @Path("actionStatus") Long actionStatus, @Query("iid") Long siteId,
      @FieldMap Map<String, String> task);

  /**
   * This route has no iid, and the action ID alone identifies the target.
   */
  @FormUrlEncoded @PUT("/webapi/public/webapi/update-notifications-for-action/{actionId}")
  Observable<ApiTask> putAddActionsNotifications(@Path("actionId") Long actionId,
      @FieldMap Map<String, String> task);

  @PUT("/webapi/public/webapi/accept-action/{actionId}") Observable<ApiTask> putAcceptAction(
      @Path("actionId") Long actionId, @Query("iid") Long siteId,
      @Query("open_comment") String comment);

  @FormUrlEncoded @PUT("/webapi/public/webapi/send-action-to-verification/{actionId}")
  Observable<ApiTask> putSendActionToVerification(@Path("actionId") Long actionId,
      @Query("iid") Long siteId, @FieldMap Map<String, String> task);

  /**
   * With encoded = true, Retrofit sends map keys and values exactly as given, so callers must
   * percent-encode them first.
   */
  @FormUrlEncoded @PUT("/webapi/public/webapi/send-action-to-acceptance/{actionId}")
  Observable<ApiTask> putSendActionToAcceptance(@Path("actionId") Long actionId,
      @Query("iid") Long siteId, @FieldMap(encoded = true) Map<String, String> task);

  /**
   * PUT that carries only path and query parameters.
   */
  @PUT("/webapi/public/webapi/send-action-back/{actionId}") Observable<ApiTask> putSendActionBack(
      @Path("actionId") Long actionId, @Query("iid") Long siteId);

  @FormUrlEncoded @PUT("/webapi/public/webapi/send-action-to-person/{actionId}")
  Observable<ApiTask> putSendActionToPerson(@Path("actionId") Long actionId, @Query("iid") Long siteId,
      @FieldMap Map<String, String> task);

  @GET("/webapi/public/webapi/get-deviations-list") Observable<List<ApiDeviation>> getDeviationList(
      @Query("iid") Long siteId);

  @GET("/webapi/public/webapi/get-deviation/{deviationId}") Observable<ApiDeviation> getDeviation(
      @Path("deviationId") Long deviationId, @Query("iid") Long siteId);

  /**
   * The same pre-encoded rule applies to deviation saves, updates and processing below.
   */
  @FormUrlEncoded @POST("/webapi/public/webapi/save-deviation")
  Observable<ApiDeviation> postAddDeviation(@Query("iid") Long siteId,
      @FieldMap(encoded = true) Map<String, String> deviation);

  @FormUrlEncoded @PUT("/webapi/public/webapi/save-deviation/{deviationId}")
  Observable<ApiDeviation> putAddDeviation(@Path("deviationId") Long deviationId,
      @Query("iid") Long siteId, @FieldMap(encoded = true) Map<String, String> deviation);

  @FormUrlEncoded @PUT("/webapi/public/webapi/update-notifications-for-deviation/{deviationId}")
  Observable<ApiDeviation> putAddDeviationNotifications(@Path("deviationId") Long deviationId, @FieldMap Map<String, String> deviation);

  @FormUrlEncoded @PUT("/webapi/public/webapi/send-deviation-to-process/{deviationId}")
  Observable<ApiDeviation> putSendDeviationToProcessing(@Path("deviationId") Long deviationId,
      @Query("iid") Long siteId, @FieldMap(encoded = true) Map<String, String> task);

  /**
   * Verifying a task goes to complete-action, while ApiManager.putCompleteAction goes to
   * send-action-to-verification.
   */
  @FormUrlEncoded @PUT("/webapi/public/webapi/complete-action/{actionId}")
  Observable<ApiTask> putVerifyAction(@Path("actionId") Long actionId,
      @Query("iid") Long siteId, @FieldMap(encoded = true) Map<String, String> task);

  @GET("/webapi/public/webapi/get-folders") Observable<List<ApiFolder>> getFolders(
      @Query("iid") Long siteId);

  @GET("/webapi/public/webapi/get-attachment/{attachmentId}") Observable<ApiAttachment> getAttachment(
      @Path("attachmentId") Long attachmentId, @Query("iid") Long siteId);

  /**
   * Retrofit encodes both path segments, but it sends the attachment fields as given.
   */
  @FormUrlEncoded @POST("/webapi/public/webapi/add-attachment/{belongs_to_type}/{belongs_to_id}")
  Observable<ApiAttachment> postAddAttachment(
      @Path("belongs_to_type") String belongsToType, @Path("belongs_to_id") Long belongsToId,
      @FieldMap(encoded = true) Map<String, String> attachment);

}
