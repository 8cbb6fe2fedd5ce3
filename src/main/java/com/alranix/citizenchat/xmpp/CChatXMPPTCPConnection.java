/*
 * Makes reconnects work when the reader/writer semaphore of a Smack TCP connection is short of
 * permits, by reading and writing private superclass fields through reflection. connect lets only
 * one thread at a time run the reconnect sequence, using a lock it tries without waiting; a caller
 * that loses the race returns at once without connecting. When fewer than two permits are free, it
 * clears the resumable flag, shuts down, waits until both permits can be taken, and installs a new
 * semaphore if still short, then hands off to the superclass. loginInternal fills null credentials
 * from the values stored at construction, and instantShutdown clears the resumable flag before
 * handing off.
 */
package com.alranix.citizenchat.xmpp;

import com.iaaa.cc.xmpp.CCXMPPTCPConnection;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.Semaphore;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.jivesoftware.smack.AbstractXMPPConnection;
import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.packet.Stanza;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.jxmpp.jid.parts.Resourcepart;

public class CChatXMPPTCPConnection extends CCXMPPTCPConnection {

    private final static String LOGTAG = CChatXMPPTCPConnection.class.getName();
    private  final String userName;
    private final String password;
    /**
     * Taken with tryLock in connect, so concurrent connect calls never queue up behind one
     * another.
     */
    private Lock ccConnectLock = new ReentrantLock();


    /**
     * Core and maximum size are both 1 and the queue holds one task, so at most one task runs and
     * one waits; DiscardPolicy silently drops any further submission.
     */
    private  final ThreadPoolExecutor stanzaThreadPool = new ThreadPoolExecutor(1,
            1, 30000,
            TimeUnit.MILLISECONDS, new ArrayBlockingQueue<Runnable>(1),
            new ThreadPoolExecutor.DiscardPolicy());

    /**
     * Same bounds as stanzaThreadPool, but with its own worker thread and queue.
     */
    private  final ThreadPoolExecutor msgStanzaThreadPool = new ThreadPoolExecutor(1,
            1, 30000,
            TimeUnit.MILLISECONDS, new ArrayBlockingQueue<Runnable>(1),
            new ThreadPoolExecutor.DiscardPolicy());

    /**
     * The credentials are kept so that loginInternal can substitute them when it is given null.
     */
    public CChatXMPPTCPConnection(XMPPTCPConnectionConfiguration config, String user, String password) {
        super(config);
        this.userName=user;
        this.password=password;


    }
    public String getUserName() {
        return userName;
    }

    public String getPassword() {
        return password;
    }


    @Override
    public AbstractXMPPConnection connect() throws SmackException, IOException, XMPPException, InterruptedException {

        LoggerHelper.e(LOGTAG, "{" + Thread.currentThread().getName() +"} : [ -> Inside CChatXMPPTCPConnection Connect method]");

        // Reads the superclass's private semaphore; getField throws RuntimeException if no field
        // of that name exists anywhere in the hierarchy.
        Semaphore readerWriterSemaphore = CChatXMPPTCPConnection.getField(
                this, "readerWriterSemaphore", Semaphore.class);
        LoggerHelper.e(LOGTAG, "{" + Thread.currentThread().getName() +"} : [ -> Inside CChatXMPPTCPConnection readerWriterSemaphore.availablePermits" + readerWriterSemaphore.availablePermits());
        LoggerHelper.e(LOGTAG, "{" + Thread.currentThread().getName() +"} : [ -> Inside CChatXMPPTCPConnection readerWriterSemaphore.getQueueLength]" + readerWriterSemaphore.getQueueLength());

        // If another thread holds the lock, this call logs, returns this and throws nothing, so
        // the return value alone does not show whether a connect happened.
        if(ccConnectLock.tryLock()) {
            LoggerHelper.e(LOGTAG, "{" + Thread.currentThread().getName() +"} : [ -> CChatXMPPTCPConnection : acquired lock ]");
            try {
                // Permits still held by a previous reader/writer: shut down and reclaim them before reconnecting
                if (readerWriterSemaphore.availablePermits() < 2) {
                    // setAndGetField returns the value it just wrote, so the logged flag here is
                    // always false.
                    boolean disconnectedButResumeable = CChatXMPPTCPConnection.setAndGetField(this,
                            "disconnectedButResumeable", false);
                    LoggerHelper.e(LOGTAG, "{" + Thread.currentThread().getName() + "} : [ -> Inside CChatXMPPTCPConnection disconnectedButResumeable: " + disconnectedButResumeable + "]");
                    shutdown();
                    // Blocks until both permits are free, for example after the reader and writer
                    // each release theirs during shutdown. The release then puts them straight
                    // back.
                    readerWriterSemaphore.acquireUninterruptibly(2);
                    readerWriterSemaphore.release(2);
                    // Permits can be taken again between the release and this check. If that
                    // happens, a new two-permit semaphore is written into the superclass field and
                    // the local variable now points to it.
                    if (readerWriterSemaphore.availablePermits() < 2) {
                        LoggerHelper.e(LOGTAG, "[ -> Inside CChatXMPPTCPConnection still available permits are less than 2: %s, so create new semaphore", readerWriterSemaphore.availablePermits());
                        readerWriterSemaphore = CChatXMPPTCPConnection.setAndGetField(this, "readerWriterSemaphore", new Semaphore(2));
                    }
                }
                LoggerHelper.e(LOGTAG, "{" + Thread.currentThread().getName() +"} : [ -> Inside CChatXMPPTCPConnection after readerWriterSemaphore.availablePermits" + readerWriterSemaphore.availablePermits());

                // Runs while the lock is held; the finally block unlocks even when connect throws.
                super.connect();
            } finally {
                ccConnectLock.unlock();
            }
        }else {
            LoggerHelper.e(LOGTAG, "{" + Thread.currentThread().getName() +"} : [ -> CChatXMPPTCPConnection : already locked so returning try again to avoid deadlock]");
        }
        LoggerHelper.e(LOGTAG, "{" + Thread.currentThread().getName() +"} : [ -> End CChatXMPPTCPConnection Connect method]");
        return this;
    }

