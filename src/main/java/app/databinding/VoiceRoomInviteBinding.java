package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.lannenia.common.image.NetImageView;
import cn.miyu.chat.R;

/**
 * View binding of layout/voice_room_invite.xml, in the shape Android generates.
 */
public final class VoiceRoomInviteBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final NetImageView avatarImage;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final TextView acceptButton;

    private VoiceRoomInviteBinding(@NonNull View rootView) {
        this.rootView = (FrameLayout) rootView;
        closeButton = rootView.findViewById(R.id.close_button);
        avatarImage = rootView.findViewById(R.id.avatar_image);
        tvMessage = rootView.findViewById(R.id.tv_message);
        acceptButton = rootView.findViewById(R.id.accept_button);
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VoiceRoomInviteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VoiceRoomInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.voice_room_invite, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VoiceRoomInviteBinding bind(@NonNull View rootView) {
        return new VoiceRoomInviteBinding(rootView);
    }
}
