/*
 * Runnable that passes to the session connection's sendPacket the result of m.a applied to the
 * session's own JID, peer JID, session id and this packet; an IllegalStateException from sending
 * is logged as "no connection!" instead of propagating.
 */
package com.f.jingle;

import com.easemob.util.EMLog;

import net.a.a.a.a.a.a.a.a.m;
import net.a.a.a.a.a.a.a.a.s;

class PacketSendTask implements Runnable {
    final JingleSession session;
    private final s packet;

    PacketSendTask(JingleSession session, s packet) {
        this.session = session;
        this.packet = packet;
    }

    @Override
    public void run() {
        try {
            session.connection.sendPacket(m.a(session.myJid, session.peerJid, session.sessionId, this.packet, null));
        } catch (IllegalStateException e) {
            e.printStackTrace();
            EMLog.e("DefaultJingleSession", "no connection!");
        }
    }
}
