/*
 * Fetches an image by URL with Glide and sets the decoded drawable as a view's background instead
 * of an ImageView's source. The optional callback runs only after a successful set.
 */
package app.view.load;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Loads a remote image as a view's background (e.g. a chat bubble skin).
 */
public class ViewLoader {

    /**
     * onLoaded (may be null) runs once the background is set.
     */
    public void load(Context context, View view, String url, Runnable onLoaded) {
        // Glide.with(context) ties the request to that context's lifecycle, and the
        // CustomViewTarget binds it to the view, so a later load into the same view replaces this
        // one.
        Glide.with(context).load(url).into(new CustomViewTarget<View, Drawable>(view) {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                view.setBackground(resource);
                if (onLoaded != null) {
                    onLoaded.run();
                }
            }

            // On failure, the view keeps whatever background it had and onLoaded is never run.
            @Override
            public void onLoadFailed(Drawable errorDrawable) {
            }

            @Override
            protected void onResourceCleared(Drawable placeholder) {
            }
        });
    }
}
