/*
 * Supplies the three pages of a chat room pager: position 0 is the chat, 1 the live broadcast and
 * 2 the winners list. getItem keeps each fragment it creates in a field. This lets init link the
 * chat page to the live page and lets update pass a service to the winners page. Both do nothing
 * for pages that have not been created yet.
 */
package com.jx.app.gym.user.ui.gymknowledge.competition.chatrooms;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Log;

import com.easemob.easeui.ui.EaseChatFragment;
import com.jx.gym.entity.service.Service;

/**
 * 功能: ChatRoomPagerAdapter
 */
public class ChatRoomPagerAdapter extends FragmentPagerAdapter
{
    /**
     * The same bundle is given to the chat and live fragments; the winners fragment receives no
     * arguments.
     */
    private Bundle mBundle;
    private EaseChatFragment mEaseChatFragment;
    private LiveBroadcastFragment mLiveBroadcastFragment;
    private WinnersListFragment mWinnersListFragment;

    public ChatRoomPagerAdapter(FragmentManager fm, final Bundle bundle)
    {
        super(fm);
        this.mBundle = bundle;
    }

    @Override
    public Fragment getItem(int position)
    {
        // Positions outside 0 to 2 fall through and return null; getCount keeps the pager inside
        // that range.
        Fragment fragment = null;
        switch (position)
        {
            case 0:
                mEaseChatFragment = new EaseChatFragment();
                mEaseChatFragment.setArguments(mBundle);
                fragment = mEaseChatFragment;
                break;
            case 1:
                // 1.直播
                mLiveBroadcastFragment = new LiveBroadcastFragment();
                mLiveBroadcastFragment.setArguments(mBundle);
                fragment = mLiveBroadcastFragment;
                break;
            case 2:
                // 2.赛事结果
                mWinnersListFragment = new WinnersListFragment();
                fragment = mWinnersListFragment;
                break;
        }
        return fragment;
    }

    @Override
    public int getCount()
    {
        return 3;
    }

    /**
     * Call only after getItem has produced pages 0 and 1, because it hands the live fragment's IM
     * message listener to the chat fragment.
     */
    public void init()
    {
        if (mLiveBroadcastFragment != null && mEaseChatFragment != null)
        {
            Log.d("immessage", "##########mEaseChatFragment.setOnImMessageReceiveListener############");
            mEaseChatFragment.setOnImMessageReceiveListener(mLiveBroadcastFragment.getOnImMessageReceiveListener());
        }
    }

    /**
     * Ignored until page 2 exists. The service is not stored, so an early call is not replayed
     * once that page is created.
     */
    public void update(final Service service)
    {
        if (mWinnersListFragment != null)
        {
            mWinnersListFragment.update(service);
        }
    }
}
