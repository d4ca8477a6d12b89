/*
 * Holds the views of the manor list dialog shell: a content container, a title text and a close
 * icon. inflate adds the root to parent itself when asked, and then bind looks up the three views
 * under it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.miyu.chat.R;

/**
 * View binding of layout/dialog_manor_common_list.xml, in the shape Android generates.
 */
public final class DialogManorCommonListBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView titleTxt;

    @NonNull
    public final ImageView closeIv;

    /**
     * The root is cast to LinearLayout here, so any other root type throws when bound.
     */
    private DialogManorCommonListBinding(@NonNull View rootView) {
        this.rootView = (LinearLayout) rootView;
        contentLayout = rootView.findViewById(R.id.content_layout);
        titleTxt = rootView.findViewById(R.id.title_txt);
        closeIv = rootView.findViewById(R.id.close_iv);
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogManorCommonListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against parent for its layout params, but never attached by the inflater.
        View root = inflater.inflate(R.layout.dialog_manor_common_list, parent, false);
        if (attachToParent) {
            // parent is @Nullable, yet attachToParent true needs a non-null one.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogManorCommonListBinding bind(@NonNull View rootView) {
        return new DialogManorCommonListBinding(rootView);
    }
}
