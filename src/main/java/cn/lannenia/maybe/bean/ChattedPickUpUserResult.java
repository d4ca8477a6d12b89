/*
 * Carries a list of text lines and a list of users with intimacy and pick-up state; isEmpty is
 * true when either list is null or empty.
 */
package cn.lannenia.maybe.bean;

import com.example.work.bean.keep.UserInfo;

import java.util.List;

/**
 * Description：Someone picked up
 */

public class ChattedPickUpUserResult {

    public List<String> text_infos;
    public List<ChattedUserInfo> user_infos;

    public static class ChattedUserInfo extends UserInfo{
        public double intimacy;
        public boolean hasPickUp;
    }

    public boolean isEmpty() {
        return user_infos == null || user_infos.isEmpty() || text_infos == null || text_infos.isEmpty();
    }
}
