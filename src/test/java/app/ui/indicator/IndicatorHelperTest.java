/*
 * Exercises IndicatorHelper's setups on a MagicIndicator shown as an activity's content and wired
 * to a three-page ViewPager with blank pages. Tests reach the titles through the CommonNavigator
 * the helper installs and check selection, colours, sizes and padding, and they force a 600 by 60
 * layout wherever child positions matter. Drawing is checked by passing in a Canvas that records
 * the paint colour and left edge of each rounded rectangle instead of rendering anything.
 */
package app.ui.indicator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.common.DensityUtils;
import cn.lannenia.common.view.indicator.CommonTitleIndicator;
import cn.lannenia.common.view.indicator.LineNavigator;
import cn.lannenia.common.view.indicator.SimplePagerTitleView;
import cn.lannenia.common.view.indicator.WrapPagerIndicator;
import cn.miyu.chat.R;

@RunWith(RobolectricTestRunner.class)
public class IndicatorHelperTest {
    private static final List<String> TITLES = Arrays.asList("one", "two", "three");
    private Activity activity;
    private MagicIndicator indicator;
    private ViewPager pager;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        indicator = new MagicIndicator(activity);
        activity.setContentView(indicator);
        pager = new ViewPager(activity);
        // A minimal adapter with three pages, each a plain View added to the container and matched
        // back by identity, so the pager has real pages to switch between.
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View page = new View(activity);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
    }

    /**
     * Exact measure and layout at 600 by 60 px, which gives the titles and the badge real bounds
     * before their positions are compared.
     */
    private void layout() {
        indicator.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY));
        indicator.layout(0, 0, 600, 60);
    }

    /**
     * Each title is a BadgePagerTitleView wrapper, and the visible title is its inner pager title
     * view.
     */
    private BadgePagerTitleView title(int i) {
        return (BadgePagerTitleView) ((CommonNavigator) indicator.getNavigator()).getPagerTitleView(i);
    }

    private void setupTitles() {
        // as MessageFragment calls it
        IndicatorHelper.setupDefaultTitleIndicator(activity, indicator, pager, TITLES, false, R.color.color_333333, 4,
                R.color.color_666666, R.color.color_333333, 15, 20, Typeface.DEFAULT_BOLD);
    }

    private void assertTitle(int i, boolean selected) {
        CommonTitleIndicator inner = (CommonTitleIndicator) title(i).getInnerPagerTitleView();
        TextView text = inner.findViewById(R.id.title_tv);
        assertEquals(TITLES.get(i), text.getText().toString());
        assertEquals(selected, inner.isSelected());
        // The selected title uses the 333333 colour at size 20 and the others use the 666666
        // colour at size 15, matching the arguments that setupTitles passes.
        assertEquals(selected ? 0xFF333333 : 0xFF666666, text.getCurrentTextColor());
        assertEquals(selected ? 20f : 15f, text.getTextSize(), 0f);
        // Only the selected title shows its indicator_anim view.
        assertEquals(selected, inner.findViewById(R.id.indicator_anim).getVisibility() == View.VISIBLE);
    }

    @Test
    public void titlesFollowThePagerAndMoveIt() {
        setupTitles();
        // Idling lets the navigator react to the pager's initial page before the first selection
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, ((CommonNavigator) indicator.getNavigator()).getAdapter().getCount());
        assertTitle(0, true);
        assertTitle(1, false);

        ((View) title(2).getInnerPagerTitleView()).performClick();
        // The tap on the third title moved the pager to page 2, and the selection moved with it.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pager.getCurrentItem());
        assertTitle(0, false);
        assertTitle(2, true);

        // In the other direction, changing the page directly moves the selected title.
        pager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertTitle(1, true);
        assertTitle(2, false);

        // Every title except the last gets 15 dp of end padding, and the last gets none.
        int endPadding = DensityUtils.dpToPx(activity, 15);
        assertEquals(endPadding, ((View) title(0).getInnerPagerTitleView()).getPaddingRight());
        assertEquals(0, ((View) title(2).getInnerPagerTitleView()).getPaddingRight());
    }

    @Test
    public void badgeShownOnTitleUntilCleared() {
        setupTitles();
        TextView badge = new TextView(activity);
        badge.setText("9");
        // Index 5 is past the three titles, so the badge is never attached.
        IndicatorHelper.showBadge(activity, indicator, 5, badge);
        assertNull(badge.getParent());

        IndicatorHelper.showBadge(activity, indicator, 2, badge);
        pager.setCurrentItem(2);
        // Layout after the page switch positions the badge on the third title.
        layout();
        assertSame(title(2), badge.getParent());
        // the last title gets its end padding back for the badge
        View inner = (View) title(2).getInnerPagerTitleView();
        assertEquals(DensityUtils.dpToPx(activity, 15), inner.getPaddingRight());
        // The badge's left edge is the inner title's right minus the larger of its end padding and
        // the badge's measured width: with a right of 600, padding 15 and a width of 20 px, the
        // left is 580. Its top is 6 dp.
        assertEquals(inner.getRight() - Math.max(inner.getPaddingRight(), badge.getMeasuredWidth()), badge.getLeft());
        assertEquals(DensityUtils.dpToPx(activity, 6), badge.getTop());

        // Clearing detaches the badge from its title again.
        IndicatorHelper.clearBadge(indicator, 2);
        assertNull(badge.getParent());
    }

    @Test
    public void lineIndicatorDotsFollowThePageAndTapsMoveIt() {
        MagicIndicator untouched = new MagicIndicator(activity);
        // A count of 0 or a null pager each leave the indicator without a navigator.
        IndicatorHelper.setupLineIndicator(activity, untouched, pager, 0, 0, 0);
        IndicatorHelper.setupLineIndicator(activity, untouched, null, 3, 0, 0);
        assertNull(untouched.getNavigator());

        IndicatorHelper.setupLineIndicator(activity, indicator, pager, 3, 0, 0);
        layout();
        pager.setCurrentItem(2);
        LineNavigator navigator = (LineNavigator) indicator.getNavigator();
        List<Integer> colors = new ArrayList<>();
        // With page 2 current, the three dots draw as two 0xFFEAEAEA rectangles followed by one
        // 0xFFFEB800 in the third place.
        navigator.draw(recorder(colors, null));
        assertEquals(Arrays.asList(0xFFEAEAEA, 0xFFEAEAEA, 0xFFFEB800), colors);

        // A down and up at x 10 land on the first dot and select page 0.
        navigator.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        navigator.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void wrapIndicatorFillsTheCurrentTitle() {
        IndicatorHelper.setupWrapIndicator(activity, indicator, pager, TITLES, 0, 0, 0, 0);
        pager.setCurrentItem(1);
        layout();
        SimplePagerTitleView second = (SimplePagerTitleView) title(1).getInnerPagerTitleView();
        SimplePagerTitleView first = (SimplePagerTitleView) title(0).getInnerPagerTitleView();
        assertEquals(0xFFFEB800, second.getCurrentTextColor());
        assertEquals(0xFFEAEAEA, first.getCurrentTextColor());
        // The current title is drawn in 0xFFFEB800, the others in 0xFFEAEAEA, and titles get a
        // left padding of 18 dp.
        assertEquals(DensityUtils.dpToPx(activity, 18), second.getPaddingLeft());

        // The WrapPagerIndicator is the first child of the container two levels above the titles.
        WrapPagerIndicator wrap = (WrapPagerIndicator) ((ViewGroup) title(0).getParent().getParent()).getChildAt(0);
        List<Integer> colors = new ArrayList<>();
        List<Float> lefts = new ArrayList<>();
        wrap.draw(recorder(colors, lefts));
        // Four rounded rectangles are drawn, and the fourth starts at the current title's left;
        // requiring that left to be above 0 stops the match from passing on two zeros.
        assertEquals(4, lefts.size());
        assertEquals(title(1).getLeft(), lefts.get(3), 0f);
        assertTrue(title(1).getLeft() > 0);
        assertEquals(0xFF666666, (int) colors.get(3));
    }

    /**
     * A Canvas that draws nothing and records the paint colour of each drawRoundRect call, plus
     * its left edge when lefts is not null.
     */
    private static Canvas recorder(List<Integer> colors, List<Float> lefts) {
        return new Canvas() {
            @Override
            public void drawRoundRect(float left, float top, float right, float bottom, float rx, float ry,
                    @NonNull Paint paint) {
                colors.add(paint.getColor());
                if (lefts != null) lefts.add(left);
            }
        };
    }
}
