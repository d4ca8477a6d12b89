/*
 * Adapts one IM SDK message and an optional sender profile to the ChatItem view. Profile fields
 * come from the NimUserInfo and from its extension JSON, which is parsed into userInfoEx. When no
 * profile is set, name, avatar, uid and vip fall back to the CommandData carried by a custom
 * command attachment. Per-message UI state (cp express, game bonus, secret question option,
 * question guide, free template) lives in the message's local extension map under fixed keys. Each
 * getter and setter for that state wraps its read or write in a try that logs and swallows errors.
 */
package app.chat.item;

import android.text.TextUtils;

import app.base.log.ErrorLogger;
import app.core.model.CommandData;
import app.common.AppContextHolder;
import app.common.AppUrls;
import app.common.Logger;
import app.common.json.JsonUtil;

import cn.lannenia.im.R;
import cn.lannenia.im.bean.keep.IMMessageEx;
import cn.lannenia.im.bean.keep.UserInfoEx;
import cn.lannenia.im.custom.ChatConstant;
import cn.lannenia.im.custom.CommandAttachment;
import cn.lannenia.im.custom.IAttachmentBean;
import cn.lannenia.im.custom.command.QuestionAttachment;

import com.example.work.bean.keep.ChatBubbleBean;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.HashMap;
import java.util.Map;

public class ChatMessageItem extends BaseChatItem {
    /**
     * May be null; every accessor that reads it checks for null first and returns an empty, zero
     * or null value.
     */
    public IMMessage message;
    /**
     * Created on the first getMessageEx call and not filled from the message.
     */
    public IMMessageEx msgEx;
    public NimUserInfo userInfo;
    /**
     * Parsed from userInfo's extension JSON and null until a non-null profile is given; vip, uid,
     * age, bubble, online, medal, nick color and voice-room state all key off it rather than
     * userInfo.
     */
    public UserInfoEx userInfoEx;

    /**
     * Without a profile, name and avatar come from command data, and only for incoming messages;
     * setUserInfo can add one later.
     */
    public ChatMessageItem(IMMessage message) {
        this.message = message;
    }

    public ChatMessageItem(IMMessage message, NimUserInfo userInfo) {
        this.message = message;
        this.userInfo = userInfo;
        if (userInfo != null) {
            userInfoEx = JsonUtil.fromJson(userInfo.getExtension(), UserInfoEx.class);
        }
    }

    @Override
    public void setUserInfo(NimUserInfo userInfo) {
        this.userInfo = userInfo;
        // Passing null clears userInfo but keeps any earlier userInfoEx, so getters keyed on
        // userInfoEx keep returning the old profile values.
        if (userInfo != null) {
            userInfoEx = JsonUtil.fromJson(userInfo.getExtension(), UserInfoEx.class);
        }
    }

    @Override
    public String getPreviewText() {
        String previewText = "";
        if (message != null) {
            MsgAttachment msgAttachment = message.getAttachment();
            Map<String, Object> remoteExtension = message.getRemoteExtension();
            // Attachment type is tested first, so an image, audio, command or net call message
            // never shows ex_content or raw content.
            if (msgAttachment instanceof ImageAttachment) {
                previewText = "[图片]";
            } else if (msgAttachment instanceof AudioAttachment) {
                previewText = "[语音消息]";
            } else if (msgAttachment instanceof CommandAttachment) {
                previewText = ((CommandAttachment) msgAttachment).getDesc(getDirect() == MsgDirectionEnum.Out.getValue());
            } else if (msgAttachment instanceof AVChatAttachment) {
                if (((AVChatAttachment) msgAttachment).getType().getValue() == AVChatType.AUDIO.getValue())
                    previewText = AppContextHolder.getContext().getString(R.string.audio_chat_with_bracket);
                else
                    previewText = AppContextHolder.getContext().getString(R.string.video_chat_with_bracket);
            } else if (getDirect() == MsgDirectionEnum.Out.getValue() && remoteExtension != null && remoteExtension.containsKey("ex_content")) {
                // Only outgoing messages use ex_content; an outgoing text whose remote extension
                // maps ex_content to "x" previews "x", while the same message received previews
                // its content.
                previewText = remoteExtension.get("ex_content").toString();
            } else {
                previewText = message.getContent();
            }
        }
        // Content or the command description may be null, so null is turned into "".
        return previewText != null ? previewText : "";
    }

    /**
     * Profile name wins; command nickname is used only when isIncoming holds; otherwise or on null
     * the result is "".
     */
    @Override
    public String getName() {
        String name = "";
        if (userInfo != null) {
            name = userInfo.getName();
        } else if (isIncoming()) {
            name = getCommandName();
        }
        return name != null ? name : "";
    }

    @Override
    public String getAvatar() {
        String avatar = "";
        if (userInfo != null) {
            avatar = userInfo.getAvatar();
        } else if (isIncoming()) {
            avatar = getCommandAvatar();
        }
        return avatar != null ? avatar : "";
    }

