/*
 * On a finished voice download, hides the unread dot and, if nothing is playing and the comment is
 * a voice comment with a URL, starts a player on a fixed PCM file in the temporary audio folder.
 */
package com.jx.app.gym.user.ui.item;

import android.view.View;

import com.jx.app.gym.request.AudioPlayer;
import com.jx.app.gym.utils.StoragePaths;

import org.kymjs.kjframe.http.HttpCallBack;

class AudioLoadCallback extends HttpCallBack {
    final ItemMomentCommentAudioLayout layout;

    AudioLoadCallback(ItemMomentCommentAudioLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onSuccess(byte[] t) {
        super.onSuccess(t);
        layout.read_indicator.setVisibility(View.GONE);
        if (!layout.playing && layout.mComment.getIsVoiceYN().equals("Y") && layout.mComment.getVoice().getURL() != null) {
            // The path is the same for every comment, and the player sits in a static field, so
            // each new start replaces the reference shared by all layouts.
            String pcmPath = StoragePaths.getInstance().getAudioTmpDir() + "/recordFile.pcm";
            ItemMomentCommentAudioLayout.playManage = new AudioPlayer(pcmPath, "");
            ItemMomentCommentAudioLayout.playManage.setListener(new AudioPlayListener(this));
            ItemMomentCommentAudioLayout.playManage.play();
        }
    }

    @Override
    public void onFailure(int errorNo, String strMsg) {
        // Failures only reach the base class; the unread dot stays visible.
        super.onFailure(errorNo, strMsg);
    }
}
