/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x
 * (com.chad.library.adapter.base.provider.BaseItemProvider), which no Maven registry serves.
 * Only the members the app calls, written from its callers.
 */
package com.chad.library.adapter.base.provider;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * One row kind of a MultipleItemRvAdapter: its view type, its layout and how it binds an item.
 * mContext is set by the adapter before the provider's first row is bound.
 */
public abstract class BaseItemProvider<T, V extends BaseViewHolder> {

    public Context mContext;

    public abstract int viewType();

    public abstract int layout();

    /** position is the item's index in the adapter's data. */
    public abstract void convert(V helper, T data, int position);
}
