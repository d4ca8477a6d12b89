/*
 * Builds an EmptyView already holding the given message, so list code gets its placeholder in one
 * call.
 */
package app.widget;

import android.content.Context;

import base.EmptyView;

/**
 * The empty (or failed) state of a list.
 */
public final class EmptyErrorView {

    private EmptyErrorView() {
    }

    public static EmptyView createEmptyView(Context context, String text) {
        EmptyView view = new EmptyView(context);
        view.setText(text);
        return view;
    }
}
