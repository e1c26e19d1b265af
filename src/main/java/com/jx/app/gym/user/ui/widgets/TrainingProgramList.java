/*
 * Displays training plan items or training record items as a vertical stack of row views, rebuilt
 * from scratch in ascending sequence order when a list is set, a plan is added, or a plan row
 * reports a sequence change. The widget keeps the caller's lists by reference and sorts and
 * renumbers them in place, so the getters return the same edited objects. Plan rows call back
 * through onSequenceChange to move a plan to the top, and record rows call back through
 * onCheckComplete to store a completed flag of "Y" or "N".
 */
package com.jx.app.gym.user.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.item.ItemTrainingPlan;
import com.jx.app.gym.user.ui.item.ItemTrainingRecord;
import com.jx.gym.entity.training.TrainingPlanItem;
import com.jx.gym.entity.training.TrainingRecordItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Serves as the listener for its own rows. Every rebuild calls removeAllViews first, because
 * addView only appends and rows from an earlier list would otherwise stay above the new ones.
 */
public class TrainingProgramList extends LinearLayout implements ItemTrainingPlan.OnSequenceChangeListener,ItemTrainingRecord.OnCheckCompleteListener {
    /**
     * Starts empty so addTrainingPlanItem works before any list is set; a setter replaces it with
     * the caller's list itself, not a copy.
     */
    private List<TrainingPlanItem> mTrainingPlanItemList = new ArrayList<>();
    /**
     * Same ownership rule as the plan list: after a setter runs, onCheckComplete writes into the
     * caller's record objects.
     */
    private List<TrainingRecordItem> mTrainingRecordItemList = new ArrayList<>();
    /**
     * Each constructor forces vertical orientation so the rows stack top to bottom.
     */
    public TrainingProgramList(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
    }

    public TrainingProgramList(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
    }

