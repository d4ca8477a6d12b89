/*
 * Sets the content first, then pins the window to the bottom edge and sizes it to full width with
 * content height. Every instance gets the same layout.
 */
package cn.lannenia.maybe.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import cn.miyu.chat.R;

/**
 * An action menu at the bottom of the screen, over the full width.
 */
public class BottomDialog extends Dialog {

    public BottomDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_bottom);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
