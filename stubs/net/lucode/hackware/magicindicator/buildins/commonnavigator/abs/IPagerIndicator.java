/*
 * Stand-in for MagicIndicator's IPagerIndicator (not served by Maven): drawn under the titles of a
 * CommonNavigator, which tells it where each title is.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    /** The bounds of each title, in the indicator's coordinates. */
    void onPositionDataProvide(List<Rect> positions);
}
