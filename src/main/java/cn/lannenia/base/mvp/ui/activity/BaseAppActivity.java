/*
 * Creates a screen's presenter in onCreate from the presenter and view classes the subclass
 * supplies, passing the screen itself as the view. presenter is therefore null until
 * super.onCreate here has returned. mActivity holds the screen itself for use as an Activity
 * reference.
 */
package cn.lannenia.base.mvp.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import base.mvp.presenter.BasePresenter;
import base.mvp.view.BaseListener;

/**
 * A screen with a presenter made from getPresenterClass, with this screen as its view.
 */
public abstract class BaseAppActivity<P extends BasePresenter, V extends BaseListener> extends AppCompatActivity {

    protected P presenter;
    protected Activity mActivity;

    protected abstract Class<P> getPresenterClass();

    protected abstract Class<V> getViewClass();

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        // The cast is unchecked, so the subclass must itself implement V; the presenter needs a
        // public constructor taking exactly getViewClass().
        presenter = BasePresenter.create(getPresenterClass(), getViewClass(), (V) this);
    }

    public void closeActivity() {
        finish();
    }
}
