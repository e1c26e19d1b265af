/*
 * A TextView that opens an AlertDialog of ValueHolder options with check boxes when clicked, and
 * after confirmation shows the chosen labels joined by " / ". Each option is selected by its
 * payload. While the dialog is open, the adapter edits its own copy of checkedSet. Only the
 * positive button takes that copy back and refreshes the text, so cancelling discards the changes.
 * showSelectedContent also builds the idS and nameS strings for callers. selectCount caps how many
 * items may be checked.
 */
package com.jx.app.gym.user.ui.widgets;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.jx.app.gym.user.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A multiple selection spinner.
 */
public class MultiSpinner extends TextView implements DialogInterface.OnClickListener, View.OnClickListener {

	/**
	 * -1 turns off the limit enforced in OptionAdapter.onClick; for example, 2 rejects a third
	 * check.
	 */
	private int selectCount = -1;
	private String idS;
	private String nameS;

	private boolean isEmpty()
	{
		return dataList == null ? true : dataList.isEmpty();
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	private String title;

	/**
	 * The set is kept by reference and the text is refreshed at once. It holds payloads, not
	 * labels.
	 */
	public void setCheckedSet(Set<Object> checkedSet) {
		this.checkedSet = checkedSet;
		showSelectedContent();
	}

	private Set<Object> checkedSet;

	private List<ValueHolder> dataList;


	
	public List<ValueHolder> getDataList() {
		return dataList;
	}


	public int getSelectCount() {
		return selectCount;
	}

	public void setSelectCount(int selectCount) {
		this.selectCount = selectCount;
	}

	/**
	 * Reuses the existing adapter when there is one, swapping its list and notifying the ListView
	 * so it redraws.
	 */
	public void setDataList(List<ValueHolder> dataList) {
		this.dataList = dataList;
		if(adapter == null)
		{
			adapter = new OptionAdapter(dataList);
			listView.setAdapter(adapter);
		}
		else
		{
			adapter.setData(dataList);
			adapter.notifyDataSetChanged();
		}
	}

	private OptionAdapter adapter;

	public MultiSpinner(Context context) {
		super(context, null);
	}
	
	private Context context;

	private ListView listView;

	/**
	 * This constructor registers the click listener and builds the single ListView that every
	 * dialog opening reuses.
	 */
	public MultiSpinner(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		setOnClickListener(this);
        
        listView = new ListView(context);
        listView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));

