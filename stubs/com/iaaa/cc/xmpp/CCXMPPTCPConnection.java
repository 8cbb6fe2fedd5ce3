// Stand-in for the vendor XMPP connection com.iaaa.cc.xmpp (no public artifact), which no registry here serves: Smack's XMPPTCPConnection as it is.
package com.iaaa.cc.xmpp;

import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;

public class CCXMPPTCPConnection extends XMPPTCPConnection {

    public CCXMPPTCPConnection(XMPPTCPConnectionConfiguration config) {
        super(config);
    }
}
