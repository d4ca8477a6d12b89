/*
 * Builds tab indicators for a ViewPager with the MagicIndicator library, then adds badges to
 * single tabs or clears them. Each setup method creates a navigator, installs it on the
 * MagicIndicator and binds the indicator to the pager, so page swipes and tab taps stay in step.
 * The two title-based setups wrap every tab in a BadgePagerTitleView. showBadge and clearBadge
 * need that wrapping and an installed CommonNavigator, so they only act after setupTitleIndicator
 * or setupWrapIndicator and otherwise return quietly. In setupLineIndicator and setupWrapIndicator
 * a color resource id of 0 selects a default color.
 */
package app.ui.indicator;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import app.common.DensityUtils;

import cn.miyu.chat.R;
import cn.lannenia.common.view.indicator.CommonTitleIndicator;
import cn.lannenia.common.view.indicator.LineNavigator;
import cn.lannenia.common.view.indicator.SimplePagerTitleView;
import cn.lannenia.common.view.indicator.WrapPagerIndicator;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule;

public class IndicatorHelper {

    public static void setupDefaultTitleIndicator(final Context context, MagicIndicator indicator, ViewPager viewPager, final List<String> titles, boolean adjustMode, int unusedFirstValue, int unusedSecondValue, int selectedColorID, int defTxtColorId, int indicatorHeightValue, int textSizeValue, Typeface typeface) {
        // Delegates to setupTitleIndicator with textLeftPadding fixed at 0.
        setupTitleIndicator(context, indicator, viewPager, titles, adjustMode, unusedFirstValue, unusedSecondValue, selectedColorID, defTxtColorId, indicatorHeightValue, textSizeValue, typeface, 0);
    }

    public static void setupTitleIndicator(final Context context, MagicIndicator indicator, final ViewPager viewPager, final List<String> titles, final boolean adjustMode, final int unusedFirstValue, final int unusedSecondValue, final int selectedColorID, final int defTxtColorId, final int indicatorHeightValue, final int textSizeValue, final Typeface typeface, int textLeftPadding) {
        // The adapter reads titles by reference every time it is asked, so the tab count and
        // labels come from the list's state when the navigator builds its views.
        CommonNavigator commonNavigator = new CommonNavigator(context);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            //return 表示标题的数目
            @Override
            public int getCount() {
                return titles.size();
            }

            //表示 单独标题的 样式 就是 每一列的样式
            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Wrapping the title in a BadgePagerTitleView is what lets showBadge and
                // clearBadge find this tab and change it later.
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);

                // The last argument marks the final tab: with three titles, only index 2 passes
                // true.
                CommonTitleIndicator titleIndicator = new CommonTitleIndicator(context, titles.get(index), defTxtColorId, selectedColorID, textSizeValue, indicatorHeightValue, index == getCount() - 1);
                // Tapping a tab moves the pager to that page, and the indicator follows through
                // the binding made at the end of this method.
                titleIndicator.setOnClickListener(view -> viewPager.setCurrentItem(index));

                badgePagerTitleView.setInnerPagerTitleView(titleIndicator);

