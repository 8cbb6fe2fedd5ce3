/*
 * Builds and caches one process-wide XMPP TCP connection. getXMPPConnection creates it lazily
 * through createConnection. createConnection fills a Smack configuration builder, applies an
 * optional host:port override from getServerOverride, narrows SASL to PLAIN, sets
 * stream-management and timeout options, and registers extension providers via setProviderManager.
 * The cached field is read and written only inside the synchronized getter. SASL, debug and
 * provider settings are static Smack state, so they apply to every connection in the process.
 */
package com.alranix.citizenchat.xmpp;

import android.content.Context;

import com.alranix.citizenchat.app.MyApplication;
import com.iaaa.cc.xmpp.CCXMPPTCPConnection;
import com.alranix.citizenchat.xmpp.custom_extensions.MessageInfoExtension;
import com.alranix.citizenchat.xmpp.custom_extensions.ReadReceipt;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import java.io.IOException;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.SASLAuthentication;
import org.jivesoftware.smack.SmackConfiguration;
import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.provider.ProviderManager;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.jivesoftware.smackx.delay.provider.DelayInformationProvider;
import org.jivesoftware.smackx.iqprivate.PrivateDataManager;
import org.jxmpp.jid.DomainBareJid;
import org.jxmpp.jid.impl.JidCreate;

public final class CcXMPPConnectionFactory {
    /**
     * A setting ("host:port", as a system property or in the same preferences as
     * RequestQueueSingleton's base-URL setting) that sends the connection to another server, e.g. a
     * local one for tests. The XMPP domain, security mode and SASL choice stay as they are.
     */
    public static final String SERVER_OVERRIDE_KEY = "citizenchat.xmpp_server";
    private static final String PREF_NAME = "CitizenChat";
    private static String passCode = "YOUR_XMPP_PASSWORD";
    private static CChatXMPPTCPConnection xmpptcpConnection;

    /**
     * Returns the Smack XMPPConnection object.
     *
     * @return XMPPTcpConnection object
     */
    public static final synchronized CChatXMPPTCPConnection getXMPPConnection(String userName) {

        // Only the first successful call builds the connection; later calls get the same object
        // whatever userName they pass.
        if (null == xmpptcpConnection) {
            try {
                xmpptcpConnection = createConnection(userName);
            } catch (Exception ioe) {
                // Any failure, including a bad port in the override, returns null and leaves the
                // cache empty, so the next call tries again.
                return null;
            }
        }
        return xmpptcpConnection;
    }


    /**
     * @return XMPPTCPConnection object
     */
    private static CChatXMPPTCPConnection createConnection(String userName) throws IOException, XMPPException, SmackException {
        final XMPPTCPConnectionConfiguration.Builder builder = XMPPTCPConnectionConfiguration.builder();
        DomainBareJid domainBareJid = JidCreate.domainBareFrom("xmpp.example");
        builder.setSecurityMode(ConnectionConfiguration.SecurityMode.required);
        builder.setXmppDomain(domainBareJid);
        builder.setCompressionEnabled(false);
        builder.setConnectTimeout(30000);
        builder.setUsernameAndPassword(userName, passCode);
        builder.enableDefaultDebugger();
        builder.allowEmptyOrNullUsernames();
        builder.setPort(5222);
        builder.setResource("phone");
        builder.setSendPresence(false);
        // Default host; the override below may replace it, and port 5222 stays unless the override
        // carries its own port.
        builder.setHostAddressByNameOrIp("xmpp.example");
        String server = getServerOverride();
        if (server != null) {
            int colon = server.lastIndexOf(':');
            builder.setHostAddressByNameOrIp(colon < 0 ? server : server.substring(0, colon));
            if (colon >= 0) {
                builder.setPort(Integer.parseInt(server.substring(colon + 1)));
            }
        }
        // Blacklisting every registered mechanism and then lifting only PLAIN leaves PLAIN as the
        // only mechanism SASL can pick; this is static and also holds for later connections.
        for (String mechanisms : SASLAuthentication.getRegisterdSASLMechanisms().values()) {
            SASLAuthentication.blacklistSASLMechanism(mechanisms);
        }
        SASLAuthentication.unBlacklistSASLMechanism("PLAIN");


        SmackConfiguration.DEBUG = true;

        CChatXMPPTCPConnection mConnection = new CChatXMPPTCPConnection(builder.build(), userName, passCode);
        // These static defaults are set after the instance exists, so stream management is also
        // switched on for the instance itself below.
        CCXMPPTCPConnection.setUseStreamManagementDefault(true);
        CCXMPPTCPConnection.setUseStreamManagementResumptionDefault(true);
        mConnection.setPreferredResumptionTime(30);
        mConnection.setReplyTimeout(20000);
        mConnection.setUseStreamManagement(true);

        CcXMPPConnectionFactory.setProviderManager(mConnection);
        return mConnection;
    }


    private static String getServerOverride() {
        // The system property wins; preferences are read only when it is null or empty and an
        // application context exists.
        String server = System.getProperty(SERVER_OVERRIDE_KEY);
        if ((server == null || server.isEmpty()) && MyApplication.getContext() != null) {
            server = MyApplication.getContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                    .getString(SERVER_OVERRIDE_KEY, null);
        }
        return server == null || server.trim().isEmpty() ? null : server.trim();
    }


    /**
     * Register the XMPP providers
     */
    private static void setProviderManager(final CChatXMPPTCPConnection connection) {
        // ProviderManager is static, so these registrations hold process-wide and each new
        // connection registers the same element and namespace pairs again.
        ProviderManager.addExtensionProvider("x", "jabber:x:delay", new DelayInformationProvider());
        try {
            // The Version class is looked up by name; when it is absent, the provider is simply
            // not registered.
            ProviderManager.addIQProvider("query", "jabber:iq:version", Class.forName("org.jivesoftware.smackx.packet.Version"));
        } catch (final ClassNotFoundException e) {
            // Class not available; the provider is skipped.
        }
        ProviderManager.addIQProvider("query", "jabber:iq:private", new PrivateDataManager.PrivateDataIQProvider());
        try {
            ProviderManager.addIQProvider("query", "jabber:iq:time", Class.forName("org.jivesoftware.smackx.packet.Time"));
        } catch (final ClassNotFoundException e) {
            LoggerHelper.w("TestClient", "Can't load class for org.jivesoftware.smackx.packet.Time");
        }

        // Delayed Delivery
        ProviderManager.addExtensionProvider("x", "urn:xmpp:delay", new DelayInformationProvider());

        // custom-info extension
        ProviderManager.addExtensionProvider("custom-info", "citizenchat:message-custom-info", new MessageInfoExtension.Provider());

        ProviderManager.addExtensionProvider("read", "urn:xmpp:read", new ReadReceipt.Provider());
    }


}
