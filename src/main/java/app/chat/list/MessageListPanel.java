/*
 * Drives a scrolling chat message list for one session: it sets up a vertical RecyclerView with an
 * adapter chosen by session type, starts a history load once the IM user is logged in, and leaves
 * the view setup, layout and the actual time-based fetch to subclasses. Two entry points start
 * history loads, loadHistoryFrom and loadHistory; they share the historyLoading, historyEnabled
 * and historyLocked gates, and each sets historyLoading before handing off. Most update methods
 * find a row by uuid in the adapter's data, change its attachment or message fields, store the
 * message again through the NIM MsgService where the item type allows, and redraw that row.
 * Child-view clicks in rows are sent, by view id, to the host's callback or to a route.
 */
package app.chat.list;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.im.CurrentUser;
import app.chat.avchat.AudioPlayingState;
import app.chat.item.BaseChatItem;
import app.chat.item.ChatItem;
import app.chat.item.ChatMessage;
import app.chat.item.ChatMessageItem;
import app.chat.media.state.MessageAudioState;
import app.chat.menu.popup.MessageLongPressMenu;
import app.chat.ui.action.audio.AudioMessageDispatcher;
import app.chat.item.card.GameHelpDispatcher;
import app.chat.user.UserInfoCache;
import app.common.ItemClickListener;
import app.common.JsonBuilder;
import app.common.Logger;
import app.common.stat.ClickReporter;
import app.common.toast.ToastUtil;

import app.route.RouteNavigator;
import base.util.filter.MessageFilter;
import app.view.load.route.RouteParams;

import cn.lannenia.im.R;
import cn.lannenia.im.custom.CommandAttachmentUtil;
import cn.lannenia.im.custom.IAttachmentBean;
import cn.lannenia.im.custom.command.ChatRoomBaseAttachment;
import cn.lannenia.im.custom.command.ChatRoomEmojiAttachment;
import cn.lannenia.im.custom.command.ChatRoomRedPackageAttachment;
import cn.lannenia.im.custom.command.CpExpressAttach;
import cn.lannenia.im.custom.command.GameBonusAttachment;
import cn.lannenia.im.custom.command.GameHelpAttachment;
import cn.lannenia.im.custom.command.GroupInviteAttach;
import cn.lannenia.im.custom.command.GroupWelcomeAttachment;
import cn.lannenia.im.custom.command.GuideAVChatAttachment;
import cn.lannenia.im.custom.command.OpenRedPackageAttachment;
import cn.lannenia.im.custom.command.QuestionAttachment;
import cn.lannenia.im.custom.command.RevengeAttachment;
import cn.lannenia.im.custom.command.TradeGoodsShareAttachment;
import cn.lannenia.im.ui.adapter.BaseMessageListAdapter;
import cn.lannenia.im.ui.adapter.CommonMessageListAdapter;
import cn.lannenia.im.ui.adapter.VoiceRoomMessageListAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.AttachmentProgress;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MessageReceipt;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Registered by setupRecyclerView as the adapter's child click and child long-click listener, so
 * every tappable sub-view inside a message row ends up in onItemChildClick or onItemChildLongClick
 * below.
 */
public abstract class MessageListPanel implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemChildLongClickListener {

    /**
     * Gives the session id and the callback that loadHistory, registerAccounts and most click
     * branches forward to. If the constructor receives null it returns at once and leaves this,
     * recyclerView and messageAdapter unset.
     */
    public PanelHost host;//消息面板宿主

    /**
     * Assigned in setupRecyclerView from R.id.rv_list. isAtBottom, scrollToBottom and
     * scheduleRefresh use it without a null check.
     */
    public RecyclerView recyclerView;

    /**
     * Set to true by both loadHistoryFrom and loadHistory before they fetch. While it is true,
     * both return at once. In this class it is reset only when loadHistoryFrom cannot find a
     * usable start time.
     */
    public boolean historyLoading = false; //历史消息加载中

    /**
     * A second gate for both loaders: while it is false, neither one fetches anything. Nothing in
     * this class changes it.
     */
    public boolean historyEnabled = true;//历史消息是否有效

    /**
     * A third gate with the same effect as historyEnabled being false. Nothing in this class sets
     * it.
     */
    public boolean historyLocked = false;

    /**
     * Created in setupRecyclerView. Its positions count header views before message rows, which is
     * why several methods add getHeaderLayoutCount() to a data index.
     */
    public BaseMessageListAdapter messageAdapter; //消息列表适配器

    /**
     * Only the first non-empty batch given to setMessages jumps to the bottom. Empty or null
     * batches leave this true, so the jump waits for the first batch that has rows.
     */
    public boolean firstLoad = true; //首次加载历史消息

    /**
     * Read each time the up-fetch listener fires, so changing it at runtime switches between the
     * two loaders on the next fetch.
     */
    public boolean upFetchEnabled = true;//上拉时按时间加载历史，否则请求服务器

    /**
     * Filled by registerAccounts with the logged-in account and the peer session id.
     * refreshUserInfo ignores profile updates for any other account. Calling registerAccounts
     * again adds duplicates, which does not change how contains() answers.
     */
    public List<String> accountList = new ArrayList<>();//监听头像的用户account

    /**
     * Passed only to CommonMessageListAdapter. The voice-room adapter does not receive it.
     */
    public long sessionTime = 0L;

