/*
 * Shows one TrainingPlan as a clickable row with its title, its date and time span, the target
 * title and the first target user's avatar. Tapping the row opens CoachPlanDetailActivity for that
 * plan.
 */
package com.jx.app.gym.user.ui.item;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.myself.training.coach.CoachPlanDetailActivity;
import com.jx.app.gym.user.ui.widgets.AvatarRoundImageView;
import com.jx.app.gym.utils.DateUtils;
import com.jx.gym.entity.account.User;
import com.jx.gym.entity.training.TrainingPlan;

public class ItemCourseTrainingPlan extends LinearLayout implements View.OnClickListener {
    private TrainingPlan mTrainingPlan;
    private TextView tx_plan_name;
    private TextView tx_plan_exc_time;
    private TextView tx_plan_course_name;
    private AvatarRoundImageView img_vip_avatart;

    public ItemCourseTrainingPlan(Context context) {
        super(context);
        LayoutInflater.from(getContext()).inflate(R.layout.item_course_training_plan, this);
        tx_plan_name = (TextView) findViewById(R.id.tx_plan_name);
        tx_plan_exc_time = (TextView) findViewById(R.id.tx_plan_exc_time);
        tx_plan_course_name = (TextView) findViewById(R.id.tx_plan_course_name);
        img_vip_avatart = (AvatarRoundImageView) findViewById(R.id.img_vip_avatart);
        setOnClickListener(this);
    }

    /**
     * Needs a non-null plan whose dates DateUtils can format. The day comes from the start date
     * alone, so the text reads day, start time, end time, and a plan ending on another day still
     * shows only its end time.
     */
    public void update(TrainingPlan mTrainingPlan) {
        this.mTrainingPlan = mTrainingPlan;
        tx_plan_name.setText(mTrainingPlan.getTitle());
        String planTime = DateUtils.formatWithPattern(mTrainingPlan.getStartDate(), "yyyy/MM/dd") + "  "
                + DateUtils.formatWithPattern(mTrainingPlan.getStartDate(), "HH:mm") + " ~ "
                + DateUtils.formatWithPattern(mTrainingPlan.getEndDate(), "HH:mm");
        tx_plan_exc_time.setText(planTime);
        tx_plan_course_name.setText("@" + this.mTrainingPlan.getToTitle());
        // Only the first user in the target list supplies the avatar; a null or empty list leaves
        // the avatar as it was before.
        if (mTrainingPlan.getToUserList() != null && mTrainingPlan.getToUserList().size() > 0) {
            User user = (User) mTrainingPlan.getToUserList().get(0);
            img_vip_avatart.setUser(user);
        }
    }

    @Override
    public void onClick(View view) {
        // A click before any update sends a null plan.
        Intent intent = new Intent(getContext(), CoachPlanDetailActivity.class);
        intent.putExtra("training_plan", mTrainingPlan);
        ((Activity) getContext()).startActivityForResult(intent, 3020);
        view.getId();
    }
}
