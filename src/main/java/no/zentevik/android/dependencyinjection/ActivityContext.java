package no.zentevik.android.dependencyinjection;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Runtime retention keeps this marker readable at run time. It tags Context values that are bound
 * to an activity.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityContext {
}
