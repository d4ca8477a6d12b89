/*
 * Turns any text into a regex that matches it literally, using Pattern.quote, so characters such
 * as . or * lose their special meaning.
 */
package app.common;

import java.util.regex.Pattern;

/**
 * Regular-expression helpers.
 */
public final class RegexUtil {

    private RegexUtil() {
    }

    /**
     * A pattern that matches text literally.
     */
    public static String escapeRegex(String text) {
        return Pattern.quote(text);
    }
}
