/*
 * Holds the views of the game share dialog: an avatar and nickname, a cover image, share title and
 * message texts, a close icon and a send action. inflate never lets the inflater attach the root.
 * It adds the root to parent itself when asked, and then bind looks up every view under that root.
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
 * View binding of layout/dialog_game_share.xml, in the shape Android generates.
 */
public final class DialogGameShareBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final NetImageView avatarIv;

    @NonNull
    public final TextView nickTv;

    @NonNull
    public final NetImageView coverIv;

    @NonNull
    public final TextView shareTitleTv;

    @NonNull
    public final TextView messageTv;

    @NonNull
    public final ImageView closeIv;

    @NonNull
    public final TextView sendTv;

    private DialogGameShareBinding(@NonNull View rootView) {
        // Casting in the constructor makes a root that is not a LinearLayout fail as soon as the
        // binding is built.
        this.rootView = (LinearLayout) rootView;
        avatarIv = rootView.findViewById(R.id.avatar_iv);
        nickTv = rootView.findViewById(R.id.nick_tv);
        coverIv = rootView.findViewById(R.id.cover_iv);
        shareTitleTv = rootView.findViewById(R.id.share_title_tv);
        messageTv = rootView.findViewById(R.id.message_tv);
        closeIv = rootView.findViewById(R.id.close_iv);
        sendTv = rootView.findViewById(R.id.send_tv);
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogGameShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false still applies the root's XML layout params, which a
        // null parent would drop.
        View root = inflater.inflate(R.layout.dialog_game_share, parent, false);
        if (attachToParent) {
            // Asking to attach with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogGameShareBinding bind(@NonNull View rootView) {
        return new DialogGameShareBinding(rootView);
    }
}
