/*
 * Creates a LetvPlayer and configures it in a fixed order: play context, init, parameters keyed by
 * its own player id, state listener, then display surface. A null surface throws a
 * RuntimeException, but only after the player has already been initialized and configured.
 */
package com.letv.simple.utils;

import android.os.Bundle;
import android.view.Surface;

import com.letv.controller.LetvPlayer;
import com.letv.controller.PlayContext;
import com.letv.universal.iplay.ISplayer;
import com.letv.universal.iplay.OnPlayStateListener;

public class PlayerFactory {
    public static ISplayer createOnePlayer(PlayContext playContext,
                                           Bundle params, OnPlayStateListener playerListener,
                                           Surface displaySurface) {
        final ISplayer vPlayer = new LetvPlayer();
        vPlayer.setPlayContext(playContext);
        vPlayer.init();
        vPlayer.setParameter(vPlayer.getPlayerId(), params);

        vPlayer.setOnPlayStateListener(playerListener);
        if (displaySurface != null) {
            vPlayer.setDisplay(displaySurface);
        } else {
            throw new RuntimeException("surface is null!");
        }
        return vPlayer;
    }
}
