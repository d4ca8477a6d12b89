/*
 * Stand-in for SVGAPlayer (com.opensource.svgaplayer.SVGACallback), a renderer no Maven registry
 * serves: a plain stand-in that lets the app's animation dialogs run.
 */
package com.opensource.svgaplayer;

/** Told how an SVGAImageView's playback goes. */
public interface SVGACallback {

    void onPause();

    void onFinished();

    void onRepeat();

    void onStep(int frame, double percentage);
}
