package lib.core.app.message;

import cn.lannenia.maybe.bean.ChatRedPackageBean;
import cn.lannenia.maybe.message.MessageFragment;
import common.net.callback.ApiCallback;

/**
 * Puts a reloaded red-package state on the messages tab's entrance (progress and icon only).
 */
public class RedPackageRefreshCallback extends ApiCallback<ChatRedPackageBean> {

    private final MessageFragment fragment;

    public RedPackageRefreshCallback(MessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(ChatRedPackageBean result) {
        if (result != null) {
            fragment.updateRedPackageProgress(result.getLeft_msg_cnt(), result.getPer_red_pack_msg_cnt(), result.getLeft_red_pack() > 0, false);
        }
    }
}
