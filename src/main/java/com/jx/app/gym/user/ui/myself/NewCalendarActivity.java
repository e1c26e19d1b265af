/*
 * Lets the user compose one or more calendar entries for a single day and upload them one after
 * another. onCreate reads the target day and entry kind from the launching Intent, seeds the list
 * with one blank private entry, and tints the screen for that kind. CalendarAdapter shows one row
 * per entry and writes times, memo, location and the public flag straight into the shared
 * newCalendars list, and a service-list request can append prefilled entries. On confirm,
 * raiseCalendar validates the entries, then raiseRequest and CreateCalendarObserver send one
 * create request per entry and record finished indexes in requestDone. After the last entry,
 * requestFinished returns the whole list to the caller with RESULT_OK.
 */
package com.jx.app.gym.user.ui.myself;

import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TimePicker;
import android.widget.TextView;
import android.widget.Toast;

import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.app.gym.http.request.CreateCalendarTask;
import com.jx.app.gym.ui.widgets.AppTitleBar;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.base.MyBaseActivity;
import com.jx.gym.co.calendar.CreateCalendarRequest;
import com.jx.gym.co.calendar.CreateCalendarResponse;
import com.jx.gym.co.service.GetServiceListRequest;
import com.jx.gym.co.service.GetServiceListResponse;
import com.jx.gym.entity.service.Service;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class NewCalendarActivity extends MyBaseActivity implements View.OnClickListener{
	/**
	 * Kind codes the caller passes under TYPE; getTypeStrByType maps them to the PERSONAL, FREE
	 * and WORK strings stored on each entry.
	 */
	public static final int TYPE_ME = 1;
	public static final int TYPE_FREE = 2;
	public static final int TYPE_WORK = 3;
	
	/**
	 * Used twice as a key: for the list inside the result Bundle and for that Bundle inside the
	 * result Intent.
	 */
	public static final String RESULT = "RESULT";
	
	public static final String TYPE = "TYPE";
	/**
	 * Extra holding epoch milliseconds of the target day; 0 or absent means the current moment.
	 */
	public static final String TIME = "TIME";
	
	ListView mListView;
	/**
	 * Indexes into newCalendars whose create request succeeded; raiseRequest skips them, so
	 * pressing confirm again after a failure does not resend entries that already went through.
	 */
	Set<Integer> requestDone = new HashSet<Integer>();

	LayoutInflater inflater;
	Drawable locationIcon;
	
	/**
	 * Entry kind; onCreate turns any value other than 1 or 2 into TYPE_WORK, so later checks see
	 * only 1, 2 or 3.
	 */
	int type = TYPE_ME;
	/**
	 * Accent colour of the chosen kind; publicColour is the muted colour given to whichever side
	 * of the public/private toggle is not selected.
	 */
	int colour;
	int publicColour;

	/**
	 * Both resources are chosen per kind in onCreate; dotRes becomes each row's dot background.
	 */
	int dotRes;
	int tipBackground;
	
	/**
	 * Scratch Calendar shared by onCreate, the import and both time pickers; each user sets its
	 * time before reading fields, so leftover state from an earlier use does not carry over.
	 */
	Calendar cal;
	EditText editTextTitle;
	CalendarAdapter calendarAdapter;

	/**
	 * Year and day-of-year of the target day; the pickers put the chosen hour and minute on this
	 * day.
	 */
	int currentYear;
	int currentDayOfYear;
	
	/**
	 * Target instant from TIME; the import keeps only services whose date range contains it.
	 */
	private Date todayDate;
	
	/**
	 * Entries being composed, one per row. The adapter reads this list instead of ArrayAdapter's
	 * own storage, and the list is the activity's result.
	 */
	ArrayList<com.jx.gym.entity.calendar.Calendar> newCalendars = new ArrayList<com.jx.gym.entity.calendar.Calendar>();

	@Override
	public void setRootView() {
		setContentView(R.layout.calendar_new_layout);
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final AppTitleBar app_title_bar = (AppTitleBar)findViewById(R.id.app_title_bar);
		app_title_bar.setTitleText(R.string.calendar_new_calendar_label);
		inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		Intent intent = getIntent();
		long time = intent.getLongExtra(TIME , 0);
		// With no TIME extra the screen works on today; a caller that passes a real millisecond
		// value gets that value's day.
		if (0 == time){
			time = System.currentTimeMillis();
		}
		todayDate = new Date(time);
		cal = Calendar.getInstance();
		cal.setTimeInMillis(time);
		currentDayOfYear = cal.get(Calendar.DAY_OF_YEAR);
		currentYear = cal.get(Calendar.YEAR);
		// Default 1 is TYPE_ME.
		type = intent.getIntExtra(TYPE , 1);

		
		
		editTextTitle = (EditText)findViewById(R.id.editTextTitle);
		View viewSep = findViewById(R.id.viewSep);
		TextView textViewType = (TextView)findViewById(R.id.textViewType);
		TextView buttonImport = (TextView)findViewById(R.id.buttonImport);
		
		mListView = (ListView) findViewById(R.id.listView);
		
		// One blank private row is always present on open, so confirm with no changes fails the
		// start-time check instead of sending nothing.
		com.jx.gym.entity.calendar.Calendar c = new com.jx.gym.entity.calendar.Calendar();
		c.setIsPublicYN("N");
		newCalendars.add(c);
		
		// getItem and getCount are overridden to read newCalendars, so the layout passed here only
		// satisfies the ArrayAdapter constructor.
		calendarAdapter = new CalendarAdapter(this , R.layout.new_calendar_item);
		mListView.setAdapter(calendarAdapter);

		View newCalendarFootView = inflater.inflate(R.layout.new_calendar_footer , null);
		ImageView imageViewAdd = (ImageView)newCalendarFootView.findViewById(R.id.imageViewAdd);
		mListView.addFooterView(newCalendarFootView);
		// onClick adds a row for this footer only if the inflated footer root carries the id
		// newCalendarFoot.
		newCalendarFootView.setOnClickListener(this);
		
		View viewSep2 = findViewById(R.id.viewSep2);
		
		buttonImport.setOnClickListener(this);
		findViewById(R.id.btn_confirm_release).setOnClickListener(this);
		publicColour = getResources().getColor(R.color.calendar_public_colour);
		

		// Picks the icon, colour, label, dot and backgrounds for the kind; the three branches
		// differ only in resources.
		String strType = null;
		if (type == 1){
			locationIcon = getResources().getDrawable(R.drawable.calendar_position_me_icon);
			colour = getResources().getColor(R.color.calendar_me_clour);
			strType = getString(R.string.calendar_new_me_label);
			dotRes = R.drawable.calendar_new_dialog_me_button_background;
			imageViewAdd.setImageResource(R.drawable.new_calendar_me_add);
			textViewType.setBackgroundResource(R.drawable.calendar_new_tip_me_background);
			tipBackground = R.drawable.calendar_new_tip_me_background;
		}else if (type == 2){
			locationIcon = getResources().getDrawable(R.drawable.calendar_position_free_icon);
			colour = getResources().getColor(R.color.calendar_free_clour);
			strType = getString(R.string.calendar_new_free_label);
			dotRes = R.drawable.calendar_new_dialog_free_button_background;
			imageViewAdd.setImageResource(R.drawable.new_calendar_free_add);
			textViewType.setBackgroundResource(R.drawable.calendar_new_tip_free_background);
			tipBackground = R.drawable.calendar_new_tip_free_background;
		}else{
			
			
			locationIcon = getResources().getDrawable(R.drawable.calendar_position_work_icon);
			
			// Normalising here keeps getTypeStrByType and the row check drawable in step for
			// unknown kinds.
			type = 3;
			colour = getResources().getColor(R.color.calendar_work_clour);
			strType = getString(R.string.calendar_new_work_label);
			dotRes = R.drawable.calendar_new_dialog_work_button_background;
			textViewType.setBackgroundResource(R.drawable.calendar_new_tip_work_background);
			imageViewAdd.setImageResource(R.drawable.new_calendar_work_add);
			tipBackground = R.drawable.calendar_new_tip_work_background;
		}
		viewSep2.setBackgroundColor(colour);
		viewSep.setBackgroundColor(colour);
		textViewType.setText(strType);
		buttonImport.setTextColor(colour);
		
	}
	
	@Override
	public void onClick(View v) {
		int id = v.getId();
		
		switch (id) {
		case R.id.buttonImport:
			importService();
			break;
		case R.id.btn_confirm_release:
			raiseCalendar();
			break;
		case R.id.newCalendarFoot:
			// Adds another blank private entry and redraws so the new row appears above the
			// footer.
			com.jx.gym.entity.calendar.Calendar c = new com.jx.gym.entity.calendar.Calendar();
			c.setIsPublicYN("N");
			newCalendars.add(c);
			calendarAdapter.notifyDataSetChanged();
			break;
		}
		
	}

	/**
	 * Requests the service list with a progress dialog; GetServiceListObserver passes the response
	 * to the list overload below.
	 */
	private void importService(){
		GetServiceListRequest request = new GetServiceListRequest();
		new GetCalendarListTask(this , request , new GetServiceListObserver()).startRequest();
	}
	/**
	 * Turns each service active on todayDate into an entry on the target day that keeps the
	 * service's own clock times. For example, a service running 09:30 to 11:00 gives an entry from
	 * 09:30 to 11:00 on the target day.
	 */
	private void importService(List<Service> list){
		String userId = AppManager.getInstance().getUserDetailInfo().getUser().getUserID();
		for(Service service : list){
			// A null start or end leaves that side of the range open; a service that starts after
			// todayDate or has ended before it is skipped.
			if (service.getStartDate() != null && todayDate.before(service.getStartDate())) continue;
			if (service.getEndDate() != null && todayDate.after(service.getEndDate())) continue;
			com.jx.gym.entity.calendar.Calendar newCal = new com.jx.gym.entity.calendar.Calendar();
			
			// A missing start or end falls back to the current clock time.
			if (service.getStartDate() == null){
				cal.setTime(new Date());
			}else{
				cal.setTime(service.getStartDate());
			}
			
			int startHour = cal.get(Calendar.HOUR_OF_DAY);
			int startMinute = cal.get(Calendar.MINUTE);
			
			// Only hour and minute are copied onto todayDate, so seconds and milliseconds come
			// from todayDate itself.
			cal.setTime(todayDate);
			
			cal.set(Calendar.HOUR_OF_DAY, startHour);
			cal.set(Calendar.MINUTE, startMinute);
			
			newCal.setStartTime(cal.getTime());
			
			if (service.getEndDate() == null){
				cal.setTime(new Date());
			}else{
				cal.setTime(service.getEndDate());
			}
			int endHour = cal.get(Calendar.HOUR_OF_DAY);
			int endMinute = cal.get(Calendar.MINUTE);
			
			cal.setTime(todayDate);
			
			cal.set(Calendar.HOUR_OF_DAY, endHour);
			cal.set(Calendar.MINUTE, endMinute);
			
			newCal.setCalenarType(getTypeStrByType(type));
			newCal.setEndTime(cal.getTime());
			
			// The creator comes from the service, while owner and modifier are the signed-in user.
			newCal.setCreatedUserId(service.getCreatedUserId());
			newCal.setCreateTime(new Date());
			newCal.setDeleteYN("Y");
			newCal.setrRule("");
			newCal.setLastUpdateTime(new Date());
			newCal.setModifiedUserId(userId);
			newCal.setOwnerId(userId);
			newCal.setOwnerType("OS_PERSONAL");
			newCal.setTitle(service.getSummary());
			String description = service.getDetail();
			// Memo text is capped at 100 characters; a 150-character detail keeps its first 100.
			if (description != null && description.length() > 100){
				description = description.substring(0, 100);
			}
			newCal.setDescription(description);
			
			newCal.setLocation(service.getAddress());
			
			newCal.setIsPublicYN("N");
			
			newCalendars.add(newCal);
		}
		// One redraw after all imported entries are appended.
		calendarAdapter.notifyDataSetChanged();
	}
	/**
	 * Any code other than the three kinds maps to PERSONAL.
	 */
	private String getTypeStrByType(int type){
		String calendarType = null;
		
		switch(type){
		case TYPE_ME:
			calendarType = "PERSONAL";
			break;
		case TYPE_FREE:
			calendarType = "FREE";
			break;
		case TYPE_WORK:
			calendarType = "WORK";
			break;
		default:
			calendarType = "PERSONAL";
			break;
		}
		
		return calendarType;
	}

	/**
	 * ArrayList is Serializable, so the whole list travels in a Bundle under RESULT; the caller
	 * reads getBundleExtra(RESULT) and then getSerializable(RESULT).
	 */
	private void requestFinished(){

		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putSerializable(RESULT, newCalendars);
		intent.putExtra(RESULT, bundle);
		
		setResult(RESULT_OK, intent);
		finish();
	}
	/**
	 * Sends the create request for the first index at or after idx that is not in requestDone;
	 * past the end of the list, it finishes instead. With requestDone {0,1} and idx 0, entry 2 is
	 * sent.
	 */
	private void raiseRequest(int idx){
		// skip entries that were already created successfully
		while (requestDone.contains(idx)) idx++;
		if (idx < newCalendars.size()){
			CreateCalendarRequest request = new CreateCalendarRequest();
			
			com.jx.gym.entity.calendar.Calendar newCal = newCalendars.get(idx);
			// Owner type, kind, delete flag and owner are set again just before sending, so rows
			// added by hand carry them too.
			newCal.setOwnerType("OS_PERSONAL");
			newCal.setCalenarType(getTypeStrByType(type));
			
			newCal.setDeleteYN("Y");
			// Each uploaded entry is sent as public or private, as the row toggle showed.
			newCal.setIsPublicYN("Y".equals(newCal.getIsPublicYN()) ? "Y" : "N");
			String userId = AppManager.getInstance().getUserDetailInfo().getUser().getUserID();
			newCal.setOwnerId(userId);
			
			request.setCalendar(newCal);
			
			// The observer's constructor runs here, before startRequest, and fills title and
			// creation fields on this same entry object.
			new CreateCalendarTask(this , request , new CreateCalendarObserver(idx)).startRequest();
		}else{
			requestFinished();
		}
	}
	/**
	 * Checks every entry for start and end times and checks that the shared title is non-empty;
	 * the first missing item shows a toast and nothing is sent.
	 */
	private void raiseCalendar(){
		{
			for(com.jx.gym.entity.calendar.Calendar c : newCalendars){
				Date startTime = c.getStartTime();
				Date endTime = c.getEndTime();
				if (null == startTime){
					Toast.makeText(this, R.string.calendar_new_need_start_time_alert, Toast.LENGTH_LONG).show();
					return;
				}
				if (null == endTime){
					Toast.makeText(this, R.string.calendar_new_need_end_time_alert, Toast.LENGTH_LONG).show();
					return;
				}
			}
		}
		{
			// This one title field supplies the title for every entry that has none of its own
			// (see CreateCalendarObserver).
			Editable eticket = editTextTitle.getEditableText();
			String ticket = eticket.toString();
			if (ticket.length() == 0){
				Toast.makeText(this, R.string.calendar_new_need_title_alert , Toast.LENGTH_LONG).show();
				return;
			}
		}
		raiseRequest(0);
	}
	
	/**
	 * Rows are bound to newCalendars by position. Each row's clickable and editable views hold
	 * their position as a tag, so this one adapter can act as click and focus listener for all
	 * rows.
	 */
	class CalendarAdapter extends ArrayAdapter<com.jx.gym.entity.calendar.Calendar> implements View.OnClickListener , View.OnFocusChangeListener{

		
		
		public CalendarAdapter(Context context , int tvId) {
			super(context, tvId);
		}
		@Override
		public com.jx.gym.entity.calendar.Calendar getItem(int position) {
			return newCalendars.get(position);
		}
		@Override
		public int getCount() {
			return newCalendars.size();
		}
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View resultView = convertView;
			if (null == resultView){
				resultView = inflater.inflate(R.layout.new_calendar_item, null);
			}
			com.jx.gym.entity.calendar.Calendar calendar = getItem(position);
			
			EditText editTextAt = (EditText)resultView.findViewById(R.id.editTextAt);
			EditText editTextMemo = (EditText)resultView.findViewById(R.id.editTextMemo);
			EditText editTextLocation = (EditText)resultView.findViewById(R.id.editTextLocation);
			TextView buttonStartTimeLabel = (TextView)resultView.findViewById(R.id.buttonStartTimeLabel);
			TextView buttonEndTimeLabel = (TextView)resultView.findViewById(R.id.buttonEndTimeLabel);
			TextView buttonStartTimeDisplay = (TextView)resultView.findViewById(R.id.buttonStartTimeDisplay);
			TextView buttonEndTimeDisplay = (TextView)resultView.findViewById(R.id.buttonEndTimeDisplay);
			TextView textViewPublic = (TextView)resultView.findViewById(R.id.textViewPublic);
			TextView textViewPrivate = (TextView)resultView.findViewById(R.id.textViewPrivate);
			View viewDot = resultView.findViewById(R.id.viewDot);
			TextView textViewSelectLocation = (TextView)resultView.findViewById(R.id.textViewSelectLocation);
			
			buttonStartTimeDisplay.setOnClickListener(this);
			buttonEndTimeDisplay.setOnClickListener(this);
			buttonStartTimeLabel.setOnClickListener(this);
			buttonEndTimeLabel.setOnClickListener(this);
			textViewPublic.setOnClickListener(this);
			textViewPrivate.setOnClickListener(this);
			// Tags are set on every bind because a recycled view may have shown a different
			// position before.
			buttonStartTimeLabel.setTag(position);
			buttonEndTimeLabel.setTag(position);
			buttonStartTimeDisplay.setTag(position);
			buttonEndTimeDisplay.setTag(position);
			textViewPublic.setTag(position);
			textViewPrivate.setTag(position);
			editTextLocation.setTag(position);
			editTextLocation.setOnFocusChangeListener(this);
			editTextMemo.setTag(position);
			editTextMemo.setOnFocusChangeListener(this);
			
			viewDot.setBackgroundResource(dotRes);

			textViewSelectLocation.setTextColor(colour);
			textViewSelectLocation.setCompoundDrawablesWithIntrinsicBounds(locationIcon, null, null, null);
			if (calendar.getLocation() != null){
				editTextLocation.setText(calendar.getLocation());
			}else{
				editTextLocation.setText("");
			}
			if (calendar.getDescription() != null){
				editTextMemo.setText(calendar.getDescription());
			}else{
				editTextMemo.setText("");
			}
			// Shows month/day and 24-hour time; a null time leaves the label as it was.
			SimpleDateFormat sdf = new SimpleDateFormat("MM/dd HH:mm");
			if (calendar.getStartTime() != null)
				buttonStartTimeDisplay.setText(sdf.format(calendar.getStartTime()));
			if (calendar.getEndTime() != null)
				buttonEndTimeDisplay.setText(sdf.format(calendar.getEndTime()));
				
			Drawable checkTrue = null;
			Drawable checkFalse = getResources().getDrawable(R.drawable.calendar_check_false);
			
			int truePixelSize;
			int falsePixelSize;
			
			
			// The checked icon follows the kind; the unchecked icon is shared.
			if (type == TYPE_ME){
				checkTrue = getResources().getDrawable(R.drawable.calendar_me_check_true);
			}else if (type == TYPE_FREE){
				checkTrue = getResources().getDrawable(R.drawable.calendar_free_check_true);
			}else{
				checkTrue = getResources().getDrawable(R.drawable.calendar_work_check_true);
			}
			truePixelSize = getResources().getDimensionPixelSize(R.dimen.calendar_new_selected);
			falsePixelSize = getResources().getDimensionPixelSize(R.dimen.calendar_new_unselected);
			

			notifyDataSetChanged();
			
			// The selected side gets the accent colour, the larger size and the check icon; any
			// value other than "Y", null included, shows private as selected.
			String public_YN = calendar.getIsPublicYN();
			if ("Y".equals(public_YN)){
				textViewPublic.setTextColor(colour);
				textViewPrivate.setTextColor(publicColour);
				
				textViewPublic.setTextSize(TypedValue.COMPLEX_UNIT_PX,truePixelSize);
				textViewPrivate.setTextSize(TypedValue.COMPLEX_UNIT_PX,falsePixelSize);
				
				textViewPublic.setCompoundDrawablesWithIntrinsicBounds(checkTrue, null, null, null);
				textViewPrivate.setCompoundDrawablesWithIntrinsicBounds(checkFalse, null, null, null);
			}else{
				textViewPrivate.setTextColor(colour);
				textViewPublic.setTextColor(publicColour);
				
				textViewPublic.setTextSize(TypedValue.COMPLEX_UNIT_PX,falsePixelSize);
				textViewPrivate.setTextSize(TypedValue.COMPLEX_UNIT_PX,truePixelSize);
				
				textViewPublic.setCompoundDrawablesWithIntrinsicBounds(checkFalse, null, null, null);
				textViewPrivate.setCompoundDrawablesWithIntrinsicBounds(checkTrue, null, null, null);
			}
			
			return resultView;
		}
		@Override
		public void onClick(View v) {
			int id = v.getId();
			// The tag set in getView turns the clicked view back into its entry index.
			int idx = (Integer)v.getTag();
			com.jx.gym.entity.calendar.Calendar calendar = getItem(idx);
			
			switch (id) {
			case R.id.buttonStartTimeLabel:
			case R.id.buttonStartTimeDisplay:
			{
				chooseStartTime(idx);
			}
				break;

			case R.id.buttonEndTimeLabel:
			case R.id.buttonEndTimeDisplay:
			{
				chooseEndTime(idx);
			}
				break;
			case R.id.textViewPublic:
			{
				// Storing the flag and redrawing is how the toggle changes; getView paints it from
				// the flag.
				calendar.setIsPublicYN("Y");
				notifyDataSetChanged();
			}
			break;
			case R.id.textViewPrivate:
			{
				calendar.setIsPublicYN("N");
				notifyDataSetChanged();
			}
			break;
			}
		}
		
		/**
		 * Opens a 24-hour picker preset to the current clock time and titled with the target day.
		 */
		private void chooseStartTime(final int idx){
			cal.setTimeInMillis(System.currentTimeMillis());
			int hour = cal.get(Calendar.HOUR_OF_DAY);
			int minute = cal.get(Calendar.MINUTE);
			
			TimePickerDialog dialog = new TimePickerDialog(NewCalendarActivity.this, new TimePickerDialog.OnTimeSetListener() {
				@Override
				public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
					com.jx.gym.entity.calendar.Calendar newCalendar = getItem(idx);
					
					// Clearing to epoch and then setting day and year builds the picked time on
					// the target day with seconds and milliseconds at zero.
					cal.setTimeInMillis(0);
					cal.set(Calendar.DAY_OF_YEAR, currentDayOfYear);
					cal.set(Calendar.YEAR, currentYear);
				
					cal.set(Calendar.HOUR_OF_DAY, hourOfDay);
					cal.set(Calendar.MINUTE, minute);
					

					Date startDate = cal.getTime();
					
					Date oldStartTime = newCalendar.getStartTime();
					
					// With no start yet, the pick is compared with itself and is always accepted.
					if (null == oldStartTime)oldStartTime = startDate;
					
					// A start later than the existing start is rejected. With a start of 10:00,
					// picking 11:00 shows a toast, while picking 09:00 sets the start to 09:00 and
					// the end to 10:00.
					if (startDate.after(oldStartTime)){
						
						Toast.makeText(NewCalendarActivity.this, R.string.new_calendar_failed_time_alert , Toast.LENGTH_SHORT).show();
					}else{
						newCalendar.setStartTime(cal.getTime());
						// The end is reset to start plus one hour, replacing any end chosen
						// earlier.
						cal.add(Calendar.HOUR, 1);
						newCalendar.setEndTime(cal.getTime());
						calendarAdapter.notifyDataSetChanged();
					}
				}
			}, hour, minute, true);
			// Same day rebuild as in the listener, used only for the dialog title.
			cal.setTimeInMillis(0);
			cal.set(Calendar.DAY_OF_YEAR, currentDayOfYear);
			cal.set(Calendar.YEAR, currentYear);
			Date dialogDate = cal.getTime();
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
			dialog.setTitle(sdf.format(dialogDate));
			dialog.show();
		}
		/**
		 * Accepts an end that is not before the start, equal times included; with no start set,
		 * any end is accepted. With a start of 10:00, picking 09:30 is rejected.
		 */
		private void chooseEndTime(final int idx){
			cal.setTimeInMillis(System.currentTimeMillis());
			int hour = cal.get(Calendar.HOUR_OF_DAY);
			int minute = cal.get(Calendar.MINUTE);
			
			TimePickerDialog dialog = new TimePickerDialog(NewCalendarActivity.this, new TimePickerDialog.OnTimeSetListener() {
				@Override
				public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
					com.jx.gym.entity.calendar.Calendar newCalendar = getItem(idx);
					
					cal.setTimeInMillis(0);
					cal.set(Calendar.DAY_OF_YEAR, currentDayOfYear);
					cal.set(Calendar.YEAR, currentYear);
				
					cal.set(Calendar.HOUR_OF_DAY, hourOfDay);
					cal.set(Calendar.MINUTE, minute);

					Date endDate = cal.getTime();
					
					Date startTime = newCalendar.getStartTime();
					
					if (null == startTime)startTime = endDate;
					
					if (startTime.after(endDate)){
						
						Toast.makeText(NewCalendarActivity.this, R.string.new_calendar_failed_time_alert , Toast.LENGTH_SHORT).show();
					}else{
						newCalendar.setEndTime(cal.getTime());
						calendarAdapter.notifyDataSetChanged();
					}
				}
			}, hour, minute, true);
			cal.setTimeInMillis(0);
			cal.set(Calendar.DAY_OF_YEAR, currentDayOfYear);
			cal.set(Calendar.YEAR, currentYear);
			Date dialogDate = cal.getTime();
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
			dialog.setTitle(sdf.format(dialogDate));
			dialog.show();
		}
		@Override
		public void onFocusChange(View v, boolean hasFocus) {
			int id = v.getId();
			int idx = (Integer)v.getTag();
			com.jx.gym.entity.calendar.Calendar calendar = getItem(idx);
			switch (id) {
			case R.id.editTextMemo:
			{
				Editable eticket = ((EditText)v).getEditableText();
				String ticket = eticket.toString();
				calendar.setDescription(ticket);
			}
			break;
			case R.id.editTextLocation:
			{
				Editable eticket = ((EditText)v).getEditableText();
				String ticket = eticket.toString();
				calendar.setLocation(ticket);
			}
			break;
			}
			
		}
		
	}
	
	/**
	 * Wraps the service-list request; the observer is registered in the constructor, before
	 * startRequest is called.
	 */
	private class GetCalendarListTask extends BaseRequestTask<GetServiceListRequest, GetServiceListResponse>{
		public GetCalendarListTask(Context context, GetServiceListRequest request,BaseRequestTask.DataObserver<GetServiceListResponse> dataObserver) {
			super(context, request);
			registerDataObserver(dataObserver);
			setShowProgressDialog(true);
		}
	}
	/**
	 * One observer per create request, bound to the entry index it was built for.
	 */
	private class CreateCalendarObserver implements BaseRequestTask.DataObserver<CreateCalendarResponse> {
		com.jx.gym.entity.calendar.Calendar cal = null;
		int idx;
		CreateCalendarObserver(int idx){
			this.idx = idx;
			Editable eticket = editTextTitle.getEditableText();
			String ticket = eticket.toString();
			
			String userId = AppManager.getInstance().getUserDetailInfo().getUser().getUserID();
			cal = newCalendars.get(idx);
			// Entries with a null title, such as blank rows, receive the shared title and the
			// creation fields; imported entries with a summary keep it as their title.
			if (null == cal.getTitle()){
				cal.setCreatedUserId(userId);
				cal.setCreateTime(new Date());
				cal.setDeleteYN("Y");
				cal.setrRule("");
				cal.setLastUpdateTime(new Date());
				cal.setModifiedUserId(userId);
				cal.setOwnerId(userId);
				cal.setOwnerType("OS_PERSONAL");
				cal.setCalenarType(getTypeStrByType(type));
				cal.setTitle(ticket);
			}
		}
		@Override
		public void onLoadFinishObserver(CreateCalendarResponse data) {
			// Marks the entry as done, then moves on to the next index; raiseRequest skips any
			// index already done.
			requestDone.add(idx);
			idx++;
			if (idx < newCalendars.size()){
				raiseRequest(idx);
			}else {
				requestFinished();
			}
		}
		@Override
		public void onLoadFailObserver(String code, String msg) {
			System.out.println(msg);
			Toast.makeText(NewCalendarActivity.this, R.string.new_calendar_failed_alert, Toast.LENGTH_SHORT).show();
		}
	}
	private class GetServiceListObserver implements BaseRequestTask.DataObserver<GetServiceListResponse> {

		@Override
		public void onLoadFinishObserver(GetServiceListResponse data) {
			List<Service> list = data.getList();
			// Appends the active services as entries; a null list from the response would fail in
			// the loop.
			importService(list);
		}

		@Override
		public void onLoadFailObserver(String code, String msg) {
			// On failure only the message is printed, and the entry list stays as it was.
			System.out.println(msg);
		}
	}
}
