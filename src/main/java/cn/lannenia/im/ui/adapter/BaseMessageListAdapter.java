/*
 * Picks each chat row's view type from two tables filled during construction, one keyed by IM
 * message type and one by command type, each entry holding a received and a sent view type. The
 * library's finishInitialize creates mProviderDelegate and then calls registerItemProvider, so all
 * rows are registered from this constructor, before any subclass constructor body or subclass
 * field initialiser has run.
 */
package cn.lannenia.im.ui.adapter;

import android.text.TextUtils;
import android.util.SparseArray;

import app.chat.item.ChatItem;
import app.common.ItemClickListener;
import app.im.message.provider.BaseChatItemProvider;
import app.im.message.provider.TextMessageItem;
import app.im.message.provider.TextMessageRightItem;

import cn.lannenia.base.adapter.DefaultViewHolder;
import cn.lannenia.im.chat.item.TipItemProvider;
import cn.lannenia.im.custom.CommandAttachmentUtil;
import cn.lannenia.im.custom.IAttachmentBean;

import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The chat message list. Each row kind is a provider registered in registerItemProvider (here the
 * rows every list shows, in the subclasses those of one list) with addMessageRows for an IM
 * message type or addCommandRows for a command's type; a message is shown by the received (left)
 * or sent (right) provider of its kind, and by the tip row when no kind is registered for it.
 */
public abstract class BaseMessageListAdapter extends MultipleItemRvAdapter<ChatItem, DefaultViewHolder> {

    /**
     * View type getViewType returns whenever neither table has rows for an item.
     */
    public static final int TIP_VIEW_TYPE = 11;

    /**
     * Copied into each provider as it is registered; assigning a new listener later doesn't reach
     * providers already registered.
     */
    public ItemClickListener itemClickListener;

    /**
     * Message type to {left, right} view types; a repeated addMessageRows for a type replaces the
     * earlier pair.
     */
    private final SparseArray<int[]> messageRows = new SparseArray<>();

    /**
     * Command type string to {left, right} view types, consulted only for items that carry a
     * command.
     */
    private final Map<String, int[]> commandRows = new HashMap<>();

    public BaseMessageListAdapter(List<ChatItem> data, ItemClickListener listener) {
        super(data);
        itemClickListener = listener;
        // Must follow the listener assignment, since the registration it triggers copies
        // itemClickListener; both tables already exist here because field initialisers run right
        // after super(data).
        finishInitialize();
    }

    @Override
    public void registerItemProvider() {
        // One tip provider serves both directions, so tip rows look the same whether sent or
        // received.
        TipItemProvider tip = new TipItemProvider();
        addMessageRows(MsgTypeEnum.tip.getValue(), tip, tip);
        addMessageRows(MsgTypeEnum.text.getValue(), new TextMessageItem(), new TextMessageRightItem());
    }

    /**
     * Rows of an IM message type (ChatItem.getMessageType()); left and right may be one provider.
     */
    public final void addMessageRows(int messageType, BaseChatItemProvider left, BaseChatItemProvider right) {
        // Index 0 is the received (left) view type and index 1 the sent (right) one, the order
        // getViewType reads.
        messageRows.put(messageType, new int[]{register(left), register(right)});
    }

    /**
     * Rows of a command (its bean's getMsgType()); left and right may be one provider.
     */
    public final void addCommandRows(String commandType, BaseChatItemProvider left, BaseChatItemProvider right) {
        commandRows.put(commandType, new int[]{register(left), register(right)});
    }

    /**
     * Gives the provider the current listener, registers it with the library's provider delegate
     * and returns its view type for the tables; mProviderDelegate exists only once
     * finishInitialize has run.
     */
    private int register(BaseChatItemProvider provider) {
        provider.itemClickListener = itemClickListener;
        mProviderDelegate.registerProvider(provider);
        return provider.viewType();
    }

    @Override
    protected int getViewType(ChatItem item) {
        // A command decides the row on its own: for an item with a command the message table is
        // never checked, so a registered message type doesn't rescue an unregistered command.
        IAttachmentBean command = CommandAttachmentUtil.getCommand(item);
        int[] rows = command != null ? commandRows.get(command.getMsgType()) : messageRows.get(item.getMessageType());
        // An unknown command or message type, e.g. an audio message in a list that registered no
        // audio rows, falls back to the tip row.
        if (rows == null) {
            return TIP_VIEW_TYPE;
        }
        // Outgoing items take index 1, all others 0; e.g. a sent text message gets
        // TextMessageRightItem's view type, a received one TextMessageItem's.
        return rows[item.getDirect() == MsgDirectionEnum.Out.getValue() ? 1 : 0];
    }

    /**
     * A page of older messages, shown above the others.
     */
    public void addMessages(List<ChatItem> items) {
        // Items keep their given order ahead of the existing ones, so a page must already be in
        // display order, oldest first.
        mData.addAll(0, items);
        // Adapter positions count header views, so with one header a 20-item page is announced as
        // positions 1 to 20.
        notifyItemRangeInserted(getHeaderLayoutCount(), items.size());
    }

    public void addMessage(ChatItem item) {
        // Appends after the newest message; the library's addData does the insert notification.
        addData(item);
    }

    /**
     * Redraws the row of the message with the same uuid, with the status message gives it.
     */
    public void refreshMessage(IMMessage message) {
        // Linear scan from the top; only the first uuid match is updated, TextUtils.equals also
        // matches two null uuids, and no match leaves the list untouched.
        for (int i = 0; i < mData.size(); i++) {
            if (TextUtils.equals(mData.get(i).getUuid(), message.getUuid())) {
                // Only the status is copied onto the stored message, and only when it is an
                // IMMessage; other message objects keep theirs, but the row is still redrawn.
                if (mData.get(i).getMessage() instanceof IMMessage) {
                    ((IMMessage) mData.get(i).getMessage()).setStatus(message.getStatus());
                }
                // The library's refreshNotifyItemChanged adds the header count itself, so the data
                // index is passed as is.
                refreshNotifyItemChanged(i);
                return;
            }
        }
    }
}
