/*
 * A list-row view for a student plan detail item: it inflates its layout and caches five text
 * fields and a button. update takes no data and changes none of them.
 */
package com.jx.app.gym.user.ui.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jx.app.gym.user.R;

public class ItemPlanDetail extends LinearLayout {
    private  TextView tx_course_name ,tx_item_plan_detail_name,tx_plan_date,tx_plan_remark,tx_item_plan_detail_time;
    private  Button btn_find_recode;


    public ItemPlanDetail(Context context) {
        super(context);
        // Inflating with this as root makes the layout's views findable in initView, so it must
        // run first.
        LayoutInflater.from(getContext()).inflate(R.layout.item_student_plan_detail, this);
        initView();
    }

    private void initView() {
        tx_course_name = (TextView) findViewById(R.id.tx_course_name);
        tx_item_plan_detail_time = (TextView) findViewById(R.id.tx_item_plan_detail_time);
        tx_item_plan_detail_name = (TextView) findViewById(R.id.tx_item_plan_detail_name);
        tx_plan_date = (TextView) findViewById(R.id.tx_plan_date);
        tx_plan_remark = (TextView) findViewById(R.id.tx_plan_remark);
        btn_find_recode = (Button) findViewById(R.id.btn_find_recode);

    }

    public void update(){}



}
