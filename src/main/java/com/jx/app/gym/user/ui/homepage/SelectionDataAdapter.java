/*
 * Turns an array of selection rows into text cells, one per row. Each cell shows the row
 * description with its last two characters appended in dark grey at 15 dp. A click on the text
 * opens MillionPlanActivity through EntryClickListener with the row's code and full description.
 * setRows only replaces the array, so callers notify the adapter afterwards.
 */
package com.jx.app.gym.user.ui.homepage;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jx.app.gym.user.R;
import com.jx.gym.entity.staticdata.SelectionDataRow;

import java.util.ArrayList;
import java.util.List;

public class SelectionDataAdapter extends BaseAdapter {

	private SelectionDataRow[] rows;

	private List<String> names = new ArrayList<String>();
	Context context;
	
	public SelectionDataAdapter(Context context) {
		this.context = context;
	}
	
	public SelectionDataRow[] getRows() {
		return rows;
	}

	public void setRows(SelectionDataRow[] rows) {
		this.rows = rows;
	}

	@Override
	public int getCount() {
		// A null or empty array yields no cells.
		return (rows != null && rows.length > 0)? rows.length: 0;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ItemViewHolder holder = null;

		// A view is inflated only when none is recycled; the holder stored as its tag spares later
		// findViewById calls.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_text, null);

			holder = new ItemViewHolder();
			holder.nameView = (TextView) convertView.findViewById(R.id.item_name);
			convertView.setTag(holder);		
		
		} else {
			holder = (ItemViewHolder) convertView.getTag();
		}
		
		// the last two characters of the description are shown in a separate style
		String description = rows[position].getDescription().substring(0, rows[position].getDescription().length() - 2);
		// For description ABCDE the plain part is ABC and the styled flag is DE; each description
		// needs at least two characters, or substring throws.
		String flag = rows[position].getDescription().substring(rows[position].getDescription().length() - 2, rows[position].getDescription().length());
		holder.nameView.setText(description);
		SpannableString ss = new SpannableString(flag);
		ss.setSpan(new ForegroundColorSpan(0xFF333333), 0, flag.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		// The true argument makes 15 a size in device-independent pixels.
		ss.setSpan(new AbsoluteSizeSpan(15, true), 0, flag.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		// append adds the styled flag after the text set above, so setText must come first.
		holder.nameView.append(ss);
		final String code = rows[position].getCode();
		final String titleName = rows[position].getDescription();
		// A new listener is set on every call, because a recycled view would otherwise keep the
		// previous row's code.
		holder.nameView.setOnClickListener(new EntryClickListener(this, code, titleName));
		Log.d("temp", "######datas[position].getCode()#############" + rows[position].getCode());
		Log.d("temp", "######datas[position].getCode()#############" + rows[position].getDescription());
		return convertView;
	}

	class ItemViewHolder {
		private TextView nameView;
	}
}
