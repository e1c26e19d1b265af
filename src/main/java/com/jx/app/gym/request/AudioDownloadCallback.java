package com.jx.app.gym.request;

/**
 * Download callback that starts playback of owner.filePath once the bytes have arrived.
 */
class AudioDownloadCallback extends org.kymjs.kjframe.http.HttpCallBack {

    final AudioPlayer owner;

    AudioDownloadCallback(AudioPlayer owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onSuccess(byte[] t) {
        super.onSuccess(t);
        // Replaces the shared player; this runs only after a successful download, and on error
        // nothing plays. A clip stopped, or followed by another, while it downloaded is not played.
        if (!owner.isPlaying() || AudioPlayer.latest != owner) {
            return;
        }
        AudioPlayer.currentPlayer = new com.gauss.recorder.SpeexPlayer(owner.filePath);
        if (owner.callback != null) {
            AudioPlayer.currentPlayer.setPlayListener(owner.callback);
        }
        AudioPlayer.currentPlayer.startPlay();

    }

    @Override
    public void onFailure(int errorNo, String strMsg) {
        super.onFailure(errorNo, strMsg);
    }
}