    public String getHeadImage() {
        String headImage = "";
        if (userInfoEx != null) {
            headImage = userInfoEx.hd;
            // Relative paths get the base URL prefixed, so hd "img/a.png" becomes the base URL
            // followed by "img/a.png". Values starting with http pass unchanged, and empty or null
            // hd is returned as is, so the result may be null.
            if (!TextUtils.isEmpty(headImage) && !headImage.startsWith("http")) {
                headImage = AppUrls.getBaseUrl() + headImage;
            }
        }
        return headImage;
    }

    @Override
    public boolean isVip() {
        // Unlike name and avatar, this command fallback does not require an incoming message.
        return userInfoEx != null ? userInfoEx.isVip() : isCommandVip();
    }

    @Override
    public boolean isInVoiceRoom() {
        return userInfoEx != null && userInfoEx.isInVoiceRoom();
    }

    @Override
    public String getMedalIcon() {
        return userInfoEx != null ? AppUrls.toFullUrl(userInfoEx.medal) : "";
    }

    public String getCpExpressStatus() {
        if (message == null) {
            return "";
        }
        String status = "";
        try {
            // A null local extension throws here and is caught, giving ""; a missing key yields
            // null, which is returned.
            status = (String) message.getLocalExtension().get("cp_express_status");
        } catch (Exception e) {
            ErrorLogger.log(e.getMessage());
        }
        return status;
    }

    public void setCpExpressStatus(String status) {
        // A null status is ignored, leaving any stored value in place.
        if (message != null && status != null) {
            try {
                Map<String, Object> statusMap = message.getLocalExtension();
                // A message may have no local extension yet; a new map is created and set back on
                // the message so the key is kept.
                if (statusMap == null) {
                    statusMap = new HashMap<>();
                }
                statusMap.put("cp_express_status", status);
                message.setLocalExtension(statusMap);
            } catch (Exception e) {
                ErrorLogger.log(e.getMessage());
            }
        }
    }

    public String getGameBonusStatus() {
        if (message == null) {
            return "";
        }
        String status = "";
        try {
            // Same lookup rules as getCpExpressStatus: no map gives "", and a missing key gives
            // null.
            status = (String) message.getLocalExtension().get("game_bonus_status");
        } catch (Exception e) {
            ErrorLogger.log(e.getMessage());
        }
        return status;
    }

    public void setGameBonusStatus(String status) {
        if (message == null) {
            return;
        }
        try {
            Map<String, Object> statusMap = message.getLocalExtension();
            if (statusMap == null) {
                statusMap = new HashMap<>();
            }
            // Unlike setCpExpressStatus, a null status is stored here.
            statusMap.put("game_bonus_status", status);
            message.setLocalExtension(statusMap);
        } catch (Exception e) {
            ErrorLogger.log(e.getMessage());
        }
    }


    public IMMessageEx getMessageEx() {
        if (msgEx == null) {
            msgEx = new IMMessageEx();
        }
        return msgEx;
    }

    public QuestionAttachment.LocalOptionBean getSecretQuestionOption() {
        if (message == null) {
            return null;
        }
        QuestionAttachment.LocalOptionBean bean = null;
        try {
            // The option is stored as JSON text; a missing map throws, is logged, and the method
            // returns null.
            String json = (String) message.getLocalExtension().get("secret_question_option");
            bean = JsonUtil.fromJson(json, QuestionAttachment.LocalOptionBean.class);
        } catch (Exception e) {
            ErrorLogger.log(e.getMessage());
        }
        return bean;
    }

    public void setSecretQuestionOption(QuestionAttachment.LocalOptionBean localOptionBean) {
        if (message == null || localOptionBean == null) {
            return;
        }
        try {
            Map<String, Object> statusMap = message.getLocalExtension();
            if (statusMap == null) {
                statusMap = new HashMap<>();
            }
            statusMap.put("secret_question_option", JsonUtil.toJson(localOptionBean));
            message.setLocalExtension(statusMap);
        } catch (Exception e) {
            ErrorLogger.log(e.getMessage());
        }
    }

    public boolean isHideQuestionEndGuide() {
        if (message == null) {
            return false;
        }
        boolean isHide = false;
        try {
            // Unboxing throws when the map or key is absent; the catch logs it and false is
            // returned, so an unset flag reads as false.
            isHide = (boolean) message.getLocalExtension().get("hide_question_end_msg_guide");
        } catch (Exception e) {
            ErrorLogger.log(e.getMessage());
        }
        return isHide;
    }

    public void setHideQuestionEndGuide(boolean isHide) {
        if (message == null) {
            return;
        }
        try {
            Map<String, Object> statusMap = message.getLocalExtension();
            if (statusMap == null) {
                statusMap = new HashMap<>();
            }
            statusMap.put("hide_question_end_msg_guide", isHide);
            message.setLocalExtension(statusMap);
        } catch (Exception e) {
            ErrorLogger.log(e.getMessage());
        }
    }

    public boolean isSendFreeTemplate() {
        if (message == null) {
            return false;
        }
        boolean isSend = false;
        try {
            // As with the question guide flag, an absent map or key is logged and reads as false.
            isSend = (boolean) message.getLocalExtension().get("send_free_template_status");
        } catch (Exception e) {
            ErrorLogger.log(e.getMessage());
        }
        return isSend;
    }

