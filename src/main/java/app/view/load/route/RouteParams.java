/*
 * Builds the extras Bundles that RouteNavigator attaches to its intents, one factory per
 * destination screen. The keys written here are the ones the receiving screens read, so renaming a
 * key breaks that screen's lookup.
 */
package app.view.load.route;

import android.os.Bundle;

import java.util.ArrayList;

import com.example.work.bean.keep.MediaBean;

/**
 * The extras that a route's screen reads.
 */
public final class RouteParams {

    /**
     * These key names are public so that reading screens can share them; the group factories below
     * use literal keys instead.
     */
    public static final String UID = "uid";
    public static final String MEDIA_LIST = "media_list";
    public static final String EDITABLE = "editable";
    public static final String POSITION = "position";
    public static final String TAB = "tab";

    private RouteParams() {
    }

    /**
     * A user's profile.
     */
    public static Bundle forUser(long uid) {
        Bundle bundle = new Bundle();
        bundle.putLong(UID, uid);
        return bundle;
    }

    /**
     * The media viewer: the owner's media, opened at position.
     */
    public static Bundle create(ArrayList<MediaBean> list, long uid, boolean editable, int position) {
        // Starting from forUser means the media viewer's bundle also carries the owner under UID.
        Bundle bundle = forUser(uid);
        // The list goes in as Parcelables and is stored under MEDIA_LIST. POSITION is meant to
        // index into it, but nothing here checks that range.
        bundle.putParcelableArrayList(MEDIA_LIST, list);
        bundle.putBoolean(EDITABLE, editable);
        bundle.putInt(POSITION, position);
        return bundle;
    }

    /**
     * A group's chat: its id and name (the screen's title) and its IM team.
     */
    public static Bundle forGroupChat(long groupId, String groupName, String groupImId) {
        Bundle bundle = new Bundle();
        bundle.putLong("group_id", groupId);
        // The group name is stored under "nick", the same key openChat uses for a user's nickname.
        bundle.putString("nick", groupName);
        bundle.putString("group_im_id", groupImId);
        return bundle;
    }

    /**
     * A group's profile, opened from an invite of inviteUid.
     */
    public static Bundle forGroupProfile(long groupId, long inviteUid) {
        Bundle bundle = new Bundle();
        bundle.putLong("group_id", groupId);
        // RouteNavigator.startGroupDetail passes 0 here.
        bundle.putLong("invite_uid", inviteUid);
        return bundle;
    }

    /**
     * The main screen, opened at its tab number tab.
     */
    public static Bundle create(int tab) {
        Bundle bundle = new Bundle();
        bundle.putInt(TAB, tab);
        return bundle;
    }
}
