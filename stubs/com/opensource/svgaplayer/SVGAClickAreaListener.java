/*
 * Stand-in for SVGAPlayer (com.opensource.svgaplayer.SVGAClickAreaListener), a renderer no Maven
 * registry serves: a plain stand-in that lets the app's animation dialogs run.
 */
package com.opensource.svgaplayer;

/** Told which click area of an animation was tapped. */
public interface SVGAClickAreaListener {

    void onClick(String clickKey);
}
