/*
 * Forwards each check change of a course-time toggle to the owning item's listener, with the new
 * checked state and the item's position; with no listener set, the change is ignored.
 */
package com.jx.app.gym.user.ui.item;

import android.widget.CompoundButton;

class CourseTimeCheckListener implements CompoundButton.OnCheckedChangeListener {
    final ItemBatchAddSechedule owner;

    CourseTimeCheckListener(ItemBatchAddSechedule itemBatchAddSechedule) {
        owner = itemBatchAddSechedule;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if(owner.onCourseTimeSelectListener!=null)
        owner.onCourseTimeSelectListener.onCourseTimeSelect(isChecked, owner.mPostion);
    }
}
