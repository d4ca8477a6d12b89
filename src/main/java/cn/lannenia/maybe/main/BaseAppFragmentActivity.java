/*
 * Adds a presenter to BaseFragmentActivity. The subclass names the presenter and view classes, and
 * onCreate makes the presenter with this activity passed as the view.
 */
package cn.lannenia.maybe.main;

import android.os.Bundle;

import base.mvp.presenter.BasePresenter;
import base.mvp.view.BaseListener;

/**
 * A fragment host with a presenter made from getPresenterClass, with this screen as its view.
 */
public abstract class BaseAppFragmentActivity<P extends BasePresenter, V extends BaseListener> extends BaseFragmentActivity {

    protected P presenter;

    protected abstract Class<P> getPresenterClass();

    protected abstract Class<V> getViewClass();

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        // The presenter is made before super.onCreate, so it exists through the base setup and
        // when the fragment is added in onPostCreate; because of the unchecked cast, the subclass
        // itself must implement V.
        presenter = BasePresenter.create(getPresenterClass(), getViewClass(), (V) this);
        super.onCreate(savedInstanceState);
    }
}
