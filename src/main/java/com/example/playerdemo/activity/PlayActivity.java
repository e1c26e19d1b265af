/*
 * Player screen that keeps the display on, takes the Bundle passed under "data", and hands it with
 * the V4PlaySkin view from its layout to a LetvSimplePlayBoard. Each later lifecycle callback and
 * configuration change is forwarded to that board.
 */
package com.example.playerdemo.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Toast;

import com.lecloud.lecloudsdkdemo.R;
import com.letv.simple.utils.LetvSimplePlayBoard;
import com.letv.skin.v4.V4PlaySkin;

public class PlayActivity extends Activity {

    public static final String EXTRA_DATA = "data";// 跳转页面传参的KEY
    private Bundle intentBundle;// 保存跳转页面传递的参数
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play);

        // The order matters: the bundle and the skin view must both be read before init passes
        // them to the board.
        readIntentData();

        initView();

        init();

        bindBtn2Listener();
    }

    /**
     * 获取传入的参数
     */
    private void readIntentData (){
        Intent mIntent = getIntent();
        if(mIntent != null){
            intentBundle = mIntent.getBundleExtra(EXTRA_DATA);
            // A missing bundle only shows a toast; intentBundle stays null and onCreate carries on
            // to init.
            if(intentBundle == null){
                Toast.makeText(this, "no data", Toast.LENGTH_LONG).show();
                return;
            }
        }
    }

    /**
     * Package-private, so other classes in this package can reach the board.
     */
    LetvSimplePlayBoard playBoard;
    private V4PlaySkin skinView;

    private void initView() {
        skinView = (V4PlaySkin) findViewById(R.id.videobody);
    }

    private void init() {
        playBoard = new LetvSimplePlayBoard();
        playBoard.init(this, intentBundle, skinView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The null check skips forwarding when the board was never created.
        if (null != playBoard) {
            playBoard.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (null != playBoard) {
            playBoard.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != playBoard) {
            playBoard.onDestroy();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (null != playBoard) {
            playBoard.onConfigurationChanged(newConfig);
        }
    }

    private void bindBtn2Listener() {
        findViewById(R.id.btn2).setOnClickListener(new Btn2ClickListener(this));
    }
}
