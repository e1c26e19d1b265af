/*
 * Handles clicks inside an ItemComment's popup menu. Cancel, or a tap on the popup layout, just
 * closes the menu. The report button branches on whether the menu is marked as owned. For a
 * comment that is not owned it opens ReportActivity. For an owned comment it asks for delete
 * confirmation through a SelectionDialog wired to the cancel and confirm listeners. Both paths
 * need login and otherwise fall back to comment.login().
 */
package com.jx.app.gym.user.ui.item;

import android.content.Intent;
import android.view.View;

import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.ui.widgets.SelectionDialog;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.myself.ReportActivity;

class CommentMenuClickListener implements View.OnClickListener
{
	final ItemComment	comment;

	CommentMenuClickListener(ItemComment comment)
	{
		this.comment = comment;
	}

	@Override
	public void onClick(View v)
	{
		// 隐藏弹出窗口
		comment.menuWindow.dismiss();

		// The window was already dismissed above, so the cancel cases only repeat that step.
		switch (v.getId())
		{
		case R.id.btn_cancel:
		case R.id.pop_layout:
			comment.menuWindow.dismiss();
			break;
		case R.id.btn_report:
			// getOwned() false leads to reporting the comment; true leads to the delete
			// confirmation.
			if (!comment.menuWindow.getOwned())
			{
				// 如果已经登陆
				if (AppManager.getInstance().isLogedIn())
				{
					// 进入举报界面
					Intent intent = new Intent(comment.mContext, ReportActivity.class);
					// FLAG_ACTIVITY_NEW_TASK is set so the activity can be started from the item's
					// context even when that context is not an Activity.
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					// Report type 1 (a comment) is passed to the report screen, with the comment's id.
					intent.putExtra("report_type", 1);
					intent.putExtra("report_id", String.valueOf(comment.mComment.getId()));
					comment.mContext.startActivity(intent);

				} else
				{
					comment.login();
				}
			} else
			{
				// 如果已经登陆,则进入删除提示
				if (AppManager.getInstance().isLogedIn())
				{
					final SelectionDialog selectionDialog = new SelectionDialog(comment.mContext);
					selectionDialog.setHintText("您确定要删除该评论吗？");
					selectionDialog.setCancelButton("取消",
							new CancelCommentDeleteListener(this, selectionDialog));
					selectionDialog
							.setConfirmButton("确定", new ConfirmCommentDeleteListener(this, selectionDialog));
					selectionDialog.show();
				} else
				{
					comment.login();
				}
				comment.menuWindow.dismiss();
			}
			break;
		default:
			break;
		}
	}
}
