package com.e.a.codec;

import java.net.InetAddress;
import java.net.UnknownHostException;

public final class DnsLookup {
    /**
     * Returns all of the host addresses resolved by DNS lookup for the given
     * host. If there is an issue resolving the host or the host does not
     * resolve, returns an empty array.
     */
    public static String[] getHostAddresses(String hostname) {
        // On success getAllByName yields at least one address, so an empty result here always
        // means the lookup failed.
        InetAddress[] addrs;
        try {
            addrs = InetAddress.getAllByName(hostname);
        } catch (UnknownHostException e) {
            e.printStackTrace();
            // Failure is reported as an empty array, never null, so callers can iterate without a
            // null check.
            return new String[0];
        }

        String[] result = new String[addrs.length];
        for (int i = 0; i < result.length; i++) {
            result[i] = addrs[i].getHostAddress();
        }
        return result;
    }

    /**
     * Does a DNS lookup, then joins the result with semicolon.
     */
    public static String getHostAddressesJoined(String hostname) {
        String[] hosts = getHostAddresses(hostname);
        // An empty lookup joins to "", and two addresses give "a;b".
        return StringUtils.join(hosts, ";");
    }
}
