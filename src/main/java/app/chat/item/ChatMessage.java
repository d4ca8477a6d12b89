/*
 * Wraps an IM SDK message as a chat list item. The constructor parses the "info" and "atInfo" maps
 * in the message's remote extension into ExtInfo and AtInfo, and the sender-profile getters then
 * read ExtInfo. Each getter copes with a null message or a missing ExtInfo by returning an empty
 * string, zero, or the base class value. Per-item state (game bonus status, group welcome flag,
 * red package) is read from and written to the message's local extension map. Equality and hashing
 * use the sender contact id from ExtInfo.
 */
package app.chat.item;

import android.text.TextUtils;

import app.base.log.ErrorLogger;
import app.common.AppUrls;
import app.common.Logger;
import app.common.json.JsonUtil;

import cn.lannenia.common.bean.TagBean;
import cn.lannenia.im.custom.CommandAttachment;
import cn.lannenia.im.custom.command.ChatRoomRedPackageAttachment;

import com.example.work.bean.keep.ChatBubbleBean;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.HashMap;
import java.util.Map;

public class ChatMessage extends BaseChatItem {
	public IMMessage message;
	public AtInfo atInfo;
	public ExtInfo extInfo;

	public ChatMessage(IMMessage message) {
		this.message = message;
		if (null == message) {
			return;
		}
		// Only values that are HashMap instances are parsed. Each object is assigned before
		// fromMap runs, so a parse failure leaves a partly filled instance in the field rather
		// than null.
		Map<String, Object> ext = message.getRemoteExtension();
		if (null != ext) {
			if (ext.containsKey("info") && ext.get("info") instanceof HashMap) {
				try {
					extInfo = new ExtInfo();
					extInfo.fromMap((HashMap) ext.get("info"));
				}catch (Exception e){
					Logger.error(e.getMessage());
				}
			}
			if (ext.containsKey("atInfo") && ext.get("atInfo") instanceof HashMap) {
				try {
					atInfo = new AtInfo();
					atInfo.fromMap((HashMap) ext.get("atInfo"));
				}catch (Exception e){
					Logger.error(e.getMessage());
				}
			}
		}
	}

	@Override
	public MsgAttachment getAttachment() {
		if (null != message) {
			return message.getAttachment();
		}
		return null;
	}

	@Override
	public Object getMessage() {
		return message;
	}

	@Override
	public String getUuid() {
		String uuid = "";
		if (null != message) {
			uuid = message.getUuid();
		}
		return uuid != null ? uuid : "";
	}

	@Override
	public long getTime() {
		long time = 0;
		if (null != message) {
			time = message.getTime();
		}
		return time;
	}

	@Override
	public String getName() {
		String name = "";
		if (null != extInfo) {
			name = extInfo.nickName;
		}
		return name != null ? name : "";
	}

	@Override
	public String getNickColor() {
		if (null != extInfo) {
			return extInfo.nickColor;
		}
		return "";
	}

	@Override
	public long getVoiceRoomId() {
		long vmId = 0;
		if (null != extInfo) {
			vmId = extInfo.vmId;
		}
		return vmId;
	}

	@Override
	public boolean isInVoiceRoom() {
		long vmId = 0;
		if (null != extInfo) {
			vmId = extInfo.vmId;
		}
		return vmId > 0;
	}

	@Override
	public String getVoiceRoomAnchorNick() {
		String name = "";
		if (null != extInfo) {
			name = extInfo.vmAnchorNick;
		}
		return name;
	}

	@Override
	public String getAvatar() {
		String avatar = "";
		if (null != extInfo) {
			avatar = extInfo.avatar;
		}
		return avatar != null ? avatar : "";
	}

	@Override
	public String getMedalIcon() {
		if (null != extInfo) {
			// Once ExtInfo exists, the base value is never used here, even when medal is null or
			// empty.
			return AppUrls.toFullUrl(extInfo.medal);
		}
		return super.getMedalIcon();
	}

