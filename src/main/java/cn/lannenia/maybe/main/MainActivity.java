/*
 * The ARouter route /main/main; it lays out activity_main and adds a MessageFragment to its
 * container only on a fresh start.
 */
package cn.lannenia.maybe.main;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;

import cn.lannenia.maybe.message.MessageFragment;
import cn.miyu.chat.R;

/**
 * The launcher screen: holds the messages tab.
 */
@Route(path = "/main/main")
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // On recreation the fragment manager restores the existing MessageFragment, and adding
        // again would stack a second one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, new MessageFragment()).commit();
        }
    }
}
