/*
 * Binds the back button and title text of the shared title bar under whatever root it is given.
 */
package app.core.main.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.miyu.chat.R;

/**
 * View binding of layout/layout_title_bar.xml, in the shape Android generates.
 */
public final class LayoutTitleBarBinding {
    @NonNull
    public final View backButton;

    @NonNull
    public final TextView tvTitle;

    private LayoutTitleBarBinding(@NonNull View backButton, @NonNull TextView tvTitle) {
        this.backButton = backButton;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static LayoutTitleBarBinding bind(@NonNull View rootView) {
        // Searching only the passed root's subtree keeps these ids from matching views with the
        // same ids elsewhere on the screen.
        return new LayoutTitleBarBinding(rootView.findViewById(R.id.back_button),
                rootView.findViewById(R.id.tv_title));
    }
}
