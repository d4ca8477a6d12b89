/*
 * Passes every constructor through to ImageView and draws nothing extra. The (Context,
 * AttributeSet) constructor is the one layout inflation uses, so the view can be declared in XML.
 */
package cn.lannenia.common.image;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The ImageView base of NetImageView; the rounding itself comes from the Glide transformations
 * that NetImageView applies.
 */
public class RoundedImageView extends ImageView {

    public RoundedImageView(Context context) {
        super(context);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
