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

import rx.c_2;

/**
 * Routes for making requests to the server
 */
public interface ApiRequests {
  /**
   * Every route repeats this prefix as a literal, because annotation values must be constants.
   * Changing this field alone moves no route. The leading "/" makes Retrofit resolve each route
   * against the host of the base URL and drop any path the base URL has.
   */
  String API_ENDPOINT = "/webapi/public/webapi/";

  /**
   * Fields with encoded = false are URL-encoded by Retrofit. The site ID is a path segment here,
   * unlike the iid query used by the other routes.
   */
  @FormUrlEncoded
  @POST("/webapi/public/webapi/login/{iId}") c_2<ApiUser> postLogin(
      @Path("iId") Long iid, @Field(value = "username", encoded = false) String username,
      @Field(value = "password", encoded = false) String password,
      @Field(value = "apikey", encoded = false) String apiKey);

  @GET("/webapi/public/webapi/public/logout") c_2<ApiUser> logout();

  @GET("/webapi/public/webapi/get-sites") c_2<List<ApiSite>> getSites();

  @GET("/webapi/public/webapi/get-consequences") c_2<List<ApiConsequence>> getConsequences(
      @Query("iid") Long siteId);

  @GET("/webapi/public/webapi/get-places") c_2<List<ApiPlace>> getPlaces(@Query("iid") Long siteId);

  @GET("/webapi/public/webapi/get-areas") c_2<List<ApiArea>> getAreas(@Query("iid") Long siteId);

  @GET("/webapi/public/webapi/get-departments") c_2<List<ApiDepartment>> getDepartments(
      @Query("iid") Long siteId);

  @GET("/webapi/public/webapi/get-action-categories") c_2<List<ApiCategory>> getActionCategories(
      @Query("iid") Long siteId);

  @GET("/webapi/public/webapi/get-action-questions") c_2<List<ApiTaskQuestion>> getActionQuestions(
      @Query("iid") Long siteId);

  @GET("/webapi/public/webapi/get-deviation-users-responsible")
  c_2<List<ApiUser>> getDeviationUsersResponsible(@Query("iid") Long siteId);

  @GET("/webapi/public/webapi/get-action-users-responsible")
  c_2<List<ApiUser>> getActionUsersResponsible(@Query("iid") Long siteId);

  @GET("/webapi/public/webapi/get-actions-list") c_2<List<ApiTask>> getActionList(
      @Query("iid") Long siteId);

  @GET("/webapi/public/webapi/get-action/{taskId}") c_2<ApiTask> getAction(
      @Path("taskId") Long taskId, @Query("iid") Long siteId);

  @FormUrlEncoded @POST("/webapi/public/webapi/save-action") c_2<ApiTask> postAddAction(
      @Query("iid") Long siteId, @FieldMap Map<String, String> task);

  /**
   * Both path values must be non-null. actionStatus appears in the URL as a number.
   */
  @FormUrlEncoded @PUT("/webapi/public/webapi/save-action/{actionId}/{actionStatus}")
  c_2<ApiTask> putAddAction(@Path("actionId") Long actionId,
      @Path("actionStatus") Long actionStatus, @Query("iid") Long siteId,
      @FieldMap Map<String, String> task);

  @FormUrlEncoded @PUT("/webapi/public/webapi/update-notifications-for-action/{actionId}")
  c_2<ApiTask> putAddActionsNotifications(@Path("actionId") Long actionId,
      @FieldMap Map<String, String> task);

  @PUT("/webapi/public/webapi/accept-action/{actionId}") c_2<ApiTask> putAcceptAction(
      @Path("actionId") Long actionId, @Query("iid") Long siteId,
      @Query("open_comment") String comment);

  @FormUrlEncoded @PUT("/webapi/public/webapi/send-action-to-verification/{actionId}")
  c_2<ApiTask> putSendActionToVerification(@Path("actionId") Long actionId,
      @Query("iid") Long siteId, @FieldMap Map<String, String> task);

  @FormUrlEncoded @PUT("/webapi/public/webapi/send-action-to-acceptance/{actionId}")
  c_2<ApiTask> putSendActionToAcceptance(@Path("actionId") Long actionId,
      @Query("iid") Long siteId, @FieldMap(encoded = true) Map<String, String> task);

  @PUT("/webapi/public/webapi/send-action-back/{actionId}") c_2<ApiTask> putSendActionBack(
      @Path("actionId") Long actionId, @Query("iid") Long siteId);

  @FormUrlEncoded @PUT("/webapi/public/webapi/send-action-to-person/{actionId}")
  c_2<ApiTask> putSendActionToPerson(@Path("actionId") Long actionId, @Query("iid") Long siteId,
      @FieldMap Map<String, String> task);

  @GET("/webapi/public/webapi/get-deviations-list") c_2<List<ApiDeviation>> getDeviationList(
      @Query("iid") Long siteId);

  @GET("/webapi/public/webapi/get-deviation/{deviationId}") c_2<ApiDeviation> getDeviation(
      @Path("deviationId") Long deviationId, @Query("iid") Long siteId);

  @FormUrlEncoded @POST("/webapi/public/webapi/save-deviation")
  c_2<ApiDeviation> postAddDeviation(@Query("iid") Long siteId,
      @FieldMap(encoded = true) Map<String, String> deviation);

  @FormUrlEncoded @PUT("/webapi/public/webapi/save-deviation/{deviationId}")
  c_2<ApiDeviation> putAddDeviation(@Path("deviationId") Long deviationId,
      @Query("iid") Long siteId, @FieldMap(encoded = true) Map<String, String> deviation);

  @FormUrlEncoded @PUT("/webapi/public/webapi/update-notifications-for-deviation/{deviationId}")
  c_2<ApiDeviation> putAddDeviationNotifications(@Path("deviationId") Long deviationId, @FieldMap Map<String, String> deviation);

  @FormUrlEncoded @PUT("/webapi/public/webapi/send-deviation-to-process/{deviationId}")
  c_2<ApiDeviation> putSendDeviationToProcessing(@Path("deviationId") Long deviationId,
      @Query("iid") Long siteId, @FieldMap(encoded = true) Map<String, String> task);

  /**
   * ApiManager calls this route through putVerifyAction.
   */
  @FormUrlEncoded @PUT("/webapi/public/webapi/complete-action/{actionId}")
  c_2<ApiTask> putVerifyAction(@Path("actionId") Long actionId,
      @Query("iid") Long siteId, @FieldMap(encoded = true) Map<String, String> task);

  @GET("/webapi/public/webapi/get-folders") c_2<List<ApiFolder>> getFolders(
      @Query("iid") Long siteId);

  @GET("/webapi/public/webapi/get-attachment/{attachmentId}") c_2<ApiAttachment> getAttachment(
      @Path("attachmentId") Long attachmentId, @Query("iid") Long siteId);

  /**
   * The owner type and owner ID are both path segments, so neither may be null.
   */
  @FormUrlEncoded @POST("/webapi/public/webapi/add-attachment/{belongs_to_type}/{belongs_to_id}")
  c_2<ApiAttachment> postAddAttachment(
      @Path("belongs_to_type") String belongsToType, @Path("belongs_to_id") Long belongsToId,
      @FieldMap(encoded = true) Map<String, String> attachment);

}
