/*
 * Thin layer over the Retrofit routes: each public method forwards its arguments to the matching
 * ApiRequests call and adds a doOnSubscribe hook that writes one debug log line. Methods that send
 * data first turn their request object into a form field map with getRequestFormUrlEncodedMap and
 * pass that map on. The returned Observable does no network work until it is subscribed, and the
 * log runs just before the upstream subscription, once for each subscriber. Several wrappers take
 * the site ID first while the routes mostly take the item ID first, so check the argument order
 * when adding or changing a wrapper.
 */
package no.zentevik.android.data.api.main;

import com.orhanobut.logger.Logger;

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
import no.zentevik.android.model.api.requestsModels.AddDeviationNotificationsRequest;
import no.zentevik.android.model.api.requestsModels.AddDeviationRequest;
import no.zentevik.android.model.api.requestsModels.AddTaskNotificationsRequest;
import no.zentevik.android.model.api.requestsModels.AddTaskRequest;
import no.zentevik.android.model.api.requestsModels.AttachmentRequest;
import no.zentevik.android.model.api.requestsModels.DeviationSendToProcessingRequest;
import no.zentevik.android.model.api.requestsModels.TaskCompleteRequest;
import no.zentevik.android.model.api.requestsModels.TaskSendToAcceptanceRequest;
import no.zentevik.android.model.api.requestsModels.TaskSendToPersonRequest;
import no.zentevik.android.model.api.requestsModels.TaskVerifyRequest;

import rx.functions.Action0;
import rx.Observable;

/**
 * Responsible for making requests to the server
 */
public class ApiManager {

  /**
   * The only collaborator, set by the constructor and used by every wrapper method.
   */
  private ApiRequests mApiRequests;

  public ApiManager(ApiRequests apiRequests) {
    mApiRequests = apiRequests;
  }

  /**
   * Sends the credentials as form fields to the login route for site iid; the log line records the
   * site ID and username but not the password or API key.
   */
  public Observable<ApiUser> postLogin(final Long iid, final String username, String password, String apikey) {
    return mApiRequests.postLogin(iid, username, password, apikey)
        .doOnSubscribe(new Action0() {
          @Override public void call() {
            Logger.d("Logging in: site ID: %d, username: %s", iid, username);
          }
        });
  }

  public Observable getLogout() {
    // The logout route takes no parameters, so nothing about the session is passed here.
    return mApiRequests.logout()
        .doOnSubscribe(new Action0() {
          @Override public void call() {
            Logger.d("Logging out");
          }
        });
  }

  /**
   * Like the other list getters below, passes iid as the route's iid query parameter and emits the
   * parsed list.
   */
  public Observable<List<ApiConsequence>> getConsequences(final Long iid) {
    return mApiRequests.getConsequences(iid)
        .doOnSubscribe(new Action0() {
          @Override public void call() {
            Logger.d("Get consequences: site ID: %d", iid);
          }
        });
  }

  public Observable<List<ApiArea>> getAreas(final Long iid) {
    return mApiRequests.getAreas(iid)
        .doOnSubscribe(new Action0() {
          @Override public void call() {
            Logger.d("Get areas: site ID: %d", iid);
          }
        });
  }

  public Observable<List<ApiSite>> getSites() {
    return mApiRequests.getSites()
        .doOnSubscribe(new Action0() {
          @Override public void call() {
            Logger.d("Get sites");
          }
        });
  }

  public Observable<List<ApiPlace>> getPlaces(final Long iid) {
    return mApiRequests.getPlaces(iid)
        .doOnSubscribe(new Action0() {
          @Override public void call() {
            Logger.d("Get places: site ID: %d", iid);
          }
        });
  }

  public Observable<List<ApiDepartment>> getDepartments(final Long iid) {
    return mApiRequests.getDepartments(iid)
        .doOnSubscribe(new Action0() {
          @Override public void call() {
            Logger.d("Get departments: site ID: %d", iid);
          }
        });
  }

