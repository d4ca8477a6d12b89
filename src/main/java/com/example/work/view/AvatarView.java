/*
 * Stacks two network images in a FrameLayout at the same full size: the round avatar first, then
 * the frame, which therefore draws above it. The frame starts hidden, and setAvatar shows it only
 * for a non-empty dress. setAvatarWithFlag then sets the frame's horizontal flip.
 */
package com.example.work.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import cn.lannenia.common.image.NetImageView;
import cn.miyu.chat.R;

/**
 * A user's round avatar with the avatar frame ("dress") drawn over it when the user wears one.
 */
public class AvatarView extends FrameLayout {

    private final NetImageView avatarImage;
    private final NetImageView frameImage;

    public AvatarView(Context context) {
        // Views created in code get no XML attributes, so this passes null on to the main
        // constructor.
        this(context, null);
    }

    public AvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        avatarImage = new NetImageView(context);
        frameImage = new NetImageView(context);
        frameImage.setVisibility(View.GONE);
        addView(avatarImage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(frameImage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Shows the avatar; the frame shows only when dress is set, so a reused view drops an old one.
     */
    public void setAvatar(String avatar, String dress) {
        avatarImage.loadCircleImage(avatar, R.drawable.blank);
        if (TextUtils.isEmpty(dress)) {
            frameImage.setVisibility(View.GONE);
        } else {
            frameImage.setVisibility(View.VISIBLE);
            frameImage.loadImageWithBlank(dress);
        }
    }

    /**
     * As setAvatar; mirrored draws the frame flipped, for the right one of a facing pair.
     */
    public void setAvatarWithFlag(String avatar, String dress, Boolean mirrored) {
        setAvatar(avatar, dress);
        // A null mirrored counts as false. scaleX is set on every call, so a reused view drops an
        // earlier flip; a scale of -1 flips the frame around the view's pivot.
        frameImage.setScaleX(Boolean.TRUE.equals(mirrored) ? -1f : 1f);
    }
}
