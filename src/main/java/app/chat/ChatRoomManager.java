/*
 * Fetches one page of a chat room's message history from the IM SDK and reports it through the
 * project's ResultCallback, reversed so the oldest message comes first.
 */
package app.chat;

import app.common.ResultCallback;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Chat-room requests over the IM SDK.
 */
public final class ChatRoomManager {

    private ChatRoomManager() {
    }

    /**
     * A page of at most limit messages older than time, handed over oldest first (the SDK gives
     * them newest first), so the first one is the anchor of the next older page.
     */
    public static void pullMessageHistory(String roomId, long time, int limit, ResultCallback<List<ChatRoomMessage>> callback) {
        NIMClient.getService(ChatRoomService.class).pullMessageHistory(roomId, time, limit).setCallback(new RequestCallback<List<ChatRoomMessage>>() {
            @Override
            public void onSuccess(List<ChatRoomMessage> messages) {
                // A null list from the SDK becomes an empty page. Reversing a copy leaves the
                // SDK's own list untouched.
                List<ChatRoomMessage> page = messages == null ? new ArrayList<>() : new ArrayList<>(messages);
                Collections.reverse(page);
                callback.onSuccess(page);
            }

            @Override
            public void onFailed(int code) {
                // The failure code and the exception are both dropped, so the caller only learns
                // that the pull failed.
                callback.onFailed();
            }

            @Override
            public void onException(Throwable exception) {
                callback.onFailed();
            }
        });
    }
}
