/*
 * createAudioMessage builds an SDK audio message and sets the caller's map as its remote
 * extension. sendMessage adds the sender's profile to that extension and hands the message to the
 * SDK's MsgService, with the resend flag passed through.
 */
package lib.core.im.util;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Builds and sends IM messages through the SDK.
 */
public final class ImMessageUtil {

    private ImMessageUtil() {
    }

    public static IMMessage createAudioMessage(String account, File file, long duration, Map<String, Object> extra, SessionTypeEnum type) {
        IMMessage message = MessageBuilder.createAudioMessage(account, type, file, duration);
        message.setRemoteExtension(extra);
        return message;
    }

    /**
     * The sender's nick, avatar and sex (0 female, as the account's) go with the message in its
     * remote extension, where the receiving side's ExtInfo reads them.
     */
    public static void sendMessage(IMMessage message, String nickName, String avatar, boolean isFemale, boolean resend) {
        // Copies into a fresh map, so the map the message held and the caller's map are not
        // written to. The three keys below overwrite any keys of the same name, so
        // {"ex_content":"x"} becomes ex_content plus nickName, avatar and gender.
        Map<String, Object> extension = message.getRemoteExtension() == null ? new HashMap<>() : new HashMap<>(message.getRemoteExtension());
        extension.put("nickName", nickName);
        extension.put("avatar", avatar);
        extension.put("gender", isFemale ? 0 : 1);
        message.setRemoteExtension(extension);
        NIMClient.getService(MsgService.class).sendMessage(message, resend);
    }
}
