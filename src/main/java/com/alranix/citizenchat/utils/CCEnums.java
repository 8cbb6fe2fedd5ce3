/*
 * Pairs each user status with a display label and a Smack Presence built once, at priority 127
 * where one is given. ONLINE_HIDDEN shares ONLINE's "Online" label but sends away mode with status
 * text "Unavailable". OFFLINE is a bare unavailable presence.
 */
package com.alranix.citizenchat.utils;

import org.jivesoftware.smack.packet.Presence;

public class CCEnums {
    public enum UserStatusEnum {
        ONLINE("Online",new Presence(Presence.Type.available,"available",127, Presence.Mode.available)),
        ONLINE_HIDDEN("Online",new Presence(Presence.Type.available,"Unavailable",127, Presence.Mode.away)),
        OFFLINE("Offline", new Presence(Presence.Type.unavailable)),
        AWAY("Away",new Presence(Presence.Type.available,"available",127, Presence.Mode.away));

        private String status;
        private Presence presence;


        private UserStatusEnum(String status, Presence presence) {
            this.status =status;
            this.presence=presence;
        }

        public String getStatus() {
            return this.status;
        }
        public Presence getPresence() {
            return this.presence;
        }
    }

}
