/*
 * Start screen for the player demo: it fills the input fields with preset ids, and a click on one
 * of its buttons builds a parameter Bundle through LetvParamsUtils and starts a player activity
 * with it under the extra key "data". The skin check box picks PlayActivity or PlayNoSkinActivity
 * for every kind of playback. The radio buttons are read only for live playback, vod uses the uuid
 * and vuid fields, and the remaining buttons read the action id field.
 */
package com.example.playerdemo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;

import com.lecloud.lecloudsdkdemo.R;
import com.letv.simple.utils.LetvParamsUtils;

public class HomeActivity extends Activity implements OnClickListener {

    private EditText liveIdInput;
    private EditText uuidInput;
    private EditText vuidInput;
    private EditText actionIdInput;
    private RadioButton radioButton1;
    private RadioButton radioButton2;
    private RadioButton radioButton3;
    private RadioButton radioButton4;
    private CheckBox skinCheckBox;

    /**
     * Preset values shown in the inputs so playback can start without typing; the play methods
     * read the fields, not these strings, so a user edit replaces them.
     */
    String defaultLiveId = "201504213000012";
    String defaultUuid = "40ff268ca7";
    String defaultVuid = "6c658686bf";
    String defaultActionId = "A20160328000011d";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main_letv);

        // initViews assigns the fields that every play method reads, so it runs before the
        // listeners are attached.
        initViews();

        bindClickListeners();
    }

    private void bindClickListeners() {
        findViewById(R.id.live).setOnClickListener(this);
        findViewById(R.id.vod).setOnClickListener(this);
        findViewById(R.id.downoadList_btn).setOnClickListener(this);
        findViewById(R.id.activity_live_btn).setOnClickListener(this);
        findViewById(R.id.list_view_btn).setOnClickListener(this);
        findViewById(R.id.ad_view_btn).setOnClickListener(this);
        findViewById(R.id.more_view_btn).setOnClickListener(this);
    }

    private void initViews() {
        liveIdInput = (EditText) findViewById(R.id.et_liveID);
        uuidInput = (EditText) findViewById(R.id.et_uuid);
        vuidInput = (EditText) findViewById(R.id.et_vuid);

        uuidInput.setText(defaultUuid);
        vuidInput.setText(defaultVuid);
        liveIdInput.setText(defaultLiveId);

        radioButton1 = (RadioButton) findViewById(R.id.rb_1);
        radioButton2 = (RadioButton) findViewById(R.id.rb_2);
        radioButton1.setChecked(true);
        radioButton3 = (RadioButton) findViewById(R.id.rb_3);
        radioButton4 = (RadioButton) findViewById(R.id.rb_4);
        // Checking rb_3 by default makes playLive treat the typed text as a live id; rb_1 is
        // checked as well, so both start selected.
        radioButton3.setChecked(true);

        skinCheckBox = (CheckBox) findViewById(R.id.ck_has_skin);

        actionIdInput = (EditText) findViewById(R.id.et_actionID);
        actionIdInput.setText(defaultActionId);
    }

    /**
     * The live and vod buttons start playLive and playVod; the button id picks the playback.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.live) {
            playLive();
        } else if (id == R.id.vod) {
            playVod();
        } else {
            // every other button starts the action live playback
            playActionLive();
        }
    }

    private void playLive() {
        // Exactly one of these stays null: the trimmed text goes to liveId when rb_3 is checked,
        // otherwise to streamId. With the preset text and rb_3 checked, liveId is
        // "201504213000012" and streamId is null.
        String streamId = null, liveId = null;
        Intent mIntent;
        if (skinCheckBox.isChecked()) {
            mIntent = new Intent(this, PlayActivity.class);
        }else{
            mIntent = new Intent(this, PlayNoSkinActivity.class);
        }
        if (radioButton3.isChecked()) {
            liveId = liveIdInput.getText().toString().trim();
        } else {
            streamId = liveIdInput.getText().toString().trim();
        }
        Log.d("temp","liveId##########"+liveId);
        Log.d("temp","streamId##########"+streamId);
        Log.d("temp","rb2.isChecked()##########"+radioButton2.isChecked());
        // The third argument is rb_2's checked state at click time; the last two flags are always
        // false here.
        mIntent.putExtra("data", LetvParamsUtils.setLiveParams(streamId, liveId, radioButton2.isChecked(), false, false));
        startActivity(mIntent);
    }

    private void playVod() {
        String uuid, vuid;
        // trim drops spaces around pasted ids; an empty field yields an empty string, not null.
        uuid = uuidInput.getText().toString().trim();
        vuid = vuidInput.getText().toString().trim();

        Intent mIntent;
        if (skinCheckBox.isChecked()) {
            mIntent = new Intent(this, PlayActivity.class);
        }else{
            mIntent = new Intent(this, PlayNoSkinActivity.class);
        }
        // Only uuid and vuid come from the screen; the other three arguments are fixed.
        mIntent.putExtra("data", LetvParamsUtils.setVodParams(uuid, vuid, "", "802439", ""));
        startActivity(mIntent);
    }

    private void playActionLive() {
        Intent mIntent;
        if (skinCheckBox.isChecked()) {
            mIntent = new Intent(this, PlayActivity.class);
        }else{
            mIntent = new Intent(this, PlayNoSkinActivity.class);
        }
        // The action id is read and trimmed at click time; the second flag is always false.
        mIntent.putExtra("data", LetvParamsUtils.setActionLiveParams(actionIdInput.getText().toString().trim(), false));
        startActivity(mIntent);
    }
}
