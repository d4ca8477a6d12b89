/*
 * Bundles the inputs for starting an audio or video chat into one object with public fields. The
 * constructors form a chain: the four-argument form fills in defaults and calls the eight-argument
 * form, which passes false for both entry-origin flags to the ten-argument form, the only one that
 * assigns fields.
 */
package cn.lannenia.maybe.bean;

import cn.lannenia.im.bean.keep.AVChatInfoBean;
import cn.lannenia.im.bean.keep.InvitedEventBean;

public class AVChatIntentWrapperBean {

    /**
     * With no invitation, invitedBean is null and account and successType are empty strings;
     * videoFlag is copied from chatInfo, or is empty when chatInfo is null.
     */
    public AVChatIntentWrapperBean(AVChatInfoBean chatInfo, boolean isVideo, boolean isCall, boolean autoContinueMatch) {
        this(chatInfo, null, isVideo, chatInfo != null ? chatInfo.video_flag : "", "", "", isCall, autoContinueMatch);
    }

    public AVChatIntentWrapperBean(AVChatInfoBean chatInfo, InvitedEventBean invitedBean, boolean isVideo, String videoFlag, String account, String successType, boolean isCall, boolean autoContinueMatch) {
        this(chatInfo, invitedBean, isVideo, videoFlag, account, successType, isCall, autoContinueMatch, false, false);
    }

    public AVChatIntentWrapperBean(AVChatInfoBean chatInfo, InvitedEventBean invitedBean, boolean isVideo, String videoFlag, String account, String successType, boolean isCall, boolean autoContinueMatch, boolean isFromMiniEntry, boolean isFromGame) {
        this.chatInfo = chatInfo;
        this.invitedBean = invitedBean;
        this.isVideo = isVideo;
        this.videoFlag = videoFlag;
        this.account = account;
        this.successType = successType;
        this.isCall = isCall;
        this.autoContinueMatch = autoContinueMatch;
        this.isFromMiniEntry = isFromMiniEntry;
        this.isFromGame = isFromGame;
    }

    public AVChatInfoBean chatInfo;
    public InvitedEventBean invitedBean;
    public boolean isVideo;
    public String videoFlag;
    public String account;
    public String successType;
    public boolean isCall;
    public boolean autoContinueMatch;
    public boolean isFromMiniEntry;
    public boolean isFromGame;
}
