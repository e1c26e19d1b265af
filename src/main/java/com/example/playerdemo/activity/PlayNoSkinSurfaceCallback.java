/*
 * Ties a SurfaceHolder's life cycle to the player held by PlayNoSkinActivity: it creates the
 * player on a new surface unless the activity's playerInitialized flag is set, resizes it through
 * PlayerParamsHelper when the surface changes and a player exists, and releases it when the
 * surface is destroyed, working directly on the activity's package-visible members.
 */
package com.example.playerdemo.activity;

import android.view.SurfaceHolder;

import com.letv.universal.play.util.PlayerParamsHelper;

class PlayNoSkinSurfaceCallback implements SurfaceHolder.Callback {

    final PlayNoSkinActivity activity;

    PlayNoSkinSurfaceCallback(PlayNoSkinActivity playNoSkinActivity) {
        activity = playNoSkinActivity;
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceholder) {
        activity.releasePlayer();
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceholder) {
        if (!activity.playerInitialized) {
            activity.createPlayer(surfaceholder.getSurface());
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceholder, int format, int width, int height) {
        if (activity.player != null)//注意准备好时调整布局大小
            PlayerParamsHelper.setViewSizeChange(activity.player, width, height);
    }
}