  public Observable<List<ApiCategory>> getCategories(final Long iid) {
    // Categories come from the get-action-categories route, so they are the categories for tasks
    // (actions).
    return mApiRequests.getActionCategories(iid)
        .doOnSubscribe(new Action0() {
          @Override public void call() {
            Logger.d("Get categories: site ID: %d", iid);
          }
        });
  }

  public Observable<List<ApiTaskQuestion>> getTaskQuestions(final Long iid) {
    // Task questions are served by the get-action-questions route.
    return mApiRequests.getActionQuestions(iid)
        .doOnSubscribe(new Action0() {
          @Override public void call() {
            Logger.d("Get task questions: site ID: %d", iid);
          }
        });
  }

  public Observable<List<ApiUser>> getDeviationUsers(final Long iid) {
    // Users who can be responsible for deviations; getActionUsers below queries the separate list
    // for tasks.
    return mApiRequests.getDeviationUsersResponsible(iid)
        .doOnSubscribe(new Action0() {
          @Override public void call() {
            Logger.d("Get users for deviation: site ID: %d", iid);
          }
        });
  }

  public Observable<List<ApiUser>> getActionUsers(final Long iid) {
    return mApiRequests.getActionUsersResponsible(iid)
        .doOnSubscribe(new Action0() {
          @Override public void call() {
            Logger.d("Get users for actions: site ID: %d", iid);
          }
        });
  }

  public Observable<List<ApiTask>> getTasksList(final Long iid) {
    // Tasks are called actions on the server side, hence the get-actions-list route.
    return mApiRequests.getActionList(iid)
        .doOnSubscribe(new Action0() {
          @Override public void call() {
            Logger.d("Get tasks/actions list:\n \tsite ID: %d", iid);
          }
        });
  }

  public Observable<ApiTask> getTask(final Long iid, final Long taskId) {
    // The argument order flips here: the route takes the task ID as a path segment first and iid
    // as a query second, so getTask(5L, 42L) requests get-action/42?iid=5.
    return mApiRequests.getAction(taskId, iid)
        .doOnSubscribe(new Action0() {
          @Override public void call() {
            Logger.d("Get task:\n \tsite ID: %d; task ID: %d", iid, taskId);
          }
        });
  }

  public Observable<ApiTask> postAddNewTask(final Long iid, AddTaskRequest request) {
    // The form map is built as soon as this method is called, not at subscription, and is then
    // posted to save-action with iid as a query.
    Map<String, String> requestFormUrlEncodedMap = request.getRequestFormUrlEncodedMap();
    return mApiRequests.postAddAction(iid, requestFormUrlEncodedMap)
        .doOnSubscribe(new Action0() {
          @Override public void call() {
            Logger.d("Saving task");
          }
        });
  }

  public Observable<ApiTask> putModifyTask(final Long iid, final AddTaskRequest addTaskRequest) {
    Map<String, String> requestFormUrlEncodedMap = addTaskRequest.getRequestFormUrlEncodedMap();
    // Updating uses PUT on save-action/{actionId}/{actionStatus}, with both values read from the
    // request; Retrofit fails the call if either path value is null.
    return mApiRequests.putAddAction(addTaskRequest.getActionId(), addTaskRequest.getStatus(), iid,
        requestFormUrlEncodedMap)
        .doOnSubscribe(new Action0() {
          @Override public void call() {
            Logger.d("Updating task:\n \t task ID: %d", addTaskRequest.getActionId());
          }
        });
  }

  public Observable<ApiTask> putAddTaskNotifications(final Long actionId, AddTaskNotificationsRequest request) {
    Map<String, String> requestFormUrlEncodedMap = request.getRequestFormUrlEncodedMap();

    // The notification route takes only the action ID, and no site ID is sent.
    return mApiRequests.putAddActionsNotifications(actionId, requestFormUrlEncodedMap)
        .doOnSubscribe(new Action0() {
          @Override public void call() {
            Logger.d("Saving task notifications:");
          }
        });
  }