    /**
     * Compared with "VOICE_ROOM" to pick the adapter, and with "CHAT_ROOM", "VOICE_ROOM" and
     * "GROUP_CHAT" to decide how avatar taps are handled.
     */
    public String sessionType = "";

    /**
     * When loadHistoryFrom gets a time of zero or less, this message's time becomes the start
     * point. Nothing in this class assigns it.
     */
    public IMMessage anchorMessage;

    /**
     * Audio playback state, handed to the audio and game-help click handlers and to the long-press
     * menu. It can be null, and the game-help branch treats null as "not playing".
     */
    public MessageAudioState messageState;

    /**
     * While isInCall() reports true, taps on an audio row show a tip instead of starting playback.
     * Null means no call check is made.
     */
    public AudioPlayingState audioState;

    /**
     * Same as the full constructor with a sessionTime of 0.
     */
    public MessageListPanel(PanelHost host, View rootView, ItemClickListener messageListener, String sessionType) {
        this(host, rootView, messageListener, sessionType, 0L);
    }

    /**
     * The order of steps matters: sessionType and sessionTime must be stored before
     * setupRecyclerView, because that method reads both to choose and build the adapter. initViews
     * and initLayout are overridable calls made from this constructor, so they run before the
     * subclass's own field initializers.
     */
    public MessageListPanel(PanelHost host, View rootView, ItemClickListener messageListener, String sessionType, long sessionTime) {
        if (host == null) {
            return;
        }
        this.sessionType = sessionType;
        this.sessionTime = sessionTime;
        this.host = host;

        setupRecyclerView(rootView, messageListener);

        initViews();
        initLayout();

        // If the user is logged in, history loads from now. Otherwise the IM login runs first and
        // history loads only in onLoginSuccess. A failed login only logs, so the list stays empty.
        if (CurrentUser.isLoggedIn()) {
            //用户已登录
            loadHistoryFrom(System.currentTimeMillis());
        } else {
            //走IM登录
            Log.e("ListPanel", "未登录，走登录流程");
            CurrentUser.login(new LoginListener() {
                @Override
                public void onLoginFailed() {
                    //登录失败
                    Log.e("ListPanel", "未登录，登录失败");
                }

                @Override
                public void onLoginSuccess() {
                    loadHistoryFrom(System.currentTimeMillis());
                }
            });
        }

        // Runs right away, not after the login callback. If login info is still null at this
        // point, only the peer session id is registered.
        registerAccounts();
    }

    /**
     * Subclasses can override this. As written it returns a new empty list, which setMessages
     * treats as nothing to add.
     */
    public List<ChatItem> emptyMessages() {
        return new ArrayList<>();
    }

    /**
     * Called from the constructor after the RecyclerView and adapter exist but before the first
     * history load.
     */
    abstract public void initViews();

    /**
     * Called from the constructor right after initViews.
     */
    abstract public void initLayout();

    /**
     * Receives the start time in milliseconds and the four message types chosen in
     * loadHistoryFrom. The historyLoading flag is still true when this is called.
     */
    abstract public void loadMessagesFromServer(long time, MsgTypeEnum[] msgTypeEnums);