	@Override
	public String getSubtitle() {
		if (null != extInfo) {
			return AppUrls.toFullUrl(extInfo.label);
		}
		return super.getSubtitle();
	}

	public String getHdUrl() {
		String hdUrl = "";
		if (null != extInfo) {
			hdUrl = extInfo.hd;
		}
		if (!TextUtils.isEmpty(hdUrl) && !hdUrl.startsWith("http")) {
			hdUrl = AppUrls.getBaseUrl() + hdUrl;
		}
		return hdUrl;
	}


	public String getWealUrl() {
		String wealUrl = "";
		if (null != extInfo) {
			wealUrl = extInfo.weal;
		}
		if (!TextUtils.isEmpty(wealUrl) && !wealUrl.startsWith("http")) {
			wealUrl = AppUrls.getBaseUrl() + wealUrl;
		}
		return wealUrl;
	}

	public int getLiveStatus() {
		int liveStatus = 0;
		if (null != extInfo)
			liveStatus = extInfo.liveStatus;
		return liveStatus;
	}

	/**
	 * Only status 1 and status 2 get a label. The default 0 and any other value yield an empty
	 * string.
	 */
	public String getLiveStatusText() {
		if (null != extInfo) {
			if (getLiveStatus() == 1) {
				return "房间中";
			} else if (getLiveStatus() == 2) {
				return "语聊中";
			}
		}
		return "";
	}

	@Override
	public int getGender() {
		return null != extInfo ? extInfo.gender : -1;
	}

	@Override
	public int getAge() {
		// A missing ExtInfo gives 0, and any age of 0 or below is reported as 18.
		int age = null != extInfo ? extInfo.age : 0;
		if (age <= 0) {
			age = 18;
		}
		return age;
	}

	@Override
	public long getUid() {
		// Returns 0 when either the message or ExtInfo is missing.
		if (null == message)
			return 0;
		return null != extInfo ? extInfo.uid : 0;
	}

	@Override
	public int getMessageType() {
		MsgTypeEnum type = null;
		if (null != message) {
			type = message.getMsgType();
		}
		return type != null ? type.getValue() : MsgTypeEnum.undef.getValue();
	}

	@Override
	public void setDirect(int direct) {
		super.setDirect(direct);
	}

	/**
	 * A stored direct of 0 or more overrides the SDK direction. Otherwise the IMMessage direction
	 * value is used, and the base class decides only when that direction is null.
	 */
	@Override
	public int getDirect() {
		if (direct >= 0) {
			return direct;
		}
		Object object = getMessage();
		if (object instanceof IMMessage) {
			MsgDirectionEnum msgDirectionEnum = ((IMMessage) object).getDirect();
			if (null != msgDirectionEnum) return msgDirectionEnum.getValue();
		}
		return super.getDirect();
	}

	@Override
	public boolean equals(Object obj) {
		// Items match when their sender contact ids match, so two messages from one sender compare
		// equal. Two items without ExtInfo both yield "" and are also equal. This agrees with
		// hashCode because getContactId never returns null.
		if (obj instanceof ChatMessage) {
			return TextUtils.equals(((ChatMessage) obj).getContactId(), getContactId());
		}
		return super.equals(obj);
	}

	@Override
	public int hashCode() {
		return getContactId().hashCode();
	}

	@Override
	public String getContactId() {
		String contactId = "";
		if (null != extInfo) {
			contactId = extInfo.imId;
		}
		return contactId != null ? contactId : "";
	}

	/**
	 * A missing key returns null. A null local extension map or a non-String value throws, is
	 * logged, and gives "".
	 */
	public String getGameBonusStatus() {
		if (null == message) return "";
		try {
			return (String) message.getLocalExtension().get("game_bonus_status");
		} catch (Exception e) {
			ErrorLogger.log(e.getMessage());
		}
		return "";
	}

