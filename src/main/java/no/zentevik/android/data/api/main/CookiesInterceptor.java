/*
 * OkHttp interceptor that keeps a cookie session across requests, with SharedPreferencesManager as
 * the shared store. Before each request it loads the saved cookies, creates a random PHPSESSID
 * cookie if none are stored, and joins them into a Cookie header. After the response it replaces
 * the stored set with the Set-Cookie values, stripped of their attributes, so each response
 * decides what the next request sends.
 */
package no.zentevik.android.data.api.main;

import java.io.IOException;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import no.zentevik.android.data.preferences.SharedPreferencesManager;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Interceptor that sends the saved cookies with each request, looks for cookies in the response
 * and saves their value to preferences
 */
public class CookiesInterceptor implements Interceptor {

  SharedPreferencesManager mSharedPreferencesManager;

  private static final String RECEIVED_COOKIES = "Set-Cookie";
  private static final String SENT_COOKIES = "Cookie";
  private static final String COOKIE_PHP_SESSION = "PHPSESSID";

  public CookiesInterceptor(SharedPreferencesManager sharedPreferencesManager) {
    mSharedPreferencesManager = sharedPreferencesManager;
  }

  @Override public Response intercept(Chain chain) throws IOException {
    Request.Builder builder = chain.request().newBuilder();
    Set<String> savedCookies = mSharedPreferencesManager.getServerCookies();
    if (savedCookies.isEmpty()) {
      // A UUID string is 36 characters long with four dashes in its first 30, so the substring and
      // dash removal leave a 26-character hex session ID.
      savedCookies.add(COOKIE_PHP_SESSION + "=" + UUID.randomUUID().toString().substring(0, 30).replace("-", ""));
      mSharedPreferencesManager.saveServerCookies(savedCookies);
    }
    String cookieStr = "";
    // Each cookie gets a trailing separator, so {PHPSESSID=ab, lang=no} gives "PHPSESSID=ab;
    // lang=no; " in the set's iteration order.
    for (String cookie : savedCookies) {
      cookieStr += cookie + "; ";
    }
    builder.addHeader(SENT_COOKIES, cookieStr);
    Response response = chain.proceed(builder.build());
    List<String> setCookies = response.headers(RECEIVED_COOKIES);
    // If the response has no Set-Cookie header, the saved cookies stay unchanged.
    if (setCookies.isEmpty())
      return response;
    Set<String> receivedCookies = new HashSet<String>();
    for (String cookie : setCookies) {
      // Keeps only the name=value part, so "PHPSESSID=ab; path=/" becomes "PHPSESSID=ab".
      if (cookie.contains(";")) {
        String[] split = cookie.split(";");
        if (split.length >= 2) {
          cookie = split[0];
        }
      }
      receivedCookies.add(cookie);
    }
    // keep the saved session cookie when the server sent only a few cookies and no new session cookie
    if (receivedCookies.size() <= 2 && !hasSessionCookie(receivedCookies)){
      for (String cookie : savedCookies) {
        if (cookie.contains(COOKIE_PHP_SESSION)) {
          receivedCookies.add(cookie);
        }
      }
    }

    // Overwrites the saved set, so cookies the server did not resend are dropped; if three or more
    // cookies arrive without a session cookie, the saved session cookie is dropped too.
    mSharedPreferencesManager.saveServerCookies(receivedCookies);
    return response;
  }

  private static boolean hasSessionCookie(Set<String> cookies) {
    for (String cookie : cookies) {
      if (cookie.contains(COOKIE_PHP_SESSION)) {
        return true;
      }
    }
    return false;
  }
}
