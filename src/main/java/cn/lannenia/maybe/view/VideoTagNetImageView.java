/*
 * A network image that can lay a video tag drawable over itself as its foreground. The constructor
 * centres the foreground so the tag keeps its own size in the middle. load picks a circular or a
 * plain load with the same placeholder, and showVideoTag(false) removes the tag.
 */
package cn.lannenia.maybe.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.core.content.ContextCompat;

import cn.lannenia.common.image.NetImageView;
import cn.miyu.chat.R;

/**
 * A media thumbnail that can show a video tag over its centre.
 */
public class VideoTagNetImageView extends NetImageView {

    public VideoTagNetImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setForegroundGravity(Gravity.CENTER);
    }

    public void load(String url, boolean circle) {
        if (circle) {
            loadCircleImage(url, R.drawable.img_loading_placeholder);
        } else {
            loadImageNoListener(url, R.drawable.img_loading_placeholder);
        }
    }

    public void showVideoTag(boolean show) {
        setForeground(show ? ContextCompat.getDrawable(getContext(), R.drawable.icon_video_tag) : null);
    }
}
