/*
 * Stand-in for SVGAPlayer (com.opensource.svgaplayer.SVGAParser), a renderer no Maven registry
 * serves: a plain stand-in that lets the app's animation dialogs run.
 */
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Reads an animation file from the app's assets or from a URL and hands the entity to a
 * ParseCompletion, or calls its onError when the file cannot be read (or is empty). An asset is
 * read at once; a URL is read on a background thread and the result is handed over on the main
 * thread.
 */
public class SVGAParser {

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    private final Context context;

    public SVGAParser(Context context) {
        this.context = context;
    }

    public void decodeFromAssets(String name, ParseCompletion callback) {
        byte[] data;
        try (InputStream in = context.getAssets().open(name)) {
            data = readAll(in);
        } catch (IOException e) {
            data = null;
        }
        // The callback runs before this method returns in this stub; SVGAPlayer parses on a
        // background thread.
        complete(data, callback);
    }

    public void decodeFromURL(URL url, ParseCompletion callback) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            byte[] data;
            try (InputStream in = url.openStream()) {
                data = readAll(in);
            } catch (IOException e) {
                data = null;
            }
            byte[] read = data;
            main.post(() -> complete(read, callback));
        }).start();
    }

    private static void complete(byte[] data, ParseCompletion callback) {
        // Any non-empty file counts as an animation in this stub; SVGAPlayer decodes it and calls
        // onError when it cannot.
        if (data == null || data.length == 0) {
            callback.onError();
        } else {
            callback.onComplete(new SVGAVideoEntity());
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
