/*
 * Stand-in for SVGAPlayer (com.opensource.svgaplayer.SVGADynamicEntity), a renderer no Maven
 * registry serves: a plain stand-in that lets the app's animation dialogs run.
 */
package com.opensource.svgaplayer;

import android.text.StaticLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** What the app puts into an animation: images and texts by the animation's keys, and click areas. */
public class SVGADynamicEntity {

    final Map<String, String> dynamicImages = new HashMap<>();
    final Map<String, StaticLayout> dynamicTexts = new HashMap<>();
    final List<String> clickKeys = new ArrayList<>();

    /** An image (by URL) shown in place of the animation's image under forKey. */
    public void setDynamicImage(String url, String forKey) {
        // The URL is only stored and never loaded or drawn in this stub; SVGAPlayer downloads the
        // image to show it.
        dynamicImages.put(forKey, url);
    }

    public void setDynamicText(StaticLayout layoutText, String forKey) {
        dynamicTexts.put(forKey, layoutText);
    }

    /** Taps on the animation's element clickKey reach the image view's SVGAClickAreaListener. */
    public void setClickArea(String clickKey) {
        clickKeys.add(clickKey);
    }
}
