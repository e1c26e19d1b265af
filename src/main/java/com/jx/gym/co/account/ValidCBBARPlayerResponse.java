/*
 * Response pairing a boolean validity flag with a CBBAPlayer; the flag stays false and player
 * stays null until their setters are called.
 */
package com.jx.gym.co.account;

import com.jx.common.co.ClientResponse;
import com.jx.gym.entity.account.CBBAPlayer;

public class ValidCBBARPlayerResponse extends ClientResponse {

    /**
     * Exposed through isValidPlayer and setValidPlayer, the bean form for a boolean property named
     * validPlayer.
     */
    private boolean isValidPlayer;

    private CBBAPlayer player;

    public boolean isValidPlayer() {
        return isValidPlayer;
    }

    public void setValidPlayer(boolean validPlayer) {
        isValidPlayer = validPlayer;
    }

    public CBBAPlayer getPlayer() {
        return player;
    }

    public void setPlayer(CBBAPlayer player) {
        this.player = player;
    }
}
