/*
 * Shared helpers for the dialog tests. host() builds a fully set-up Activity under Robolectric.
 * idle() and runUntil() drain the paused main looper. reported() reads log lines back by tag,
 * field() and route() reach private state by reflection, and started() pops the next started
 * Intent. A test typically shows a dialog, drives the looper until a condition holds, and then
 * checks the reports or the started Intent.
 */
package app.dialog;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

/** The host Activity the dialogs' callers show them from, and the reports they wrote. */
final class DialogTestSupport {

    static AppCompatActivity host() {
        // setup() takes the Activity through create, start and resume, so it can host dialogs and
        // fragments straight away.
        return Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    static void idle() {
        // Runs only the tasks already queued on the main looper. Results posted later from
        // background threads are not waited for; runUntil covers that case.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether a report (tag "show" or "click") starting with event was written. */
    static boolean reported(String tag, String event) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(l -> l.msg.startsWith(event));
    }

    /** Runs the main thread's tasks one by one (work from other threads included) until done. */
    static void runUntil(BooleanSupplier done) throws InterruptedException {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Gives up quietly after 15 seconds, so a condition that never holds returns instead of
        // hanging, and the caller's next assertion fails. The 5 ms sleep while idle gives
        // background threads time to post their results.
        for (long end = System.currentTimeMillis() + 15000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            if (looper.isIdle()) {
                Thread.sleep(5);
            } else {
                looper.runOneTask();
            }
        }
    }

    /** A field of the SVGA stand-in's drawable or dynamic entity (what the dialog drew in). */
    static Object field(Object owner, String name) throws ReflectiveOperationException {
        java.lang.reflect.Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /** Gives path a screen if it has none, so the Intent the router starts for it can be read back. */
    @SuppressWarnings("unchecked")
    static void route(String path) throws ReflectiveOperationException {
        java.lang.reflect.Field routes = app.route.RouteNavigator.class.getDeclaredField("ROUTES");
        routes.setAccessible(true);
        ((java.util.Map<String, Class<?>>) routes.get(null)).putIfAbsent(path, android.app.Activity.class);
    }

    static android.content.Intent started() {
        // Each call consumes one Intent. It returns null when no Activity was started since the
        // last call.
        return shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
