package no.zentevik.android.data.api.utils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;

import java.io.EOFException;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Provider;

import no.zentevik.android.data.api.main.ApiRequests;
import no.zentevik.android.data.interactor.common.LoginUseCase;
import no.zentevik.android.model.api.ApiException;
import no.zentevik.android.utils.exceptions.ApiNotLoginException;
import no.zentevik.android.utils.exceptions.ApiResponseException;
import no.zentevik.android.utils.exceptions.HttpClientException;
import no.zentevik.android.utils.exceptions.HttpServerException;
import no.zentevik.android.utils.exceptions.NetworkException;
import no.zentevik.android.utils.exceptions.NoConnectionException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.HttpException;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Wraps RxJavaCallAdapterFactory so that the API's Observables fail with the app's own exceptions:
 * <ul>
 * <li>HTTP 401: ApiNotLoginException. The session is gone, so the app logs in again with the
 * credentials saved in the preferences and then repeats the call once.</li>
 * <li>HTTP 5xx: HttpServerException with the status code.</li>
 * <li>Other HTTP errors: ApiResponseException when the body is an API error
 * {"code","message"}, otherwise HttpClientException with the status code.</li>
 * <li>UnknownHostException: passed on as it is.</li>
 * <li>Failed or timed-out connections: NoConnectionException; other I/O failures of the exchange:
 * NetworkException. A body that cannot be read as JSON keeps its own exception.</li>
 * </ul>
 * Only one re-login runs at a time, and none for the login call itself. Calls that fail with 401
 * while it runs, including the ones it makes, fail with ApiNotLoginException.
 */
public class RxErrorHandlingCallAdapterFactory extends CallAdapter.Factory {

    private static final int HTTP_UNAUTHORIZED = 401;
    private static final int HTTP_SERVER_ERROR = 500;

    private static final String LOGIN_PATH = ApiRequests.API_ENDPOINT + "login/";

    private final RxJavaCallAdapterFactory mOriginal;
    private final Provider<LoginUseCase> mLoginUseCaseProvider;
    private final AtomicBoolean mReloginInProgress = new AtomicBoolean(false);

    public RxErrorHandlingCallAdapterFactory(Provider<LoginUseCase> loginUseCaseProvider) {
        mOriginal = RxJavaCallAdapterFactory.create();
        mLoginUseCaseProvider = loginUseCaseProvider;
    }

    /**
     * Return types other than Observable get the original adapter unchanged.
     */
    @Override
    public CallAdapter<?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        CallAdapter<?> original = mOriginal.get(returnType, annotations, retrofit);
        if (original == null || getRawType(returnType) != Observable.class) {
            return original;
        }
        return new RxCallAdapterWrapper((CallAdapter<Observable<?>>) original);
    }

    private final class RxCallAdapterWrapper implements CallAdapter<Observable<?>> {

        private final CallAdapter<Observable<?>> mWrapped;

        RxCallAdapterWrapper(CallAdapter<Observable<?>> wrapped) {
            mWrapped = wrapped;
        }

        @Override
        public Type responseType() {
            return mWrapped.responseType();
        }

        @Override
        public <R> Observable<?> adapt(final Call<R> call) {
            Observable observable = mWrapped.adapt(call);
            return observable.onErrorResumeNext(new Func1<Throwable, Observable>() {
                @Override
                public Observable call(Throwable throwable) {
                    Throwable error = asAppException(throwable);
                    if (error instanceof ApiNotLoginException && !isLoginCall(call)
                            && mReloginInProgress.compareAndSet(false, true)) {
                        return reloginAndRetry(call);
                    }
                    return Observable.error(error);
                }
            });
        }

        /**
         * The login chain delivers on the main thread, so the repeated call is subscribed on the
         * io scheduler again. Its errors are mapped but never start another re-login.
         */
        private Observable reloginAndRetry(final Call<?> call) {
            Action0 endRelogin = new Action0() {
                @Override
                public void call() {
                    mReloginInProgress.set(false);
                }
            };

            Observable relogin = mLoginUseCaseProvider.get()
                    .buildWithCredintialFromSharedPreferences()
                    .ignoreElements()
                    .doOnTerminate(endRelogin)
                    .doOnUnsubscribe(endRelogin);

            Observable retry = Observable
                    .defer(new Func0<Observable<Object>>() {
                        @Override
                        public Observable<Object> call() {
                            return (Observable<Object>) mWrapped.adapt(call.clone());
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .onErrorResumeNext(new Func1<Throwable, Observable<Object>>() {
                        @Override
                        public Observable<Object> call(Throwable throwable) {
                            return Observable.error(asAppException(throwable));
                        }
                    });

            return relogin.concatWith(retry);
        }
    }

    private static boolean isLoginCall(Call<?> call) {
        return call.request().url().encodedPath().startsWith(LOGIN_PATH);
    }

    private static Throwable asAppException(Throwable throwable) {
        if (throwable instanceof HttpException) {
            HttpException httpException = (HttpException) throwable;
            int code = httpException.code();
            ApiException apiException = readApiException(httpException.response());
            String message = (apiException != null && apiException.getMessage() != null)
                    ? apiException.getMessage() : httpException.message();

            if (code == HTTP_UNAUTHORIZED) {
                return new ApiNotLoginException(message);
            }
            if (code >= HTTP_SERVER_ERROR) {
                return new HttpServerException(code, message);
            }
            if (apiException != null) {
                return new ApiResponseException(apiException);
            }
            return new HttpClientException(code, message);
        }

        if (throwable instanceof UnknownHostException) {
            return throwable;
        }
        if (throwable instanceof SocketException || throwable instanceof SocketTimeoutException) {
            return new NoConnectionException(throwable);
        }
        if (throwable instanceof EOFException || throwable instanceof MalformedJsonException) {
            return throwable;
        }
        if (throwable instanceof IOException) {
            return new NetworkException(throwable);
        }
        return throwable;
    }

    /**
     * The error body as an API error, or null when there is none or it is not one.
     */
    private static ApiException readApiException(Response<?> response) {
        if (response == null) {
            return null;
        }
        ResponseBody errorBody = response.errorBody();
        if (errorBody == null) {
            return null;
        }
        try {
            ApiException apiException = new Gson().fromJson(errorBody.string(), ApiException.class);
            if (apiException == null || (apiException.getCode() == null && apiException.getMessage() == null)) {
                return null;
            }
            return apiException;
        } catch (IOException | JsonParseException e) {
            return null;
        }
    }
}
