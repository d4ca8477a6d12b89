/*
 * Inflates dialog_base once in the constructor and keeps its four views. The setters change text,
 * colour, size or title visibility before or after showDialog. Subclasses override onConfirm,
 * which is empty here, to act on confirm.
 */
package cn.lannenia.maybe.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import cn.miyu.chat.R;

/**
 * A confirm dialog: title, content, confirm and cancel buttons. Either button closes it; the
 * confirm button then runs onConfirm.
 */
public class BaseDialog extends Dialog {

    private final TextView tvTitle;
    private final TextView tvContent;
    private final TextView tvConfirm;
    private final TextView tvCancel;

    public BaseDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_base);
        tvTitle = findViewById(R.id.tv_title);
        tvContent = findViewById(R.id.tv_content);
        tvConfirm = findViewById(R.id.tv_confirm);
        tvCancel = findViewById(R.id.tv_cancel);
        // dismiss runs before onConfirm, so anything onConfirm opens appears with this dialog
        // already closing.
        tvConfirm.setOnClickListener(v -> {
            dismiss();
            onConfirm();
        });
        tvCancel.setOnClickListener(v -> dismiss());
    }

    protected void onConfirm() {
    }

    public void setContentText(String text) {
        tvContent.setText(text);
    }

    /**
     * Takes a colour resource id, not a colour int, and resolves it against the dialog's context.
     */
    public void setContentTextColor(@ColorRes int color) {
        tvContent.setTextColor(ContextCompat.getColor(getContext(), color));
    }

    /**
     * The size is in sp, so it scales with the user's font size setting.
     */
    public void setContentTextSize(int sp) {
        tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
    }

    public void setTitleVisible(boolean visible) {
        // GONE rather than INVISIBLE, so a hidden title takes no space.
        tvTitle.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setConfirmText(String text) {
        tvConfirm.setText(text);
    }

    public void setCancelText(String text) {
        tvCancel.setText(text);
    }

    public void showDialog() {
        show();
    }
}
