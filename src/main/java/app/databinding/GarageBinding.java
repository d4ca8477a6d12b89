package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.lannenia.common.image.NetImageView;
import com.opensource.svgaplayer.SVGAImageView;
import cn.miyu.chat.R;

/**
 * View binding of layout/garage.xml, in the shape Android generates.
 */
public final class GarageBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final SVGAImageView svgaImage;

    @NonNull
    public final NetImageView titleIcon;

    @NonNull
    public final NetImageView descIcon;

    @NonNull
    public final ImageView closeIcon;

    private GarageBinding(@NonNull View rootView) {
        this.rootView = (FrameLayout) rootView;
        svgaImage = rootView.findViewById(R.id.svga_image);
        titleIcon = rootView.findViewById(R.id.title_icon);
        descIcon = rootView.findViewById(R.id.desc_icon);
        closeIcon = rootView.findViewById(R.id.close_icon);
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GarageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GarageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.garage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GarageBinding bind(@NonNull View rootView) {
        return new GarageBinding(rootView);
    }
}
