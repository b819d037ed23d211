package com.zaltavan.searchcar.tengxunyun.chat;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.zaltavan.searchcar.R;

/**
 * Chat screen with the peer of the "chatInfo" extra, titled by its chat name. The messages are
 * the IM service's business and are not shown here.
 */
public class ChatActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);

        // The caller must pass this extra; without it chatInfo is null and setting the title below
        // throws.
        ChatInfo chatInfo = (ChatInfo) getIntent().getSerializableExtra("chatInfo");

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.tv_title)).setText(chatInfo.getChatName());
    }
}