        adapter = new OptionAdapter(null);
        listView.setAdapter(adapter);
	}
	
	public MultiSpinner(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

    /**
     * 点击后显示列表
     */
	@Override
	public void onClick(View v) {
        
        // The ListView can still be attached to the previous dialog's content. Detaching it first
        // lets setView add it again.
        ViewGroup parent = (ViewGroup) listView.getParent();
        if(parent != null)
        {
        	parent.removeView(listView);
        }

        if (dataList == null)
        {
			Log.d("MultiSpinner", "no data to show");
        }
        // Gives the adapter a fresh copy of the committed selection, so boxes toggled in the
        // dialog stay separate until confirmed.
        adapter.setCheckedSet2(checkedSet);


			new AlertDialog.Builder(context)
		    .setTitle(title)
			.setPositiveButton("\u786e\u5b9a", this)
			.setNegativeButton("\u53d6\u6d88", this)
		    .setView(listView)
		    .show();

	}

	@Override
	public void onClick(DialogInterface dialog, int which) {		
		switch(which)
		{
			case DialogInterface.BUTTON_POSITIVE:
				// Only the positive button commits. The negative button matches no case and leaves
				// checkedSet as it was.
				checkedSet = adapter.getCheckedSet();
				showSelectedContent();
				break;
		}
	}
	
	private void showSelectedContent()
	{
		List<ValueHolder> list = getCheckedOptions();
		StringBuilder sb = new StringBuilder();
		StringBuilder ids = new StringBuilder();
		StringBuilder names = new StringBuilder();
		for(ValueHolder option : list)
		{
			sb.append(option.getLabel()).append(" / ");
			ids.append("#"+option.getDescription()+"#").append(",");
			names.append("#"+option.getLabel()+"#").append(",");
		}
		// Trims the trailing separators. For labels A and B, sb goes from "A / B / " to "A / B",
		// and ids from "#a#,#b#," to "#a#,#b#". ids are built from each description and names from
		// each label.
		int len = sb.length();
		if (len > 0)
		{
			sb.setLength(len - 3);
			ids.setLength(ids.length() - 1);
			names.setLength(names.length() - 1);
		}

		// Styling is reapplied on every refresh. Padding is in pixels and text size in scaled
		// pixels.
		setPadding(14, 14, 0, 14);
		setLineSpacing(1.5f,1.0f);
		setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		setTextColor(Color.rgb(51, 51, 51));
		setTextSize(16);
		setText(sb.toString());
		idS = ids.toString();
		nameS = names.toString();
	}


	
	/**
	 * Binds each option to a row with text and a check box, and tracks checks in its own set of
	 * payloads.
	 */
	class OptionAdapter extends BaseAdapter implements View.OnClickListener
	{
		private List<ValueHolder> dataList;
		private Set<Object> checkedSet;
		
		public OptionAdapter(List<ValueHolder> dataList)
		{
			this.dataList = dataList;
			this.checkedSet = new HashSet<Object>();
		}

		public void setData(List<ValueHolder> dataList)
		{
			this.dataList = dataList;
		}
		
		public Set<Object> getCheckedSet() {
			return checkedSet;
		}

		public void setCheckedSet2(Set<Object> checkedSet) {
			this.checkedSet = new HashSet<Object>();
			if(checkedSet != null)
			{
				this.checkedSet.addAll(checkedSet);
			}
		}

		@Override
		public int getCount() {
			return dataList == null ? 0 : dataList.size();
		}

		@Override
		public Object getItem(int position) {
			return dataList == null ? null : dataList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ValueHolder item = (ValueHolder) getItem(position);
			if(convertView == null)
			{
				convertView = LayoutInflater.from(getContext()).inflate(R.layout.multi_spinner_item,null);
				ViewHolder vh = new ViewHolder();
				vh.textView = (TextView) convertView.findViewById(R.id.textView);
				vh.checkBox = (CheckBox) convertView.findViewById(R.id.checkBox);
				vh.checkBox.setOnClickListener(this);
				convertView.setTag(vh);
			}
			ViewHolder vh = (ViewHolder) convertView.getTag();
			vh.textView.setText(item.getLabel());
			// Rows are recycled, so the check state is set explicitly both ways. The position goes
			// into the box's tag for onClick.
			if(checkedSet != null)
			{
				if(checkedSet.contains(item.getPayload()))
				{
					vh.checkBox.setChecked(true);
				}
				else
				{
					vh.checkBox.setChecked(false);
				}
			}
			vh.checkBox.setTag(position);
			return convertView;
		}
		
		class ViewHolder
		{
			public TextView textView;
			public CheckBox checkBox;
		}

		@Override
		public void onClick(View v) {
			CheckBox checkBox = (CheckBox) v;
			Integer pos = (Integer) checkBox.getTag();
			if(pos != null)
			{
				ValueHolder item = (ValueHolder) getItem(pos);
				boolean isChecked = checkBox.isChecked();
				if(isChecked)
				{
					// Checking is refused once the set already holds limit payloads: the box is
					// unchecked again and a toast shows the limit.
					int limit = getSelectCount();
					if(limit > -1 && checkedSet.size() >= limit)
					{
						checkBox.setChecked(false);
						Toast.makeText(getContext(), String.format("\u6700\u591a\u53ea\u80fd\u9009\u62e9 %s \u4e2a", selectCount), Toast.LENGTH_SHORT).show();
					}
					else
					{
						checkedSet.add(item.getPayload());
					}
				}
				else
				{
					checkedSet.remove(item.getPayload());
				}
			}
		}// end onClick
	}

	public String getIdS() {
		return idS;
	}

	public String getNames() {
		return nameS;
	}

	/**
	 * Returns options in dataList order, not click order. The list is empty when there is no data
	 * or nothing is checked.
	 */
	public List<ValueHolder> getCheckedOptions(){
		List<ValueHolder> list = new ArrayList<ValueHolder>();
		if(!isEmpty() && checkedSet != null && !checkedSet.isEmpty())
		{
			for(ValueHolder option: dataList)
			{
				if(checkedSet.contains(option.getPayload()))
				{
					list.add(option);
				}
			}
		}
		return list;
	}
}
