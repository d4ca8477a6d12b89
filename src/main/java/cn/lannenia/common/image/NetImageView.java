/*
 * Extends RoundedImageView with Glide loaders that size each request to the view and shape the
 * image as a circle, a bordered circle, a rounded rectangle or a center crop. The sizing loaders
 * first check that the context is usable and then read a width and height through getViewWidth and
 * getViewHeight. When that width equals the screen width, they post the work so that both sizes
 * are read again after layout, unless a callback was supplied. A final-size helper then builds the
 * Glide request. For one image host, toThumbnailUrl appends a thumbnail query whose width is
 * snapped by pickSizeBucket. Exceptions thrown while a request is built are logged, and callbacks
 * report success, failure or the end of GIF playback.
 */
package cn.lannenia.common.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import core.common.device.ScreenUtils;
import common.ContextUtils;
import app.common.Logger;
import core.common.util.glide.CircleBorderTransformation;

import cn.miyu.chat.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.Target;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 图片加载基础类
 */
public class NetImageView extends RoundedImageView {
    /**
     * Read once at construction. The sizing loaders compare the width they read against it and
     * treat a match as a sign that the view may not be measured yet.
     */
    public int screenWidth = ScreenUtils.getScreenWidth(getContext());
    /**
     * Holds the thumbnail widths sent to the image host. pickSizeBucket indexes into it by
     * position, so its ten entries must stay in this order to match the thresholds there.
     */
    public static int[] sizeBuckets = {110, 160, 210, 240, 320, 480, 640, 720, 1200, 1440};
    public String TAG = NetImageView.class.getSimpleName();

    /**
     * Snaps a width to the nearest bucket. Each threshold is the midpoint of two neighbouring
     * buckets, and a tie goes to the smaller one. For example, 300 is above 280 and at most 400,
     * so it returns 320. Zero or a negative width gives 110, and anything above 1320 gives 1440.
     */
    public static int pickSizeBucket(int requested) {
        if (requested <= 135) return sizeBuckets[0];
        if (requested <= 185) return sizeBuckets[1];
        if (requested <= 225) return sizeBuckets[2];
        if (requested <= 280) return sizeBuckets[3];
        if (requested <= 400) return sizeBuckets[4];
        if (requested <= 560) return sizeBuckets[5];
        if (requested <= 680) return sizeBuckets[6];
        if (requested <= 960) return sizeBuckets[7];
        if (requested <= 1320) return sizeBuckets[8];
        return sizeBuckets[9];
    }

