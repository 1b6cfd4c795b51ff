/*
 * Qualifier that marks a Context binding as the activity's own, kept at runtime.
 */
package no.zentevik.android.dependencyinjection;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityContext {
}
