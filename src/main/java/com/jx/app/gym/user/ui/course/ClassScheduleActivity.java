/*
 * Shows a club's timetable picture. initData reads the "club" extra, asks for that club's latest
 * timetable, and on success loads the returned picture into img_schedule through the shared
 * KJBitmap. Tapping the image passes pic_url, which the success callback fills, to
 * BitmapUtils.showImage. Without a club extra no request is sent and the image stays empty.
 */
package com.jx.app.gym.user.ui.course;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.app.gym.request.GetLatestClubTimetableTask;
import com.jx.app.gym.ui.widgets.AppTitleBar;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.base.NoLoginBaseActivity;
import com.jx.app.gym.utils.BitmapUtils;
import com.jx.gym.co.club.GetLatestClubTimetableRequest;
import com.jx.gym.co.club.GetLatestClubTimetableResponse;
import com.jx.gym.entity.club.Club;
import com.jx.gym.entity.club.ClubTimetable;

import org.kymjs.kjframe.KJBitmap;
import org.kymjs.kjframe.ui.BindView;

/**
 * @describedesc :课程表（这里直接用的后台提供的图片）
 */
public class ClassScheduleActivity extends NoLoginBaseActivity {


    @BindView(id = R.id.app_title_bar) private AppTitleBar app_title_bar;
    @BindView(id = R.id.img_schedule, click = true) ImageView img_schedule;
	private Club mClub;
	KJBitmap kjBitmap;
	/**
	 * Stays null until the timetable request returns a timetable, so a tap before then passes null
	 * to BitmapUtils.showImage.
	 */
	String pic_url;

    @Override
    public void initData() {
        super.initData();
        app_title_bar.setTitleText("课程表");
        // CourseListActivity sends its club under this key, and that club can be null.
        mClub = (Club)getIntent().getSerializableExtra("club");
		kjBitmap=AppManager.getInstance().getKJBitmap();


        if(mClub!=null){
			//加载
			GetLatestClubTimetableRequest aGetLatestClubTimetableRequest =new GetLatestClubTimetableRequest();
			aGetLatestClubTimetableRequest.setClubId(mClub.getClubId());
			BaseRequestTask<GetLatestClubTimetableRequest,GetLatestClubTimetableResponse> aGetLatestClubTimetableTask =new GetLatestClubTimetableTask(aty,aGetLatestClubTimetableRequest,new BaseRequestTask.DataObserver<GetLatestClubTimetableResponse>() {
				@Override
				public void onLoadFinishObserver(GetLatestClubTimetableResponse result) {
					ClubTimetable clubTimetable =result.getClubTimetable();
					// A response without a timetable leaves the image and pic_url unchanged.
					if(clubTimetable!=null){
						Log.d("temp","###########clubTimetable.getPicURL()#############"+clubTimetable.getPicURL());
						clubTimetable.getPic();
						// The full-screen URL is built from getPic with a fixed prefix, while the
						// view below loads getPicURL as returned, so the two come from different
						// fields.
						pic_url="http://pics.example/" +clubTimetable.getPic();
						kjBitmap.display(img_schedule, clubTimetable.getPicURL());
					}

				}

				// A failed request does nothing, so the image stays blank and pic_url stays null.
				@Override
				public void onLoadFailObserver(String action, String message) {
				}
			});

			aGetLatestClubTimetableTask.startRequest();
		}
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_class_schedule);
    }


	@Override
	public void widgetClick(View v) {
		super.widgetClick(v);
		switch (v.getId()){
			case R.id.img_schedule:
				BitmapUtils.showImage(aty,pic_url);
				break;
		}
	}
}
