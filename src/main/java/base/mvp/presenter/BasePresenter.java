/*
 * Creates screen presenters by reflection from the presenter and view classes, which
 * BaseAppActivity calls in onCreate. The constructor that takes a BaseListener stores nothing;
 * each subclass keeps its own typed view.
 */
package base.mvp.presenter;

import base.mvp.view.BaseListener;

/**
 * Base of the presenters. A subclass keeps its view under its own type.
 */
public class BasePresenter {

    public BasePresenter(BaseListener view) {
    }

    /**
     * Makes the presenter of a screen through its (view) constructor, as the base screens do.
     */
    public static <P, V> P create(Class<P> presenterClass, Class<V> viewClass, V view) {
        try {
            // getConstructor finds only a public constructor whose parameter type is exactly
            // viewClass; one declared with a supertype or an interface parameter is not matched.
            return presenterClass.getConstructor(viewClass).newInstance(view);
        } catch (ReflectiveOperationException e) {
            // A missing constructor, and any exception the constructor itself throws, both surface
            // here as an IllegalStateException naming both classes.
            throw new IllegalStateException(presenterClass + " needs a constructor taking " + viewClass, e);
        }
    }
}