    /**
     * Returns early unless the updated account was registered. When it goes ahead, it refreshes
     * every ChatMessageItem from the cache by its own contact id, not only the rows of the updated
     * account, and then redraws the whole list once. A null info throws before the check.
     */
    public void refreshUserInfo(NimUserInfo info) {
        String account = info.getAccount();
        if (!accountList.contains(account)) {
            return;
        }

        if (messageAdapter != null) {
            List<ChatItem> chatItems = messageAdapter.getData();
            for (final ChatItem item : chatItems) {
                NimUserInfo nim = UserInfoCache.getUserInfo(item.getContactId());
                if (nim != null && item instanceof ChatMessageItem) {
                    item.setUserInfo(nim);
                }
            }
            messageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Changes only the first ChatMessageItem whose uuid matches. The row is redrawn at the data
     * index plus the header count: with one header and a match at data index 3, adapter position 4
     * is notified. Any exception is printed and dropped.
     */
    public void updateMoney(String uuid, String money) {
        try{
            if (TextUtils.isEmpty(uuid) || messageAdapter == null) {
                return;
            }

            List<ChatItem> data = messageAdapter.getData();
            for (int i = 0; i < data.size(); i++) {
                ChatItem item = data.get(i);
                if (item instanceof ChatMessageItem) {
                    if (TextUtils.equals(item.getUuid(), uuid)) {
                        ((ChatMessageItem) item).getMessageEx().money = money;
                        messageAdapter.notifyItemChanged(i + messageAdapter.getHeaderLayoutCount());
                        break;
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Empty hook that subclasses may override to show upload or download progress.
     */
    public void onAttachmentProgress(AttachmentProgress progress) {

    }

    public final void setupRecyclerView(View rootView, ItemClickListener messageListener) {
        recyclerView = rootView.findViewById(R.id.rv_list);
        // Removing the item animator means notifyItemChanged redraws rows in place without a
        // cross-fade.
        recyclerView.setItemAnimator(null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        //适配语聊房
        if (TextUtils.equals(sessionType, "VOICE_ROOM")) {
            messageAdapter = new VoiceRoomMessageListAdapter(new ArrayList<>(), messageListener);
        } else {
            messageAdapter = new CommonMessageListAdapter(new ArrayList<>(), messageListener, sessionTime);
        }

        // Up-fetch starts switched off. setLoadMoreEnabled must turn it on before the listener
        // below can fire.
        messageAdapter.setUpFetchEnable(false);
        // The listener checks upFetchEnabled each time it fires. It passes -1 so that
        // loadHistoryFrom falls back to the anchor message's time.
        messageAdapter.setUpFetchListener(() -> {
            if (upFetchEnabled) {
                loadHistoryFrom(-1L);
            } else {
                //走服务器请求更多历史记录
                loadHistory();
            }
        });
        // The library starts an up-fetch when a row at or above this adapter position is bound, so
        // loading begins slightly before the very top is reached.
        messageAdapter.setStartUpFetchPosition(2);
        // Binding after the adapter is fully set up attaches it to the RecyclerView. The child
        // listeners are registered afterwards on this same adapter.
        messageAdapter.bindToRecyclerView(recyclerView);
        messageAdapter.setOnItemChildClickListener(this);
        messageAdapter.setOnItemChildLongClickListener(this);

        //取消加载动画
        messageAdapter.closeLoadAnimation();
    }

    /**
     * A header shifts every message row down by one adapter position, so the whole list is redrawn
     * rather than just the new slot.
     */
    public void addHeaderView(View view) {
        if (messageAdapter != null) {
            messageAdapter.addHeaderView(view);
            messageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Switching this on lets the up-fetch listener in setupRecyclerView fire when the user nears
     * the top.
     */
    public void setLoadMoreEnabled(boolean enabled) {
        if (messageAdapter != null) {
            messageAdapter.setUpFetchEnable(enabled);
        }
    }

    /**
     * Removing a header shifts all message rows up one position, hence the full redraw.
     */
    public void removeHeaderView(View view) {
        if (messageAdapter != null) {
            messageAdapter.removeHeaderView(view);
            messageAdapter.notifyDataSetChanged();
        }
    }

    //按时间加载历史，time<=0 时取锚点消息的时间
    public void loadHistoryFrom(long time) {
        // The three gates are checked before the flag is set, so a call made while a load is
        // already running does not queue another load.
        if (historyLoading || !historyEnabled || historyLocked) {
            return;
        }
        historyLoading = true;
        // A time of 0 or below means "from the anchor": the anchor message's time if there is
        // one, else now. The up-fetch listener passes -1 for this.
        if (time <= 0) {
            if (anchorMessage != null) {
                time = anchorMessage.getTime();
            } else {
                time = System.currentTimeMillis();
            }
        }
        // Reached only when the anchor message's own time is zero or below. For example, an anchor
        // time of 0 leaves time at 0. The flag is cleared so that later calls are not blocked for
        // good.
        if (time <= 0) {
            historyLoading = false;
            return;
        }
        //加载文本、图片、自定义、语音
        MsgTypeEnum[] msgTypeEnums = new MsgTypeEnum[]{MsgTypeEnum.text, MsgTypeEnum.image, MsgTypeEnum.custom, MsgTypeEnum.audio};
        // historyLoading stays true after this call. It has to be cleared elsewhere before another
        // load can start.
        loadMessagesFromServer(time, msgTypeEnums);
    }

    //加载服务器历史
    public void loadHistory() {
        if (historyLoading || !historyEnabled || historyLocked) {
            return;
        }
        // Same rule as loadHistoryFrom: the flag stays set once the request has been handed to the
        // host.
        historyLoading = true;
        host.getCallback().loadMessageFromServer();
    }

    /**
     * Compares the last visible adapter position, headers included, with the last adapter
     * position. With one header and ten messages, itemCount is 11, so a last visible position of
     * 10 counts as at the bottom. An empty list gives -1 on both sides and also counts as at the
     * bottom.
     */
    public final boolean isAtBottom() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager != null) {
            int lastItemPos = layoutManager.findLastVisibleItemPosition();
            if (messageAdapter == null) {
                return false;
            }
            return lastItemPos >= messageAdapter.getItemCount() - 1;
        }
        return false;
    }

    /**
     * Applies the bottom check, so the list scrolls only if the user was already at the bottom.
     */
    public void appendMessage(ChatItem item, boolean scrollToBottom) {
        addItem(item, scrollToBottom);
    }

    /**
     * indexOfMessage returns a data index. The adapter's remove takes that data index. An unknown
     * uuid gives -1 and nothing is removed. Exceptions, including a null adapter, are logged.
     */
    public void removeMessage(String uuid) {
        try {
            int position = indexOfMessage(uuid);
            if (position >= 0) {
                messageAdapter.remove(position);
            }
            return;
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }
    }

    /**
     * The receipt list is not inspected. Every row is redrawn so that read marks can be drawn
     * again.
     */
    public void onReceiptsUpdated(List<MessageReceipt> messageReceipts) {
        if (messageAdapter != null) {
            messageAdapter.notifyDataSetChanged();
        }
    }

    public void updateMessage(IMMessage message) {
        if (messageAdapter != null) {
            messageAdapter.refreshMessage(message);
        }
    }

    /**
     * Searches a reversed copy, so the match taken is the last matching question in the list, and
     * the adapter data itself is not reordered. The local answer is reset to id -1 with empty
     * text. refreshQuestion then copies that reset onto the message item and stores it.
     */
    public void revertQuestion(long questionId) {
        if (questionId <= 0 || messageAdapter == null) {
            return;
        }

        try {
            List<ChatItem> cacheList = new ArrayList<>();
            cacheList.addAll(messageAdapter.getData());
            Collections.reverse(cacheList);
            for (int i = 0; i < cacheList.size(); i++) {
                ChatItem item = cacheList.get(i);
                IAttachmentBean data = CommandAttachmentUtil.getCommand(item);
                if ((data instanceof QuestionAttachment)) {
                    if (questionId == ((QuestionAttachment) data).getQuestion_id()) {
                        ((QuestionAttachment) data).setLocalOption(new QuestionAttachment.LocalOptionBean(-1L, ""));
                        refreshQuestion(item.getUuid());
                        break;
                    }
                }
            }
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }
    }

    /**
     * The batch is handed to the adapter's addMessages. The first non-empty batch jumps straight
     * to the end without animation.
     */
    public void setMessages(List<ChatItem> items) {
        if (messageAdapter != null) {
            if (items != null && !items.isEmpty()) {
                messageAdapter.addMessages(items);
                if (firstLoad) {
                    scrollToBottom(false);
                }
                firstLoad = false;
            }
        }
    }

    public void scheduleRefresh() {
        // Waits 500 ms and then passes emptyMessages() to setMessages, so what happens depends on
        // whether a subclass overrides emptyMessages.
        recyclerView.postDelayed(() -> setMessages(emptyMessages()), 500);
    }

    public void scrollToBottom(boolean smooth) {
        if (messageAdapter == null) {
            return;
        }
        // The position counts headers. A list whose last position is 0 or less, such as a single
        // row, is never scrolled.
        int lastPosition = messageAdapter.getItemCount() - 1;
        if (lastPosition <= 0) return;
        if (smooth) {
            recyclerView.smoothScrollToPosition(lastPosition);
        } else {
            recyclerView.scrollToPosition(lastPosition);
        }
    }

    public void addItem(ChatItem item, boolean scrollToBottom) {
        // Always checks whether the list is at the bottom, so new items pull the view down only
        // for users who were already there.
        addItemWithScroll(item, scrollToBottom, true);
    }

    public void addItemWithScroll(ChatItem item, boolean scrollToBottom, boolean checkBottom) {
        if (messageAdapter == null) {
            return;
        }

        // Measured before the item is inserted. After the insert, the last visible position would
        // be one short of the new last row, and the check would fail. When checkBottom is false,
        // this is false and no scroll happens even if scrollToBottom is true.
        boolean atBottom = checkBottom && isAtBottom();

        if (item instanceof ChatMessageItem) {
            ChatMessageItem chatMessageItem = (ChatMessageItem) item;
            // The cached profile is attached before the insert, so the new row draws its avatar
            // and name on first bind.
            chatMessageItem.setUserInfo(UserInfoCache.getUserInfo(chatMessageItem.getContactId()));
        }

        messageAdapter.addMessage(item);

        if (atBottom && scrollToBottom) {
            scrollToBottom(true);
        }
    }

    /**
     * indexOfMessage returns a data index, so the header count is added to reach the adapter
     * position.
     */
    public void refreshMessageStatus(IMMessage message) {
        try {
            int index = indexOfMessage(message.getUuid());
            if (index != -1) {
                messageAdapter.notifyItemChanged(index + messageAdapter.getHeaderLayoutCount());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns a data index, not an adapter position, or -1 when no match is found. Only items
     * whose getMessage() is an IMMessage are compared. With no adapter it throws, and its callers
     * in this class wrap the call in try/catch.
     */
    public final int indexOfMessage(String uuid) {
        int size = messageAdapter.getData().size();
        for (int i = 0; i < size; i++) {
            final ChatItem item = messageAdapter.getItem(i);
            if (item != null && item.getMessage() instanceof IMMessage) {
                if (TextUtils.equals(((IMMessage) item.getMessage()).getUuid(), uuid)) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * The loop stops at the first uuid match, even if that item holds no red-package attachment or
     * has a null red_pack. The attachment is always updated. Only team items of type ChatMessage
     * also get the field set and stored through MsgService.
     */
    public void updateRedPackageStatus(String uuid, boolean hasGetRedPackage, String red_pack_status) {
        try {
            if (TextUtils.isEmpty(uuid) || messageAdapter == null) {
                return;
            }

            List<ChatItem> data = messageAdapter.getData();
            for (int i = 0; i < data.size(); i++) {
                ChatItem item = data.get(i);
                if (TextUtils.equals(item.getUuid(), uuid)) {
                    IAttachmentBean command = CommandAttachmentUtil.getCommand(item);
                    if (command instanceof ChatRoomRedPackageAttachment && ((ChatRoomRedPackageAttachment) command).red_pack != null) {
                        ((ChatRoomRedPackageAttachment) command).red_pack.status = red_pack_status;
                        ((ChatRoomRedPackageAttachment) command).red_pack.hasGetRedPackage = hasGetRedPackage;
                        if (item instanceof ChatMessage) {
                            ((ChatMessage) item).setRedPackage(((ChatRoomRedPackageAttachment) command).red_pack);
                            NIMClient.getService(MsgService.class).updateIMMessage(((ChatMessage) item).message);
                        }
                        messageAdapter.notifyItemChanged(i + messageAdapter.getHeaderLayoutCount());
                    }
                    break;
                }
            }
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }
    }

    /**
     * Unlike most updaters, this one does not stop at the first match, and it has no null check on
     * the adapter; the catch logs any failure. For ChatMessageItem rows it stores the message
     * status. Other matching rows are only redrawn.
     */
    public void refreshRevengeItem(String uuid) {
        try {
            List<ChatItem> data = messageAdapter.getData();
            for (int i = 0; i < data.size(); i++) {
                ChatItem item = data.get(i);
                IAttachmentBean command = CommandAttachmentUtil.getCommand(item);
                if (command instanceof RevengeAttachment && TextUtils.equals(item.getUuid(), uuid)) {
                    if (item instanceof ChatMessageItem) {
                        NIMClient.getService(MsgService.class).updateIMMessageStatus(((ChatMessageItem) item).message);
                    }

                    messageAdapter.refreshNotifyItemChanged(i);
                }
            }
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }
    }

    /**
     * A row matches by uuid, or by a positive cp_record_id equal to the attachment's record id.
     * For example, with a different uuid and an id of 42 on both sides, the row still matches.
     * Only the first match is updated. The id is unboxed, so a null id throws once a CP-express
     * row is reached, and the catch logs it.
     */
    public void updateCpExpressStatus(String uuid, Long cp_record_id, String status) {
        if (TextUtils.isEmpty(uuid) || messageAdapter == null) {
            return;
        }

        try {
            if (status == null) {
                return;
            }
            List<ChatItem> data = messageAdapter.getData();
            for (int i = 0; i < data.size(); i++) {
                ChatItem item = data.get(i);
                IAttachmentBean command = CommandAttachmentUtil.getCommand(item);
                if ((command instanceof CpExpressAttach)) {
                    // Because the uuid is checked first, a null cp_record_id still works when the
                    // uuid matches the first CP-express row scanned.
                    if (TextUtils.equals(item.getUuid(), uuid) || (cp_record_id > 0 && cp_record_id.longValue() == ((CpExpressAttach) command).getCp_record_id())) {
                        ((CpExpressAttach) command).setCp_express_local_status(status);
                        if (item instanceof ChatMessageItem) {
                            ((ChatMessageItem) item).setCpExpressStatus(status);
                            NIMClient.getService(MsgService.class).updateIMMessage(((ChatMessageItem) item).message);
                        }
                        messageAdapter.refreshNotifyItemChanged(i);
                        break;
                    }
                }
            }
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }
    }

    /**
     * For team ChatMessage items, the sent flag is stored on the message and saved. For any other
     * item type, it is set only on the in-memory attachment, so it is lost when history is
     * reloaded. All matching rows are processed.
     */
    public void refreshGroupWelcome(String uuid) {
        if (TextUtils.isEmpty(uuid) || messageAdapter == null) {
            return;
        }

        try {
            List<ChatItem> data = messageAdapter.getData();
            for (int i = 0; i < data.size(); i++) {
                ChatItem item = data.get(i);
                IAttachmentBean command = CommandAttachmentUtil.getCommand(item);
                if (command instanceof GroupWelcomeAttachment && TextUtils.equals(item.getUuid(), uuid)) {
                    if (item instanceof ChatMessage) {
                        ((ChatMessage) item).setGroupWelcomeSent(true);
                        NIMClient.getService(MsgService.class).updateIMMessage(((ChatMessage) item).message);
                    } else {
                        ((GroupWelcomeAttachment) command).setHasSendMsg(true);
                    }
                    messageAdapter.refreshNotifyItemChanged(i);
                }
            }
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }
    }

    /**
     * Copies the attachment's local answer onto ChatMessageItem rows and stores them. For other
     * item types the row is only redrawn. Stops at the first match.
     */
    public void refreshQuestion(String uuid) {
        if (TextUtils.isEmpty(uuid) || messageAdapter == null) {
            return;
        }

        try {
            List<ChatItem> data = messageAdapter.getData();
            for (int i = 0; i < data.size(); i++) {
                ChatItem item = data.get(i);
                IAttachmentBean command = CommandAttachmentUtil.getCommand(item);
                if (command instanceof QuestionAttachment && TextUtils.equals(item.getUuid(), uuid)) {
                    if (item instanceof ChatMessageItem) {
                        ((ChatMessageItem) item).setSecretQuestionOption(((QuestionAttachment) command).getLocalOption());
                        NIMClient.getService(MsgService.class).updateIMMessage(((ChatMessageItem) item).message);
                    }
                    messageAdapter.refreshNotifyItemChanged(i);
                    break;
                }
            }
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }
    }

    /**
     * Both item types record the status and store their message. Processing does not stop at the
     * first match, so every matching row is updated.
     */
    public void updateGameBonusStatus(String uuid, String status) {
        if (TextUtils.isEmpty(uuid) || messageAdapter == null) {
            return;
        }
        try {
            List<ChatItem> data = messageAdapter.getData();
            for (int i = 0; i < data.size(); i++) {
                ChatItem item = data.get(i);
                IAttachmentBean command = CommandAttachmentUtil.getCommand(item);
                if ((command instanceof GameBonusAttachment)) {
                    if (TextUtils.equals(item.getUuid(), uuid)) {
                        if (item instanceof ChatMessage) {
                            ((ChatMessage) item).setGameBonusStatus(status);
                            NIMClient.getService(MsgService.class).updateIMMessage(((ChatMessage) item).message);
                        } else if (item instanceof ChatMessageItem) {
                            ((ChatMessageItem) item).setGameBonusStatus(status);
                            NIMClient.getService(MsgService.class).updateIMMessage(((ChatMessageItem) item).message);
                        }
                        messageAdapter.refreshNotifyItemChanged(i);
                    }
                }
            }
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }
    }

    /**
     * Registers observers so that profile changes for the current user and the peer reach the host
     * callback. An observer for the current user is added even with a null host, in which case
     * null is passed as the callback.
     */
    public void registerAccounts() {
        LoginInfo info = CurrentUser.getLoginInfo();
        if (info != null) {
            String account = info.getAccount();
            accountList.add(account);
            UserInfoCache.addObserver(account, host != null ? host.getCallback() : null);
        }
        if (host != null) {
            String peerId = host.getSessionId();
            accountList.add(peerId);
            UserInfoCache.addObserver(peerId, host.getCallback());
        }
    }

    /**
     * Dispatches on the id of the tapped sub-view. position is used as given to fetch the item
     * from the adapter, and items that are not BaseChatItem are ignored in most branches.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int viewId = view.getId();
        Object data = adapter.getItem(position);
        if (viewId == R.id.cs_audio_container) {
            // During an audio or video call, voice playback is refused with a toast. Game-help
            // cards share this container but go to their own dispatcher, which is told whether
            // audio is already playing.
            if (audioState != null && audioState.isInCall()) {
                ToastUtil.showToastRes(view.getContext(), cn.lannenia.im.R.string.av_chatting_tip);
            } else {
                if (data instanceof BaseChatItem) {
                    IAttachmentBean command = CommandAttachmentUtil.getCommand((BaseChatItem) data);
                    if (command instanceof GameHelpAttachment) {
                        boolean audioPlaying = messageState != null && messageState.isPlaying();
                        GameHelpDispatcher.INSTANCE.handleClick(view, (ChatItem) data, audioPlaying);
                    } else {
                        AudioMessageDispatcher.handleClick(view, (ChatItem) data, messageState);
                    }
                }
            }
        } else if (viewId == R.id.avatar_view) {
            if (data instanceof BaseChatItem) {
                // In room and group sessions, the host handles avatar taps, for example to show an
                // in-room card. In any other session type, or when there is no callback, the tap
                // opens the user's profile page.
                if (TextUtils.equals(sessionType, "CHAT_ROOM") || TextUtils.equals(sessionType, "VOICE_ROOM") || TextUtils.equals(sessionType, "GROUP_CHAT")) {
                    if (host != null && host.getCallback() != null) {
                        host.getCallback().onClickAvatar((BaseChatItem) data);
                        return;
                    }
                }
                RouteNavigator.navigate("/me/info", RouteParams.forUser(((BaseChatItem) data).getUid()));
            }
        } else if (viewId == R.id.tv_av_desc) {
            if (host != null && host.getCallback() != null) {
                host.getCallback().onClickAction("action_video", null, view);
            }
        } else if (viewId == R.id.view_video_request) {
            if (host != null && host.getCallback() != null) {
                host.getCallback().onClickAction("action_video_request", null, view);
            }
        } else if (viewId == R.id.view_audio_request) {
            if (host != null && host.getCallback() != null) {
                host.getCallback().onClickAction("action_audio_request", null, view);
            }
        } else if (viewId == R.id.ll_content_red_package) {
            if (host != null && host.getCallback() != null) {
                if (data instanceof BaseChatItem) {
                    host.getCallback().onOpenRedPackage((BaseChatItem) data);
                }
            }
        } else if (viewId == R.id.tv_open_red_package_tips) {
            if (host != null && host.getCallback() != null) {
                if (data instanceof BaseChatItem) {
                    IAttachmentBean command = CommandAttachmentUtil.getCommand((ChatItem) data);
                    if (command instanceof OpenRedPackageAttachment) {
                        OpenRedPackageAttachment openRedPackageAttachment = (OpenRedPackageAttachment) command;
                        // Opens the sender's profile only when the flow data is present. Otherwise
                        // the tap does nothing.
                        if (openRedPackageAttachment.red_pack_flow != null) {
                            RouteNavigator.navigate("/me/info", RouteParams.forUser(openRedPackageAttachment.red_pack_flow.send_uid));
                        }
                    }
                }
            }
        } else if (viewId == R.id.guide_call_ll) {
            if (host != null && host.getCallback() != null) {
                if (data instanceof BaseChatItem) {
                    IAttachmentBean command = CommandAttachmentUtil.getCommand((ChatItem) data);
                    if (command instanceof GuideAVChatAttachment) {
                        GuideAVChatAttachment guideAVChatAttachment = (GuideAVChatAttachment) command;
                        // A cid of 0 skips the click report. The call is offered either way.
                        if (guideAVChatAttachment.cid != 0) {
                            ClickReporter.report(view.getContext(), guideAVChatAttachment.cid, 5);
                        }
                        String actionType;
                        if (guideAVChatAttachment.isVideo()) {
                            actionType = "action_video_only";
                        } else {
                            actionType = "action_audio_only";
                        }
                        host.getCallback().onClickAction(actionType, null, view);
                    }
                }
            }
        } else if (viewId == R.id.cs_invite_group) {
            if (host != null && host.getCallback() != null) {
                if (data instanceof BaseChatItem) {
                    IAttachmentBean command = CommandAttachmentUtil.getCommand((ChatItem) data);
                    if (command instanceof GroupInviteAttach) {
                        // Without login info the tap is ignored, before any report or network
                        // check.
                        if (CurrentUser.getLoginInfo() == null) {
                            return;
                        }
                        ClickReporter.report(view.getContext(), -2009L, 5);
                        // The membership check completes later through the callback. Members open
                        // the group chat, and non-members open the group profile page with the
                        // inviter id. On failure, nothing is shown.
                        GroupProfileNavigator.navigator.checkJoined(((GroupInviteAttach) command).group_im_id, new GroupProfileNavigator.GroupInviteCallback() {
                            @Override
                            public void onResult(boolean isInGroup) {
                                if (isInGroup) {
                                    RouteNavigator.navigate("/message/group_chat", RouteParams.forGroupChat(((GroupInviteAttach) command).group_id, ((GroupInviteAttach) command).group_name, ((GroupInviteAttach) command).group_im_id));
                                } else {
                                    RouteNavigator.navigate("/message/group_profile",
                                            RouteParams.forGroupProfile(((GroupInviteAttach) command).group_id, ((GroupInviteAttach) command).invite_uid)
                                    );
                                }
                            }

                            @Override
                            public void onFailed() {

                            }
                        });

                    }
                }
            }
        } else if (viewId == R.id.tv_msg_resend) {
            if (host != null && host.getCallback() != null) {
                if (data instanceof BaseChatItem) {
                    host.getCallback().onClickMsgResend((BaseChatItem) data);
                }
            }
        } else if (viewId == R.id.gift_button_iv) {
            if (host != null && host.getCallback() != null) {
                if (data instanceof BaseChatItem) {
                    host.getCallback().onShowSendGiftDialog((BaseChatItem) data);
                }
            }
        } else if (viewId == R.id.cp_express_txt) {
            if (host != null && host.getCallback() != null) {
                if (data instanceof BaseChatItem) {
                    host.getCallback().onClickAction("action_cp_express", (BaseChatItem) data, view);
                }
            }
        } else if (viewId == R.id.express_refuse_txt) {
            if (host != null && host.getCallback() != null) {
                if (data instanceof BaseChatItem) {
                    host.getCallback().onClickAction("action_cp_express_refuse", (BaseChatItem) data, view);
                }
            }
        } else if (viewId == R.id.express_accept_txt) {
            if (host != null && host.getCallback() != null) {
                if (data instanceof BaseChatItem) {
                    host.getCallback().onClickAction("action_cp_express_accept", (BaseChatItem) data, view);
                }
            }
        } else if (viewId == R.id.question_option_list) {
            if (host != null && host.getCallback() != null) {
                if (data instanceof BaseChatItem) {
                    host.getCallback().onClickAction("action_secret_question_option", (BaseChatItem) data, view);
                }
            }
        } else if (viewId == R.id.question_start_txt) {
            if (host != null && host.getCallback() != null) {
                if (data instanceof BaseChatItem) {
                    host.getCallback().onClickAction("action_secret_question_start", (BaseChatItem) data, view);
                }
            }
        } else if (viewId == R.id.question_option_root) {
            if (host != null && host.getCallback() != null) {
                if (data instanceof BaseChatItem) {
                    host.getCallback().onClickAction("action_secret_question_emoji", (BaseChatItem) data, view);
                }
            }
        } else if (viewId == R.id.trade_share_rl) {
            if (host != null && host.getCallback() != null) {
                if (data instanceof BaseChatItem) {
                    BaseChatItem baseData = (BaseChatItem) data;
                    IAttachmentBean command = CommandAttachmentUtil.getCommand(baseData);
                    // The report is sent only for trade-share attachments. The host action fires
                    // for any BaseChatItem.
                    if (command instanceof TradeGoodsShareAttachment) {
                        JsonBuilder jsonBuilder = JsonBuilder.create();
                        jsonBuilder.put("type", ((TradeGoodsShareAttachment) command).getTradeTypeStr());
                        ClickReporter.report(view.getContext(), -1006L, 15, jsonBuilder.build().toString());
                    }
                    host.getCallback().onClickAction("action_trade_goods_share", baseData, view);
                }
            }
        } else if (viewId == R.id.group_welcome_txt) {
            if (host != null && host.getCallback() != null) {
                if (data instanceof BaseChatItem) {
                    BaseChatItem baseData = (BaseChatItem) data;
                    IAttachmentBean command = CommandAttachmentUtil.getCommand(baseData);
                    if (command instanceof GroupWelcomeAttachment) {
                        JsonBuilder jsonBuilder = JsonBuilder.create();
                        // The report carries "1" when the welcome card has an avatar and "2" when
                        // the avatar is empty.
                        jsonBuilder.put("welcome", TextUtils.isEmpty(((GroupWelcomeAttachment) command).getAvatar()) ? "2" : "1");
                        ClickReporter.reportAction(view.getContext(), -2998L, 14, jsonBuilder.build().toString());
                    }
                    host.getCallback().onClickAction("action_group_welcome", baseData, view);
                }
            }
        } else if (viewId == R.id.send_game_help_tv) {
            // This branch casts without the instanceof and host checks used by the other branches.
            // An expired card is only reported. An active one is reported and then sent to the
            // host.
            BaseChatItem baseData = (BaseChatItem) data;
            IAttachmentBean command = CommandAttachmentUtil.getCommand(baseData);
            if (command instanceof GameHelpAttachment) {
                if (((GameHelpAttachment) command).is_expire()) {
                    JsonBuilder jsonBuilder = JsonBuilder.create();
                    jsonBuilder.put("status", "expire");
                    ClickReporter.report(view.getContext(), -401L, 5, jsonBuilder.build().toString());
                } else {
                    JsonBuilder jsonBuilder = JsonBuilder.create();
                    jsonBuilder.put("status", "send");
                    ClickReporter.report(view.getContext(), -401L, 5, jsonBuilder.build().toString());
                    host.getCallback().onClickAction("action_game_help", baseData, view);
                }
            }
        } else if (viewId == R.id.blessing_button_tv) {
            if (host != null && host.getCallback() != null) {
                if (data instanceof BaseChatItem) {
                    host.getCallback().onClickAction("action_group_blessing", (BaseChatItem) data, view);
                }
            }
        } else if (viewId == R.id.invite_game_button_tv) {
            if (host != null && host.getCallback() != null) {
                if (data instanceof BaseChatItem) {
                    host.getCallback().onClickAction("action_invite_game", (BaseChatItem) data, view);
                }
            }
        } else if (viewId == R.id.send_button_tv) {
            if (host != null && host.getCallback() != null) {
                if (data instanceof BaseChatItem) {
                    host.getCallback().onClickAction("action_game_land_dynamic", (BaseChatItem) data, view);
                }
            }
        } else if (viewId == R.id.get_button_tv) {
            if (host != null && host.getCallback() != null) {
                if (data instanceof BaseChatItem) {
                    host.getCallback().onClickAction("action_game_bonus", (BaseChatItem) data, view);
                }
            }
        } else if (viewId == R.id.planting_button_tv) {
            if (host != null && host.getCallback() != null) {
                if (data instanceof BaseChatItem) {
                    host.getCallback().onClickAction("action_game_prank_plant", (BaseChatItem) data, view);
                }
            }
        } else if (viewId == R.id.revenge_tv) {
            if (host != null && host.getCallback() != null) {
                if (data instanceof BaseChatItem) {
                    host.getCallback().onClickAction("action_revenge", (BaseChatItem) data, view);
                }
            }
        } else if (viewId == R.id.revenge_action_tv) {
            if (host != null && host.getCallback() != null) {
                if (data instanceof BaseChatItem) {
                    host.getCallback().onClickAction("action_revenge_action", (BaseChatItem) data, view);
                }
            }
        }
    }

    @Override
    public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
        int viewId = view.getId();
        // Only audio rows have a long-press menu. Returning true consumes the gesture, and false
        // lets other handlers see it.
        if (viewId == R.id.cs_audio_container) {
            new MessageLongPressMenu(view.getContext(), messageState).show(view);
            return true;
        }
        return false;
    }

    /**
     * Empty hook that subclasses may override when the panel becomes visible.
     */
    public void onShow() {

    }

    public void setMessageState(MessageAudioState messageState) {
        this.messageState = messageState;
    }

    public void setAudioState(AudioPlayingState audioState) {
        this.audioState = audioState;
    }

    /**
     * Returns null, not an empty list, for null or empty input, which setMessages ignores. Team
     * messages become ChatMessage items. All others become ChatMessageItem items with the sender's
     * cached profile.
     */
    public List<ChatItem> convertMessages(List<? extends IMMessage> items) {
        if (items == null || items.isEmpty()) {
            return null;
        }
        List<ChatItem> listItems = new ArrayList<>();
        BaseChatItem item = null;
        for (final IMMessage message : items) {
            if (message.getSessionType() == SessionTypeEnum.Team) {
                item = new ChatMessage(message);
            } else {
                NimUserInfo userInfo = UserInfoCache.getUserInfo(message.getFromAccount());
                item = new ChatMessageItem(message, userInfo);
            }

            IAttachmentBean data = CommandAttachmentUtil.getCommand(item);
            // Emoji items loaded from history are marked as not first, which sets them apart from
            // emoji messages that just arrived.
            if (data instanceof ChatRoomEmojiAttachment) {
                ((ChatRoomEmojiAttachment) data).isFirst = false;
            }

            if (data instanceof ChatRoomBaseAttachment) {
                // Room attachments carry minimum account age, charm and wealth levels. Items that
                // the filter says to hide are dropped from the result, so the returned list can be
                // shorter than the input.
                if (MessageFilter.shouldHide(((ChatRoomBaseAttachment) data).min_create_time, ((ChatRoomBaseAttachment) data).min_charm_level, ((ChatRoomBaseAttachment) data).min_wealth_level)) {
                    continue;
                }
            }

            listItems.add(item);
        }
        return listItems;
    }
}
