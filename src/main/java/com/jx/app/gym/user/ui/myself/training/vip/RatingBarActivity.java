/*
 * Lets the user pick a star count on a MyRatingBar and returns it to the caller. The rating
 * listener copies each change into mStartCount. Tapping tx_confirm puts that value in the "count"
 * extra, sets result code START and finishes; if the stars were never changed, 0 is returned.
 */
package com.jx.app.gym.user.ui.myself.training.vip;

import android.content.Intent;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.jx.app.gym.ui.widgets.AppTitleBar;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.base.MyBaseActivity;
import com.jx.app.gym.user.ui.widgets.MyRatingBar;
import com.jx.gym.entity.account.User;
import com.umeng.socialize.utils.Log;

/**
 * 评分界面
 */
public class RatingBarActivity extends MyBaseActivity implements View.OnClickListener {
    private RatingBar ratingbar = null;
    private AppTitleBar app_title_bar;
    private TextView tx_confirm;
    private MyRatingBar mRatingBar;
    public static final int START = 1;
    private Long id;
    private User mUser;
    /**
     * Star count last reported by the rating listener; 0 until the user changes the bar.
     */
    int mStartCount;

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_about_satisfaction);
    }

    @Override
    public void initData() {
        super.initData();
        app_title_bar = (AppTitleBar) findViewById(R.id.app_title_bar);
        app_title_bar.setTitleText("我来评价");

        tx_confirm = (TextView) findViewById(R.id.tx_confirm);
        tx_confirm.setOnClickListener(this);

        mRatingBar = (MyRatingBar) findViewById(R.id.ratingbar);
        mRatingBar.setOnRatingChangeListener(new MyRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(int RatingCount) {
                mStartCount = RatingCount;
            }
        });

    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            case R.id.tx_confirm:
                // This intent only carries data back through setResult, so the class it names is
                // never started from here.
                Intent intent = new Intent(RatingBarActivity.this, StudentPlanDetailActivity.class);
                Log.d("temp", "##############mStartCountmStartCountmStartCountmStartCountmStartCount#StudentPlanDetailActivity####################" + mStartCount);

                intent.putExtra("count", mStartCount);
                // START is 1; PlanListActivity checks only the request code and the non-null data,
                // not this value.
                setResult(START, intent);
                finish();
                break;
        }
    }
}
