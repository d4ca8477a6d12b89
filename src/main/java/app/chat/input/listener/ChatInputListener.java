package app.chat.input.listener;

import android.view.View;

import app.chat.item.BaseChatItem;
import app.chat.item.ChatMessageItem;
import app.chat.list.ChatController;
import app.chat.list.action.EmoticonPanelAction;

import cn.lannenia.common.bean.EmoticonBean;
import cn.lannenia.im.bean.keep.SingleChatInfo;

import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

/**
 * 聊天菜单:控制器接口
 */
public interface ChatInputListener {
    /**
     * 发送消息
     * @param message IMMessage
     */
    void onMessageSend(IMMessage message);

    /**
     * 获取控制器
     */
    ChatController getController();

    /**
     * 输入文本改变
     */
    void onTextChanged(String text);
    /**
     * 发送文本
     */
    void onTextSend(String text);

    /**
     * 显示表情
     */
    void showEmoticons(List<EmoticonBean> emoticonBeanList);

    /**
     * 点击列表项
     * @param v View
     * @param pos position
     */
    void onItemClick(View v,int pos);

    /**
     * 点击item菜单
     */
    void onMenuAction(ChatMessageItem item);

    /**
     * 设置状态
     * @param enabled enabled
     */
    void setInputEnabled(boolean enabled);

    /**
     * 设置动作
     */
    void onPanelAction(EmoticonPanelAction action);

    /**
     * 选定聊天类容
     */
    void onContactSelected(BaseChatItem baseChatItem);

    /**
     * 点击删除
     */
    void onContactRemoved(BaseChatItem baseChatItem);

    /**
     * 点击删除
     */
    void onContactRemovedWithReason(BaseChatItem baseChatItem, String reason);

    /**
     * 更新昵称
     */
    void onContactNamed(BaseChatItem baseChatItem, String contactName);

    /**
     * 已经加载chatInfo
     */
    void onChatInfoLoaded(SingleChatInfo chatInfo);

    /**
     * 返回按键
     * @return true:已拦截,false:不拦截
     */
    boolean onBackPressed();
}