    public void setSendFreeTemplate(boolean isSend) {
        if (message == null) {
            return;
        }
        try {
            Map<String, Object> statusMap = message.getLocalExtension();
            if (statusMap == null) {
                statusMap = new HashMap<>();
            }
            statusMap.put("send_free_template_status", isSend);
            message.setLocalExtension(statusMap);
        } catch (Exception e) {
            ErrorLogger.log(e.getMessage());
        }
    }

    @Override
    public String getUuid() {
        return message != null ? message.getUuid() : "";
    }

    @Override
    public ChatBubbleBean getBubble() {
        // A bubble is built only when both cb and cv are non-empty; otherwise the base default of
        // null is returned.
        return userInfoEx != null && !TextUtils.isEmpty(userInfoEx.cb) && !TextUtils.isEmpty(userInfoEx.cv) ? new ChatBubbleBean(userInfoEx.cb, userInfoEx.cv) : super.getBubble();
    }

    @Override
    public MsgAttachment getAttachment() {
        return message != null ? message.getAttachment() : null;
    }

    @Override
    public String getNickColor() {
        return userInfoEx != null ? userInfoEx.nick_color : "";
    }

    /**
     * With no parsed profile, uid comes from command data, but only when isIncoming holds;
     * otherwise 0.
     */
    @Override
    public long getUid() {
        try {
            return userInfoEx != null ? userInfoEx.uid : isIncoming() ? getCommandUid() : 0L;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public String getContactId() {
        // This is the message's sender account, and it is also the only field equals compares.
        return message != null ? message.getFromAccount() : "";
    }

    @Override
    public int getGender() {
        // Gender comes from the base profile, not userInfoEx, and is 0 without a profile.
        return userInfo != null ? userInfo.getGenderEnum().getValue() : 0;
    }

    @Override
    public int getAge() {
        return userInfoEx != null ? userInfoEx.age : 0;
    }

    /**
     * Logs on every call; avchat (net call) messages report 43 instead of their enum value.
     */
    @Override
    public int getMessageType() {
        MsgTypeEnum msgTypeEnum = message != null ? message.getMsgType() : null;
        if (msgTypeEnum != null) {
            Logger.log("getMessageType", msgTypeEnum.name());
            // net call messages are mapped to their own type
            if (msgTypeEnum.name().equals("avchat")) {
                return ChatConstant.MESSAGE_TYPE_NETC_NETCALL;
            }
            return msgTypeEnum.getValue();
        }
        return MsgTypeEnum.undef.getValue();
    }

    @Override
    public int getDirect() {
        // Direction is read through getMessage, so overriding getMessage changes it; with no
        // message or no direction it falls back to the direct field, then to outgoing.
        Object o = getMessage();
        if (o instanceof IMMessage) {
            IMMessage imMessage = (IMMessage) o;
            MsgDirectionEnum msgDirectionEnum = imMessage.getDirect();
            if (msgDirectionEnum != null) {
                return msgDirectionEnum.getValue();
            }
        }
        return super.getDirect();
    }

    @Override
    public Object getMessage() {
        return message;
    }

    @Override
    public long getTime() {
        return message != null ? message.getTime() : 0;
    }

    @Override
    public Boolean isRemoteRead() {
        return message != null ? message.isRemoteRead() : super.isRemoteRead();
    }

    @Override
    public boolean isOnline() {
        return userInfoEx != null && userInfoEx.getOl();
    }

    public final CommandData getCommandData() {
        // Returns null unless the message is custom and its attachment is a CommandAttachment
        // holding CommandData. getMessageType logs on each call, so every command fallback (name,
        // avatar, uid, vip) logs too.
        if (getMessageType() == ChatConstant.MESSAGE_TYPE_CUSTOM) {
            MsgAttachment attachment = getAttachment();
            if (attachment instanceof CommandAttachment) {
                IAttachmentBean data = ((CommandAttachment) attachment).getData();
                if (data instanceof CommandData) {
                    return (CommandData) data;
                }
            }
        }
        return null;
    }

    public final boolean isCommandVip() {
        CommandData commandData = getCommandData();
        return commandData != null ? commandData.isVip() : false;
    }

    public final String getCommandAvatar() {
        CommandData commandData = getCommandData();
        return commandData != null ? commandData.getAvatar() : "";
    }

    public final long getCommandUid() {
        CommandData commandData = getCommandData();
        return commandData != null ? commandData.getUid() : 0;
    }

    public final String getCommandName() {
        CommandData commandData = getCommandData();
        return commandData != null ? commandData.getNickName() : "";
    }

    public final boolean isIncoming() {
        // A null message or a null direction counts as not incoming.
        return message != null && message.getDirect() == MsgDirectionEnum.In;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ChatMessageItem) {
            ChatMessageItem item = (ChatMessageItem) o;
            // Equality uses contact id only, so two items whose messages share a sender compare
            // equal; any other type falls through to the inherited equals.
            return TextUtils.equals(item.getContactId(), this.getContactId());
        }
        return super.equals(o);
    }

    @Override
    public int getItemType() {
        // 1 sets message items apart from the base default of 0.
        return 1;
    }
}