	/**
	 * The map is passed back through setLocalExtension so that a newly created map is attached to
	 * the message. The same pattern is used by the other two setters.
	 */
	public void setGameBonusStatus(String status) {
		if (null == message) return;
		try {
			Map<String, Object> ext = message.getLocalExtension();
			if (null == ext) {
				ext = new HashMap<>();
			}
			ext.put("game_bonus_status", status);
			message.setLocalExtension(ext);
		} catch (Exception e) {
			ErrorLogger.log(e.getMessage());
		}
	}


	public boolean isGroupWelcomeSent() {
		if (null == message) return false;
		try {
			// A missing key unboxes null and throws, so the result is false after an error is
			// logged.
			return (Boolean) message.getLocalExtension().get("group_welcome_has_send");
		} catch (Exception e) {
			ErrorLogger.log(e.getMessage());
		}
		return false;
	}

	public void setGroupWelcomeSent(boolean has_send) {
		if (null == message) return;
		try {
			Map<String, Object> ext = message.getLocalExtension();
			if (null == ext) {
				ext = new HashMap<>();
			}
			ext.put("group_welcome_has_send", has_send);
			message.setLocalExtension(ext);
		} catch (Exception e) {
			ErrorLogger.log(e.getMessage());
		}
	}

	@Override
	public ChatBubbleBean getBubble() {
		if (null != extInfo) {
			return extInfo.chatBubble;
		}
		return super.getBubble();
	}

	/**
	 * The red package is kept as a JSON string under "red_package". A missing map, a missing key
	 * or a decode failure all return null without logging.
	 */
	public ChatRoomRedPackageAttachment.RedPackageBean getRedPackage() {
		if (null != message) {
			try {
				String json = (String) message.getLocalExtension().get("red_package");
				return JsonUtil.fromJson(json, ChatRoomRedPackageAttachment.RedPackageBean.class);
			} catch (Exception ignored) {

			}
		}
		return null;
	}

	public void setRedPackage(ChatRoomRedPackageAttachment.RedPackageBean redpackage) {
		if (null != message) {
			try {
				Map<String, Object> ext = message.getLocalExtension();
				if (null == ext) {
					ext = new HashMap<>();
				}
				ext.put("red_package", JsonUtil.toJson(redpackage));
				message.setLocalExtension(ext);
			} catch (Exception ignored) {

			}
		}
	}

	/**
	 * Image attachments get a fixed label. Command attachments describe themselves, given whether
	 * getDirect equals the outgoing direction value. Every other message shows its text content.
	 */
	@Override
	public String getPreviewText() {
		String content = "";
		if (null != message) {
			MsgAttachment attachment = message.getAttachment();
			if (attachment instanceof ImageAttachment) {
				content = "[图片]";
			}else if (attachment instanceof CommandAttachment) {
				CommandAttachment commandAttachment = (CommandAttachment) attachment;
				content = commandAttachment.getDesc(getDirect() == MsgDirectionEnum.Out.getValue());
			} else {
				content = message.getContent();
			}
		}
		return content != null ? content : "";
	}

	/**
	 * Without ExtInfo, or without a titleTag, this returns a fresh tag built from seven empty
	 * strings. When titleTag exists, setDesc writes memberTitle onto that stored object itself, so
	 * the change stays in ExtInfo.
	 */
	public TagBean getTagBean() {
		TagBean tagBean = new TagBean("", "", "", "", "", "", "");
		if (null != extInfo) {
			if (extInfo.titleTag != null) {
				tagBean = extInfo.titleTag;
			}
			tagBean.setDesc(extInfo.memberTitle);
		}
		return tagBean;
	}

	/**
	 * The avatar frame that the sender's member title gives.
	 */
	@Override
	public String getAvatarFrame() {
		return AppUrls.toFullUrl(getTagBean().getAvatar_frame());
	}

	@Override
	public int getItemType() {
		return 1;
	}
}