    @Override
    protected void throwAlreadyConnectedExceptionIfAppropriate() throws SmackException.AlreadyConnectedException {
        // Throws only if the shared state reports connected and not aborted, this connection is
        // connected, and stream resumption is not possible; otherwise a reconnect may go ahead.
        if ((XMPPConnectionState.INSTANCE.isConnected()
                && !XMPPConnectionState.INSTANCE.isConnectionAbort()
                && isConnected()
                && !isDisconnectedButSmResumptionPossible()) ) {
            throw new SmackException.AlreadyConnectedException();
        }
    }

    @Override
    protected synchronized void loginInternal(String username, String password, Resourcepart resource) throws XMPPException, SmackException, IOException, InterruptedException {
        // Null arguments fall back to the constructor values, so a login can be repeated without
        // passing credentials again.
        if(username == null)
        {
            username = this.userName;
        }
        if(password == null)
        {
            password = this.password;
        }

        // Logs only whether the password is non-empty; isEmpty throws NullPointerException if both
        // the argument and the stored password are null.
        LoggerHelper.e(LOGTAG, "Before login User Name : %s and has password %s", username, !password.isEmpty());
        super.loginInternal(username, password, resource);
    }

    @Override
    public void sendStanza(Stanza stanza) throws SmackException.NotConnectedException, InterruptedException {
        super.sendStanza(stanza);
    }

    @Override
    public synchronized void instantShutdown() {
        // Reflection returns the field boxed, so it is read as Boolean.
        Boolean disconnectedButResumeable = CChatXMPPTCPConnection.getField(
                this, "disconnectedButResumeable", Boolean.class);
        LoggerHelper.e(LOGTAG,"Instant shutdown has invoked, disconnectedButResumeable was: %s", disconnectedButResumeable);
        // The flag is cleared before the superclass shutdown runs, so that shutdown sees the
        // connection as not resumable.
        CChatXMPPTCPConnection.setAndGetField(
                this, "disconnectedButResumeable", false);

        super.instantShutdown();
    }

    void setNotConnected() {
        // Writes the inherited connected flag directly, without any shutdown or listener
        // notification.
        this.connected = false;
    }


    /**
     * Get and return the value of a field.  Searches class hierarchy for the first
     * occurrence of a field of the (case-sensitive) name, then returns the value
     * of the field.
     *
     * @param obj      the Object to inspect
     * @param fname    the name of the field to search for
     * @param rtnclass the return type
     * @return the value of the field
     */
    @SuppressWarnings("unchecked")
    public static <T> T getField(Object obj, String fname,
                                 Class<T> rtnclass) {
        Class<?> cls = obj.getClass();
        Field f = null;
        // getDeclaredField only sees fields declared on that exact class, including private ones,
        // so the loop moves up through superclasses until it finds a match or cls becomes null.
        do {
            try {
                f = cls.getDeclaredField(fname);
            } catch (NoSuchFieldException e) {
                // didn't find it here, search superclass
                cls = cls.getSuperclass();
                f = null;
            }
        } while ((f == null) && (cls != null));
        // cls is null at this point, so the message always ends with "null".
        if (f == null) {
            // we didn't find the field
            throw new RuntimeException("Field '" + fname
                    + "' not found on class " + cls);
        }
        try {
            // setAccessible allows reading private fields. On IllegalAccessException the stack
            // trace is printed and null is returned.
            f.setAccessible(true);
            // The cast is unchecked, so a wrong rtnclass only fails later as a ClassCastException
            // where the caller uses the value.
            return (T) f.get(obj);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Set and then get the value of a field.  Searches class hierarchy
     * for the first occurrence of a field of the (case-sensitive) name,
     * sets its value, and returns its value.
     *
     * @param obj the Object to inspect
     * @param fname the name of the field to search for and set
     * @param val the new value
     * @return the value of the field
     */
    @SuppressWarnings("unchecked")
    public static <T> T setAndGetField(Object obj, String fname,
                                       T val) {
        Class<?> cls = obj.getClass();
        Field f = null;
        do {
            try {
                // The same upward search as getField, which means the first field with this name
                // in the hierarchy is the one that gets set.
                f = cls.getDeclaredField(fname);
            } catch (NoSuchFieldException e) {
                // didn't find it here, search superclass
                cls = cls.getSuperclass();
                f = null;
            }
        } while ((f == null) && (cls != null));
        if (f == null) {
            // we didn't find the field
            throw new RuntimeException("Field '" + fname
                    + "' not found on class " + cls);
        }
        try {
            f.setAccessible(true);
            // For a primitive field, val is unboxed; a null or mismatched val throws
            // IllegalArgumentException, which is not caught here.
            f.set(obj, val);
            // Reads the field back, so the caller gets the stored value, boxed, rather than val
            // itself.
            return (T) f.get(obj);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }
}
