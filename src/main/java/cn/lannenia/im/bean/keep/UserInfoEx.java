/*
 * Holds another user's profile extras as public fields. Integer flags, where 1 means set, and the
 * city, location and online strings are turned into yes/no answers and a formatted distance.
 */
package cn.lannenia.im.bean.keep;

import android.text.TextUtils;

import app.common.AppContextHolder;
import app.base.common.location.LocationUtils;

import java.util.List;

public class UserInfoEx {
    public int age;
    public String cb;
    public String city;
    public String city_code;
    public String cv;
    public int hgs;
    public List<Long> hsul;
    public String lat;
    public String lon;
    public String medal;
    public String nick_color;
    public int official;
    public int psl;
    public long uid;
    public int vip;
    public long vm_id;
    public String address = "";
    public String ol = "";
    public String hd = "";
    public String rap = "";
    public String weal = "";

    public boolean isVip() {
        return this.vip == 1;
    }

    /**
     * Adds the psl flag to the isSameCity test. A null or empty city_code never matches, even
     * against an empty cityCode.
     */
    public boolean canShowSameCity(String cityCode) {
        return this.psl == 1 && !TextUtils.isEmpty(this.city_code) && this.city_code.equals(cityCode);
    }

    public boolean isSameCity(String cityCode) {
        return !TextUtils.isEmpty(this.city_code) && this.city_code.equals(cityCode);
    }

    /**
     * Only when hgs is 1. It is then true if hsul is null, empty or lacks userId, which is boxed
     * to Long so it can match the Long entries.
     */
    public boolean canSteal(long userId) {
        if (this.hgs == 1) {
            return this.hsul == null || this.hsul.isEmpty() || !this.hsul.contains(userId);
        }
        return false;
    }

    public boolean isInVoiceRoom() {
        return this.vm_id > 0;
    }

    public String getDistance() {
        // Distance from this user's lat and lon strings to the device location currently held by
        // LocationUtils.
        return LocationUtils.formatDistance(this.lat, this.lon, LocationUtils.getLatitude(), LocationUtils.getLongitude(), AppContextHolder.getContext());
    }

    /**
     * Returns a boolean despite the getter name. It is true for ONLINE or LIVING, and
     * TextUtils.equals gives false for a null ol.
     */
    public boolean getOl() {
        return TextUtils.equals("ONLINE", this.ol) || TextUtils.equals("LIVING", this.ol);
    }

    public boolean isOfficial() {
        return this.official == 1;
    }
}
