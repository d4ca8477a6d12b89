/*
 * Checks NetImageView's static helpers and its loading: the fallback chain for the request size,
 * the thumbnail URL rewrite, and loading a local PNG alongside a missing file. Loading is
 * asynchronous, so the load test polls its callbacks while draining the main looper.
 */
package cn.lannenia.common.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup.LayoutParams;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NetImageViewTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    private NetImageView view() {
        return new NetImageView(RuntimeEnvironment.getApplication());
    }

    private static int exactly(int px) {
        return View.MeasureSpec.makeMeasureSpec(px, View.MeasureSpec.EXACTLY);
    }

    @Test
    public void requestSizeFallsBackFromMeasureToParamsToMaxToScreen() {
        NetImageView measured = view();
        measured.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        measured.setMaxWidth(300);
        measured.setMaxHeight(90);
        // Width 120 comes from the exact measure; the measured height is 0, so height falls past
        // the MATCH_PARENT params to the max height of 90.
        measured.measure(exactly(120), exactly(0));
        assertEquals(120, NetImageView.getViewWidth(measured));
        assertEquals(90, NetImageView.getViewHeight(measured));

        NetImageView params = view();
        // With no measure, fixed layout params give 200 by 150.
        params.setLayoutParams(new LayoutParams(200, 150));
        assertEquals(200, NetImageView.getViewWidth(params));
        assertEquals(150, NetImageView.getViewHeight(params));

        NetImageView maxOnly = view();
        maxOnly.setMaxWidth(300);
        // Width comes from the max width; with no max height set, height falls back to the screen
        // height.
        assertEquals(300, NetImageView.getViewWidth(maxOnly));
        int screenHeight = maxOnly.getResources().getDisplayMetrics().heightPixels;
        assertEquals(screenHeight, NetImageView.getViewHeight(maxOnly));

        NetImageView bare = view();
        // With nothing set, width ends at the view's screenWidth field.
        assertEquals(bare.screenWidth, NetImageView.getViewWidth(bare));
    }

    @Test
    public void thumbnailUrlOnlyForTheImageHostWithBucketedWidth() {
        String host = "http://maybe-img.maybe1314.net/a.jpg";
        // Widths snap to buckets: 300 becomes 320, 135 becomes 110 while 136 becomes 160, and 1321
        // becomes 1440.
        assertEquals(host + "?iopcmd=thumbnail&type=4&width=320", NetImageView.toThumbnailUrl(host, 300));
        assertEquals(host + "?iopcmd=thumbnail&type=4&width=110", NetImageView.toThumbnailUrl(host, 135));
        assertEquals(host + "?iopcmd=thumbnail&type=4&width=160", NetImageView.toThumbnailUrl(host, 136));
        assertEquals(host + "?iopcmd=thumbnail&type=4&width=1440", NetImageView.toThumbnailUrl(host, 1321));
        // Other hosts pass through unchanged, and a null URL gives an empty string.
        assertEquals("http://other.net/a.jpg", NetImageView.toThumbnailUrl("http://other.net/a.jpg", 300));
        assertEquals("", NetImageView.toThumbnailUrl(null, 300));
    }

    @Test
    public void localFileLoadReachesViewAndCallbackAndMissingFileFails() throws Exception {
        File png = tmp.newFile("a.png");
        // A real 20 by 20 PNG is written so the decoder has valid data to load.
        ImageIO.write(new BufferedImage(20, 20, BufferedImage.TYPE_INT_RGB), "png", png);
        NetImageView ok = view();
        NetImageView missing = view();
        List<String> events = new ArrayList<>();
        ok.loadImageWithListener(png.getPath(), 0, callback(events, "ok"));
        missing.loadImageWithListener(new File(tmp.getRoot(), "none.png").getPath(), 0, callback(events, "missing"));
        // Up to 1500 rounds of 10 ms, about 15 seconds, ending early once both callbacks have
        // fired.
        for (int i = 0; i < 1500 && events.size() < 2; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // events is the failure message, so a timeout shows which callbacks did arrive.
        assertTrue(events.toString(), events.contains("ok success") && events.contains("missing failure"));
        assertTrue(ok.getDrawable() instanceof BitmapDrawable);
    }

    /**
     * Records the name with success or failure so the two loads can be told apart.
     */
    private static NetImageView.ImageLoadCallback callback(List<String> events, String name) {
        return new NetImageView.ImageLoadCallback() {
            @Override
            public void onSuccess() {
                events.add(name + " success");
            }

            @Override
            public void onFailure() {
                events.add(name + " failure");
            }
        };
    }
}