    public TrainingProgramList(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(LinearLayout.VERTICAL);
    }
    /**
     * Shows plans in their stored sequence order without renumbering them. A null or empty list
     * leaves both the held list and the current rows unchanged. The sort is stable, so plans with
     * equal sequence keep their input order.
     */
    public void setTrainingPlanItemList(List<TrainingPlanItem> list,boolean isCanEdit){
        if(list != null && list.size() > 0){
            mTrainingPlanItemList = list;
            removeAllViews();
            //先进性排序
            Collections.sort(mTrainingPlanItemList, new PlanSequenceComparator());
            int i = 0;
            //重新加载排序好的列表
            for(i = 0; i < mTrainingPlanItemList.size(); i++ ){
                ItemTrainingPlan item = new ItemTrainingPlan(getContext());
                item.setContent(mTrainingPlanItemList.get(i).getSequence()
                        ,mTrainingPlanItemList.get(i).getName()
                        ,mTrainingPlanItemList.get(i).getDescription());
                // Rows are wired back to onSequenceChange only when editing is allowed.
                if(isCanEdit){
                    item.setOnSequenceChangeListener(this);
                }
                //隐藏最后一条分隔线
                if(i == mTrainingPlanItemList.size() - 1){
                    // Only the final row loses its divider, and the row layout must contain
                    // view_line, or findViewById returns null here.
                    View view = item.findViewById(R.id.view_line);
                    view.setVisibility(View.GONE);
                }
                Log.d("temp","######item.getSequence()###########" + mTrainingPlanItemList.get(i).getSequence());
                addView(item);
            }
        }
    }
    /**
     * Works like the two-argument form, but after sorting it renumbers the plans 1..n, so gaps or
     * duplicates become consecutive. Example: sequences 2, 5, 5 sort stably and become 1, 2, 3.
     */
    public void setTrainingPlanItemList(List<TrainingPlanItem> list,boolean isCanEdit,boolean isEditModel){
        if(list != null && list.size() > 0){
            mTrainingPlanItemList = list;
            removeAllViews();
            //先进性排序
            Collections.sort(mTrainingPlanItemList, new PlanSequenceComparator());
            //设置新的排序序号
            resetSequence();
            int i = 0;
            //重新加载排序好的列表
            for(i = 0; i < mTrainingPlanItemList.size(); i++ ){
                ItemTrainingPlan item = new ItemTrainingPlan(getContext());
                item.setContent(mTrainingPlanItemList.get(i).getSequence()
                        ,mTrainingPlanItemList.get(i).getName()
                        ,mTrainingPlanItemList.get(i).getDescription());
                if(isCanEdit){
                    item.setOnSequenceChangeListener(this);
                }
                //隐藏最后一条分隔线
                if(i == mTrainingPlanItemList.size() - 1){
                    View view = item.findViewById(R.id.view_line);
                    view.setVisibility(View.GONE);
                }
                // In edit mode each row is handed its own plan object; when the flag is false the
                // call is skipped.
                if(isEditModel){
                    item.setIsEditModel(mTrainingPlanItemList.get(i),isEditModel);
                }
                Log.d("temp","######item.getSequence()###########" + mTrainingPlanItemList.get(i).getSequence());
                addView(item);
            }
        }
    }
    /**
     * Shows records sorted by sequence with their completion flag. No listener is attached here,
     * so row checks never reach onCheckComplete.
     */
    public void setTrainingRecordItemList(List<TrainingRecordItem> list){
        if(list != null && list.size() > 0){
            mTrainingRecordItemList = list;
            removeAllViews();
            //先进性排序
            Collections.sort(mTrainingRecordItemList, new RecordSequenceComparator());
            int i = 0;
            //重新加载排序好的列表
            for(i = 0; i < mTrainingRecordItemList.size(); i++ ){
                ItemTrainingRecord item = new ItemTrainingRecord(getContext());
                item.setContent(mTrainingRecordItemList.get(i).getSequence()
                        ,mTrainingRecordItemList.get(i).getName()
                        ,mTrainingRecordItemList.get(i).getDescription());
                item.setIsCompletedYN(mTrainingRecordItemList.get(i).getIsCompletedYN());
                //隐藏最后一条分隔线
                if(i == mTrainingRecordItemList.size() - 1){
                    View view = item.findViewById(R.id.view_line);
                    view.setVisibility(View.GONE);
                }
                addView(item);
            }
        }
    }
    /**
     * When editing is allowed, rows report check changes to onCheckComplete, which updates the
     * held record objects.
     */
    public void setTrainingRecordItemList(List<TrainingRecordItem> list,boolean isCanEdit){
        if(list != null && list.size() > 0){
            mTrainingRecordItemList = list;
            removeAllViews();
            //先进性排序
            Collections.sort(mTrainingRecordItemList, new RecordSequenceComparator());
            int i = 0;
            //重新加载排序好的列表
            for(i = 0; i < mTrainingRecordItemList.size(); i++ ){
                ItemTrainingRecord item = new ItemTrainingRecord(getContext());
                item.setContent(mTrainingRecordItemList.get(i).getSequence()
                        ,mTrainingRecordItemList.get(i).getName()
                        ,mTrainingRecordItemList.get(i).getDescription());
                item.setIsCompletedYN(mTrainingRecordItemList.get(i).getIsCompletedYN());
                //隐藏最后一条分隔线
                if(i == mTrainingRecordItemList.size() - 1){
                    View view = item.findViewById(R.id.view_line);
                    view.setVisibility(View.GONE);
                }
                if(isCanEdit) {
                    item.setOnCheckCompleteListener(this);
                }else{
                    item.setIsCompletedYN(mTrainingRecordItemList.get(i).getIsCompletedYN());
                }
                addView(item);
            }
        }
    }
    /**
     * Returns the live held list, so flags written by onCheckComplete are visible to the caller.
     */
    public List<TrainingRecordItem> getTrainingRecordItemList(){
        return mTrainingRecordItemList;
    }
    //增加训练计划
    public void addTrainingPlanItem(TrainingPlanItem tpi,boolean isCanEdit){
        // Appends to the held list, which is the caller's list if a setter ran, then rebuilds
        // every row. Sequences are not renumbered, so the new plan lands where its own sequence
        // sorts; on a tie the stable sort places it after existing plans with the same sequence.
        mTrainingPlanItemList.add(tpi);
        removeAllViews();
        //先进性排序
        Collections.sort(mTrainingPlanItemList, new PlanSequenceComparator());
        int i = 0;
        //重新加载排序好的列表
        for(i = 0; i < mTrainingPlanItemList.size(); i++ ){
            ItemTrainingPlan item = new ItemTrainingPlan(getContext());
            item.setContent(mTrainingPlanItemList.get(i).getSequence()
                    ,mTrainingPlanItemList.get(i).getName()
                    ,mTrainingPlanItemList.get(i).getDescription());
            if(isCanEdit){
                item.setOnSequenceChangeListener(this);
            }
            //隐藏最后一条分隔线
            if(i == mTrainingPlanItemList.size() - 1){
                View view = item.findViewById(R.id.view_line);
                view.setVisibility(View.GONE);
            }
            Log.d("temp","######item.getSequence()###########" + mTrainingPlanItemList.get(i).getSequence());
            addView(item);
        }

    }
    /**
     * Returns the live list whose sequence values onSequenceChange and the renumbering setter
     * rewrite.
     */
    public List<TrainingPlanItem> getTrainingPlanItemList(){
        return mTrainingPlanItemList;
    }

