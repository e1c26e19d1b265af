/*
 * A list-row view for one course sign-up. update fills in the course name, address, time range and
 * a status label from the ServiceSignUp. The grab-seat button appears only for approved sign-ups
 * whose course needs seat booking. update also requests the course's first background image and
 * the coach's details, each with a callback that receives this row. The button and row click
 * listeners also receive the row, so update must run before they act on its data.
 */
package com.jx.app.gym.user.ui.item;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.request.UserDetailLoader;
import com.jx.app.gym.user.R;
import com.jx.app.gym.utils.DateUtils;
import com.jx.gym.co.account.GetUserDetailRequest;
import com.jx.gym.entity.account.User;
import com.jx.gym.entity.service.Service;
import com.jx.gym.entity.service.ServiceSignUp;

public class ItemMySignUpCourse extends LinearLayout {
    ServiceSignUp  mServiceSignUp;
    /**
     * update sets this to true when a seat must be booked, but never sets it back to false on this
     * instance.
     */
    boolean isNeedBooked = false; //是否需要预约
    private TextView tx_course_name,grab_seat_rest_time;
    private Button btn_grab_seat;
    TextView tx_coach_name;
    private TextView tx_class_time;
    private TextView tx_class_location;
    private TextView tx_book_state;
    ImageView img_course_main;
    Service service;

    public ItemMySignUpCourse(Context context) {
        super(context);

        LayoutInflater.from(getContext()).inflate(R.layout.item__mysignup_course, this);
        tx_course_name = (TextView) findViewById(R.id.tx_course_name);
        btn_grab_seat = (Button) findViewById(R.id.btn_grab_seat);
        tx_coach_name = (TextView) findViewById(R.id.tx_coach_name);
        tx_class_time = (TextView) findViewById(R.id.tx_class_time);
        tx_class_location = (TextView) findViewById(R.id.tx_class_location);
        tx_book_state = (TextView) findViewById(R.id.tx_book_state);
        img_course_main = (ImageView) findViewById(R.id.img_course_main);

        // Both listeners are given this row rather than the data, so they see whatever update
        // stored most recently.
        btn_grab_seat.setOnClickListener(new GrabSeatClickListener(this));
        setOnClickListener(new CourseDetailClickListener(this));
    }

    /**
     * serviceSignUp and its status must be non-null, since the status is compared with equals() on
     * the status itself.
     */
    public void update(ServiceSignUp serviceSignUp) {
        service = serviceSignUp.getService();
        mServiceSignUp = serviceSignUp;

        serviceSignUp.getUserName();

        // The colour is reset to orange on every bind, so a row reused after a CANCELED entry does
        // not stay gray.
        tx_book_state.setTextColor(getContext().getResources().getColor(R.color.light_orang2));
        if (service != null) {
            tx_course_name.setText(service.getName());
            tx_class_location.setText(service.getAddress());
            // Start and end are each formatted as month/day hour:minute and joined by "~". This
            // runs only when the service is present, so otherwise the old texts remain.
            tx_class_time.setText(DateUtils.formatWithPattern(service.getStartDate(), "MM/dd HH:mm") + "~" + DateUtils.formatWithPattern(service.getEndDate(), "MM/dd HH:mm"));
        }

        Log.d("temp","##########serviceSignUp.getStatus()#########"+serviceSignUp.getStatus());
        // A status outside these four leaves the label text and button visibility from the
        // previous bind.
        if (serviceSignUp.getStatus().equals("PENDING")){
            tx_book_state.setText("已报名(待审核)");
            btn_grab_seat.setVisibility(View.GONE);
        }else
        if (serviceSignUp.getStatus().equals("CANCELED")){
            tx_book_state.setText("已取消报名");
            tx_book_state.setTextColor(getContext().getResources().getColor(R.color.light_gray12));
            btn_grab_seat.setVisibility(View.GONE);
        }else
        if (serviceSignUp.getStatus().equals("REJECTED")){
            tx_book_state.setText("报名失败");
            btn_grab_seat.setVisibility(View.GONE);
        }else
        if (serviceSignUp.getStatus().equals("APPROVED")){
            tx_book_state.setText("审核通过");
            // The button shows only for an approved sign-up with a non-null service whose
            // seat-booking flag is exactly "Y".
            if (service!=null && service.getIsSeatNeedBookingYN() != null && service.getIsSeatNeedBookingYN().equals("Y")) {
                btn_grab_seat.setVisibility(View.VISIBLE);
                btn_grab_seat.setText(getContext().getString(R.string.str_grab_seat));
                isNeedBooked = true;
            }else{
                btn_grab_seat.setVisibility(View.GONE);
            }
        }



        // This local re-reads the same service object stored in the field above.
        Service service = serviceSignUp.getService();
        if (service!=null&&service.getBackgroundImageURLs()!=null&&service.getBackgroundImageURLs().length>0) {
            int screenWidth =AppManager.getInstance().getScreenWidth();
            // The image is decoded toward a 200x200 target; the listener gets this row to apply
            // the bitmap.
            ImageSize mImageSize = new ImageSize(200, 200);
            ImageLoader.getInstance().loadImage(service.getBackgroundImageURLs()[0], mImageSize, new CourseBackgroundImageListener(this));
        }

        // Clearing the coach first makes getCoachInfo reload it on every bind, instead of keeping
        // the previous course's coach.
        mCoachUser = null;
        getCoachInfo();
    }

    /**
     * A null value means the coach still needs loading; getCoachInfo fills it from the service's
     * embedded manager.
     */
    User mCoachUser;

    /**
     * Runs on each update, since update clears mCoachUser before calling this. The shown name
     * comes from the embedded manager, and full
     * details are then requested by managerId without a progress dialog.
     */
    private void getCoachInfo() {
        // With no service this does nothing and the coach name keeps its old text. The detail
        // request is sent even when no embedded manager exists.
        if (mCoachUser == null&&service!=null) {
            mCoachUser = service.getManager();
            if (mCoachUser != null) {
                tx_coach_name.setText(mCoachUser.getUserName());
            }
            GetUserDetailRequest request = new GetUserDetailRequest();
            // The account to look up is the service's managerId, which may refer to a different
            // object from the embedded manager shown above.
            request.setAccount(service.getManagerId());
            UserDetailLoader loader = new UserDetailLoader(getContext(), request, new CoachUserCallback(this));
            loader.setShowProgressDialog(false);
            loader.startRequest();
        }
    }

}
