/*
 * Lets a presenter reach its view's screen: a view that is an Activity returns itself, and any
 * other view returns null unless it overrides this.
 */
package base.mvp.view;

import android.app.Activity;

/**
 * The view side of a presenter: the screen it draws on.
 */
public interface BaseListener {

    /**
     * The activity of this view, or null when it has none.
     */
    default Activity getCurrentActivity() {
        return this instanceof Activity ? (Activity) this : null;
    }
}
