/*
 * Runs a stored Runnable once a TitanicTextView reports through onSetupAnimation that it is set
 * up; LoadingAnimator uses it to delay the start of the sinking animation.
 */
package com.jx.app.gym.anim;

import com.jx.app.gym.ui.widgets.TitanicTextView;

class SetupCallback implements TitanicTextView.AnimationSetupCallback {

    final LoadingAnimator owner;
    final Runnable callback;

    SetupCallback(LoadingAnimator owner, Runnable callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onSetupAnimation(TitanicTextView titanicTextView) {
        callback.run();
    }
}
