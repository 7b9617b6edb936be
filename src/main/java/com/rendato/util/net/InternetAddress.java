package com.rendato.util.net;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * An IPv4 or IPv6 internet address; its packed form is the 4 or 16
 * address bytes.
 */
public class InternetAddress {

    private InetAddress address;

    /**
     * @param address Host name or address text
     *
     * @exception UnknownHostException The host cannot be resolved
     */
    public InternetAddress(String address) throws UnknownHostException {
        // Address text is parsed without a lookup; a host name may need DNS.
        this.address = InetAddress.getByName(address);
    }

    /**
     * @param packed Packed form made by pack()
     *
     * @exception UnknownHostException The bytes are no address
     */
    public InternetAddress(byte[] packed) throws UnknownHostException {
        // Only 4 or 16 bytes are accepted; any other length throws.
        this.address = InetAddress.getByAddress(packed);
    }

    public byte[] pack() {
        return address.getAddress();
    }

    @Override
    public String toString() {
        // Always numeric, never the host name.
        return address.getHostAddress();
    }
}
