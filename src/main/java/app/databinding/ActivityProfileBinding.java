/*
 * Holds the views of the profile screen: avatar, nickname, id and more texts, a verify list, a
 * prank section with its expiry text, a cp section with left and right images, a media list, and
 * the edit, like and pick-up actions. Here the constructor itself does every lookup under the
 * root, so bind only casts and constructs. inflate creates the layout with no parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import cn.lannenia.common.image.NetImageView;
import cn.miyu.chat.R;

/**
 * View binding of layout/activity_profile.xml, in the shape Android generates.
 */
public final class ActivityProfileBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final NetImageView ivAvatar;
    @NonNull
    public final TextView tvNick;
    @NonNull
    public final TextView tvId;
    @NonNull
    public final TextView tvMore;
    @NonNull
    public final RecyclerView verifyRv;
    @NonNull
    public final ConstraintLayout prankCs;
    @NonNull
    public final TextView prankExpireTv;
    @NonNull
    public final ConstraintLayout cpCs;
    @NonNull
    public final NetImageView ivCpLeft;
    @NonNull
    public final NetImageView ivCpRight;
    @NonNull
    public final RecyclerView mediaRv;
    @NonNull
    public final TextView tvEditInfo;
    @NonNull
    public final TextView tvLike;
    @NonNull
    public final TextView tvPickUp;

    /**
     * Lookups run once here, so each id must be in the layout; the fields promise non-null views
     * and nothing looks them up again.
     */
    private ActivityProfileBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        ivAvatar = rootView.findViewById(R.id.iv_avatar);
        tvNick = rootView.findViewById(R.id.tv_nick);
        tvId = rootView.findViewById(R.id.tv_id);
        tvMore = rootView.findViewById(R.id.tv_more);
        // RecyclerViews come back with no adapter or layout manager, and the screen must set both
        // before any item shows.
        verifyRv = rootView.findViewById(R.id.verify_rv);
        prankCs = rootView.findViewById(R.id.prank_cs);
        prankExpireTv = rootView.findViewById(R.id.prank_expire_tv);
        cpCs = rootView.findViewById(R.id.cp_cs);
        ivCpLeft = rootView.findViewById(R.id.iv_cp_left);
        ivCpRight = rootView.findViewById(R.id.iv_cp_right);
        mediaRv = rootView.findViewById(R.id.media_rv);
        tvEditInfo = rootView.findViewById(R.id.tv_edit_info);
        tvLike = rootView.findViewById(R.id.tv_like);
        tvPickUp = rootView.findViewById(R.id.tv_pick_up);
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_profile, null, false));
    }

    @NonNull
    public static ActivityProfileBinding bind(@NonNull View rootView) {
        // The root must be a LinearLayout; any other view makes this cast throw
        // ClassCastException.
        return new ActivityProfileBinding((LinearLayout) rootView);
    }
}
