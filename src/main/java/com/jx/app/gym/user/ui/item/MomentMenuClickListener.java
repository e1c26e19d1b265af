/*
 * Handles clicks in a moment's popup menu on the detail item. Cancel and the popup background only
 * close it. On someone else's moment, the report button reports it through ReportActivity with
 * type GET_MOMENT. On the user's own moment, it asks for deletion in a dialog wired to
 * DialogCancelListener and DialogConfirmListener. Both paths need login; otherwise the item's
 * login flow runs.
 */
package com.jx.app.gym.user.ui.item;

import android.content.Intent;
import android.view.View;

import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.myself.ReportActivity;
import com.jx.app.gym.ui.widgets.SelectionDialog;

class MomentMenuClickListener implements View.OnClickListener {

    final ItemFqaMomentDetail outerDetail;

    MomentMenuClickListener(ItemFqaMomentDetail itemFqaMomentDetail) {
        outerDetail = itemFqaMomentDetail;
    }

    @Override
    public void onClick(View view) {
        // Dismissing first closes the menu for every button, including unmatched ids that fall to
        // default.
        outerDetail.menuWindow.dismiss();
        switch (view.getId()) {

            case R.id.btn_cancel:
            case R.id.pop_layout:
                outerDetail.menuWindow.dismiss();
                break;

            case R.id.btn_report:
                // getOwned decides between reporting and deleting.
                if (!outerDetail.menuWindow.getOwned()) { //判断是其他人还是自己的动态
                    if (AppManager.getInstance().isLogedIn()) {
                        Intent mIntent = new Intent(outerDetail.mContext, ReportActivity.class);
                        // NEW_TASK allows starting the activity from a context that is not an
                        // activity.
                        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mIntent.putExtra("report_type", ReportActivity.GET_MOMENT);
                        // The moment id is sent as a string, the same form the comment menu uses
                        // for comments.
                        mIntent.putExtra("report_id", String.valueOf(outerDetail.mMoment.getId()));
                        outerDetail.mContext.startActivity(mIntent);
                    } else {
                        outerDetail.login();
                    }
                } else {
                    if (AppManager.getInstance().isLogedIn()) {
                        final SelectionDialog sdialog = new SelectionDialog(outerDetail.mContext);
                        sdialog.setHintText("您确定要删除该动态吗？");
                        sdialog.setCancelButton("取消", new DialogCancelListener(this, sdialog));
                        sdialog.setConfirmButton("确定", new DialogConfirmListener(this, sdialog));
                        sdialog.show();
                    } else {
                        outerDetail.login();
                    }
                    outerDetail.menuWindow.dismiss();
                }
                break;

            default:
                break;
        }
    }
}