                return badgePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null gives the navigator no separate indicator view, so only the title
                // views themselves can show which tab is selected.
                return null;
            }

        });
        // In adjust mode the navigator spreads the tabs across its full width instead of letting
        // them scroll.
        commonNavigator.setAdjustMode(adjustMode);
        indicator.setNavigator(commonNavigator);
        // Binding forwards the pager's scroll and selection events to the indicator, which hands
        // them to the navigator installed just above.
        ViewPagerHelper.bind(indicator, viewPager);

    }

    public static void setupLineIndicator(Context context, MagicIndicator indicator, ViewPager pager, int size, int selectedColorId, int defTxtColorId) {
        // Missing views or a count of zero or less return without touching the indicator, so any
        // navigator already on it stays in place.
        if (pager == null || context == null || indicator == null || size <= 0) {
            return;
        }
        LineNavigator navigator = new LineNavigator(context);
        navigator.setLineCount(size);
        navigator.setStrokeWidth(0);
        // An id of 0 falls back to the app's default selected and normal colors. A nonzero id must
        // be a valid color resource, or ContextCompat.getColor throws.
        navigator.setSelectedColor(ContextCompat.getColor(context, selectedColorId == 0 ? R.color.color_feb800 : selectedColorId));
        navigator.setNormalColor(ContextCompat.getColor(context, defTxtColorId == 0 ? R.color.color_eaeaea : defTxtColorId));
        // Tapping a line moves the pager to that line's index.
        navigator.setLineClickListener(pager::setCurrentItem);
        indicator.setNavigator(navigator);
        ViewPagerHelper.bind(indicator, pager);
    }

    public static void setupWrapIndicator(Context context, MagicIndicator indicator, ViewPager viewPager, List<String> titles, int normalColor, int selectedColor, int indicatorNormalColor, int indicatorFillColor) {

        CommonNavigator commonNavigator = new CommonNavigator(context);
        // A scroll pivot of 0.35 keeps the selected tab at roughly a third of the navigator's
        // width when the tab strip scrolls.
        commonNavigator.setScrollPivotX(0.35f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);

                // SimplePagerTitleView receives 18dp converted to pixels for the current display
                // density.
                SimplePagerTitleView titleIndicator = new SimplePagerTitleView(context, UIUtil.dip2px(context, 18));
                titleIndicator.setText(titles.get(index));
                titleIndicator.setTypeface(Typeface.DEFAULT_BOLD);
                // As in setupLineIndicator, passing 0 selects the default colors for unselected
                // and selected titles.
                titleIndicator.setNormalColor(ContextCompat.getColor(context, normalColor == 0 ? R.color.color_eaeaea : normalColor));
                titleIndicator.setSelectedColor(ContextCompat.getColor(context, selectedColor == 0 ? R.color.color_feb800 : selectedColor));

                titleIndicator.setOnClickListener(view -> viewPager.setCurrentItem(index));

                badgePagerTitleView.setInnerPagerTitleView(titleIndicator);

                return badgePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                WrapPagerIndicator wrapPagerIndicator = new WrapPagerIndicator(context);
                // Both indicator colors fall back to the same default resource when 0 is passed.
                wrapPagerIndicator.setNormalColor(ContextCompat.getColor(context, indicatorNormalColor == 0 ? R.color.color_666666 : indicatorNormalColor));
                wrapPagerIndicator.setFillColor(ContextCompat.getColor(context, indicatorFillColor == 0 ? R.color.color_666666 : indicatorFillColor));
                return wrapPagerIndicator;
            }

        });
        indicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(indicator, viewPager);
    }

    public static void clearBadge(MagicIndicator indicator, int index) {
        // Each guard in this chain turns an unusable case into a silent no-op: no indicator, an
        // index that is negative or not below the adapter count, a navigator that is not a
        // CommonNavigator, no adapter, or a title view that is not a badge wrapper.
        if (indicator == null || index < 0) {
            return;
        }
        IPagerNavigator pagerNavigator = indicator.getNavigator();
        if (!(pagerNavigator instanceof CommonNavigator)) {
            return;
        }
        CommonNavigator navigator = (CommonNavigator) pagerNavigator;
        CommonNavigatorAdapter adapter = navigator.getAdapter();
        if (adapter == null) {
            return;
        }
        int size = adapter.getCount();
        if (size <= index) {
            return;
        }
        IPagerTitleView pagerTitleView = navigator.getPagerTitleView(index);
        if (!(pagerTitleView instanceof BadgePagerTitleView)) {
            return;
        }
        BadgePagerTitleView badgeView = (BadgePagerTitleView) pagerTitleView;
        badgeView.setBadgeView(null);
        // After the badge is removed, the inner title's padding is set by the same call showBadge
        // uses, so showing a badge and then clearing it leaves the title with the same padding.
        IPagerTitleView innerView = badgeView.getInnerPagerTitleView();
        if (innerView instanceof CommonTitleIndicator) {
            ((CommonTitleIndicator) innerView).applyEndPadding();
        } else if (innerView instanceof SimplePagerTitleView) {
            ((SimplePagerTitleView) innerView).resetPadding();
        }
    }

    public static void showBadge(Context context, MagicIndicator indicator, int index, View badge) {
        // The guards are the same as in clearBadge, plus a check for a null badge. A badge set on
        // a tab replaces whatever badge view the wrapper held before.
        if (indicator == null || index < 0 || badge == null) {
            return;
        }
        IPagerNavigator pagerNavigator = indicator.getNavigator();
        if (!(pagerNavigator instanceof CommonNavigator)) {
            return;
        }
        CommonNavigator navigator = (CommonNavigator) pagerNavigator;
        CommonNavigatorAdapter adapter = navigator.getAdapter();
        if (adapter == null) {
            return;
        }
        int size = adapter.getCount();
        if (size <= index) {
            return;
        }
        IPagerTitleView pagerTitleView = navigator.getPagerTitleView(index);
        if (!(pagerTitleView instanceof BadgePagerTitleView)) {
            return;
        }
        BadgePagerTitleView badgeView = (BadgePagerTitleView) pagerTitleView;
        badgeView.setBadgeView(badge);

        IPagerTitleView innerView = badgeView.getInnerPagerTitleView();
        // space ends as the title's right padding after its padding is applied, and stays 0 when
        // the inner view is of any other type.
        int space = 0;
        if (innerView instanceof CommonTitleIndicator) {
            CommonTitleIndicator indicatorView = (CommonTitleIndicator) innerView;
            indicatorView.applyEndPadding();
            space = indicatorView.getPaddingRight();
            // Standard titles hang the badge 6dp below the top edge. SimplePagerTitleView titles
            // keep it flush with the top.
            badgeView.setYBadgeRule(new BadgeRule(BadgeAnchor.TOP, DensityUtils.dpToPx(context, 6.0F)));
        } else if (innerView instanceof SimplePagerTitleView) {
            SimplePagerTitleView indicatorView = (SimplePagerTitleView) innerView;
            indicatorView.resetPadding();
            space = indicatorView.getPaddingRight();
            badgeView.setYBadgeRule(new BadgeRule(BadgeAnchor.TOP, 0));
        } else {
            badgeView.setYBadgeRule(new BadgeRule(BadgeAnchor.TOP, DensityUtils.dpToPx(context, 6.0F)));
        }

        // shift the badge left by the larger of the title's right padding and the badge's own width
        badge.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // The measure call above gives the badge its natural width before it has been laid out.
        // For example, a right padding of 20px and a badge width of 30px give an x offset of
        // -30px.
        badgeView.setXBadgeRule(new BadgeRule(BadgeAnchor.RIGHT, -Math.max(space, badge.getMeasuredWidth())));

        // With auto-cancel off, the badge stays when its tab is selected, so only clearBadge
        // removes it.
        badgeView.setAutoCancelBadge(false);
    }

}
