/*
 * Lists the equipment of the club passed in the "club" extra. The title always shows the
 * equipment-zone string. Only when a club is present does the title bar get a right-hand scan
 * action, handled by InstrumentListTitleListener, and an EquipmentList built over the XListView
 * with a GetClubEquimentListRequest for that club's id.
 */
package com.jx.app.gym.user.ui.gymhouse.instrument;

import com.jx.app.gym.thirdwidget.xlistview.XListView;
import com.jx.app.gym.ui.widgets.AppTitleBar;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.adapter.EquipmentList;
import com.jx.app.gym.user.ui.base.NoLoginBaseActivity;
import com.jx.gym.co.club.GetClubEquimentListRequest;
import com.jx.gym.entity.club.Club;

/**
 * 类描述：器械列表
 */
public class InstrumentListActivity extends NoLoginBaseActivity {

    private AppTitleBar titleBar;
    private XListView listView;

    private Club club;

    @Override
    public void initWidget() {
        super.initWidget();
        titleBar=(AppTitleBar)findViewById(R.id.app_title_bar);
        listView=(XListView)findViewById(R.id.xlist_view);
        club = (Club)getIntent().getSerializableExtra("club");
        titleBar.setTitleText(R.string.str_equipment_zone);
        if(club!=null){
            titleBar.setTitleRightText("扫一扫");
            titleBar.setOnClickListener(new InstrumentListTitleListener(this));
            GetClubEquimentListRequest request=new GetClubEquimentListRequest();
            request.setClubId(club.getClubId());
            new EquipmentList(aty,listView,request);
        }
    }


    @Override
    public void setRootView() {
        setContentView(R.layout.activity_instrument_list);
    }
}
