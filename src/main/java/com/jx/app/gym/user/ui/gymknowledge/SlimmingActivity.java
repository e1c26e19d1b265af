/*
 * Shows a list under a fixed title, with each row an ItemSlimming. initData fills listData and
 * then sets the adapter. The adapter reads the outer list, so its count follows listData's size,
 * and each row is told only its position.
 */
package com.jx.app.gym.user.ui.gymknowledge;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.jx.app.gym.ui.widgets.AppTitleBar;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.base.NoLoginBaseActivity;
import com.jx.app.gym.user.ui.item.ItemSlimming;

import java.util.ArrayList;
import java.util.List;

import org.kymjs.kjframe.ui.BindView;

/**
 * 瘦身的界面
 * 
 */

public class SlimmingActivity extends NoLoginBaseActivity
{
    @BindView (id = R.id.app_title_bar)
    private AppTitleBar app_title_bar;

    @BindView (id = R.id.list_view)
    private ListView list_view;

    private List<String> listData = new ArrayList<String>();

    @Override
    public void initData()
    {
        super.initData();
        app_title_bar.setTitleText("极致科学瘦身");
        // Adds 13 identical entries. Only their number matters, because getView passes the
        // position, not the string.
        for (int i = 0; i < 13; i++)
        {
            listData.add("333");
        }
        SlimmingAdapter adapter = new SlimmingAdapter();
        list_view.setAdapter(adapter);

    }

    @Override
    public void setRootView()
    {
        setContentView(R.layout.activity_slimming);
    }

    public class SlimmingAdapter extends BaseAdapter
    {

        @Override
        public int getCount()
        {
            return listData.size();
        }

        @Override
        public Object getItem(int position)
        {
            return listData.get(position);
        }

        @Override
        public long getItemId(int position)
        {
            // The row id is simply the position.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            // A recycled ItemSlimming is reused, and update(position) binds it again every time.
            if (null == convertView)
            {
                convertView = new ItemSlimming(aty);
            }

            ((ItemSlimming) convertView).update(position);

            return convertView;
        }

    }
}
