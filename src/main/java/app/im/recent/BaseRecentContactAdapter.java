/*
 * A base adapter for recent-contact lists that joins the chat event registry for the lifetime of
 * its view. onViewCreated runs initView and then registers with owner; onDestroyView unregisters.
 * The ChatListener callbacks are empty, so subclasses override only the events they need.
 * removeItem drops one entry by equality.
 */
package app.im.recent;

import android.os.Bundle;
import android.view.View;

import app.core.base.adapter.BaseProviderAdapter;
import app.im.ChatEventRegistry;
import app.chat.item.ChatItem;
import app.chat.list.ChatListener;

import cn.lannenia.base.adapter.DefaultViewHolder;

import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;
import java.util.Observable;

public abstract class BaseRecentContactAdapter extends BaseProviderAdapter<Object, DefaultViewHolder>
        implements ChatListener {

    /**
     * Null input and an empty or null list are ignored. indexOf matches by equals and finds only
     * the first equal entry, so a duplicate stays in the list.
     */
    public final void removeItem(Object itemData) {
        if (itemData == null) {
            return;
        }
        List<Object> data = getDataList();
        if (data != null && !data.isEmpty()) {
            int index = data.indexOf(itemData);
            if (index >= 0) {
                removeAt(index);
            }
        }
    }

    @Override
    public void onStateChanged(boolean isVisible, int id, boolean result) {

    }

    @Override
    public void onReceiveMessage(ChatItem item) {

    }

    @Override
    public void onRecentContactChange(List<RecentContact> messages) {

    }

    @Override
    public void update(Observable observable, Object o) {

    }

    @Override
    public void onRecentContactDeleted(RecentContact recent) {

    }

    @Override
    public void closeUI() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ChatEventRegistry.unregister(owner, this);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        initView();
        // Registering after initView means events arrive only once the views are set up.
        ChatEventRegistry.register(owner, this);
    }

    @Override
    public String getChatID() {
        // Returning null ties the adapter to no single chat.
        return null;
    }
}
