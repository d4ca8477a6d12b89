/*
 * Stand-in for SVGAPlayer (com.opensource.svgaplayer.SVGAVideoEntity), a renderer no Maven
 * registry serves: a plain stand-in that lets the app's animation dialogs run.
 */
package com.opensource.svgaplayer;

/** An animation file as SVGAParser read it; this stand-in keeps its bytes and renders no frames. */
public class SVGAVideoEntity {

    final byte[] data;

    SVGAVideoEntity(byte[] data) {
        this.data = data;
    }
}
