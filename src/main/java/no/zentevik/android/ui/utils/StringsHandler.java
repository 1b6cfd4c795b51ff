/*
 * Looks up string resources by id through the Context given to its constructor, which is injected
 * under the ApplicationContext qualifier.
 */
package no.zentevik.android.ui.utils;

import android.content.Context;

import no.zentevik.android.dependencyinjection.ApplicationContext;

public class StringsHandler {

    private Context mContext;

    public StringsHandler(@ApplicationContext Context context) {
        mContext = context;
    }

    public String getStringById(int id) {
        return mContext.getString(id);
    }
}
