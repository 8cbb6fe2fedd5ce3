/*
 * Holds the app-wide connection state as one static volatile value, so a write on any thread is
 * seen by later reads on others. It is null until first set; the enum pairs each state with a
 * display label.
 */
package com.alranix.citizenchat.utils;

public class ConnectionState {
    private static volatile ConnectionStateEnum currentState;

    public static void setCurrentState(ConnectionStateEnum currentState) {
        ConnectionState.currentState = currentState;
    }

    public static ConnectionStateEnum getCurrentState() {
        return currentState;
    }

    public enum ConnectionStateEnum {
        CONNECTING("Connecting"),
        CONNECTED("Connected"),
        OFFLINE("Offline"),
        ONLINE("Online");

        private final String state;

        ConnectionStateEnum(String state) {
            this.state = state;
        }

        public String getState() {
            return state;
        }
    }
}
