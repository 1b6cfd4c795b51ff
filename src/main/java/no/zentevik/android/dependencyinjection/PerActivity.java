package no.zentevik.android.dependencyinjection;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Runtime-retained marker placed on providers meant to live for one activity.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface PerActivity {
}
