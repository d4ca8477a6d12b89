/*
 * Lets the caller of an IM login react to either outcome.
 */
package app.chat.list;

/**
 * The outcome of an IM login.
 */
public interface LoginListener {

    void onLoginSuccess();

    void onLoginFailed();
}
