package app.common;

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
}
