/*
 * Renders a user in a fans list with name, signature, avatar and a follow button, and routes taps.
 * update decides whether the follow button shows, based on login state, the app's cached list of
 * followed users, and whether this is the current user. Taps on the avatar or the row area open
 * MyselfActivity for that user. Taps on the follow button send an AddUserConcernRequest whose
 * result goes to FansConcernCallback.
 */
package com.jx.app.gym.user.ui.item;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.request.AddUserConcernTask;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.myself.MyselfActivity;
import com.jx.app.gym.user.ui.widgets.AvatarRoundImageView;
import com.jx.gym.co.account.AddUserConcernRequest;
import com.jx.gym.entity.account.User;

import org.kymjs.kjframe.KJBitmap;

import java.util.ArrayList;
import java.util.List;

public class ItemFans extends LinearLayout implements View.OnClickListener {
    /**
     * User from the latest update, read by onClick; a follow tap before update would throw on
     * user.getUserID().
     */
    User user;
    /**
     * Context given to the constructor and used for every startActivity call and request this row
     * makes.
     */
    Context mContext;
    private KJBitmap kjBitmap;
    private LinearLayout ll_item_fans;
    private TextView tx_students_name;
    private TextView tx_signature;
    private AvatarRoundImageView user_avatar_img;
    ImageView btn_addFans;

    public ItemFans(Context mContext) {
        super(mContext);
        LayoutInflater.from(getContext()).inflate(R.layout.item_fans, this);
        this.mContext = mContext;
        kjBitmap = AppManager.getInstance().getKJBitmap();
        ll_item_fans = (LinearLayout) findViewById(R.id.ll_item_fans);
        ll_item_fans.setOnClickListener(this);
        tx_students_name = (TextView) findViewById(R.id.tx_students_name);
        tx_signature = (TextView) findViewById(R.id.tx_signature);
        user_avatar_img = (AvatarRoundImageView) findViewById(R.id.user_avatar_img);
        user_avatar_img.setOnClickListener(this);
        btn_addFans = (ImageView) findViewById(R.id.btn_addFans);
        btn_addFans.setOnClickListener(this);
    }

    public void update(User user) {
        tx_students_name.setText(user.getName());
        // A null signature is shown as empty text, so a reused row does not keep the previous
        // user's signature.
        tx_signature.setText(user.getSignature() != null ? user.getSignature() : "");
        kjBitmap.display(user_avatar_img, user.getHeadImgURL(), 200, 200);
        user_avatar_img.setUser(user);
        this.user = user;
        // The follow button is shown only for other users not followed yet
        boolean isSelf = AppManager.getInstance().getUserDetailInfo() != null
                && AppManager.getInstance().getUserDetailInfo().getUser().getUserID().equals(user.getUserID());
        if (AppManager.getInstance().isLogedIn() && !isConcerned(user.getId()) && !isSelf) {
            btn_addFans.setVisibility(View.VISIBLE);
        } else {
            btn_addFans.setVisibility(View.GONE);
        }
        // Set again on every update, replacing the previous listener. The row itself, besides
        // ll_item_fans, forwards clicks to FansAvatarClickListener.
        setOnClickListener(new FansAvatarClickListener(this));
    }

    /**
     * Scans the followed-user list in AppManager by numeric id with no early exit, and returns
     * true if any entry matches. A null list means not followed, and a null id matches an entry
     * whose id is also null. Example: followed ids 5 and 9 with userId 9 gives true.
     */
    private boolean isConcerned(Long userId) {
        List<User> concernUserList = AppManager.getInstance().getConcernUserList();
        boolean concerned;
        if (concernUserList != null) {
            concerned = false;
            for (User user : concernUserList) {
                concerned = (userId == null ? user.getId() == null : userId.equals(user.getId())) ? true : concerned;
            }
        } else {
            concerned = false;
        }
        return concerned;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.user_avatar_img:
            case R.id.ll_item_fans:
                {
                    // The avatar and the row area both open the user's profile, with
                    // KEY_FROME_AVATAR set to mark it as opened from an avatar.
                    Intent intent = new Intent().setClass(mContext, MyselfActivity.class);
                    intent.putExtra("user", user);
                    intent.putExtra("KEY_FROME_AVATAR", true);
                    mContext.startActivity(intent);
                    break;
                }
            case R.id.btn_addFans:
                {
                    AddUserConcernRequest request = new AddUserConcernRequest();
                    List<String> list = new ArrayList<>();
                    // Only this row's user is sent, as the single id in the friend list.
                    list.add(user.getUserID());
                    request.setFriendIdList(list);
                    // The button is not hidden here, so repeated taps send repeated requests until
                    // FansConcernCallback reacts.
                    new AddUserConcernTask(mContext, request, new FansConcernCallback(this)).startRequest();
                    break;
                }
            default:
                break;
        }
    }
}
