/*
 * Holds the views of the plant operation dialog: an icon image, a tips text, a buy action and a
 * close icon. The one-argument inflate means no parent and no attach. The three-argument form adds
 * the root to parent itself when asked, and bind finds the four views under the root.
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

import cn.lannenia.common.image.NetImageView;
import cn.miyu.chat.R;

/**
 * View binding of layout/dialog_plant_operation.xml, in the shape Android generates.
 */
public final class DialogPlantOperationBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final NetImageView iconIv;

    @NonNull
    public final TextView tipsTv;

    @NonNull
    public final TextView buyTv;

    @NonNull
    public final ImageView closeIv;

    private DialogPlantOperationBinding(@NonNull View rootView) {
        this.rootView = (LinearLayout) rootView;
        iconIv = rootView.findViewById(R.id.icon_iv);
        tipsTv = rootView.findViewById(R.id.tips_tv);
        buyTv = rootView.findViewById(R.id.buy_tv);
        closeIv = rootView.findViewById(R.id.close_iv);
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPlantOperationBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's XML layout_ attributes are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPlantOperationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attach stays false, so the addView below is the only place where the root joins parent.
        View root = inflater.inflate(R.layout.dialog_plant_operation, parent, false);
        if (attachToParent) {
            // Needs a non-null parent; a null one with attachToParent true throws here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPlantOperationBinding bind(@NonNull View rootView) {
        return new DialogPlantOperationBinding(rootView);
    }
}
