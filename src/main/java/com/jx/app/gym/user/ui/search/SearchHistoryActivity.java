/*
 * Shows saved search texts for one caller, filters them as the user types and returns the chosen
 * text to the caller as a result. The caller supplies, through intent extras, the preference file
 * name, the key the history is stored under, the result code and the class used to build the
 * result intent. History is kept as one comma-separated string in SharedPreferences.
 * readSearchHistory parses it into lstAllHistory, and lstHistory, the list bound to the adapter,
 * is refilled from it in place, either whole or filtered by performFiltering. Searching saves the
 * text at the front of the history before returning.
 */
package com.jx.app.gym.user.ui.search;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.base.MyBaseActivity;
import com.jx.app.gym.user.ui.widgets.CustomerListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 搜索历史记录页
 */
public class SearchHistoryActivity extends MyBaseActivity implements View.OnClickListener {
    SearchHistoryAdapter mAdapter;
    private List<SearchData> lstHistory,//绑定listview适配器的数据集  
            lstAllHistory;//保存所有的历史数据 

    TextView tvHistory;
    EditText etSearch;

    private CustomerListView lvHistory;
    private Button btnClearHistory;
    private ImageView tvSearch;

    private SharedPreferences sp;


    /**
     * key names both the result extra and the preference entry holding the history string; spkey
     * names the preferences file. Both come from the launching intent.
     */
    private String key, spkey;
    private int requestCode;
    /**
     * Class placed in the result intent. setResult does not start it; it only fills in the intent.
     */
    private Class requestClass;

