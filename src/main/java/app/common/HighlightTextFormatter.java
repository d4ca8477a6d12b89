/*
 * Builds styled text in which given substrings are coloured and may be made clickable, and keeps a
 * process-wide versionCode on a singleton instance. formatHighlight does the work. For each part
 * it resolves a colour with parseColor, falling back to a colour resource. It then finds every
 * match of the part's text and sets a ClickableSpan or a ForegroundColorSpan over it. format is
 * the entry for a HighLightTextBean and passes no listener, so its spans are never clickable.
 */
package app.common;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import cn.lannenia.common.bean.HighLightTextBean;
import cn.lannenia.im.custom.command.OpenRedPackageAttachment;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Text highlighting; it also holds the command protocol version this client supports, set at
 * start, which CommandMessageFilter compares with each command's verCode.
 */
public class HighlightTextFormatter {

    private static final HighlightTextFormatter INSTANCE = new HighlightTextFormatter();

    public int versionCode;

    public static HighlightTextFormatter getInstance() {
        return INSTANCE;
    }

    /**
     * Colours every occurrence of each part's text in its own colour, or in colorRes when it has
     * none. A part with a scheme is clickable and opens it through listener.
     */
    public static CharSequence formatHighlight(Context context, String text, List<OpenRedPackageAttachment.HighlightBean> parts,
                                               int colorRes, ItemClickListener listener) {
        if (text == null) {
            return "";
        }
        SpannableString ss = new SpannableString(text);
        if (parts == null) {
            return ss;
        }
        for (OpenRedPackageAttachment.HighlightBean part : parts) {
            if (TextUtils.isEmpty(part.text)) {
                continue;
            }
            // Only a result of 0 triggers the fallback, so a color given as 00000000 also ends up
            // in colorRes.
            int parsed = parseColor(part.color);
            final int color = parsed != 0 ? parsed : ContextCompat.getColor(context, colorRes);
            Matcher matcher = Pattern.compile(RegexUtil.escapeRegex(part.text)).matcher(text);
            // Every match gets its own span, so a word that appears three times is coloured three
            // times.
            while (matcher.find()) {
                Object span;
                if (listener != null && !TextUtils.isEmpty(part.scheme)) {
                    // A new span is made for each match. Because updateDrawState is replaced
                    // without calling super, only the colour is painted and not the default link
                    // underline. Taps reach onClick only if the TextView has a movement method
                    // such as LinkMovementMethod.
                    span = new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            listener.openScheme(part.scheme);
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            ds.setColor(color);
                        }
                    };
                } else {
                    span = new ForegroundColorSpan(color);
                }
                ss.setSpan(span, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return ss;
    }

    /**
     * The bean's message with its parts highlighted; empty for no bean.
     */
    public static CharSequence format(Context context, HighLightTextBean bean, int colorRes) {
        return bean == null ? "" : formatHighlight(context, bean.message, bean.hl_texts, colorRes, null);
    }

    /**
     * "#RRGGBB" or "#AARRGGBB" (the '#' may be left out); 0 when empty or unreadable.
     */
    public static int parseColor(String color) {
        if (TextUtils.isEmpty(color)) {
            return 0;
        }
        try {
            // Example: ff0000 becomes #ff0000. A value that Color.parseColor rejects, such as
            // #12345, gives 0.
            return Color.parseColor(color.startsWith("#") ? color : "#" + color);
        } catch (IllegalArgumentException e) {
            return 0;
        }
    }
}
