/*
 * Lets a caller ask its implementer one thing: whether a call is running right now.
 */
package app.chat.avchat;

/**
 * Whether an audio or video call is going on (voice messages don't play during one).
 */
public interface AudioPlayingState {

    boolean isInCall();
}
