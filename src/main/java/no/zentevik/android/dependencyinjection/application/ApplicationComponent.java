/*
 * Declares the accessors that expose application-wide objects: the Application and its context,
 * the database and shared-preference helpers and managers, and the API endpoint, requests and
 * manager.
 */
package no.zentevik.android.dependencyinjection.application;

import android.app.Application;
import android.content.Context;

import no.zentevik.android.data.api.main.ApiEndpoint;
import no.zentevik.android.data.api.main.ApiManager;
import no.zentevik.android.data.api.main.ApiRequests;
import no.zentevik.android.data.database.DatabaseManager;
import no.zentevik.android.data.database.DatabaseUtil;
import no.zentevik.android.data.preferences.SharedPreferencesManager;
import no.zentevik.android.data.preferences.SharedPreferencesUtil;
import no.zentevik.android.dependencyinjection.ApplicationContext;

public interface ApplicationComponent {
  Application application();

  @ApplicationContext Context context();

  DatabaseUtil databaseUtil();

  DatabaseManager databaseManager();

  SharedPreferencesUtil sharedPreferencesUtil();

  SharedPreferencesManager sharedPreferencesManager();

  ApiManager apiManager();

  /**
   * Despite its name, apiUrl returns the ApiEndpoint object, not a string.
   */
  ApiEndpoint apiUrl();

  ApiRequests apiRequests();
}
