/*
 * Lets the user book a seat in a service they signed up for. initData reads the sign-up passed in
 * the Intent under "service_signup" and shows its seat map image. If the service sets a maximum
 * number, it also starts loading the existing seat bookings. Clicking the map opens the full
 * image, and clicking the grab button sends a booking request for the current user, the service
 * and the seat in selectedSeat. The SeatTextStyler callbacks report seat states by index, and only
 * applyStyleNormal changes selectedSeat.
 */
package com.jx.app.gym.user.ui.appointment;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.request.CreateServiceSeatBookingTask;
import com.jx.app.gym.request.ServiceSeatBookingListLoader;
import com.jx.app.gym.ui.widgets.AppTitleBar;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.base.MyBaseActivity;
import com.jx.app.gym.utils.BitmapUtils;
import com.jx.gym.co.service.CreateServiceSeatBookingRequest;
import com.jx.gym.co.service.GetServiceSeatBookingListRequest;
import com.jx.gym.entity.account.User;
import com.jx.gym.entity.service.Service;
import com.jx.gym.entity.service.ServiceSeatBooking;
import com.jx.gym.entity.service.ServiceSignUp;

import org.kymjs.kjframe.ui.BindView;

public class GrabSeatActivity extends MyBaseActivity implements SeatTextStyler {

    @BindView(id = R.id.app_title_bar)
    private AppTitleBar titleBar;

    private org.kymjs.kjframe.KJBitmap bitmapHelper;

    @BindView(id = R.id.seat_img, click = true)
    private ImageView seatImage;

    private ServiceSignUp signUp;

    private String seatMapUrl;

    @BindView(id = R.id.seat_map_handle)
    LinearLayout seatMapContainer;

    @BindView(id = R.id.btn_grab_seat, click = true)
    TextView grabButton;

    @BindView(id = R.id.tx_grab_seat)
    TextView grabTipView;

    ServiceSeatBooking seatBooking = null;
    User user = null;
    Service service = null;

    /**
     * Seat number sent with the booking; it stays 0 until applyStyleNormal stores an index.
     */
    private int selectedSeat = 0;
    boolean seatLocked = false;

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_grab_seat);

    }

    @Override
    public void initData() {
        super.initData();
        bitmapHelper = AppManager.getInstance().getKJBitmap();

        titleBar.setTitleText(getString(R.string.str_order_seat));

        user = AppManager.getInstance().getUserDetailInfo().getUser();

        signUp = (ServiceSignUp) getIntent().getSerializableExtra("service_signup");
        // service is assigned only when the seat map URL is non-null, so a service without a map
        // leaves service null; then no booking list loads and the grab button does nothing.
        if (signUp != null && signUp.getService() != null) {
            if (signUp.getService().getSeatMapURL() != null) {
                bitmapHelper.display(seatImage, signUp.getService().getSeatMapURL());
                seatMapUrl = signUp.getService().getSeatMapURL();
                service = signUp.getService();
            }
        }

        // A null maxNo also skips the booking list load.
        if (service != null && service.getMaxNo() != null) {
            //根据预约服务ID获取可以预约的座次情况
            GetServiceSeatBookingListRequest request = new GetServiceSeatBookingListRequest();
            request.setServiceId(signUp.getService().getId());
            //加载预约列表
            new ServiceSeatBookingListLoader(aty, request, new SeatListLoadObserver(this)).startRequest();
        }
    }


    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            //点击预览原图
            case R.id.seat_img:
                if (seatMapUrl != null) {
                    BitmapUtils.showImage(aty, seatMapUrl);
                }
                break;

            //开始抢座
            case R.id.btn_grab_seat:
                // Without a service there is nothing to book, so the click is ignored before any
                // dialog shows.
                if (service == null)
                    break;

                // The progress dialog appears before the request starts; SeatBookingObserver is
                // given this activity to handle the reply.
                showProgressDialog();
                CreateServiceSeatBookingRequest request = new CreateServiceSeatBookingRequest();
                request.setUserId(AppManager.getInstance().getUserDetailInfo().getUser().getUserID());
                request.setServiceId(service.getId());
                request.setSeatNumber(selectedSeat);
                new CreateServiceSeatBookingTask(aty, request, new SeatBookingObserver(this)).startRequest();
                break;
        }

    }

    @Override
    public void applyStyleNormal(TextView normalTextView, int seatIndex) {
        Log.d("temp", "########onCheck#######" + seatIndex);
        // Keeps only the latest reported index, so the last applyStyleNormal call decides the seat
        // booked; e.g. calls for seats 3 then 7 book seat 7.
        selectedSeat = seatIndex;
    }

    @Override
    public void applyStyleSelected(TextView selectedTextView, int seatIndex) {
        Log.d("temp", "########onUnCheck#######" + seatIndex);
    }

    @Override
    public void applyStyleBooked(TextView lockedTextView, int seatIndex) {
        Log.d("temp", "########onLock#######" + seatIndex);
    }
}