    /**
     * Moves the plan at 1-based position sequence to the top and renumbers all plans. Example:
     * with sequences 1, 2, 3 and sequence 3, the third plan gets -1, sorting puts it ahead of the
     * positive numbers, and renumbering makes it 1 while the former first and second become 2 and
     * 3. An out-of-range value skips the -1 step but still sorts and renumbers.
     */
    @Override
    public void onSequenceChange(int sequence) {
       //根据序号获取列表的索引，需要序号-1
       int index = sequence - 1;
       //找出索引所在的对象，将序号设置为-1
       if(index >= 0 && index < mTrainingPlanItemList.size()){
           mTrainingPlanItemList.get(index).setSequence(-1);
       }
        //先进性排序
        Collections.sort(mTrainingPlanItemList, new PlanSequenceComparator());

       int i = 0;
        //设置新的排序序号
        resetSequence();

       //重新加载排序好的列表
        //属性重新赋值，要重新加载布局
       removeAllViews();
       // Rebuilt rows always get the listener and edit mode, whatever flags were used when the
       // list was first set.
       for(i = 0; i < mTrainingPlanItemList.size(); i++ ){
           ItemTrainingPlan item = new ItemTrainingPlan(getContext());
           item.setContent(mTrainingPlanItemList.get(i).getSequence()
                   ,mTrainingPlanItemList.get(i).getName()
                   ,mTrainingPlanItemList.get(i).getDescription());
           item.setOnSequenceChangeListener(this);
           //隐藏最后一条分隔线
           if(i == mTrainingPlanItemList.size() - 1){
               View view = item.findViewById(R.id.view_line);
               view.setVisibility(View.GONE);
           }
           item.setIsEditModel(mTrainingPlanItemList.get(i),true);
           Log.d("temp","######item.getSequence()###########" + mTrainingPlanItemList.get(i).getSequence());
           addView(item);
       }
        Log.d("fragment","#####onSequenceChange oldSequence######"+sequence);
    }

    /**
     * Assigns 1-based positions in the current list order. It must run after sorting, and the
     * index arithmetic in onSequenceChange depends on each sequence equalling position plus one.
     */
    private void resetSequence() {
        for(int i = 0; i< mTrainingPlanItemList.size(); i ++){
            mTrainingPlanItemList.get(i).setSequence(i+1);
        }
    }

    /**
     * Maps seq to list index seq - 1; a null list or any value outside 1..size is ignored. Only
     * the record object changes and no rows are rebuilt. Records are never renumbered, so the
     * index matches the row only when their sorted sequences run 1..n without gaps.
     */
    @Override
    public void onCheckComplete(int seq, boolean isComplete) {
        if(mTrainingRecordItemList != null && seq > 0 && seq <= mTrainingRecordItemList.size()){
            Log.d("fragment","########index#########" + seq);
            Log.d("fragment","########complete#########" + isComplete);
            if(isComplete){
                mTrainingRecordItemList.get(seq - 1).setIsCompletedYN("Y");
            }else{
                mTrainingRecordItemList.get(seq - 1).setIsCompletedYN("N");
            }
        }

    }

    /**
     * Orders records by ascending sequence. Equal sequences compare as 0, so the stable sort keeps
     * them in input order.
     */
    class RecordSequenceComparator implements Comparator {

        @Override
        public int compare(Object o, Object t1) {
            TrainingRecordItem trainingPlanItem = (TrainingRecordItem)o;
            Integer sequence = new Integer(trainingPlanItem.getSequence());
            TrainingRecordItem trainingPlanItem1 = (TrainingRecordItem)t1;
            return sequence.compareTo(new Integer(trainingPlanItem1.getSequence()));
        }
    }
    /**
     * Uses the same ascending order for plans, which places a plan marked -1 ahead of the
     * positively numbered ones.
     */
    class PlanSequenceComparator implements Comparator {

        @Override
        public int compare(Object o, Object t1) {
            TrainingPlanItem trainingPlanItem = (TrainingPlanItem)o;
            Integer sequence = new Integer(trainingPlanItem.getSequence());
            TrainingPlanItem trainingPlanItem1 = (TrainingPlanItem)t1;
            return sequence.compareTo(new Integer(trainingPlanItem1.getSequence()));
        }
    }


}
