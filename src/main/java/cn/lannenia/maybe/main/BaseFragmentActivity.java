/*
 * Lays out activity_base_fragment with a title bar and a fragment container, and wires the back
 * button to finishPage. The fragment is added not in onCreate but through onPageEntered from
 * onPostCreate. That runs after a subclass's onCreate has finished, so createFragment can use
 * whatever the subclass read there. Subclasses may override fitsSystemWindows, getTrackProperties
 * and finishPage.
 */
package cn.lannenia.maybe.main;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;

import org.json.JSONObject;

import app.common.Logger;
import cn.miyu.chat.R;
import lib.core.base.ui.BaseFragment;

/**
 * A screen that hosts one fragment under a title bar. The fragment is made when the page is
 * entered, after the subclass's onCreate has read its extras.
 */
public abstract class BaseFragmentActivity extends AppCompatActivity {

    protected TextView mTvTitle;
    private View mTitleBar;
    private ImageView mIvRight;

    protected abstract BaseFragment createFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_fragment);
        // fitsSystemWindows is called during the base onCreate, so an override must not rely on
        // fields the subclass sets later in its own onCreate.
        findViewById(R.id.fragment_root).setFitsSystemWindows(fitsSystemWindows());
        mTitleBar = findViewById(R.id.title_bar);
        mTvTitle = findViewById(R.id.tv_title);
        mIvRight = findViewById(R.id.iv_right);
        findViewById(R.id.back_button).setOnClickListener(v -> finishPage());
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // A subclass that calls finish in its onCreate skips both the fragment and the page log.
        if (!isFinishing()) {
            onPageEntered();
        }
    }

    /**
     * Adds the fragment (once) and reports the page with its track properties.
     */
    protected void onPageEntered() {
        // After recreation the fragment manager restores the previous fragment into the container,
        // and this check stops a second one being stacked on it.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) == null) {
            // commitNow adds the fragment synchronously, so it is in place before the log line and
            // before onPostCreate returns.
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, createFragment()).commitNow();
        }
        // Logs on every onPostCreate, recreation included: for example, a subclass FooActivity
        // with the default properties logs "FooActivity {}".
        Logger.log("page", getClass().getSimpleName() + " " + getTrackProperties());
    }

    protected JSONObject getTrackProperties() {
        return new JSONObject();
    }

    protected boolean fitsSystemWindows() {
        return true;
    }

    /**
     * Lays the title bar under the status bar, for pages that do not fit system windows.
     */
    protected void initTitleBar() {
        // Pads the title bar by the status bar height; nothing here calls it, so subclasses that
        // return false from fitsSystemWindows call it themselves.
        ImmersionBar.with(this).titleBar(mTitleBar).init();
    }

    public void setTitleText(CharSequence title) {
        // Defaults to centred text.
        setTitleText(title, Gravity.CENTER);
    }

    public void setTitleText(CharSequence title, int gravity) {
        mTvTitle.setText(title);
        mTvTitle.setGravity(gravity);
    }

    public void setRightIcon(@DrawableRes int icon) {
        mIvRight.setImageResource(icon);
        // The icon stays hidden until set, and nothing here hides it again or gives it a click
        // listener.
        mIvRight.setVisibility(View.VISIBLE);
    }

    public void finishPage() {
        finish();
    }
}
