/*
 * Stand-in for SVGAPlayer (com.opensource.svgaplayer.SVGAVideoEntity), a renderer no Maven
 * registry serves: a plain stand-in that lets the app's animation dialogs run.
 */
package com.opensource.svgaplayer;

/** An animation file SVGAParser read; this stand-in renders no frames. */
public class SVGAVideoEntity {

    SVGAVideoEntity() {
    }
}
