/*
 * Supplies neutral defaults for every ChatItem accessor, so subclasses override only what they
 * have data for: empty strings, zeros, false, and null for bubble, attachment and message. The one
 * stateful member is direct, written by callers through setDirect; getDirect treats any negative
 * value, including the initial -1, as outgoing.
 */
package app.chat.item;

import com.example.work.bean.keep.ChatBubbleBean;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

/**
 * getUuid is left unimplemented here, so every concrete subclass must provide it.
 */
public abstract class BaseChatItem implements ChatItem {
    /**
     * Negative means unset; any value from zero up is returned as is by getDirect.
     */
    public int direct = -1;

    public void setDirect(int direct) {
        this.direct = direct;
    }

    @Override
    public void setUserInfo(NimUserInfo userInfo) {

    }

    @Override
    public long getUid() {
        return 0;
    }

    @Override
    public ChatBubbleBean getBubble() {
        return null;
    }

    @Override
    public Object getName() {
        return "";
    }

    @Override
    public String getSubtitle() {
        return "";
    }

    @Override
    public CharSequence getPreviewText() {
        return "";
    }

    @Override
    public String getNickColor() {
        return "";
    }

    @Override
    public boolean isVip() {
        return false;
    }

    @Override
    public int getGender() {
        return 0;
    }

    @Override
    public boolean isOnline() {
        return false;
    }

    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public MsgAttachment getAttachment() {
        return null;
    }

    @Override
    public int getDirect() {
        return direct >= 0 ? direct : MsgDirectionEnum.Out.getValue();
    }

    @Override
    public Boolean isRemoteRead() {
        return false;
    }

    @Override
    public long getVoiceRoomId() {
        return 0;
    }

    /**
     * Items default to selectable; this is the only boolean default here that is true.
     */
    @Override
    public boolean isSelectable() {
        return true;
    }

    @Override
    public Object getAvatar() {
        return "";
    }

    @Override
    public String getContactId() {
        return "";
    }

    @Override
    public int getAge() {
        return 0;
    }

    @Override
    public int getMessageType() {
        return 0;
    }

    @Override
    public boolean isInVoiceRoom() {
        return false;
    }

    @Override
    public long getTime() {
        return 0;
    }

    @Override
    public String getMedalIcon() {
        return "";
    }

    @Override
    public Object getMessage() {
        return null;
    }

    /**
     * These two are not declared in ChatItem, so they are reachable only through a BaseChatItem
     * reference.
     */
    public String getVoiceRoomAnchorNick() {
        return "";
    }

    public String getAvatarFrame() {
        return "";
    }
}
