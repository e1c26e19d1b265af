/*
 * Hands out the message-center tab fragments by position. Each fragment is created on its first
 * request and cached in a static map, so every later call for that position returns the same
 * instance.
 */
package com.jx.app.gym.user.ui.myself;

import android.support.v4.app.Fragment;

import java.util.HashMap;
import java.util.Map;

/**
 * 消息fragment工厂
 */

public class NewsFragmentFactory {

    private static Map<Integer, Fragment> mFragment = new HashMap<Integer, Fragment>();

    private static final int FRAGMENT_COMMENT = 0;// 评论
    private static final int FRAGMENT_AT = 1;// @提醒
    private static final int FRAGMENT_PRAISE = 2;// 赞过
    private static final int FRAGMENT_SYSTEM = 3;// 系统通知

    public static Fragment getFragment(int position) {

        Fragment fragment = null;
        if (mFragment.containsKey(position)) {
            fragment = mFragment.get(position);
        } else {
            // Positions 0 to 3 give the comment, @ mention, like and system fragments. Any other
            // position leaves fragment null, and that null is cached and returned on later calls
            // too.
            switch (position) {
                case FRAGMENT_COMMENT:
                    fragment = new NewsCommentFragment();
                    break;
                case FRAGMENT_AT:
                    fragment = new NewsAtFragment();
                    break;
                case FRAGMENT_PRAISE:
                    fragment = new NewsPraiseFragment();
                    break;
                case FRAGMENT_SYSTEM:
                    fragment = new NewsSystemFragment();
                    break;
            }
            mFragment.put(position, fragment);
        }

        return fragment;
    }

}
