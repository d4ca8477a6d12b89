/*
 * Stand-in for MagicIndicator's BadgeRule (not served by Maven): a badge edge sits offset pixels
 * from the anchor edge of its title.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge;

/**
 * Fixed once built; the library's BadgeRule has anchor and offset setters.
 */
public class BadgeRule {
    private final BadgeAnchor mAnchor;
    private final int mOffset;

    public BadgeRule(BadgeAnchor anchor, int offset) {
        mAnchor = anchor;
        mOffset = offset;
    }

    /** The pixel position of this rule within the given bounds of the title. */
    int resolve(int top, int right) {
        return (mAnchor == BadgeAnchor.RIGHT ? right : top) + mOffset;
    }
}
