/*
 * Registers an IQ provider for the "jingle" element in namespace urn:xmpp:jingle:1 with Smack's
 * ProviderManager and adds a JingleConnectionListener for each new Connection.
 */
package com.f.jingle;

import net.a.a.a.a.a.a.a.a.l;

import org.jivesoftware.smack.Connection;
import org.jivesoftware.smack.ConnectionCreationListener;
import org.jivesoftware.smack.provider.ProviderManager;

public class JingleRegistrar {

    private static boolean initialized = false;

    public JingleRegistrar() {
    }

    public static final synchronized void register() {
        // The static flag, checked under the class lock, turns every later call from any thread
        // into a no-op.
        if (!initialized) {
            initialized = true;
            ProviderManager providerManager = ProviderManager.getInstance();
            providerManager.addIQProvider("jingle", "urn:xmpp:jingle:1", new l());

            ConnectionCreationListener connectionCreationListener = new JingleConnectionListener();
            Connection.addConnectionCreationListener(connectionCreationListener);
        }
    }
}
