package app.dialog;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

/** The host Activity the dialogs' callers show them from, and the reports they wrote. */
final class DialogTestSupport {

    static AppCompatActivity host() {
        return Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether a report (tag "show" or "click") starting with event was written. */
    static boolean reported(String tag, String event) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(l -> l.msg.startsWith(event));
    }
}
