package no.zentevik.android.dependencyinjection;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Tags Context values tied to the application, which outlive any single activity.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface ApplicationContext {
}
