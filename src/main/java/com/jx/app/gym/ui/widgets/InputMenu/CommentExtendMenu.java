/*
 * A grid of icon-and-label buttons for an input bar's extra actions. Callers register items one at
 * a time, and each registration appends a model to a list. Calling the public no-argument init
 * then wraps that list in an adapter and attaches it, so items are meant to be registered before
 * that call. Each cell is a MenuItemView filled from its model. A click on a cell goes through
 * MenuItemClickAdapter to that item's own listener, together with the item's id.
 */
package com.jx.app.gym.ui.widgets.InputMenu;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elmelix.jianxiaoxi.R;

import java.util.ArrayList;
import java.util.List;

public class CommentExtendMenu extends GridView {
	protected Context context;
	/**
	 * Registration order is cell order: the adapter built in init() is handed this same list.
	 */
	private List<MenuItemModel> itemModels = new ArrayList<MenuItemModel>();

	public CommentExtendMenu(Context context, AttributeSet attrs, int defStyle) {
		// defStyle is dropped and construction runs through the two-argument constructor, so init
		// runs once.
		this(context, attrs);
	}

	public CommentExtendMenu(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public CommentExtendMenu(Context context) {
		super(context);
		init(context, null);
	}

	private void init(Context context, AttributeSet attrs) {
		this.context = context;

		// With null attrs, as from the one-argument constructor, no attribute is found and the
		// column count falls back to 4.
		TypedArray ta = context.obtainStyledAttributes(attrs,
				R.styleable.EaseChatExtendMenu);
		int numColumns = ta.getInt(R.styleable.EaseChatExtendMenu_numColumns,
				4);
		// The TypedArray has to be recycled once its values are read.
		ta.recycle();

		setNumColumns(numColumns);
		// The columns stretch to share the view's width equally.
		setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
		setGravity(Gravity.CENTER_VERTICAL);

		// 8 dp is converted to pixels, so the row gap looks the same on screens of any density.
		int verticalSpacing = org.kymjs.kjframe.utils.DensityUtils.dip2px(context, 8.0F);
		setVerticalSpacing(verticalSpacing);
	}

	/**
	 * This builds the adapter over whatever has been registered so far; it is called from
	 * CommentInputMenu.init().
	 */
	public void init() {
		setAdapter(new MenuAdapter(context, itemModels));
	}

	public void registerMenuItem(int nameRes, int drawableRes, int itemId,
			MenuItemClickListener listener) {
		// This resolves the string resource to text and then registers the item like the String
		// overload.
		registerMenuItem(context.getString(nameRes), drawableRes, itemId,
				listener);
	}

	public void registerMenuItem(String name, int drawableRes, int itemId,
			MenuItemClickListener listener) {
		MenuItemModel model = new MenuItemModel();
		model.text = name;
		model.iconRes = drawableRes;
		model.value = itemId;
		model.listener = listener;
		itemModels.add(model);
	}

	/**
	 * Holds one registered item. value is the id handed back on click, and listener may be null,
	 * in which case the click is ignored.
	 */
	class MenuItemModel {
		String text;
		int iconRes;
		int value;
		MenuItemClickListener listener;
	}

	/**
	 * 拓展菜单项单击
	 */
	public interface MenuItemClickListener {
		public void onClick(int itemId, View view);
	}

	/**
	 * One grid cell; it inflates comment_menu_item into itself and keeps its image and text views.
	 */
	class MenuItemView extends LinearLayout {
		private ImageView icon;
		private TextView label;

		public MenuItemView(Context context, AttributeSet attrs, int defStyle) {
			this(context, attrs);
		}

		public MenuItemView(Context context, AttributeSet attrs) {
			super(context, attrs);
			initView(context, attrs);
		}

		public MenuItemView(Context context) {
			super(context);
			initView(context, null);
		}

		private void initView(Context context, AttributeSet attrs) {
			LayoutInflater.from(context).inflate(R.layout.comment_menu_item,
					this);
			icon = (ImageView) findViewById(R.id.image);
			label = (TextView) findViewById(R.id.text);
		}

		public void setIconResource(int resId) {
			// The icon is set as the background rather than the image source, so it is drawn
			// stretched to the view's bounds.
			icon.setBackgroundResource(resId);
		}

		public void setLabelResource(int resId) {
			label.setText(resId);
		}

		public void setLabel(String str) {
			label.setText(str);
		}
	}

	class MenuAdapter extends ArrayAdapter<MenuItemModel> {
		private Context context;

		public MenuAdapter(Context context, List<MenuItemModel> objects) {
			// The resource id passed here is never inflated, because getView builds its own views.
			super(context, 1, objects);
			this.context = context;
		}

		@Override
		public View getView(final int position, View convertView,
				final ViewGroup parent) {
			MenuItemView menuItemView = null;
			// A recycled cell is reused as a MenuItemView, which is safe because this adapter only
			// ever returns that type.
			if (convertView == null) {
				menuItemView = new CommentExtendMenu.MenuItemView(context);
			} else {
				menuItemView = (MenuItemView) convertView;
			}
			// 设置item中image和text
			menuItemView.setIconResource(getItem(position).iconRes);
			menuItemView.setLabel(getItem(position).text);
			// 设置item点击事件
			menuItemView.setOnClickListener(new MenuItemClickAdapter(this,
					position));
			return menuItemView;
		}
	}
}
