/*
 * Acts on the two options of a moment's visibility dialog in the user's own list: the first calls
 * deletMoment, the second calls changeMomentPrivateStatus. Both run only when the moment's user id
 * equals the logged-in user's id. The second also skips moments for which isCCMoment returns true.
 * After acting, each option closes the item's dialog.
 */
package com.jx.app.gym.user.ui.item;

import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.user.ui.widgets.VisibilityDialog;
import com.jx.gym.entity.moment.Moment;

class MomentMenuHandler implements VisibilityDialog.OptionListener {
    final ItemMineMoment item;
    final Moment moment;

    MomentMenuHandler(ItemMineMoment item, Moment moment) {
        this.item = item;
        this.moment = moment;
    }

    @Override
    public void onFirstOption() {

        if (moment.getUserId().equals(AppManager.getInstance().getUserDetailInfo().getUser().getUserID())) {
            // 调用服务，通过服务删除

            if (moment != null) {
                item.deletMoment(moment);
                // When the ids differ nothing happens and the dialog stays open.
                item.mDeleteDialog.dismiss();
            }
        }

    }

    @Override
    public void onSecondOption() {

        if (!item.isCCMoment(moment)) {
            if ((moment.getUserId().equals(AppManager.getInstance().getUserDetailInfo().getUser().getUserID())) ) {
                // 调用服务，通过服务设置隐私

                if (moment != null) {
                    item.changeMomentPrivateStatus(moment);
                    item.mDeleteDialog.dismiss();
                }
            }
        }

    }

}
