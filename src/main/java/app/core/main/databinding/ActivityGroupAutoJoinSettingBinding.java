/*
 * Holds the views of the group auto-join settings screen: the included title bar, the auto-join
 * switch, a conditions heading and the conditions list. inflate builds the layout with no parent
 * and hands its root to bind. bind looks up each view by id and wraps the included title bar in
 * its own binding. The screen sets getRoot as its content and works through the public fields.
 */
package app.core.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.miyu.chat.R;

/**
 * View binding of layout/activity_group_auto_join_setting.xml, in the shape Android generates.
 */
public final class ActivityGroupAutoJoinSettingBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LayoutTitleBarBinding includeTitleBar;

    @NonNull
    public final Switch autoJoinSwitch;

    @NonNull
    public final TextView conditionsTitle;

    @NonNull
    public final RecyclerView conditionsRecycleView;

    private ActivityGroupAutoJoinSettingBinding(@NonNull LinearLayout rootView,
            @NonNull LayoutTitleBarBinding includeTitleBar, @NonNull Switch autoJoinSwitch,
            @NonNull TextView conditionsTitle, @NonNull RecyclerView conditionsRecycleView) {
        this.rootView = rootView;
        this.includeTitleBar = includeTitleBar;
        this.autoJoinSwitch = autoJoinSwitch;
        this.conditionsTitle = conditionsTitle;
        this.conditionsRecycleView = conditionsRecycleView;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGroupAutoJoinSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes from XML are not applied until something
        // attaches it.
        return bind(inflater.inflate(R.layout.activity_group_auto_join_setting, null, false));
    }

    @NonNull
    public static ActivityGroupAutoJoinSettingBinding bind(@NonNull View rootView) {
        // The root must be a LinearLayout or the cast throws ClassCastException, and the title bar
        // lookups run only inside the include's own view.
        return new ActivityGroupAutoJoinSettingBinding((LinearLayout) rootView,
                LayoutTitleBarBinding.bind(rootView.findViewById(R.id.include_title_bar)),
                rootView.findViewById(R.id.auto_join_switch), rootView.findViewById(R.id.conditions_title),
                rootView.findViewById(R.id.conditions_recycle_view));
    }
}
