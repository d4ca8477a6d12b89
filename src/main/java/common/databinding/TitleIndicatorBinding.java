/*
 * Holds the title_indicator root and its two child views, found by id. inflate inflates against
 * the parent but attaches by hand, then bind looks up the children and fails fast when one is
 * missing. Callers then use getRoot and the public fields.
 */
package common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;

import cn.miyu.chat.R;

/**
 * View binding of layout/title_indicator.xml, in the shape Android generates.
 */
public final class TitleIndicatorBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LottieAnimationView indicatorAnim;

    @NonNull
    public final TextView titleTv;

    private TitleIndicatorBinding(@NonNull LinearLayout rootView, @NonNull LottieAnimationView indicatorAnim,
            @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.indicatorAnim = indicatorAnim;
        this.titleTv = titleTv;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TitleIndicatorBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build LayoutParams from the
        // parent; attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.title_indicator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TitleIndicatorBinding bind(@NonNull View rootView) {
        LottieAnimationView indicatorAnim = rootView.findViewById(R.id.indicator_anim);
        TextView titleTv = rootView.findViewById(R.id.title_tv);
        if (indicatorAnim == null || titleTv == null) {
            throw new NullPointerException("Missing required view in title_indicator");
        }
        // The cast requires the root to be a LinearLayout, otherwise a ClassCastException is
        // thrown.
        return new TitleIndicatorBinding((LinearLayout) rootView, indicatorAnim, titleTv);
    }
}
