/*
 * Hosts the chat screen in one container. On first data load and on each new intent, it builds a
 * ChatFragment through the router from the intent extras and adds it to fl_content, unless a
 * fragment is already found under the lookup tag.
 */
package com.torbenia.wwdz.message.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torbenia.wwdz.common.base.BaseActivity;
import com.torbenia.wwdz.common.mvp.BasePresent;
import com.torbenia.wwdz.common.router.RouterUtil;
import com.torbenia.wwdz.message.R;
import com.torbenia.wwdz.message.databinding.MessageActivityChatBinding;
import com.torbenia.wwdz.message.fragment.ChatFragment;

@Route(path = "/message/activity/chat")
public class ChatActivity extends BaseActivity<BasePresent, MessageActivityChatBinding> {


    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        chat(getIntent());
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        chat(intent);
    }

    /**
     * A fragment is added only when findFragmentByTag returns null. When one is found, the
     * transaction is begun but never committed, so the extras of that intent are not passed to any
     * fragment.
     */
    private void chat(Intent intent){
      Bundle bundle =  intent.getExtras();
       FragmentManager manager =  getSupportFragmentManager();
        FragmentTransaction ft =manager.beginTransaction();
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(
                "ChatFragment" + "--->");
        if (fragment == null) {
          ChatFragment chatFragment=  (ChatFragment)RouterUtil.get().getObject("/message/fragment/chat",bundle);
            ft.add(R.id.fl_content, chatFragment , ChatFragment.TAG);
            // The commit runs synchronously and tolerates state loss, so it does not throw when
            // onNewIntent arrives after the activity's state has been saved.
            ft.commitNowAllowingStateLoss();
        }
    }


    @Override
    public String getJumpUrl() {
        return "zdwh://wwdz-b2b/chat/home";
    }
}
