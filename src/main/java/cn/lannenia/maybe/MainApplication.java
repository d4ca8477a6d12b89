/*
 * Runs once per process before any screen opens. It stores this instance for static access, writes
 * the app's version code onto the HighlightTextFormatter singleton, then starts the NIM IM client.
 * After that it registers CustomAttachParser, so custom attachments arrive typed, and subscribes
 * to incoming messages. Every CommandAttachment among them is reposted on the default EventBus as
 * a CustomMessageEvent. NIMClient.init has to run before any getService call.
 */
package cn.lannenia.maybe;

import android.app.Application;
import android.content.pm.PackageManager;

import app.common.AppContextHolder;
import app.common.HighlightTextFormatter;
import app.common.Logger;

import cn.lannenia.im.custom.CommandAttachment;
import cn.lannenia.im.custom.CustomAttachParser;

import lib.core.im.event.CustomMessageEvent;

import org.greenrobot.eventbus.EventBus;

import core.common.device.ScreenUtils;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * The Application: sets up what the code reads statically, then the IM SDK.
 */
public class MainApplication extends Application {

    /**
     * Set in onCreate, so it is null for any static caller that runs before Application.onCreate.
     */
    private static MainApplication instance;

    public static MainApplication getAppContext() {
        return instance;
    }

    /**
     * Delegates to ScreenUtils with this application as the context.
     */
    public int getScreenHeight() {
        return ScreenUtils.getScreenHeight(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppContextHolder.set(this);
        try {
            // The app's version code is the command protocol version it supports.
            HighlightTextFormatter.getInstance().versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package info is only logged, and versionCode keeps whatever value the
            // formatter already held.
            Logger.error(e.getMessage());
        }
        NIMClient.init(this, null, null);
        NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new CustomAttachParser());
        // Received command messages go to the screens that follow them (e.g. the messages tab).
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(messages -> {
            for (IMMessage message : messages) {
                // Messages with another attachment type or none are skipped; one event is posted
                // per matching message, in list order.
                if (message.getAttachment() instanceof CommandAttachment) {
                    EventBus.getDefault().post(new CustomMessageEvent((CommandAttachment) message.getAttachment()));
                }
            }
        }, true);
    }
}
