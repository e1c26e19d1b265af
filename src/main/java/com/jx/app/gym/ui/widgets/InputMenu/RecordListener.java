/*
 * Handles recording events for a CommentVoiceRecorderView and acts only when a recording ends. A
 * positive duration goes to the view's callback together with the view's voice file path. A failed
 * or too-short recording shows a toast instead. Start, volume and elapsed-time events are ignored.
 */
package com.jx.app.gym.ui.widgets.InputMenu;

import android.util.Log;
import android.widget.Toast;

import com.gauss.recorder.listener.RecordStateListener;
import com.elmelix.jianxiaoxi.R;

class RecordListener implements RecordStateListener {
    /**
     * Supplies the context for toasts, the completion callback and the voice file path.
     */
    final CommentVoiceRecorderView recorderView;

    RecordListener(CommentVoiceRecorderView voiceRecorderView) {
        recorderView = voiceRecorderView;
    }


    @Override
    public void timeConsuming(int timeLong) {
    }

    @Override
    public void recordOver(int timeLong, String filePath) {
        Log.d("record", "############seconds#########" + timeLong);
        Log.d("record", "############savePath#########" + filePath);
        if (timeLong > 0) {
            if (recorderView.mCommentVoiceRecorderCallback != null) {
                // The path passed on comes from the view's getVoiceFilePath, not from the filePath
                // argument. When no callback is set, nothing further happens.
                recorderView.mCommentVoiceRecorderCallback.onVoiceRecordComplete(recorderView.getVoiceFilePath(), timeLong);
            }
        } else if (timeLong == -1011) {
            // -1011: recording failed because the permission is missing
            Toast.makeText(recorderView.context, R.string.str_recording_without_permission,
                    Toast.LENGTH_SHORT).show();
        } else {
            // Reached for zero and for any negative duration other than -1011.
            Toast.makeText(recorderView.context, R.string.str_the_recording_time_is_too_short,
                    Toast.LENGTH_SHORT).show();
        }
        Log.d("temp", "#######seconds######" + timeLong);
    }


    @Override
    public void startRecord() {

    }

    @Override
    public void recordingVolume(int v) {

    }
}
