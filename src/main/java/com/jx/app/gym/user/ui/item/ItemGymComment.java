/*
 * List row for one comment that shows the author's avatar, the text and the creation time. A long
 * press pops up an action menu whose delete entry is enabled only for a system manager or the
 * comment's own author. update must run before a long press or delete, since both read mComment.
 * delete sends a removal request for that comment id and reports the result through
 * CommentDeleteCallback.
 */
package com.jx.app.gym.user.ui.item;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.request.RemoveCommentTask;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.start.LoginActivity;
import com.jx.app.gym.user.ui.widgets.ActionPopupWindow;
import com.jx.app.gym.utils.DateUtils;
import com.jx.gym.co.comment.RemoveCommentRequest;
import com.jx.gym.entity.comment.Comment;

import org.kymjs.kjframe.KJBitmap;
import org.kymjs.kjframe.widget.RoundImageView;

public class ItemGymComment extends LinearLayout  implements  View.OnLongClickListener{
	
	//头像
	private RoundImageView img_comment_avatar;
	//评论内容
	private TextView tx_comment_content;
	
	//评论时间
	private final TextView comment_time;
	
	Context mContext;
	
	Comment mComment;
	
	private KJBitmap kjBitmap;
	
	private RelativeLayout re_item_gym_comment;
	
	ActionPopupWindow menuWindow;
	
	public ItemGymComment(Context context) {
		super(context);
		LayoutInflater.from(getContext()).inflate(R.layout.item_gym_comment, this);
		mContext = context;
		kjBitmap = AppManager.getInstance().getKJBitmap();
		img_comment_avatar = (RoundImageView)findViewById(R.id.img_comment_avatar);
		// Border color 0 is fully transparent ARGB, so the 2-pixel border takes up space but is
		// not visible.
		img_comment_avatar.setBorderOutsideColor(0);
		img_comment_avatar.setBorderThickness(2);
		tx_comment_content = (TextView)findViewById(R.id.tx_comment_content);
		
		comment_time = (TextView)findViewById(R.id.comment_time);
		
		re_item_gym_comment = (RelativeLayout)findViewById(R.id.re_item_gym_comment);
		re_item_gym_comment.setOnLongClickListener(this);
		
	}
	
	public void update(Comment comment){
		mComment = comment;
		
		if (comment != null) {
			// A comment without a user throws inside this block; the exception is caught and
			// printed. The text is already set by then, but the date is never written.
			try {
				tx_comment_content.setText(comment.getContent());
				kjBitmap.display(img_comment_avatar, comment.getUser().getHeadImgURL(), 100, 100);
				String date = DateUtils.formatWithPattern(comment.getCreateTime(), "yyyy/MM/dd HH:mm");
				comment_time.setText(date);
			} catch (NullPointerException e) {
				e.printStackTrace();
			}
		}
	}


	private OnClickListener itemsOnClick = new GymCommentMenuClickListener(this);

	@Override
	public boolean onLongClick(View v) {
		//判断是否有删除权限
		Boolean delAuthority = false;
		if(AppManager.getInstance().getUserDetailInfo() != null){
			// A manager role short-circuits this check, so mComment is read only for other
			// logged-in users; with no logged-in user, delete stays disabled.
			if(AppManager.getInstance().getUserDetailInfo().getUser().getUserRoleCode().equals("SYS_MANAGER") || AppManager.getInstance().getUserDetailInfo().getUser().getUserID().equals(mComment.getUserId())){
				delAuthority = true;
			}else{
				delAuthority = false;
			}
		}else{
			delAuthority = false;
		}
		
		// The context given to the constructor must be an Activity for this cast to succeed.
		menuWindow = new ActionPopupWindow((Activity) mContext,itemsOnClick,false,delAuthority,0);
		//显示窗口
		menuWindow.showAtLocation(v,android.view.Gravity.BOTTOM, 0, 0); //设置layout在PopupWindow中显示的位置
		// Returning false leaves the long press unconsumed.
		return false;
	}

	
	final void login() {
		Intent intent = new Intent(getContext(), LoginActivity.class);
		intent.putExtra("KEYWORDS_FROM_INTERRUPTED_LOGIN_FROM_CLICK_ACTION", true);
		getContext().startActivity(intent);
	}

	public void delete(){
		RemoveCommentRequest removeCommentRequest = new RemoveCommentRequest();
		// This relies on mComment having been set by update; the callback receives this row.
		removeCommentRequest.setCommentId(mComment.getId());
		new RemoveCommentTask(mContext, removeCommentRequest, new CommentDeleteCallback(this)).startRequest();
	}

}
