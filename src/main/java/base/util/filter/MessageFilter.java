/*
 * Decides from the signed-in user's account age and levels, read from CurrentUser at call time,
 * whether a room card is hidden. Any one unmet minimum hides the card.
 */
package base.util.filter;

import app.im.CurrentUser;

/**
 * Room cards that only users above some thresholds may see.
 */
public final class MessageFilter {

    private MessageFilter() {
    }

    /**
     * True when the signed-in user misses a card's minimum: the account was created after
     * min_create_time, or the charm or wealth level is below the minimum (0 = no minimum).
     */
    public static boolean shouldHide(long min_create_time, int min_charm_level, int min_wealth_level) {
        // The creation-time test runs only when a minimum is set; the level tests always run.
        // Example: user charm 3 against a minimum of 5 gives 3 < 5, so the card is hidden even if
        // every other check passes.
        return (min_create_time > 0 && CurrentUser.getCreateTime() > min_create_time)
                || CurrentUser.getCharmLevel() < min_charm_level
                || CurrentUser.getWealthLevel() < min_wealth_level;
    }
}
