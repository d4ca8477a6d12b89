/*
 * Carries the flow text of a group red-package command: plain text, highlighted spans and the
 * sender's uid. The description is that text, or a fixed bracketed label only when red_pack_flow
 * is null; CommonMessageListAdapter shows this type with RedPackageTipProvider.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.ChatConstant;
import cn.lannenia.im.custom.IAttachmentBean;

import java.util.List;

public class OpenRedPackageAttachment implements IAttachmentBean {

    public RedPackageFlowBean red_pack_flow;

    public static class RedPackageFlowBean {
        public String text;
        /**
         * Spans of text, each with its own colour and optional scheme, as HighlightBean describes.
         */
        public List<HighlightBean> hl_text;
        public long send_uid;
    }

    /**
     * A part of a text shown in its own colour; with a scheme, a tap on it opens the scheme.
     */
    public static class HighlightBean {
        public String text;
        public String color;
        public String scheme;
    }

    @Override
    public String getMsgType() {
        return ChatConstant.RECEIVE_GROUP_RED_PACK;
    }

    @Override
    public String getDesc(boolean save) {
        return red_pack_flow != null ? red_pack_flow.text : "[红包]";
    }
}
