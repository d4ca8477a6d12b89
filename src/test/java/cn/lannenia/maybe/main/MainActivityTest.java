/*
 * Launches MainActivity through its full start-up and checks that the application class, the IM
 * SDK's message service and the container view are all in place.
 */
package cn.lannenia.maybe.main;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.lannenia.maybe.MainApplication;
import cn.miyu.chat.R;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherStartsWithTheApplicationSetUp() {
        // setup runs create, start and resume, so the checks below see the state after a normal
        // launch.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(RuntimeEnvironment.getApplication() instanceof MainApplication);
        assertNotNull(NIMClient.getService(MsgService.class));
        assertNotNull(activity.findViewById(R.id.container));
    }
}
