/*
 * Pairs a jid string with a boolean status; both are fixed at construction because there are no
 * setters.
 */
package com.alranix.citizenchat.events;

public class SetUserStatus {
    private String jid;
    private boolean status;
    public SetUserStatus(String jid,boolean status)
    {
        this.jid = jid;
        this.status = status;
    }
    public boolean getStatus()
    {
        return status;
    }
    public String getJid()
    {
        return jid;
    }
}
