/*
 * Holds the views of the avatar upload guide dialog: a close icon, a title, a guide image and a
 * confirm action. The one-argument inflate means no parent and no attach. The full form inflates
 * against parent and adds the root itself when asked, and bind finds the four views by id.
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
 * View binding of layout/dialog_upload_avatar_guide.xml, in the shape Android generates.
 */
public final class DialogUploadAvatarGuideBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView closeIv;

    @NonNull
    public final TextView titleTv;

    @NonNull
    public final NetImageView guideIv;

    @NonNull
    public final TextView confirmTv;

    private DialogUploadAvatarGuideBinding(@NonNull View rootView) {
        // A root that is not a LinearLayout fails this cast with ClassCastException.
        this.rootView = (LinearLayout) rootView;
        closeIv = rootView.findViewById(R.id.close_iv);
        titleTv = rootView.findViewById(R.id.title_tv);
        guideIv = rootView.findViewById(R.id.guide_iv);
        confirmTv = rootView.findViewById(R.id.confirm_tv);
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogUploadAvatarGuideBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's XML layout params are dropped until it is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogUploadAvatarGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent picks up its layout params, even though the inflater does not
        // attach the root.
        View root = inflater.inflate(R.layout.dialog_upload_avatar_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogUploadAvatarGuideBinding bind(@NonNull View rootView) {
        return new DialogUploadAvatarGuideBinding(rootView);
    }
}
