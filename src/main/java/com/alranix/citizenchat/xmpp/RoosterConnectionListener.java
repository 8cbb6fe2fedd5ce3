/*
 * Default methods let any implementer connect, disconnect, ping and check state by forwarding to
 * the RoosterConnectionService singleton; forceConnect makes the same call as connect.
 */
package com.alranix.citizenchat.xmpp;

public interface RoosterConnectionListener {

    default void connect() {
        RoosterConnectionService.INSTANCE.connect();
    }

    default boolean isConnected() {
        return RoosterConnectionService.INSTANCE.isConnected();
    }

    default void forceConnect() {
        RoosterConnectionService.INSTANCE.connect();
    }

    default void disconnect() {
        RoosterConnectionService.INSTANCE.disconnect();
    }

    default void pingServer() {
        RoosterConnectionService.INSTANCE.pingServer();
    }
}
