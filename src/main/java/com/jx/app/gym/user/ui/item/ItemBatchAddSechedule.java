/*
 * Row for one proposed course time in a batch add: update shows start and end as HH:mm, stores the
 * row position and sets the checkbox from the bean's confirm flag. Check changes go to a
 * CourseTimeCheckListener built with this row. OnCourseTimeSelectListener is the callback type a
 * caller registers through the setter.
 */
package com.jx.app.gym.user.ui.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.myself.calendar.BeanCoachNewCourseHour;
import com.jx.app.gym.utils.DateUtils;

/**
 * 批量添加时长选择item
 */
public class ItemBatchAddSechedule extends LinearLayout implements View.OnClickListener {
    private TextView tx_start_time, tx_end_time;
    private CheckBox btn_ignore_time;
    /**
     * Position of the bean this row was last bound to, set by update.
     */
    int mPostion;

    public ItemBatchAddSechedule(Context context) {
        super(context);
        LayoutInflater.from(getContext()).inflate(R.layout.item__batch_add_sechedule, this);
        tx_start_time = (TextView) findViewById(R.id.tx_start_time);
        tx_end_time = (TextView) findViewById(R.id.tx_end_time);
        btn_ignore_time = (CheckBox) findViewById(R.id.btn_ignore_time);
        btn_ignore_time.setOnCheckedChangeListener(new CourseTimeCheckListener(this));
    }

    public void update(BeanCoachNewCourseHour newCourseHour, int postion) {
        String startTime = DateUtils.formatWithPattern(newCourseHour.getStartTime(), "HH:mm");
        tx_start_time.setText(startTime);
        String endTime = DateUtils.formatWithPattern(newCourseHour.getEndTime(), "HH:mm");
        tx_end_time.setText(endTime);
        mPostion = postion;
        // This runs after mPostion is stored, because setChecked fires the registered
        // OnCheckedChangeListener whenever the checked state changes, so any read of mPostion from
        // that callback sees the new row.
        btn_ignore_time.setChecked(newCourseHour.isConfirmAdd());
    }

    public void setOnCourseTimeSelectListener(OnCourseTimeSelectListener mOnCourseTimeSelectListener) {
        onCourseTimeSelectListener = mOnCourseTimeSelectListener;
    }

    public interface OnCourseTimeSelectListener {
        void onCourseTimeSelect(boolean select, int position);
    }

    /**
     * Null until setOnCourseTimeSelectListener is called.
     */
    OnCourseTimeSelectListener onCourseTimeSelectListener;

    @Override
    public void onClick(View v) {

    }

}