  public Observable<ApiTask> putAcceptAction(final Long iid, final Long actionId, final String action) {

    // The action string is sent as the open_comment query parameter, not as a form body.
    return mApiRequests.putAcceptAction(actionId, iid, action)
        .doOnSubscribe(new Action0() {
          @Override public void call() {
            Logger.d("Accept task: \n\t site ID: %d; task ID: ", iid, actionId);
          }
        });
  }

  public Observable<ApiTask> putCompleteAction(final Long iid, final Long actionId, TaskCompleteRequest request) {
    Map<String, String> requestFormUrlEncodedMap = request.getRequestFormUrlEncodedMap();
    // Completing a task posts to the send-action-to-verification route, so it hands the task on
    // for verification.
    return mApiRequests.putSendActionToVerification(actionId, iid, requestFormUrlEncodedMap)
        .doOnSubscribe(new Action0() {
          @Override public void call() {
            Logger.d("Send action to verification site ID: %d; task ID: ", iid, actionId);
          }
        });
  }

  /**
   * Unlike the wrappers around it, this one takes actionId before iid, matching the route's order.
   */
  public Observable putSendActionToAcceptance(final Long actionId, final Long iid, TaskSendToAcceptanceRequest request) {
    Map<String, String> requestFormUrlEncodedMap = request.getRequestFormUrlEncodedMap();
    // The route marks its field map as already encoded, so the values from this request are sent
    // without further URL encoding.
    return mApiRequests.putSendActionToAcceptance(actionId, iid, requestFormUrlEncodedMap)
        .doOnSubscribe(new Action0() {
          @Override public void call() {
            Logger.d("Complete action site ID: %d; task ID: ", iid, actionId);
          }
        });
  }

  public Observable putVerifyAction(final Long iid, final Long actionId, TaskVerifyRequest request) {
    Map<String, String> requestFormUrlEncodedMap = request.getRequestFormUrlEncodedMap();
    // Verifying a task targets the complete-action route, also with a pre-encoded field map.
    return mApiRequests.putVerifyAction(actionId, iid, requestFormUrlEncodedMap)
        .doOnSubscribe(new Action0() {
          @Override public void call() {
            Logger.d("Complete action site ID: %d; task ID: ", iid, actionId);
          }
        });
  }

  public Observable<ApiTask> putSendTaskBack(final Long iid, final Long actionId) {
    // Sends no body, only the action ID in the path and iid as a query.
    return mApiRequests.putSendActionBack(actionId, iid)
        .doOnSubscribe(new Action0() {
          @Override public void call() {
            Logger.d("Send action back: site ID: %d; task ID: %d", iid, actionId);
          }
        });
  }

  public Observable<ApiTask> putSendTaskToPerson(final Long iid, final Long actionId, TaskSendToPersonRequest request) {
    Map<String, String> requestFormUrlEncodedMap = request.getRequestFormUrlEncodedMap();
    // Hands the task to another person; Retrofit URL-encodes these fields because this route's map
    // is not marked as encoded.
    return mApiRequests.putSendActionToPerson(actionId, iid, requestFormUrlEncodedMap)
        .doOnSubscribe(new Action0() {
          @Override public void call() {
            Logger.d("Send action to person: site ID: %d; task ID: %d", iid, actionId);
          }
        });
  }

  public Observable<List<ApiDeviation>> getDeviationsList(final Long iid) {
    return mApiRequests.getDeviationList(iid)
        .doOnSubscribe(new Action0() {
          @Override public void call() {
            Logger.d("Get deviation list:\n \tsite ID: %d", iid);
          }
        });
  }

