/*
 * One-method callback through which a row passes a scheme to open.
 */
package app.common;

/**
 * What a chat row hands to its screen when a tap on it should open a scheme (the app's own URI
 * or a web link).
 */
public interface ItemClickListener {

    void openScheme(String scheme);
}
