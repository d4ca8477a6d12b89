/*
 * A BaseViewHolder that adds nothing, giving the app's adapters one holder type to declare; the
 * row view goes straight to the library's holder.
 */
package cn.lannenia.base.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * The row holder the app's list adapters use.
 */
public class DefaultViewHolder extends BaseViewHolder {

    public DefaultViewHolder(View view) {
        super(view);
    }
}
