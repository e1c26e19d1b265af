/*
 * Handles clicks in a gym comment's popup menu. Cancel and the popup background just close it. The
 * report button does double duty: on someone else's comment it opens the report screen for that
 * comment, and on the user's own comment it shows a delete confirmation dialog wired to
 * CommentDeleteCancelListener and CommentDeleteConfirmListener. Both branches require login;
 * without it they route to the item's login flow.
 */
package com.jx.app.gym.user.ui.item;

import android.content.Intent;
import android.view.View;

import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.ui.widgets.SelectionDialog;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.myself.ReportActivity;

class GymCommentMenuClickListener implements View.OnClickListener {

    final ItemGymComment outerComment;

    GymCommentMenuClickListener(ItemGymComment itemGymComment) {
        outerComment = itemGymComment;
    }

    @Override
    public void onClick(View view) {
        // The menu is dismissed before the switch, so every click closes it, including ids that
        // fall to default.
        outerComment.menuWindow.dismiss();
        switch (view.getId()) {

            case R.id.btn_cancel:
            case R.id.pop_layout:
                outerComment.menuWindow.dismiss();
                break;

            case R.id.btn_report:
                // getOwned tells the user's own comments from others', and that decides between
                // reporting and deleting.
                if (!outerComment.menuWindow.getOwned()) { //判断是其他人还是自己的评论
                    if (AppManager.getInstance().isLogedIn()) {
                        Intent mIntent = new Intent(outerComment.mContext, ReportActivity.class);
                        // NEW_TASK lets the report activity start from the item's context even
                        // when that context is not an activity.
                        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mIntent.putExtra("report_type", 1);
                        // The comment id is sent as a string under report_id.
                        mIntent.putExtra("report_id", String.valueOf(outerComment.mComment.getId()));
                        outerComment.mContext.startActivity(mIntent);
                    } else {
                        outerComment.login();
                    }
                } else {
                    if (AppManager.getInstance().isLogedIn()) {
                        final SelectionDialog sdialog = new SelectionDialog(outerComment.mContext);
                        sdialog.setHintText("您确定要删除该评论吗？");
                        sdialog.setCancelButton("取消", new CommentDeleteCancelListener(this, sdialog));
                        sdialog.setConfirmButton("确定", new CommentDeleteConfirmListener(this, sdialog));
                        sdialog.show();
                    } else {
                        outerComment.login();
                    }
                    outerComment.menuWindow.dismiss();
                }
                break;

            default:
                break;
        }
    }
}
