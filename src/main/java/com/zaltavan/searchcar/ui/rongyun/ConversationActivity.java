/*
 * Shows a chat screen whose title bar names the other party, read from the launching intent's data
 * Uri. onCreate sets the layout and a status bar with dark icons, wires the back icon to finish
 * the activity, and hides the right icon.
 */
package com.zaltavan.searchcar.ui.rongyun;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.jaeger.library.StatusBarUtil;
import com.zaltavan.searchcar.R;

public class ConversationActivity extends AppCompatActivity {

    Uri uri;
    TextView mTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.conversation);

        StatusBarUtil.setColorNoTranslucent(this, 0xffffff);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        //传参intent中的数据
        uri = getIntent().getData();
        // A null data Uri fails on getQueryParameter, and a missing title makes toString fail on
        // null, so the launching intent must supply both.
        String title = uri.getQueryParameter("title").toString();
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mTitle=(TextView)findViewById(R.id.tv_title);
        mTitle.setText("正在跟 "+title+" 聊天");
        findViewById(R.id.iv_right_icon).setVisibility(View.GONE);
    }

}
