/*
 * A TextView that centres its text both ways, set once in the constructor, so callers only supply
 * the text.
 */
package base;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/**
 * What a list shows in place of its rows when it has none: a line of text.
 */
public class EmptyView extends TextView {

    public EmptyView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
    }
}
