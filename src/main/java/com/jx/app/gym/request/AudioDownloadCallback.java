package com.jx.app.gym.request;

/**
 * Download callback that starts playback of owner.filePath once the bytes have arrived.
 */
class AudioDownloadCallback extends org.kymjs.kjframe.b.q {

    final AudioPlayer owner;

    AudioDownloadCallback(AudioPlayer owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void a(byte[] t) {
        super.a(t);
        // Replaces the shared player; this runs only after a successful download, and on error
        // nothing plays.
        AudioPlayer.currentPlayer = new com.gauss.recorder.d_2(owner.filePath);
        if (owner.callback != null) {
            AudioPlayer.currentPlayer.a(owner.callback);
        }
        AudioPlayer.currentPlayer.a();

    }

    @Override
    public void a(int errorNo, String strMsg) {
        super.a(errorNo, strMsg);
    }
}
