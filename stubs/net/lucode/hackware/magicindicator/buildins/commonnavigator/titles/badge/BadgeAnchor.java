/*
 * Stand-in for MagicIndicator's BadgeAnchor (not served by Maven): the edge of the title that a
 * badge rule measures from.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge;

/**
 * The library has more anchors.
 */
public enum BadgeAnchor {
    TOP,
    RIGHT
}
