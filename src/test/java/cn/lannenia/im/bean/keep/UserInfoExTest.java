/*
 * Checks the flags UserInfoEx derives after JSON is parsed through JsonUtil: vip, voice room and
 * online state, the steal rule, same-city display, and the distance string built from the device's
 * last known location.
 */
package cn.lannenia.im.bean.keep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.common.json.JsonUtil;

@RunWith(RobolectricTestRunner.class)
public class UserInfoExTest {

    private static UserInfoEx ex(String json) {
        // Single quotes are swapped for double quotes so that the JSON literals in the tests need
        // no escaping.
        return JsonUtil.fromJson(json.replace('\'', '"'), UserInfoEx.class);
    }

    @Test
    public void vipRoomAndOnline() {
        UserInfoEx u = ex("{'vip':1,'vm_id':5,'ol':'LIVING'}");
        assertTrue(u.isVip() && u.isInVoiceRoom() && u.getOl());
        assertTrue(ex("{'ol':'ONLINE'}").getOl());
        UserInfoEx none = ex("{'vip':2,'ol':'OFFLINE'}");
        // vip 2, OFFLINE and a missing ol all read as false.
        assertFalse(none.isVip() || none.isInVoiceRoom() || none.getOl() || ex("{}").getOl());
    }

    @Test
    public void canStealOnlyWhenAllowedAndNotListed() {
        // hgs 0 forbids stealing; hgs 1 allows it except for uids listed in hsul.
        assertFalse(ex("{'hgs':0}").canSteal(1));
        assertTrue(ex("{'hgs':1}").canSteal(1));
        UserInfoEx u = ex("{'hgs':1,'hsul':[1]}");
        assertFalse(u.canSteal(1));
        assertTrue(u.canSteal(2));
    }

    @Test
    public void sameCityNeedsCodeAndShowsOnlyWithPsl() {
        UserInfoEx hidden = ex("{'city_code':'010','psl':0}");
        assertTrue(hidden.isSameCity("010"));
        assertFalse(hidden.isSameCity("021") || hidden.canShowSameCity("010"));
        assertTrue(ex("{'city_code':'010','psl':1}").canShowSameCity("010"));
        // An empty city code never counts, even when both sides are empty and psl is 1.
        assertFalse(ex("{'city_code':'','psl':1}").canShowSameCity(""));
    }

    @Test
    public void distanceToLastKnownLocation() {
        UserInfoEx u = ex("{'lat':'39.9','lon':'116.4'}");
        // With no last known location the distance is empty.
        assertEquals("", u.getDistance());
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(39.91);
        here.setLongitude(116.4);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        // 0.01 degrees of latitude to the north is about 1.1 km, shown as 1.1km.
        assertEquals("1.1km", u.getDistance());
    }
}
