/*
 * Shows one user search result: name, a full or masked phone number, a source label or a
 * follow-status icon, and an avatar. update chooses each of these from the SearchUserBean's source
 * type and from AppManager's friends map, login state and followed-user list. Tapping the row
 * opens AddUserActivity with the bean stored by update or setUser.
 */
package com.jx.app.gym.user.ui.item;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.search.AddUserActivity;
import com.jx.app.gym.user.ui.search.SearchUserBean;
import com.jx.app.gym.user.ui.widgets.AvatarRoundImageView;
import com.jx.app.gym.utils.CollectionUtils;

import org.kymjs.kjframe.KJBitmap;

/**
 * 搜索出来的用户信息的item
 * 
 */
public class ItemSearchUsers extends LinearLayout implements View.OnClickListener {
	private KJBitmap kjBitmap;
	private TextView tx_students_name;
	private TextView tx_tele_phone;
	private ImageView icon_concern_status;
	private TextView tx_form_type;
	private AvatarRoundImageView user_avatar_img;
	private Context mContext;
	/**
	 * Read by onClick; set by update or by setUser.
	 */
	private SearchUserBean user;

	public SearchUserBean getUser() {
		return user;
	}

	public void setUser(SearchUserBean user) {
		this.user = user;
	}

	public ItemSearchUsers(Context context) {
		super(context);

		LayoutInflater.from(getContext()).inflate(R.layout.item_user_info, this);
		mContext = context;
		kjBitmap = AppManager.getInstance().getKJBitmap();
		tx_students_name = (TextView) findViewById(R.id.tx_students_name);
		tx_tele_phone = (TextView) findViewById(R.id.tx_tele_phone);
		tx_form_type = (TextView) findViewById(R.id.tx_form_type);
		user_avatar_img = (AvatarRoundImageView) findViewById(R.id.user_avatar_img);
		icon_concern_status = (ImageView) findViewById(R.id.icon_concern_status);
		setOnClickListener(this);

	}

	public void update(SearchUserBean user) {
		tx_students_name.setText(user.getUserName());
		this.user = user;
		// 如果来源是手机通讯录或者是本地通讯录里有的，手机号码显示完整的
		if (user.getSearchUserType() == SearchUserBean.SEARCH_USER_TYPE_ADDRESS_BOOK || user.isExistBothLoacalContactAndServer()) {
			tx_tele_phone.setVisibility(View.VISIBLE);
			tx_tele_phone.setText(user.getPhoneNumber());
		} else {
			// Otherwise the number is masked, and a length over 10 is needed so substring(7, 11)
			// fits. For an 11-character number this keeps characters 1 to 3 and 8 to 11 with
			// "****" between them; characters past the 11th are dropped.
			if (user.getPhoneNumber() != null && user.getPhoneNumber().length() > 10) {
				tx_tele_phone.setVisibility(View.VISIBLE);
				tx_tele_phone.setText(user.getPhoneNumber().substring(0, 3) + "****" + user.getPhoneNumber().substring(7, 11));
			} else {
				tx_tele_phone.setVisibility(View.GONE);
			}
		}
		// Address-book results show the source label and no follow icon; all other results hide
		// the label and show the icon.
		if (user.getSearchUserType() == SearchUserBean.SEARCH_USER_TYPE_ADDRESS_BOOK) {
			tx_form_type.setVisibility(View.VISIBLE);
			tx_form_type.setText("来自:手机通讯录");
			icon_concern_status.setVisibility(View.GONE);
		} else {
			tx_form_type.setVisibility(View.GONE);
			icon_concern_status.setVisibility(View.VISIBLE);
			// The friend check runs first and uses the bean's getUserId; the follow check below
			// uses getUser().getUserID() instead.
			if (AppManager.getInstance().getFriendsUserMap().containsKey(user.getUserId())) {
				icon_concern_status.setImageResource(R.drawable.selector_btn_friends_concern);
			} else {
				// A user who is not logged in always sees the not-followed icon.
				if (AppManager.getInstance().isLogedIn()) {
					if (CollectionUtils.containsUserId(AppManager.getInstance().getConcernUserList(), user.getUser().getUserID())) {
						icon_concern_status.setImageResource(R.drawable.selector_btn_aready_concern);
					} else {
						icon_concern_status.setImageResource(R.drawable.btn_unconcern_selector);
					}
				} else {
					icon_concern_status.setImageResource(R.drawable.btn_unconcern_selector);
				}
			}

		}

		if (null != user.getUser()) {

			Log.d("temp", "######### user.getUser().getCityCode()#########" + user.getUser().getCityCode());
		}
		// Avatar is loaded with a requested size of 200 by 200.
		kjBitmap.display(user_avatar_img, user.getUserImgURL(), 200, 200);
		user_avatar_img.setUser(user.getUser());
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(getContext(), AddUserActivity.class);
		// The bean is sent under "SEARCH_USER_RESULT_BEAN", so it must be Serializable or
		// Parcelable.
		intent.putExtra("SEARCH_USER_RESULT_BEAN", user);
		getContext().startActivity(intent);

	}
}
