/*
 * Builds a search bar by inflating a layout holding a ClearEditText and a search button into this
 * view. initView attaches a click handler to the button and a text watcher to the field, each
 * built with this view. A caller can set a search listener, a flag for searching as the keywords
 * change, and the field's hint text.
 */
package com.jx.app.gym.user.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.widgets.SortListView.ClearEditText;

public class KeyWordsSearchView extends LinearLayout {

    /**
     * The field, the flag and the listener have package access, so other classes in this package,
     * such as the handlers built in initView, can reach them directly.
     */
    ClearEditText edt_search_content;
    private ImageButton btn_search;
    /**
     * False unless setKeyChangeSearchEnable turns it on.
     */
    boolean mIsKeyChangeSearchEnable = false;

    public void setKeyChangeSearchEnable(boolean mIsKeyChangeSearchEnable) {
        this.mIsKeyChangeSearchEnable = mIsKeyChangeSearchEnable;
    }

    OnStartSearchListener mOnStartSearchListener;

    public void setOnStartSearchListener(OnStartSearchListener mOnStartSearchListener) {
        this.mOnStartSearchListener = mOnStartSearchListener;
    }

    public interface OnStartSearchListener {
        public void startSearch(String keywords);
    }

    /**
     * Inflating into this view must come first because initView finds the field and button by id
     * among the inflated children.
     */
    public KeyWordsSearchView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(getContext()).inflate(R.layout.view_serarch, this);
        initView();
    }

    public KeyWordsSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.view_serarch, this);
        initView();
    }

    public KeyWordsSearchView(Context context) {
        super(context);
        LayoutInflater.from(getContext()).inflate(R.layout.view_serarch, this);
        initView();
    }

    private void initView() {
        edt_search_content = (ClearEditText) findViewById(R.id.edt_search_content);
        btn_search = (ImageButton) findViewById(R.id.btn_search);
        // Both handlers get this view rather than the field or button.
        btn_search.setOnClickListener(new SearchClickListener(this));
        // 搜索框的编辑事件
        edt_search_content.addTextChangedListener(new SearchTextWatcher(this));
    }


    /**
     * 设置EditText的提示文字
     */
    public void setHintText(String text) {
        edt_search_content.setHint(text);
    }



}
