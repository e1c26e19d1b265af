/*
 * Builds an input bar from a primary menu for text entry and buttons, plus the extend grid, each
 * in its own container from comment_input_menu. Setup order matters: any setCustomPrimaryMenu and
 * registerExtendMenuItem calls come first, then init(). init() inflates a default primary menu if
 * none was set, attaches it, builds the grid adapter and wires primary-menu events through
 * InputMenuEventHandler. That handler calls back into toggleMore and hideExtendMenuContainer and
 * forwards send and press-to-speak events to the listener set here.
 */
package com.jx.app.gym.ui.widgets.InputMenu;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.elmelix.jianxiaoxi.R;

public class CommentInputMenu extends LinearLayout {
	private FrameLayout primaryMenuContainer;
	protected FrameLayout commentExtendMenuContainer;
	protected LayoutInflater layoutInflater;
	protected CommentPrimaryMenuBase chatPrimaryMenu;
	protected CommentExtendMenu commentExtendMenu;
	private Context context;
	private boolean inited;

	private Handler handler = new Handler();

	public CommentInputMenu(Context context, AttributeSet attrs, int defStyle) {
		this(context, attrs);
	}

	public CommentInputMenu(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public CommentInputMenu(Context context) {
		super(context);
		init(context, null);
	}

	private void init(Context context, AttributeSet attrs) {
		this.context = context;
		layoutInflater = LayoutInflater.from(context);
		layoutInflater.inflate(R.layout.comment_input_menu, this);
		primaryMenuContainer = (FrameLayout) findViewById(R.id.primary_menu_container);
		commentExtendMenuContainer = (FrameLayout) findViewById(R.id.extend_menu_container);
		// The grid is declared in the layout, so it is built through CommentExtendMenu's attribute
		// constructor.
		commentExtendMenu = (CommentExtendMenu) findViewById(R.id.extend_menu);
	}

	public void init() {

		// The default primary menu is used only when no custom one was set, and it is cast to
		// CommentPrimaryMenu.
		if (chatPrimaryMenu == null) {
			Log.d("temp", "############# primaryMenuContainer.addView(chatPrimaryMenu)#############");
			 chatPrimaryMenu = (CommentPrimaryMenu) layoutInflater.inflate(R.layout.comment_primary_menu_parent,null);
		}
		Log.d("temp", "############# primaryMenuContainer.addView(chatPrimaryMenu)#############");

		// Call init() only once: adding the same view to a parent a second time throws
		// IllegalStateException.
		primaryMenuContainer.addView(chatPrimaryMenu);
		
		commentExtendMenu.init();

		processChatMenu();
	}

	/**
	 * This takes effect only if called before init().
	 */
	public void setCustomPrimaryMenu(CommentPrimaryMenuBase customMenu) {
		chatPrimaryMenu = customMenu;
	}

	public void registerExtendMenuItem(String name, int drawableRes,
			int itemId, CommentExtendMenu.MenuItemClickListener listener) {
		commentExtendMenu.registerMenuItem(name, drawableRes, itemId, listener);
	}

	public void registerExtendMenuItem(int nameRes, int drawableRes,
			int itemId, CommentExtendMenu.MenuItemClickListener listener) {
		commentExtendMenu.registerMenuItem(nameRes, drawableRes, itemId,
				listener);
	}

	protected void processChatMenu() {
		chatPrimaryMenu.setChatPrimaryMenuListener(new InputMenuEventHandler(
				this));
	}

	/**
	 * 显示/隐藏拓展内容
	 */
	protected void toggleMore() {
		// When the panel is shown, the keyboard is hidden first and the panel appears 50 ms later,
		// so the two do not fight for space on screen.
		if (commentExtendMenuContainer.getVisibility() == View.GONE) {
			hideKeyboard();
			handler.postDelayed(new ExtendMenuShowTask(this), 50);
		} else {

			// Hiding here clears only the container; the grid's own visibility is left as it was.
			commentExtendMenuContainer.setVisibility(View.GONE);

		}
	}

	protected void toggleEmojicon() {
	}

	private void hideKeyboard() {
		chatPrimaryMenu.hideKeyboard();
	}

	/**
	 * 隐藏图标按钮页
	 * 
	 */
	public void hideExtendMenuContainer() {
		// Both the grid and its container are hidden, and the primary menu is told so it can
		// update its own state.
		commentExtendMenu.setVisibility(View.GONE);
		commentExtendMenuContainer.setVisibility(View.GONE);
		chatPrimaryMenu.onExtendMenuContainerHide();
	}

	/**
	 * Returns false when the back press was used to close the panel, and true when the caller
	 * should handle back as usual.
	 */
	public boolean onBackPressed() {
		if (commentExtendMenuContainer.getVisibility() == View.VISIBLE) {
			hideExtendMenuContainer();
			return false;
		} else {
			return true;
		}
	}
	
	/**
	 * Package-private so InputMenuEventHandler can read it; while it is null, send and speak
	 * events are dropped.
	 */
	InputMenuListener listener;

	public void setCommentInputMenuListener(InputMenuListener listener) {
		this.listener = listener;
	}
	public interface InputMenuListener {
		boolean onPressToSpeakBtnTouch(View v, MotionEvent event);

		void onSendMessage(String content);
	}

}
