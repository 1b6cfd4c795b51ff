/*
 * Drives the screen that hands a deviation over for processing. It loads the selectable users as
 * soon as it is built, remembers the chosen processor, and sends a request carrying the deviation
 * id, a checkbox flag and that user's id. The view calls attachView with the activity's
 * PreviewDeviationController, which supplies the current deviation, and then calls getPerson,
 * setUser and sendToProcessing as the user acts. Every Rx subscriber goes into one
 * SubscriptionList, so detachView cancels both the users query and any pending send, and results
 * reach the view through the two inner subscribers.
 */
package no.zentevik.android.ui.preview.previewDeviation.deviationManaging;

import com.orhanobut.logger.Logger;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import no.zentevik.android.data.interactor.common.GetUsersUseCase;
import no.zentevik.android.data.interactor.deviation.SendToProcessingDeviationUseCase;
import no.zentevik.android.model.api.requestsModels.DeviationSendToProcessingRequest;
import no.zentevik.android.model.database.Deviation;
import no.zentevik.android.model.database.User;
import no.zentevik.android.ui.base.BaseController;
import no.zentevik.android.ui.preview.previewDeviation.PreviewDeviationController;
import no.zentevik.android.ui.utils.ZentevikApiObjectsParsingUtils;
import no.zentevik.android.utils.DefaultSubscriber;
import no.zentevik.android.utils.exceptions.HttpServerException;

import rx.internal.util.SubscriptionList;
import rx.Observable;

public class DeviationSendToProcessingController extends BaseController<DeviationSendToProcessingView> {

    SendToProcessingDeviationUseCase mSendToProcessingDeviationUseCase;
    SubscriptionList mSubscriptionList;
    GetUsersUseCase mGetUsersUseCase;

    /**
     * Processor picked from the list, or taken from the deviation by getPerson; sendToProcessing
     * refuses to send while it is null.
     */
    User user;
    /**
     * Null until the users query emits; each emission replaces the whole list.
     */
    List<User> userList;

    /**
     * Set only by attachView; getPerson and sendToProcessing read the deviation through it, so
     * both need attachView to have run first.
     */
    PreviewDeviationController mActivityController;

    ZentevikApiObjectsParsingUtils mUtils;

    public DeviationSendToProcessingController(SendToProcessingDeviationUseCase sendToProcessingDeviationUseCase,
                                               GetUsersUseCase getUsersUseCase) {
        mSendToProcessingDeviationUseCase = sendToProcessingDeviationUseCase;
        mSubscriptionList = new SubscriptionList();
        mGetUsersUseCase = getUsersUseCase;
        getUsersListFromDatabase();
    }

    @Override
    public void detachView() {
        super.detachView();
        if (mSubscriptionList != null) {
            // RxJava's SubscriptionList stays unsubscribed after this, and anything added to it
            // later is unsubscribed as soon as it is added.
            mSubscriptionList.unsubscribe();
        }
    }

    public void attachView(DeviationSendToProcessingView view, PreviewDeviationController controller) {
        super.attachView(view);
        mActivityController = controller;
    }


    private void getUsersListFromDatabase() {
        GetUsersSubscriber subscriber = new GetUsersSubscriber();
        Observable<List<User>> usersObservable = mGetUsersUseCase.build(false, "deviation");
        // Added before subscribing so that detachView can cancel the query even if it has not
        // emitted yet.
        mSubscriptionList.add(subscriber);
        usersObservable.subscribe(subscriber);
    }

    public ArrayList<User> getProcessedByList() {
        // Returns null until the users query has emitted.
        return (ArrayList<User>) userList;
    }

    public void setUser(User user) {
        this.user = user;
        // Needs mUtils, so this works only after members injection has run.
        getView().setUserNameText(mUtils.getUsername(user));
    }


    /**
     * A user already chosen wins. Otherwise the deviation's current processor is copied into user,
     * so a send without a new choice goes to that person; nothing is shown when neither exists.
     */
    public void getPerson() {
        if(user != null) {
            getView().showProcessedByPerson(user);
            return;
        }

        Deviation deviation = mActivityController.getDeviation();

        if (deviation == null)
            return;

        user = deviation.getProcessedByRef();

        if (user == null) {
            return;
        }
        getView().showProcessedByPerson(user);
    }


    public void sendToProcessing(Boolean isCheckboxChecked) {
        if(user == null) {
            getView().showNotUserChoosengError();
            return;
        }

        // When there is no deviation, no error is shown and the loading dialog is never opened.
        if(mActivityController.getDeviation() == null) return;

        getView().showLoading();
        SendToAcceptanceSubscriber sendToProcessingDeviationSubscriber = new SendToAcceptanceSubscriber();
        // Registered before the request starts so that detachView can cancel a send still in
        // flight.
        mSubscriptionList.add(sendToProcessingDeviationSubscriber);
        // The checkbox value is passed on as given, and as a Boolean it may be null.
        DeviationSendToProcessingRequest dstp = new DeviationSendToProcessingRequest(mActivityController.getDeviation().getId(), isCheckboxChecked, user.getId());
        mSendToProcessingDeviationUseCase.build(dstp).subscribe(sendToProcessingDeviationSubscriber);
    }


    private class SendToAcceptanceSubscriber extends DefaultSubscriber<Deviation> {

        /**
         * Closes the activity after a successful send; no success message is shown.
         */
        @Override
        public void onCompleted() {
            getView().hideLoading();
            getView().finish();
        }

        @Override
        public void onError(Throwable throwable) {
            super.onError(throwable);
            Logger.e(throwable, "Unable to send deviation to processing");
            getView().hideLoading();
            // The checks are exclusive: a failed host lookup means no connection, an
            // HttpServerException means a server fault, and anything else gets the generic
            // message.
            if (throwable instanceof UnknownHostException) {
                getView().showNoInternetError();
            } else if (throwable instanceof HttpServerException) {
                getView().showSendToProcessingErrorDueToServerFault();
            } else {
                getView().showSendToProcessingError();
            }
        }
    }

    private class GetUsersSubscriber extends DefaultSubscriber<List<User>> {

        @Override
        public void onNext(List<User> users) {
            // Keeps the latest emission; onCompleted and onError are left to DefaultSubscriber.
            userList = users;
        }
    }
}