    /**
     * Returns "" for null or empty input. Only URLs that contain the one host get the thumbnail
     * query; for widthPx 300 the query ends with width=320. Every other URL is returned unchanged.
     */
    public static String toThumbnailUrl(String url, int widthPx) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }

        if (url.contains("maybe-img.maybe1314.net")) {
            url += "?iopcmd=thumbnail&type=4&width=" + pickSizeBucket(widthPx);
        }

        return url;
    }

    public NetImageView(Context context) {
        super(context);
    }

    public NetImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NetImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 显示圆形图片
     */
    public void loadCircleImage(String logo, @DrawableRes int error) {
        // A border width of 0 makes applyTransform use the borderless circle transformation.
        loadCircleImageSized(logo, error, 0, 0);
    }

    /**
     * 获取控件宽度，未测量时依次取布局参数、最大宽度、屏幕宽度
     */
    public static int getViewWidth(View view) {
        int width = view.getMeasuredWidth();
        if (width > 0) return width;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null && params.width != ViewGroup.LayoutParams.WRAP_CONTENT) {
            width = view.getMeasuredWidth();
        }
        // Both MATCH_PARENT and WRAP_CONTENT are negative, so, like zero, they fall through to the
        // next source.
        if (width <= 0 && params != null) width = params.width;
        // getIntField returns 0 when the max width is unset or cannot be read, which leaves the
        // display width in pixels as the last fallback.
        if (width <= 0) width = getIntField(view, "mMaxWidth");
        if (width <= 0) width = view.getResources().getDisplayMetrics().widthPixels;
        return width;
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
        // Redraws the view after its drawable state changes, for example when it is pressed.
        invalidate();
    }

    /**
     * 加载圆形图片，会根据当前容器大小来请求图片
     */
    public void loadWithPlaceholder(String url, int error) {
        // The same id serves as both the placeholder and the error image, and loadImageSized
        // circle-crops the result.
        loadImageSized(url, error, error);
    }

    /**
     * 加载动态图片 只支持gif图 其它解析不了
     */
    public void loadGif(String url, int errorId) {
        if (!ContextUtils.isContextValid(getContext())) {
            return;
        }

        // RESOURCE caches the decoded GIF on disk. No size override is set, so Glide sizes the
        // request from the view itself.
        Glide.with(this)
                .asGif()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .load(url)
                .error(errorId)
                .placeholder(errorId)
                .into(NetImageView.this);
    }

    /**
     * 按原始尺寸加载任意来源的图片
     */
    public void loadAny(Object logo, int error) {
        if (!ContextUtils.isContextValid(getContext())) {
            return;
        }

        // The model can be anything Glide accepts. SIZE_ORIGINAL skips downsampling to the view
        // size, and dontAnimate turns off the transition.
        Glide.with(this)
                .load(logo)
                .error(error)
                .placeholder(error)
                .dontAnimate()
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .into(this);
    }

    /**
     * 加载圆形图片、无占位图
     */
    public void loadImage(String logo) {
        // Passing 0 means no placeholder and no error drawable are shown.
        loadWithPlaceholder(logo, 0);
    }

    /**
     * 加载图片、无监听，使用空白占位图
     */
    public void loadImageWithBlank(String logo) {
        // Goes through loadImageWithListener with no callback, so the request can be deferred with
        // post.
        loadImageNoListener(logo, R.drawable.blank);
    }

    /**
     * 回收内存
     */
    public void clearImage() {
        // Cancels any pending Glide request for this view and releases the resource it holds.
        Glide.with(this).clear(this);
    }

    /**
     * 显示带边框的圆形图片
     */
    public void loadCircleImageSized(String logo, @DrawableRes int error, final int borderWidth, final int borderColor) {
        if (!ContextUtils.isContextValid(getContext())) {
            return;
        }

        final int viewWidth = getViewWidth(this);
        final int viewHeight = getViewHeight(this);

        if (viewWidth == screenWidth) {
            // 宽度取到的是屏幕宽度时控件可能尚未测量，等布局后再取尺寸
            post(() -> applyTransform(logo, error, borderWidth, borderColor, getViewWidth(this), getViewHeight(this)));
        } else {
            applyTransform(logo, error, borderWidth, borderColor, viewWidth, viewHeight);
        }
    }

    public final void applyTransform(String logo, int error, int borderWidth, int borderColor, int finalWidth,
            int finalHeight) {
        try {
            RequestOptions requestOptions;
            // A positive border width uses the bordered circle; zero or a negative width falls
            // back to the plain circle.
            if (borderWidth > 0) {
                requestOptions = RequestOptions.bitmapTransform(
                        new CircleBorderTransformation(borderWidth, borderColor));
            } else {
                requestOptions = RequestOptions.bitmapTransform(new CircleBorderTransformation());
            }

            // The URL passes through toThumbnailUrl with the final width. The image is then
            // decoded at finalWidth × finalHeight before the circle transformation is applied.
            Glide.with(this)
                    .asBitmap()
                    .load(toThumbnailUrl(logo, finalWidth))
                    .dontAnimate()
                    .override(finalWidth, finalHeight)
                    .placeholder(error)
                    .error(error)
                    .apply(requestOptions)
                    .into(NetImageView.this);
        } catch (Exception e) {
            // An exception is logged and swallowed, and in that case into is never reached.
            Logger.error(e.getMessage());
        }
    }

    /**
     * 显示图片
     *
     * @param obj   资源
     */
    public void loadBitmap(String obj, int error) {
        if (!ContextUtils.isContextValid(getContext())) {
            return;
        }
        final int w = getViewWidth(this);
        final int h = getViewHeight(this);

        if (w == screenWidth) {
            post(() -> loadBitmapSized(obj, error, getViewWidth(this), getViewHeight(this)));
        } else {
            loadBitmapSized(obj, error, w, h);
        }
    }

    public final void loadBitmapSized(String obj, int error, int w, int h) {
        try {
            // Unlike the circle and rounded loaders, this loads the string as given, with no
            // thumbnail query.
            Glide.with(this)
                    .asBitmap()
                    .load(obj)
                    .error(error)
                    .placeholder(error)
                    .override(w, h)
                    .into(this);
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }
    }

    /**
     * 显示图片，带有监听器
     */
    public void loadBitmapWithListener(String logo, @DrawableRes int error, ImageLoadCallback callback) {
        if (!ContextUtils.isContextValid(getContext())) {
            return;
        }

        final int w = getViewWidth(this);
        final int h = getViewHeight(this);

        // A non-null callback is served at once with the sizes read now, even when the width
        // matches the screen width. Only the path without a callback is deferred.
        if (callback != null) {
            loadBitmapWithCallbacks(logo, error, callback, w, h);
        } else if (w == screenWidth) {
            post(() -> loadBitmapWithCallbacks(logo, error, null, getViewWidth(this), getViewHeight(this)));
        } else {
            loadBitmapWithCallbacks(logo, error, null, w, h);
        }
    }

    public final void loadBitmapWithCallbacks(String logo, int error, ImageLoadCallback callback, int w, int h) {
        try {
            Glide.with(this)
                    .asBitmap()
                    .error(error)
                    .placeholder(error)
                    .load(toThumbnailUrl(logo, w))
                    .override(w, h)
                    .listener(new RequestListener<Bitmap>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target,
                                boolean isFirstResource) {
                            if (callback != null) {
                                callback.onFailure();
                            }
                            // false:失败时走placeholder/error
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target,
                                DataSource dataSource, boolean isFirstResource) {
                            if (callback != null) {
                                callback.onSuccess();
                            }
                            // Returning false lets Glide put the bitmap into this view after the
                            // callback has run.
                            return false;
                        }
                    })
                    .into(NetImageView.this);
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }
    }

    /**
     * 显示圆角图片
     */
    public void loadRoundedImage(String logo, int radius, @DrawableRes int error) {
        if (!ContextUtils.isContextValid(getContext())) {
            return;
        }

        final int w = getViewWidth(this);
        final int h = getViewHeight(this);

        if (w == screenWidth) {
            post(() -> applyRoundedCorners(logo, radius, error, getViewWidth(this), getViewHeight(this)));
        } else {
            applyRoundedCorners(logo, radius, error, w, h);
        }
    }

    public final void applyRoundedCorners(String logo, int radius, int error, int w, int h) {
        try {
            Glide.with(this)
                    .asBitmap()
                    .load(toThumbnailUrl(logo, w))
                    .dontAnimate()
                    .override(w, h)
                    .placeholder(error)
                    .error(error)
                    .optionalTransform(new RoundedCorners(radius))
                    .into(NetImageView.this);
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }
    }

    /**
     * 加载资源图片，居中裁剪
     */
    public void loadResource(@DrawableRes int resId, @DrawableRes int error) {
        if (!ContextUtils.isContextValid(getContext())) {
            return;
        }

        final int w = getViewWidth(this);
        final int h = getViewHeight(this);

        if (w == screenWidth) {
            post(() -> loadResourceSized(resId, error, getViewWidth(this), getViewHeight(this)));
        } else {
            loadResourceSized(resId, error, w, h);
        }
    }

    public final void loadResourceSized(int resId, int error, int w, int h) {
        try {
            // centerCrop scales the image to fill the w × h box and trims whatever overflows it.
            Glide.with(this)
                    .asDrawable()
                    .load(resId)
                    .error(error)
                    .placeholder(error)
                    .centerCrop()
                    .override(w, h)
                    .into(NetImageView.this);
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }
    }

    /**
     * 加载图片、无监听
     *
     * @param logo  完整的路径或者url。
     * @param error error图 占位图。
     */
    public void loadImageNoListener(String logo, @DrawableRes int error) {
        // Because the callback is null, loadImageWithListener may defer the load with post.
        loadImageWithListener(logo, error, null);
    }

    /**
     * 加载圆形图片，分别指定占位图和错误图
     */
    public void loadImageSized(String logo, @DrawableRes int placeHolder, int error) {
        if (!ContextUtils.isContextValid(getContext())) {
            return;
        }

        final int w = getViewWidth(this);
        final int h = getViewHeight(this);

        if (w == screenWidth) {
            post(() -> applyCircleCrop(logo, placeHolder, error, getViewWidth(this), getViewHeight(this)));
        } else {
            applyCircleCrop(logo, placeHolder, error, w, h);
        }
    }

    public final void applyCircleCrop(String logo, int placeHolder, int error, int w, int h) {
        try {
            // This is the only loader that takes a separate placeholder and error image.
            Glide.with(this)
                    .asBitmap()
                    .dontAnimate()
                    .error(error)
                    .placeholder(placeHolder)
                    .load(toThumbnailUrl(logo, w))
                    .transform(new CircleCrop())
                    .override(w, h)
                    .into(new BitmapImageViewTarget(NetImageView.this) {
                        @Override
                        public void setResource(Bitmap resource) {
                            super.setResource(resource);
                        }
                    });
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }
    }

    /**
     * 加载图片、带回调、自动读取控件宽高
     */
    public void loadImageWithListener(String logo, @DrawableRes int error, ImageLoadCallback callback) {
        if (!ContextUtils.isContextValid(getContext())) {
            return;
        }

        final int w = getViewWidth(this);
        final int h = getViewHeight(this);

        // As in loadBitmapWithListener, only a null callback can be deferred; a caller with a
        // callback gets the sizes read right now.
        if (callback != null) {
            loadTargetWithCallbacks(logo, error, callback, w, h);
        } else if (w == screenWidth) {
            post(() -> loadTargetWithCallbacks(logo, error, null, getViewWidth(this), getViewHeight(this)));
        } else {
            loadTargetWithCallbacks(logo, error, null, w, h);
        }
    }

    public final void loadTargetWithCallbacks(String logo, int error, ImageLoadCallback callback, int w, int h) {
        try {
            Glide.with(this)
                    .asBitmap()
                    .error(error)
                    .placeholder(error)
                    .load(toThumbnailUrl(logo, w))
                    .override(w, h)
                    .listener(new RequestListener<Bitmap>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target,
                                boolean isFirstResource) {
                            if (callback != null) {
                                callback.onFailure();
                            }
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target,
                                DataSource dataSource, boolean isFirstResource) {
                            if (callback != null) {
                                callback.onSuccess();
                            }
                            return false;
                        }
                    })
                    .into(new BitmapImageViewTarget(NetImageView.this) {
                        @Override
                        public void setDrawable(Drawable drawable) {
                            // When error is negative, a null drawable or bitmap is ignored and the
                            // view keeps what it already shows. When error is zero or above, every
                            // value is applied, null included.
                            if (!(drawable == null && error < 0))
                                super.setDrawable(drawable);
                        }

                        @Override
                        public void setResource(Bitmap resource) {
                            if (!(resource == null && error < 0))
                                super.setResource(resource);
                        }
                    });
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }
    }

    /**
     * 循环播放gif
     */
    public void playGifLoop(String logo, int loopCount, GifPlayCallback callback) {
        if (!ContextUtils.isContextValid(getContext())) return;

        Glide.with(this)
                .asGif()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .load(logo)
                .listener(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model,
                            Target<GifDrawable> target,
                            boolean isFirstResource) {
                        // On a load failure onFinish is not called.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model,
                            Target<GifDrawable> target,
                            DataSource dataSource, boolean isFirstResource) {
                        try {
                            // 反射取得 GifDecoder，累加各帧延时得到播放一遍的总时长
                            Field stateField = GifDrawable.class.getDeclaredField("state");
                            stateField.setAccessible(true);
                            Class<?> stateClass =
                                    Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState");
                            Field frameLoaderField = stateClass.getDeclaredField("frameLoader");
                            frameLoaderField.setAccessible(true);
                            Class<?> frameLoaderClass =
                                    Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader");
                            Field gifDecoderField = frameLoaderClass.getDeclaredField("gifDecoder");
                            gifDecoderField.setAccessible(true);
                            Class<?> gifDecoderClass =
                                    Class.forName("com.bumptech.glide.gifdecoder.GifDecoder");
                            // Walks from resource to state, then to frameLoader, then to
                            // gifDecoder by fixed private names. If any of those names does not
                            // resolve, the catch block runs.
                            Object gifDecoder = gifDecoderField.get(frameLoaderField.get(stateField.get(resource)));
                            Method getDelayMethod = gifDecoderClass.getDeclaredMethod("getDelay", int.class);
                            getDelayMethod.setAccessible(true);

                            // The loop count is set on the drawable before Glide shows it, since
                            // returning false hands the drawable to this view.
                            resource.setLoopCount(loopCount);
                            final int count = resource.getFrameCount();
                            int allDuration = 0;
                            for (int i = 0; i < count; i++) {
                                // Adds up each frame's delay. For example, three frames of 100,
                                // 100 and 50 sum to 250, so onFinish is posted 250 after the
                                // resource becomes ready.
                                allDuration += (Integer) getDelayMethod.invoke(gifDecoder, i);
                            }
                            postDelayed(() -> {
                                if (callback != null) callback.onFinish();
                            }, allDuration);
                        } catch (Exception e) {
                            Logger.error(e.getMessage());
                            // If reading the delays fails for any reason, onFinish is called at
                            // once so the caller is still told.
                            if (callback != null) callback.onFinish();
                        }
                        return false;
                    }
                })
                .into(this);
    }

    /**
     * Mirrors getViewWidth for height: it tries the measured height, then the layout height, then
     * ImageView's max height, and finally the display height in pixels.
     */
    public static int getViewHeight(View view) {
        int height = view.getMeasuredHeight();
        if (height > 0) {
            return height;
        }

        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null && params.height != ViewGroup.LayoutParams.WRAP_CONTENT) {
            height = view.getMeasuredHeight();
        }

        if (height <= 0 && params != null) {
            height = params.height;
        }

        if (height <= 0) {
            height = getIntField(view, "mMaxHeight");
        }

        if (height <= 0) {
            height = view.getResources().getDisplayMetrics().heightPixels;
        }

        return height;
    }

    public static int getIntField(Object object, String fieldName) {
        try {
            // Always reads the field declared on ImageView, so the object must be an ImageView or
            // a subclass of it; any other object makes get throw, and the method returns 0.
            Field declaredField = ImageView.class.getDeclaredField(fieldName);
            declaredField.setAccessible(true);
            int fieldValue = (int) declaredField.get(object);
            // Only values strictly between 0 and Integer.MAX_VALUE count. Anything else returns 0,
            // which sends the caller to its next fallback.
            return ((fieldValue > 0 && fieldValue < Integer.MAX_VALUE) ? fieldValue : 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Called from Glide's request listener: onSuccess when the bitmap is ready and onFailure when
     * loading fails, each before Glide updates the view.
     */
    public interface ImageLoadCallback {
        void onSuccess();

        void onFailure();
    }

    /**
     * Called after the GIF's summed frame delays have passed, or immediately if those delays
     * cannot be read.
     */
    public interface GifPlayCallback {
        void onFinish();
    }
}
