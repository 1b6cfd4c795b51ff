/*
 * Contract for attaching a view of type V to a controller and detaching it.
 */
package no.zentevik.android.ui.base;

public interface Controller<V extends MvcView> {

	void attachView(V mvcView);

	void detachView();

}
