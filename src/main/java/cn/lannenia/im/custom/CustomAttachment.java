/*
 * Base for custom attachments that serialize as a JSON envelope of type, verCode and the
 * subclass's packData object, which is the form CustomAttachParser reads back. Subclasses supply
 * packData and parseData, and type and verCode are fixed at construction.
 */
package cn.lannenia.im.custom;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of the app's custom IM attachments. The SDK stores and sends what toJson packs,
 * {"type", "verCode", "data"}, and CustomAttachParser builds the attachment from it again.
 */
public abstract class CustomAttachment implements MsgAttachment {

    protected String type;
    protected int verCode;

    public CustomAttachment(String type, int verCode) {
        this.type = type;
        this.verCode = verCode;
    }

    public abstract JSONObject packData();

    public abstract void parseData(JSONObject data);

    @Override
    public String toJson(boolean send) {
        JSONObject json = new JSONObject();
        try {
            json.put("type", type);
            json.put("verCode", verCode);
            json.put("data", packData());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The send flag is ignored, so the stored and sent forms are identical.
        return json.toString();
    }
}
