package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.opensource.svgaplayer.SVGAImageView;
import cn.miyu.chat.R;

/**
 * View binding of layout/svga_full.xml, in the shape Android generates.
 */
public final class SvgaFullBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final SVGAImageView svgaImage;

    private SvgaFullBinding(@NonNull View rootView) {
        this.rootView = (FrameLayout) rootView;
        svgaImage = rootView.findViewById(R.id.svga_image);
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SvgaFullBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SvgaFullBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.svga_full, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SvgaFullBinding bind(@NonNull View rootView) {
        return new SvgaFullBinding(rootView);
    }
}
