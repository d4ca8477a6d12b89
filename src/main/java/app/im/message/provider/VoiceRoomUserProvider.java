/*
 * Binds the top line of a voice-room user row: the nickname, a gender icon, and the wealth, medal
 * and title images. The name and wealth URL are read only from a ChatRoomMessageWrapper or
 * ChatMessage. The medal icon and subtitle come from any ChatItem. layout hands the resource from
 * getLayoutId to the provider framework. Clicks on the avatar and the cs_item_top area go to the
 * adapter.
 */
package app.im.message.provider;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.chat.item.ChatItem;
import app.chat.item.ChatMessage;
import app.chat.item.ChatRoomMessageWrapper;

import cn.lannenia.base.adapter.DefaultViewHolder;
import cn.lannenia.common.image.NetImageView;
import cn.lannenia.im.R;

public abstract class VoiceRoomUserProvider extends BaseChatItemProvider {

    public abstract int getLayoutId();

    @Override
    public int layout() {
        return getLayoutId();
    }

    @Override
    public void convert(DefaultViewHolder holder, final ChatItem item, int position) {
        TextView nickTv = holder.getView(R.id.tv_nick);
        ImageView genderIv = holder.getView(R.id.iv_gender);
        NetImageView wealthIv = holder.getView(R.id.iv_wealth);
        NetImageView medalIv = holder.getView(R.id.iv_medal);
        NetImageView medalImg = holder.getView(R.id.medal_label_img);

        String medalUrl = item.getMedalIcon();
        String userTitle = item.getSubtitle();
        // Both default to "", so other item types show an empty nickname and a hidden wealth
        // image.
        String name = "";
        String url = "";

        boolean isVoiceRoom = item instanceof ChatRoomMessageWrapper;
        if (isVoiceRoom) {
            ChatRoomMessageWrapper messageWrapper = (ChatRoomMessageWrapper) item;
            name = messageWrapper.getName();
            url = messageWrapper.getWealUrl();
        } else if (item instanceof ChatMessage) {
            ChatMessage message = (ChatMessage) item;
            name = message.getName();
            url = message.getWealUrl();
        }
        if (item != null) {
            nickTv.setVisibility(View.VISIBLE);
            nickTv.setText(name);
            genderIv.setVisibility(View.VISIBLE);
            // A gender of 0 shows icon_girl; every other value shows icon_boy.
            if (item.getGender() == 0) {
                genderIv.setImageResource(R.drawable.icon_girl);
            } else {
                genderIv.setImageResource(R.drawable.icon_boy);
            }
        } else {
            nickTv.setVisibility(View.GONE);
            genderIv.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(url)) {
            wealthIv.setVisibility(View.GONE);
        } else {
            wealthIv.loadImageWithBlank(url);
            wealthIv.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(medalUrl)) {
            medalIv.loadImageWithBlank(medalUrl);
            medalIv.setVisibility(View.VISIBLE);
        } else {
            medalIv.setVisibility(View.GONE);
        }
        // The subtitle is loaded as an image URL into the medal label, not set as text.
        if (TextUtils.isEmpty(userTitle)) {
            medalImg.setVisibility(View.GONE);
        } else {
            medalImg.setVisibility(View.VISIBLE);
            medalImg.loadImageWithBlank(userTitle);
        }
        // Both ids are registered, so either view fires the adapter's child-click callback.
        holder.addOnClickListener(R.id.avatar_view, R.id.cs_item_top);
    }
}
