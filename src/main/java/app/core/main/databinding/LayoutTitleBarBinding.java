package app.core.main.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.miyu.chat.R;

/**
 * View binding of layout/layout_title_bar.xml, in the shape Android generates.
 */
public final class LayoutTitleBarBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final View backButton;

    @NonNull
    public final TextView tvTitle;

    private LayoutTitleBarBinding(@NonNull RelativeLayout rootView, @NonNull View backButton, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTitleBarBinding bind(@NonNull View rootView) {
        return new LayoutTitleBarBinding((RelativeLayout) rootView, rootView.findViewById(R.id.back_button),
                rootView.findViewById(R.id.tv_title));
    }
}
