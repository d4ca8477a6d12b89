/*
 * Builds an intent from system properties, starts the chosen Activity with BackendStandIn
 * answering, and runs the main looper for about a second. It then draws the window's decor view
 * into a PNG. The only assertion is that the file was written, so the result is a picture of the
 * screen rather than a check of its content.
 */
package cn.lannenia.maybe.main;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Parcelable;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import app.common.json.JsonUtil;
import backend.BackendStandIn;

/**
 * Starts a screen under Robolectric and writes what it shows to target/screens/NAME.png.
 * -Dscreen=CLASS picks the Activity (the launcher by default); -Dextras='a=x;b:int=1;c:long=2;d:bool=true;e:BEAN_CLASS={json}'
 * gives its intent extras (a Parcelable bean as JSON). See the README, "Starting the app".
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenStarter {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        Class<? extends Activity> screen = (Class<? extends Activity>)
                Class.forName(System.getProperty("screen", MainActivity.class.getName()));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        String extras = System.getProperty("extras", "");
        // Pairs are split on ';' first, so no value can contain a semicolon; the empty default or
        // a trailing ';' leaves empty pairs, which are skipped.
        for (String pair : extras.split(";")) {
            if (pair.isEmpty()) continue;
            // The limit of 2 keeps any '=' inside the value, as JSON may contain; a pair with no
            // '=' makes kv[1] throw.
            String[] kv = pair.split("=", 2);
            String[] nameType = kv[0].split(":");
            String type = nameType.length > 1 ? nameType[1] : "string";
            switch (type) {
                case "int": intent.putExtra(nameType[0], Integer.parseInt(kv[1])); break;
                case "long": intent.putExtra(nameType[0], Long.parseLong(kv[1])); break;
                case "bool": intent.putExtra(nameType[0], Boolean.parseBoolean(kv[1])); break;
                case "string": intent.putExtra(nameType[0], kv[1]); break;
                // Any other type is read as a class name: the JSON is parsed into that class and
                // cast to Parcelable, which fails if the class is not Parcelable.
                default: intent.putExtra(nameType[0], (Parcelable) JsonUtil.fromJson(kv[1], Class.forName(type)));
            }
        }
        // Started before the Activity so that requests made during its start-up get answers.
        BackendStandIn.start();
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        // Fifty rounds of a 20 ms sleep plus a looper idle come to roughly one second.
        for (int i = 0; i < 50; i++) { // lets the backend stand-in's answers arrive
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's size after layout, drawn at full ARGB colour.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screens/" + screen.getSimpleName() + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Screenshot: " + out.getAbsolutePath());
        assertTrue(out.length() > 0);
    }
}
