/*
 * Describes one chat entry as seen by display code: identity (uid, contact id, uuid), profile data
 * (name, avatar, gender, age, vip, medal), message data (type, direction, time, attachment, read
 * state) and voice-room flags. setUserInfo is the only mutator declared. Name, avatar and message
 * are typed Object, so callers must cast them.
 */
package app.chat.item;

import com.example.work.bean.keep.ChatBubbleBean;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

public interface ChatItem {

    long getUid();

    void setUserInfo(NimUserInfo userInfo);

    Object getName();

    String getSubtitle();

    CharSequence getPreviewText();

    String getNickColor();


    //item type
    int getItemType();

    ChatBubbleBean getBubble();

    int getViewType();


    boolean isVip();

    int getGender();

    boolean isOnline();

    Object getMessage();

    MsgAttachment getAttachment();

    Boolean isRemoteRead();

    int getDirect();

    long getVoiceRoomId();

    boolean isSelectable();

    Object getAvatar();

    String getContactId();

    int getAge();

    int getMessageType();

    boolean isInVoiceRoom();

    long getTime();

    String getMedalIcon();

    String getUuid();
}
