/*
 * Holds the sender profile, voice room and group fields carried in a message's remote extension.
 * It converts them to a JSONObject or a Map, and back from a HashMap. toJson and toMap write the
 * same keys, mixing camelCase and snake_case names, and fromMap reads those keys. toJson stores
 * titleTag and chatBubble as JSON strings and toMap stores the objects themselves, while fromMap
 * decodes both from the value's toString.
 */
package app.chat.item;

import app.common.Logger;

import cn.lannenia.common.bean.TagBean;

import com.example.work.bean.keep.ChatBubbleBean;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import app.common.json.JsonUtil;

public class ExtInfo {
	public long uid;
	public String nickName = "";
	public String avatar = "";
	public String imId = "";
	/**
	 * -1 is also what ChatMessage.getGender returns when there is no ExtInfo.
	 */
	public int gender = -1;
	/**
	 * The default 0 is shown as 18 by ChatMessage.getAge.
	 */
	public int age;
	public String hd = "";
	public String weal = "";
	//直播fields
	public long vmId;
	/**
	 * ChatMessage labels only 1 and 2.
	 */
	public int liveStatus;
	public String vmAnchorNick;
	// 群聊
	public String groupName = "";
	public long groupId;
	public String memberTitle;
	public String label;
	public TagBean titleTag;
	public String nickColor;
	public ChatBubbleBean chatBubble;
	public String medal;

	public ExtInfo() {
	}

	public JSONObject toJson() {
		JSONObject object = new JSONObject();
		try {
			object.put("uid", uid);
			object.put("nickName", nickName);
			object.put("avatar", avatar);
			object.put("imId", imId);
			object.put("gender", gender);
			object.put("age", age);
			object.put("hd", hd);
			object.put("weal", weal);
			object.put("vm_id", vmId);
			object.put("live_status", liveStatus);
			object.put("vm_anchor_nick", vmAnchorNick);
			object.put("groupName", groupName);
			object.put("groupId", groupId);
			object.put("member_title", memberTitle);
			object.put("nick_color", nickColor);
			// These two keys are skipped when null. With Android's JSONObject, putting a null
			// value for the other fields removes the key, so null strings such as memberTitle are
			// simply absent from the output.
			if (titleTag != null) object.put("title_tag", JsonUtil.toJson(titleTag));
			if (chatBubble != null) object.put("chatBubble", JsonUtil.toJson(chatBubble));
			object.put("medal", medal);
			object.put("label", label);
		} catch (Exception e) {
			Logger.error(e.getMessage());
		}
		return object;
	}

	public Map<String, Object> toMap() {
		Map<String, Object> object = new HashMap<>();
		try {
			object.put("uid", uid);
			object.put("nickName", nickName);
			object.put("avatar", avatar);
			object.put("imId", imId);
			object.put("gender", gender);
			object.put("age", age);
			object.put("hd", hd);
			object.put("weal", weal);
			object.put("vm_id", vmId);
			object.put("live_status", liveStatus);
			object.put("vm_anchor_nick", vmAnchorNick);
			object.put("groupName", groupName);
			object.put("groupId", groupId);
			object.put("member_title", memberTitle);
			object.put("nick_color", nickColor);
			// Unlike toJson, this map keeps null values as entries and stores the tag and bubble
			// objects without converting them to JSON.
			if (titleTag != null) object.put("title_tag", titleTag);
			if (chatBubble != null) object.put("chatBubble", chatBubble);
			object.put("medal", medal);
			object.put("label", label);
		} catch (Exception e) {
			Logger.error(e.getMessage());
		}
		return object;
	}

	public ExtInfo(long uid, String nickName, String nickColor, String avatar, String imId, int gender, int age, String hd, String weal, long vmId, int live_status, String vm_anchor_nick, ChatBubbleBean chatBubble, String medal, String label) {
		// Fills the group fields with "", 0 and "" and leaves titleTag null.
		this(uid, nickName, nickColor, avatar, imId, gender, age, hd, weal, vmId, live_status, vm_anchor_nick, "", 0, "", chatBubble, null, medal, label);
	}

	public ExtInfo(long uid, String nickName, String nickColor, String avatar, String imId, int gender, int age, String hd, String weal, long vmId, int live_status, String vm_anchor_nick, String groupName, long groupId, String memberTitle, ChatBubbleBean chatBubble, TagBean titleTag, String medal, String label) {
		this.uid = uid;
		this.nickName = nickName;
		this.avatar = avatar;
		this.imId = imId;
		this.gender = gender;
		this.age = age;
		this.hd = hd;
		this.weal = weal;
		this.vmId = vmId;
		this.liveStatus = live_status;
		this.vmAnchorNick = vm_anchor_nick;
		this.groupName = groupName;
		this.groupId = groupId;
		this.memberTitle = memberTitle;
		this.titleTag = titleTag;
		this.nickColor = nickColor;
		this.chatBubble = chatBubble;
		this.medal = medal;
		this.label = label;
	}

	public void fromMap(HashMap values) {
		try {
			// uid, vm_id and groupId are parsed from toString, so Integer, Long or numeric string
			// values all work. gender, age and live_status use an (int) cast, which needs an
			// Integer. Any exception, including a present key with a null value, stops the
			// remaining keys: earlier fields keep their new values and later ones keep their old
			// ones.
			if (values.containsKey("uid")) this.uid = Long.valueOf(values.get("uid").toString());
			if (values.containsKey("nickName"))
				this.nickName = values.get("nickName").toString();
			if (values.containsKey("avatar"))
				this.avatar = values.get("avatar").toString();
			if (values.containsKey("imId")) this.imId = values.get("imId").toString();
			if (values.containsKey("gender")) this.gender = (int) values.get("gender");
			if (values.containsKey("age")) this.age = (int) values.get("age");
			if (values.containsKey("hd")) this.hd = values.get("hd").toString();
			if (values.containsKey("weal")) this.weal = values.get("weal").toString();
			if (values.containsKey("vm_id"))
				this.vmId = Long.parseLong(values.get("vm_id").toString());
			if (values.containsKey("live_status"))
				this.liveStatus = (int) values.get("live_status");
			if (values.containsKey("vm_anchor_nick"))
				this.vmAnchorNick = values.get("vm_anchor_nick").toString();
			if (values.containsKey("groupName"))
				this.groupName = values.get("groupName").toString();
			if (values.containsKey("groupId"))
				this.groupId = Long.valueOf(values.get("groupId").toString());
			if (values.containsKey("member_title"))
				this.memberTitle = values.get("member_title").toString();
			if (values.containsKey("nick_color"))
				this.nickColor = values.get("nick_color").toString();
			if (values.containsKey("title_tag"))
				this.titleTag = JsonUtil.fromJson(values.get("title_tag").toString(), TagBean.class);
			if (values.containsKey("chatBubble"))
				this.chatBubble = JsonUtil.fromJson(values.get("chatBubble").toString(), ChatBubbleBean.class);
			if (values.containsKey("medal"))
				this.medal = values.get("medal").toString();
			if (values.containsKey("label"))
				this.label = values.get("label").toString();

		} catch (Exception e) {
			Logger.error(e.getMessage());
		}
	}
}
