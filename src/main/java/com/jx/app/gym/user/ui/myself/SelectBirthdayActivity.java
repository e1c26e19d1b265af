/*
 * Lets the user pick a birthday with a wheel picker and save it to their profile. initData shows
 * today's date in the label. Tapping the label opens a full-screen popup whose wheel starts from
 * the label's date; on confirm, the popup writes the picked time back into the label. The confirm
 * button then parses the label and sends the logged-in user's record, with the birthday changed,
 * in an UpdateUserProfileRequest. A toast reports success or failure.
 */
package com.jx.app.gym.user.ui.myself;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.callback.BaseRequestTask.DataObserver;
import com.jx.app.gym.request.UpdateUserProfileTask;
import com.jx.app.gym.thirdwidget.timepicker.TimePickerWheel;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.base.MyBaseActivity;
import com.jx.app.gym.utils.DateUtils;
import com.jx.app.gym.utils.ScreenUtils;
import com.jx.gym.co.account.UpdateUserProfileRequest;
import com.jx.gym.co.account.UpdateUserProfileResponse;
import com.jx.gym.entity.account.User;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.kymjs.kjframe.ui.BindView;
import org.kymjs.kjframe.ui.ViewInject;

public class SelectBirthdayActivity extends MyBaseActivity {
    
    
    @BindView(id = R.id.parent_view)
    private View parent_view;

    @BindView(id = R.id.btn_confirm, click = true)
    private TextView btn_confirm;

    @BindView(id = R.id.birthday_text, click = true)
    TextView birthday_text;
    
    /**
     * Both are rebuilt on each selectDate call; the popup's confirm handler reads the wheel held
     * here.
     */
    PopupWindow popupWindow;
    TimePickerWheel wheelMain;
	DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd hh:ss");
    
	/**
	 * False keeps the picker to year, month and day; true would also seed and show hour and
	 * minute.
	 */
	private boolean hasTime = false;

	@Override
	public void initData()
	{
		super.initData();
        // Shown as "yyyy-MM-dd", e.g. "2000-01-31".
        birthday_text.setText(DateUtils.formatWithPattern(new Date(), "yyyy-MM-dd"));
	}
	@Override
	public void setRootView()
	{
		setContentView(R.layout.activity_select_birthday);
	}

	@Override
	public void widgetClick(View v)
	{
		super.widgetClick(v);
	    switch (v.getId())
		{
		case R.id.btn_confirm:
			// Nothing is sent when no user details are loaded.
			if (AppManager.getInstance().getUserDetailInfo() != null)
			{
				// The request carries the whole user record, with only the birthday set here.
				final User user = AppManager
						.getInstance().getUserDetailInfo().getUser();

				UpdateUserProfileRequest request = new UpdateUserProfileRequest();
				// The label is parsed as "yyyy-MM-dd", as initData writes it; what
				// the wheel writes comes from getTime.
				user.setBirthday(DateUtils.parseWithPattern("yyyy-MM-dd", birthday_text.getText().toString()));

				request.setUser(user);
				UpdateUserProfileTask task = new UpdateUserProfileTask(aty,
						request,
						new DataObserver<UpdateUserProfileResponse>()
						{

							@Override
							public void onLoadFinishObserver(
									UpdateUserProfileResponse data)
							{
								ViewInject.toast("修改生日成功") ;
							}

							@Override
							public void onLoadFailObserver(String messageCode,
									String defalutErrorMsg)
							{
								ViewInject.toast("修改生日失败" + defalutErrorMsg) ;
							}

						});
				task.startRequest();
			}
			break;
			case R.id.birthday_text:
				selectDate(birthday_text);
			break;
		default:
			break;
		}
	}
	
	private void selectDate(final TextView view)
    {
    	 LayoutInflater inflater = LayoutInflater.from(this);  
         
         // The popup layout is the outer frame with cancel and confirm; the timepicker layout is
         // inflated separately and added into its date_view_handle container below.
         final View whellviews = getLayoutInflater().inflate(R.layout.window_date_select, null, false);  
         LinearLayout layout = (LinearLayout) whellviews.findViewById(R.id.date_view_handle);  
         
         final View timepickerview = inflater.inflate(R.layout.timepicker, null); 
         wheelMain = new TimePickerWheel(timepickerview, hasTime);  
         
         int screenHeights = ScreenUtils.getScreenSize(aty).y;  
         wheelMain.screenHeight = screenHeights;  
         
         String time =  view.getText() == null ? "" : birthday_text.getText().toString(); 
         Calendar calendar = Calendar.getInstance();

         // When the label text fails DateUtils.isValidDate for this pattern, the calendar keeps
         // the current date and time.
         if (DateUtils.isValidDate(time, "yyyy-MM-dd hh:ss")) {  
             try   
             {  
               calendar.setTime(dateFormat.parse(time));  
             } catch (ParseException e)   
             {  
               e.printStackTrace();  
             }  

         }
         
         int year = calendar.get(Calendar.YEAR);  
         // Calendar.MONTH is zero-based, so January gives 0; the wheel receives it unchanged.
         int month = calendar.get(Calendar.MONTH);  
         int day = calendar.get(Calendar.DATE);

         int h = calendar.get(Calendar.HOUR_OF_DAY);
         int m = calendar.get(Calendar.MINUTE);

         if (hasTime) {
             wheelMain.setDate(year, month, day, h, m);

         } else {
             wheelMain.setDate(year, month, day);
         }
         
         layout.addView(timepickerview, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                 ViewGroup.LayoutParams.WRAP_CONTENT));  
         
         // Sized to fill the screen and created focusable, so it takes key input such as back
         // while shown.
         popupWindow = new PopupWindow(whellviews, ViewGroup.LayoutParams.MATCH_PARENT,  
        		 ViewGroup.LayoutParams.MATCH_PARENT, true);  
        
         popupWindow.setAnimationStyle(R.style.dateWindowStyle);  

         final View cancel = whellviews.findViewById(R.id.btn_cancel); 
         cancel.setOnClickListener(new View.OnClickListener()
         {
			@Override
			public void onClick(View v)
			{
				// Guarded so a tap after dismissal does nothing.
				if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
			}
        });
         
         final View confirm = whellviews.findViewById(R.id.btn_confirm); 
         confirm.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Writes into the TextView passed in, which is the birthday label; nothing is
				// saved until the screen's own confirm button is tapped.
				view.setText(wheelMain.getTime());
				popupWindow.dismiss();
				
			}
		});
         
         

         // showAtLocation uses parent_view only for its window, and the match-parent size covers
         // the screen whatever the left gravity.
         popupWindow.showAtLocation(parent_view, Gravity.LEFT, 0, 0);   
    }

    
}
