package cn.lannenia.maybe;

import android.app.Application;

import app.common.AppContextHolder;

import com.netease.nimlib.sdk.NIMClient;

/**
 * The Application: sets up what the code reads statically, then the IM SDK.
 */
public class MainApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppContextHolder.set(this);
        NIMClient.init(this, null, null);
    }
}
