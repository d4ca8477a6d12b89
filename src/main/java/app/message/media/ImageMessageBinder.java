/*
 * Renders an image chat message into a list row. bindImage reads the image attachment and sizes
 * the view with computeImageSize, then applyImageSize. It loads the best available source as a gif
 * or a rounded image, and a tap opens the media viewer on that single picture. When
 * isWalletAnimation is set and the item carries a money value, it also plays a wallet fade and a
 * rising "+money" label. Items that are not image IMMessages are left untouched.
 */
package app.message.media;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import app.core.common.FadeInAnimation;
import app.common.DensityUtils;
import app.chat.item.ChatItem;
import app.chat.item.ChatMessageItem;

import cn.lannenia.common.image.NetImageView;
import cn.lannenia.im.R;
import cn.lannenia.im.bean.keep.IMMessageEx;

import com.chad.library.adapter.base.BaseViewHolder;
import com.example.work.bean.keep.MediaBean;
import app.view.load.route.RouteParams;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import app.route.RouteNavigator;

import core.common.device.ScreenUtils;

import java.util.ArrayList;

public class ImageMessageBinder {
    public static void bindImage(Context context, BaseViewHolder viewHolder, ChatItem item, boolean isWalletAnimation) {
        Object rawMessage = item.getMessage();
        if (rawMessage instanceof IMMessage) {
            IMMessage message = (IMMessage) rawMessage;
            if (message.getMsgType() == MsgTypeEnum.image) {
                ImageAttachment imageAttachment = (ImageAttachment) message.getAttachment();
                String filePath = imageAttachment.getPath();
                String thumbPath = imageAttachment.getThumbPath();
                final String url = imageAttachment.getUrl();
                final String imagePath;
                String extension = imageAttachment.getExtension();

                NetImageView imageView = viewHolder.getView(R.id.image_view);
                // The box is kept between 60dp and three fifths of the screen width less 35dp. On
                // a 1080px screen where 35dp is 105px, maxSize is 1080*3/5-105 = 543.
                int minSize = DensityUtils.dpToPx(context, 60F);
                int maxSize = ScreenUtils.getScreenWidth(context) * 3 / 5 - DensityUtils.dpToPx(context, 35F);
                int[] imageLayoutSize = ImageMessageBinder.computeImageSize(imageAttachment.getWidth(), imageAttachment.getHeight(), minSize, maxSize);
                applyImageSize(imageView, imageLayoutSize);
                // Prefer the local file, then the thumbnail, then the remote url
                if (TextUtils.isEmpty(filePath)) {
                    if (!TextUtils.isEmpty(thumbPath)) {
                        imagePath = thumbPath;
                    } else if (!TextUtils.isEmpty(url)) {
                        imagePath = url;
                    } else {
                        // With no source at all, the empty string goes to the loader and, since
                        // url is then empty too, to the viewer.
                        imagePath = "";
                    }
                } else {
                    imagePath = filePath;
                }

                // The extension is lowercased first, so "GIF" and "gif" both load as animations.
                // Anything else is drawn with 15dp rounded corners.
                if (!TextUtils.isEmpty(extension) && extension.toLowerCase().endsWith("gif")) {
                    imageView.loadGif(imagePath, 0);
                } else {
                    imageView.loadRoundedImage(imagePath, DensityUtils.dpToPx(context, 15F), 0);
                }

                // The viewer prefers the remote url even when a local file was shown, falling back
                // to the shown path only when url is empty.
                final String clickUrl = TextUtils.isEmpty(url) ? imagePath : url;
                imageView.setOnClickListener(v -> {
                    ArrayList<MediaBean> items = new ArrayList<>();
                    MediaBean mediaItemBean = new MediaBean();
                    mediaItemBean.type = MediaBean.RESOURCE_TYPE_PICTURE;
                    mediaItemBean.photoUrl = clickUrl;
                    items.add(mediaItemBean);
                    RouteNavigator.navigate("/setting/media_viewer", RouteParams.create(items, 0, false, 0));
                });

                // The wallet effect needs a ChatMessageItem with a non-empty money value.
                // Otherwise the return ends bindImage, since this block is its last step.
                if (isWalletAnimation) {
                    // An exception here, such as one from a null messageEx, is printed and
                    // swallowed, so the image binding above stays in place.
                    try {
                        if (item instanceof ChatMessageItem) {
                            IMMessageEx messageEx = ((ChatMessageItem) item).getMessageEx();
                            if (TextUtils.isEmpty(messageEx.money)) {
                                return;
                            }
                            ImageView walletIv = viewHolder.getView(R.id.iv_wallet);
                            walletIv.setVisibility(View.VISIBLE);
                            Animation fadeIn = new FadeInAnimation();
                            fadeIn.setDuration(1200);
                            walletIv.startAnimation(fadeIn);
                            // When the 1200ms fade ends, the wallet icon is hidden again, so it
                            // appears once per bind.
                            fadeIn.setAnimationListener(new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(Animation animation) {
                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    if (walletIv != null) {
                                        walletIv.setVisibility(View.GONE);
                                    }
                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {

                                }
                            });
                            TextView tv = viewHolder.getView(R.id.tv_wallet);
                            tv.setVisibility(View.VISIBLE);
                            tv.setText("+" + messageEx.money);
                            // Alpha runs 0, 1, 0 while the label rises 10dp from its current
                            // translationY, both over 1200ms. The end listener then hides the
                            // label.
                            float effectTop = tv.getTranslationY();
                            ObjectAnimator animTop = ObjectAnimator.ofFloat(tv, "translationY", new float[]{effectTop, effectTop - DensityUtils.dpToPx(context, 10F)});
                            ObjectAnimator animAlpha = ObjectAnimator.ofFloat(tv, "alpha", new float[]{0, 1f, 0});
                            AnimatorSet animSet = new AnimatorSet();
                            animSet.play(animAlpha).with(animTop);
                            animSet.setDuration(1200);
                            animSet.start();
                            animSet.addListener(new Animator.AnimatorListener() {
                                @Override
                                public void onAnimationStart(Animator animation) {

                                }

                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    if (tv != null) {
                                        tv.setVisibility(View.GONE);
                                    }
                                }

                                @Override
                                public void onAnimationCancel(Animator animation) {

                                }

                                @Override
                                public void onAnimationRepeat(Animator animation) {

                                }
                            });
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * A zero in either dimension makes both dimensions wrap_content. Existing params are changed
     * in place and set again, which makes the view request a new layout. A view with no params
     * gets plain ViewGroup.LayoutParams.
     */
    public static void applyImageSize(View imageView, int[] imageSize) {
        int width = imageSize[0];
        int height = imageSize[1];
        if (width == 0 || height == 0) {
            width = ViewGroup.LayoutParams.WRAP_CONTENT;
            height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(width, height);
        } else {
            params.width = width;
            params.height = height;
        }
        imageView.setLayoutParams(params);
    }

    /**
     * Scales the longer side down to maxSize, or the shorter side up to minSize, keeping the
     * aspect ratio until the other side hits a clamp; squares take the second branch. With minSize
     * 180 and maxSize 543, 2000x1000 becomes 543x271. 3000x200 gives a height of 36, clamped to
     * 180, so it becomes 543x180. 400x300 stays as it is.
     */
    public static int[] computeImageSize(int width, int height, int minSize, int maxSize) {
        if (width > height) {
            if (width > maxSize) {
                height = (int) (height * 1.0f * maxSize / width);
                width = maxSize;
                if (height < minSize) {
                    height = minSize;
                }
            } else if (height < minSize) {
                // For example, 300x100 with minSize 180 gives width 300*180/100 = 540, which is
                // within 543, so the result is 540x180.
                width = (int) (width * 1.0f * minSize / height);
                height = minSize;
                if (width > maxSize) {
                    width = maxSize;
                }
            }
        } else {
            if (height > maxSize) {
                width = (int) (width * 1.0f * maxSize / height);
                height = maxSize;
                if (width < minSize) {
                    width = minSize;
                }
            } else if (width < minSize) {
                // A 0x0 image reaches here. The float division 0/0 gives NaN, which casts to 0, so
                // the result is {minSize, 0}, and applyImageSize turns that into wrap_content.
                height = (int) (height * 1.0f * minSize / width);
                width = minSize;
                if (height > maxSize) {
                    height = maxSize;
                }
            }
        }
        return new int[]{width, height};
    }
}