    @Override
    public void setRootView() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_search);
    }

    @Override
    public void initData() {
        initViews();

        key = getIntent().getStringExtra("_HISTORY_KEY");

        spkey = getIntent().getStringExtra("SAVE_HISTORY_KEY");

        requestCode = getIntent().getIntExtra("REQUEST_KEY", 0);

        requestClass = (Class) getIntent().getSerializableExtra("REQUEST_SEARCH_CLASS");

        Log.d("temp", "@##########key############" + key);
        Log.d("temp", "@##########spkey############" + spkey);
        Log.d("temp", "@###########requestCode###########" + requestCode);
        Log.d("temp", "@###########requestClass###########" + requestClass);

        // sp and both list fields must exist before readSearchHistory runs, since it reads sp and
        // fills lstAllHistory, so this order is required.
        sp = getSharedPreferences(spkey, Context.MODE_PRIVATE);
        lstAllHistory = new ArrayList<SearchData>();
        lstHistory = new ArrayList<SearchData>();
        readSearchHistory();
        // lstHistory is filled from lstAllHistory here and refilled the same way later, because
        // the adapter keeps this list instance.
        lstHistory.addAll(lstAllHistory);

        mAdapter = new SearchHistoryAdapter(this, lstHistory);
        lvHistory.setAdapter(mAdapter);

        Log.i("TEST", "长度---" + lstHistory.size());
        // With no saved history, the list and the clear button start hidden.
        if (lstHistory.size() < 1) {
            lvHistory.setVisibility(View.GONE);
            btnClearHistory.setVisibility(View.GONE);
        }
        setListener();
    }

    private void initViews() {
        tvSearch = (ImageView) findViewById(R.id.tv_search);
        etSearch = (EditText) findViewById(R.id.et_search);
        tvHistory = (TextView) findViewById(R.id.tv_history);
        lvHistory = (CustomerListView) findViewById(R.id.lv_history);
        btnClearHistory = (Button) findViewById(R.id.btn_clear_history);
    }

    private void setListener() {
        tvSearch.setOnClickListener(this);
        btnClearHistory.setOnClickListener(this);
        lvHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                SearchData search = (SearchData) mAdapter.getItem(position);
                etSearch.setText(search.getContent());
                String searchContent = search.getContent();
                // A tapped history entry is searched again, which moves it to the front of the
                // history and returns it at once.
                searchAndSaveData(searchContent);
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Filters on every keystroke. lstAllHistory stays unchanged, so deleting
                // characters brings entries back.
                performFiltering(s);
                tvHistory.setText("历史记录");
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Non-empty text is saved, then sent back under the extra named key, with requestCode passed
     * to setResult as the result code.
     */
    final void searchAndSaveData(String searchContent) {
        /*若搜索框为空，则退出界面，执行搜索或保存操作*/
        if (TextUtils.isEmpty(searchContent)) {
            finish();
        } else {
            saveSearchHistory(searchContent);

            /*重新读取数据，并将内容显示在ListView上*/
            readSearchHistory();
            if (lstHistory.size() > 0) {
                lstHistory.clear();
            }
            lstHistory.addAll(lstAllHistory);
            mAdapter.notifyDataSetChanged();

            lvHistory.setVisibility(View.VISIBLE);
            btnClearHistory.setVisibility(View.VISIBLE);

            Intent intent = new Intent(SearchHistoryActivity.this, requestClass);
            intent.putExtra(key, searchContent);
            setResult(requestCode, intent);
            finish();
            Log.d("temp", "@#@@@@@@@@@@@@@searchContent@@@@@@@@@@@@@@@@" + searchContent);
            Toast.makeText(this, searchContent, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_search:
                // Trimmed, so text made only of spaces counts as empty and closes the screen.
                String searchContent = etSearch.getText().toString().trim();
                searchAndSaveData(searchContent);
                break;
            case R.id.btn_clear_history:
                // Clearing and then re-reading leaves lstAllHistory, and so the shown list, empty.
                clearAllSearchHistory();
                readSearchHistory();

                if (lstHistory.size() > 0) {
                    lstHistory.clear();
                }
                lstHistory.addAll(lstAllHistory);
                mAdapter.notifyDataSetChanged();

                lvHistory.setVisibility(View.GONE);
                btnClearHistory.setVisibility(View.GONE);
                Toast.makeText(this, "清空历史记录成功", Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }

    /**
     * The match ignores case. An entry is kept, as it was stored, when the whole entry or any
     * space-separated word starts with the text, e.g. "gym" shows "My Gym" and "Gym Bag".
     */
    public void performFiltering(CharSequence charSequence) {
        // Empty text restores the full history.
        if (TextUtils.isEmpty(charSequence)) {
            if (lstHistory.size() > 0)
                lstHistory.clear();
            lstHistory.addAll(lstAllHistory);
        } else {
            String prefixString = charSequence.toString().toLowerCase();

            // newValues holds copies with the stored casing. The break and the else ensure each
            // entry is added at most once.
            final int count = lstAllHistory.size();
            final List<SearchData> newValues = new ArrayList<SearchData>(count);

            for (int i = 0; i < count; i++) {
                final String value = lstAllHistory.get(i).getContent();
                final String valueText = value.toLowerCase();

                if (valueText.contains(prefixString)) {
                }
                if (valueText.startsWith(prefixString)) {
                    newValues.add(new SearchData()
                            .setContent(value));
                } else {
                    // Splits on single spaces. For the prefix "ba", "Gym Bag" is kept through its
                    // word "bag", while "Gymbag" is not.
                    final String[] words = valueText.split(" ");
                    for (String word : words) {
                        if (word.startsWith(prefixString)) {
                            newValues.add(new SearchData()
                                    .setContent(value));
                            break;
                        }
                    }
                }
            }
            if (lstHistory.size() > 0)
                lstHistory.clear();
            lstHistory.addAll(newValues);
        }
        mAdapter.notifyDataSetChanged();

        // The list and the clear button are hidden whenever no entry matches.
        if (lstHistory.size() < 1) {
            lvHistory.setVisibility(View.GONE);
            btnClearHistory.setVisibility(View.GONE);
        } else {
            lvHistory.setVisibility(View.VISIBLE);
            btnClearHistory.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clears every key in the file named spkey, not only the history stored under key.
     */
    public void clearAllSearchHistory() {
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.commit();
    }

    private void saveSearchHistory(String searchContent) {
        String longhistory = sp.getString(key, "");
        // With nothing stored, "" splits into one empty element, so a first search for "yoga"
        // saves "yoga,,". The trailing empty entries disappear again when readSearchHistory splits
        // it.
        String[] tmpHistory = longhistory.split(",");
        List<String> history = new ArrayList<String>(Arrays.asList(tmpHistory));

        // Moves the text to the front: its first earlier copy is removed before it is inserted at
        // index 0. For example, stored "a,b,c," and the text "b" give [b, a, c], saved as
        // "b,a,c,".
        if (history.size() > 0) {
            for (int i = 0; i < history.size(); i++) {
                if (searchContent.equals(history.get(i))) {
                    history.remove(i);
                    break;
                }
            }
            history.add(0, searchContent);
        }

        if (history.size() > 0) {
            // Every entry is written with a trailing comma, and the list has no size limit, so it
            // grows with each distinct text.
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < history.size(); i++) {
                sb.append(history.get(i) + ",");
            }
            sp.edit().putString(key, sb.toString()).commit();
        } else {
            sp.edit().putString(key, searchContent + ",").commit();
        }
    }

    /**
     * Rebuilds lstAllHistory from the stored string. split drops trailing empty parts, so "b,a,c,"
     * yields three entries, and an empty or missing value yields none.
     */
    public void readSearchHistory() {
        if (lstAllHistory.size() > 0) {
            lstAllHistory.clear();
        }

        String longhistory = sp.getString(key, "");
        if (!TextUtils.isEmpty(longhistory)) {
            String[] tmpHistory = longhistory.split(",");
            for (int i = 0; i < tmpHistory.length; i++) {
                lstAllHistory.add(new SearchData().setContent(tmpHistory[i]));
            }
        }
    }
}
