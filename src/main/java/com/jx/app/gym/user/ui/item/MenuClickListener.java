/*
 * Handles clicks in a moment's pop-up menu. The report button depends on ownership: for someone
 * else's moment it opens the report screen with the moment id, and for the user's own moment it
 * asks for delete confirmation. Both paths need a login; otherwise the bar's login flow runs.
 * Cancel or a tap on the backdrop just closes the menu.
 */
package com.jx.app.gym.user.ui.item;

import android.content.Intent;
import android.view.View;

import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.ui.widgets.SelectionDialog;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.myself.ReportActivity;

class MenuClickListener implements View.OnClickListener {
    final ItemMomentDetailBottom bottom;

    MenuClickListener(ItemMomentDetailBottom bottom) {
        this.bottom = bottom;
    }

    @Override
    public void onClick(View v) {
        // The menu is closed first on every click, whatever button was pressed.
        bottom.menuWindow.dismiss();
        switch (v.getId()) {
            case R.id.btn_report:
                if (!bottom.menuWindow.getOwned()) {
                    // 举报当前动态
                    if (AppManager.getInstance().isLogedIn()) {
                        Intent intent = new Intent(bottom.mContext, ReportActivity.class);
                        // NEW_TASK lets the screen start from a context that may not be an
                        // Activity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("report_type", ReportActivity.GET_MOMENT);
                        // The id is sent as a String under "report_id", with the moment type
                        // constant under "report_type".
                        intent.putExtra("report_id", String.valueOf(bottom.mMoment.getId()));
                        bottom.mContext.startActivity(intent);
                    } else {
                        bottom.login();
                    }
                } else {
                    // 删除当前动态
                    if (AppManager.getInstance().isLogedIn()) {
                        SelectionDialog dialog = new SelectionDialog(bottom.mContext);
                        dialog.setHintText("您确定要删除该动态吗？");
                        dialog.setCancelButton("取消", new ConfirmCancelListener(this, dialog));
                        dialog.setConfirmButton("确定", new ConfirmDeleteListener(this, dialog));
                        // Deletion happens only through the dialog's confirm button; see
                        // ConfirmDeleteListener.
                        dialog.show();
                    } else {
                        bottom.login();
                    }
                    bottom.menuWindow.dismiss();
                }

                break;
            case R.id.btn_cancel:
            case R.id.pop_layout:
                // 隐藏弹出窗口
                bottom.menuWindow.dismiss();
                break;
            default:
                break;
        }
    }
}