  public Observable<ApiDeviation> getDeviation(final Long iid, final Long deviationId) {
    // The route takes deviationId first and iid second, while this wrapper takes them the other
    // way round.
    return mApiRequests.getDeviation(deviationId, iid)
        .doOnSubscribe(new Action0() {
          @Override public void call() {
            Logger.d("Get deviation:\n \tsite ID: %d; deviation ID: %d", iid, deviationId);
          }
        });
  }

  public Observable<ApiDeviation> postAddDeviation(final Long iid, AddDeviationRequest request) {
    Map<String, String> requestFormUrlEncodedMap = request.getRequestFormUrlEncodedMap();

    // The save-deviation route marks its field map as encoded, so the request's map must already
    // hold form-encoded values.
    return mApiRequests.postAddDeviation(iid, requestFormUrlEncodedMap)
        .doOnSubscribe(new Action0() {
          @Override public void call() {
            Logger.d("Saving deviation");
          }
        });
  }

  /**
   * Takes deviationId and then iid, the same order as the route, unlike getDeviation.
   */
  public Observable<ApiDeviation> putAddDeviation(final Long deviationId, final Long iid, final AddDeviationRequest request) {
    Map<String, String> requestFormUrlEncodedMap = request.getRequestFormUrlEncodedMap();

    return mApiRequests.putAddDeviation(deviationId, iid, requestFormUrlEncodedMap)
        .doOnSubscribe(new Action0() {
          @Override public void call() {
            Logger.d("Saving deviation\n \tsite ID: %d; deviation ID: %d", deviationId, iid);
          }
        });
  }

  public Observable<ApiDeviation> putAddDeviationNotifications(final Long deviationId, AddDeviationNotificationsRequest request) {
    Map<String, String> requestFormUrlEncodedMap = request.getRequestFormUrlEncodedMap();

    // As with the task notification call, no site ID is sent.
    return mApiRequests.putAddDeviationNotifications(deviationId, requestFormUrlEncodedMap)
        .doOnSubscribe(new Action0() {
          @Override public void call() {
            Logger.d("Saving deviation notifications");
          }
        });
  }

  public Observable<ApiDeviation> putSendDeviationToProcessing(final Long deviationId, final Long iid, DeviationSendToProcessingRequest request) {
    Map<String, String> requestFormUrlEncodedMap = request.getRequestFormUrlEncodedMap();
    // Posts to send-deviation-to-process with a pre-encoded field map.
    return mApiRequests.putSendDeviationToProcessing(deviationId, iid, requestFormUrlEncodedMap)
        .doOnSubscribe(new Action0() {
          @Override public void call() {
            Logger.d("Complete action site ID: %d; task ID: ", iid, deviationId);
          }
        });
  }

  public Observable<List<ApiFolder>> getFolderHierarchy(final Long iid) {
    return mApiRequests.getFolders(iid)
        .doOnSubscribe(new Action0() {
          @Override public void call() {
            Logger.d("Get folder structure:\n \tsite ID: %d", iid);
          }
        });
  }

  public Observable<ApiAttachment> getAttachment(final Long attachmentId, final Long iid) {
    // Takes attachmentId and then iid, matching the route's parameter order.
    return mApiRequests.getAttachment(attachmentId, iid)
        .doOnSubscribe(new Action0() {
          @Override public void call() {
            Logger.d("Get attachment: id: %d", attachmentId);
          }
        });
  }

  public Observable<ApiAttachment> postAddAttachment(final String belongsToType, final Long belongsToId,
                                              AttachmentRequest request) {
    Map<String, String> requestFormUrlEncodedMap = request.getRequestFormUrlEncodedMap();

    // belongsToType and belongsToId become two path segments, so ("task", 7L) posts to
    // add-attachment/task/7; the attachment fields are sent pre-encoded.
    return mApiRequests.postAddAttachment(belongsToType, belongsToId, requestFormUrlEncodedMap)
        .doOnSubscribe(new Action0() {
          @Override public void call() {
            Logger.d("Saving attachment for:\n \t%s ; ID:%d", belongsToType, belongsToId);
          }
        });
  }

}
