/*
 * Lists the comments on the service passed in the "service" extra and opens CommentActivity to add
 * one. initData builds a comment-list request keyed by the service id, with root type "SERVICE",
 * and hands it with the list view to CommentList. The button sends the same root type and service
 * to the comment screen, so new comments attach to this service.
 */
package com.jx.app.gym.user.ui.course;

import android.content.Intent;
import android.view.View;

import com.jx.app.gym.thirdwidget.xlistview.XListView;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.adapter.CommentList;
import com.jx.app.gym.user.ui.base.MyBaseActivity;
import com.jx.app.gym.user.ui.momentdetails.CommentActivity;
import com.jx.gym.co.comment.GetCommentListRequest;
import com.jx.gym.entity.service.Service;

import org.kymjs.kjframe.ui.BindView;

/**
 * @describedesc:服务点评列表activity
 */
public class CourseCommentListActivity extends MyBaseActivity {


    @BindView(id = R.id.xlist_view) private XListView xlist_view;
    @BindView(id = R.id.btn_comment_handle,click = true) private View btn_comment_handle;

    private Service mService;

    @Override
    public void initData() {
        super.initData();
        mService = (Service) getIntent().getSerializableExtra("service");
         if(mService!=null){
             GetCommentListRequest request = new GetCommentListRequest();
             // getId() must be non-null here, since toString is called on it.
             request.setRootId(mService.getId().toString());
             request.setRootType("SERVICE");
             // The adapter is only a local, and nothing here starts a load, so filling the list is
             // left to CommentList's constructor.
             CommentList adapter = new CommentList(aty,xlist_view,request);
         }
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_course_comment_list);
    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()){
            case R.id.btn_comment_handle:
                Intent intent = new Intent(aty, CommentActivity.class);
                intent.putExtra("COMMENT_ROOT_TYPE", "SERVICE");
                // If the extra was missing, mService is null and is passed on as null.
                intent.putExtra("service",mService);
                showActivity(aty,intent);
                break;
        }
    }
}
