/*
 * Rebuilds a CommandAttachment from the JSON that CustomAttachment.toJson writes. type and verCode
 * go to the constructor, the data object goes to parseData, and beans of unknown type are tagged
 * with the raw type string. JSON that cannot be parsed prints its stack trace and yields null.
 */
package cn.lannenia.im.custom;

import cn.lannenia.im.custom.command.UnSupportAttachmentBean;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds a CommandAttachment from a custom message's JSON (type, verCode, data). Registered with
 * the SDK's MsgService at start.
 */
public class CustomAttachParser implements MsgAttachmentParser {

    @Override
    public MsgAttachment parse(String json) {
        try {
            JSONObject object = new JSONObject(json);
            // Missing keys give an empty type and verCode 0 rather than failing.
            String type = object.optString("type");
            CommandAttachment attachment = new CommandAttachment(type, object.optInt("verCode"));
            // optJSONObject passes null when data is missing or is not an object.
            attachment.parseData(object.optJSONObject("data"));
            // A type without a class keeps its raw type, so filters can still match it.
            if (attachment.getData() instanceof UnSupportAttachmentBean) {
                ((UnSupportAttachmentBean) attachment.getData()).type = type;
            }
            return attachment;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
