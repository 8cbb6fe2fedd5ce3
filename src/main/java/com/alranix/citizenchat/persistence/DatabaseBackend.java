/*
 * Defines the app's SQLite schema and keeps it current. A lazily created singleton helper is
 * shared by all callers. For a new database, onCreate builds all six tables at the current
 * version; for an older one, onUpgrade adds each later schema step in turn. The CREATE strings
 * hold the complete current layouts, while the ALTER steps add the same columns one version at a
 * time, so a new column needs both a CREATE change and a new upgrade case with a higher
 * DATABASE_VERSION. The cursor wrappers read rows back by these same column names.
 */
package com.alranix.citizenchat.persistence;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

public class DatabaseBackend extends SQLiteOpenHelper {
    /**
     * Holds the one shared helper; it stays null until the first getInstance call creates it.
     */
    private static DatabaseBackend instance = null;
    /**
     * File name under the app's database directory; a different name would open a separate, empty
     * database instead of upgrading this one.
     */
    private static final String DATABASE_NAME = "citizenchat_db";
    private static final String LOGTAG="DatabaseBackend";
    /**
     * SQLiteOpenHelper stores this number in the database file. Opening a file with a lower stored
     * number calls onUpgrade with that number as oldVersion, so raising this value needs a
     * matching case there.
     */
    private static final int DATABASE_VERSION = 35;


    /*********************************************************************************************************
     * Conversation Fields
     * *********************************************************************************************************/
    private static String CREATE_CHAT_LIST_STATEMENT="create table chats" +
            "(" + "chatUniqueId INTEGER PRIMARY KEY AUTOINCREMENT,"+
            "contactType TEXT, jid TEXT,userID TEXT DEFAULT 'NONE',lastMessage TEXT, unreadCount NUMBER,lastMessageStanzaID TEXT, " +
            "lastMessageReceivedStanzaID TEXT DEFAULT 'NONE', lastMessageTimeStamp NUMBER,lastReceivedMessageTimeStamp NUMBER DEFAULT 0,profession TEXT, location TEXT ," +
            "profilePic TEXT ,deliveryStatus TEXT ,name TEXT ,lastMessageType TEXT ,email TEXT ,mobileNumber TEXT ," +
            "draftMessage TEXT ,accountType TEXT ,profileThumbnail TEXT ," +
            "lastMessageSentBy TEXT ," +
            "profileAvatar BLOB ," +
            "isTyping INTEGER DEFAULT 0 ,onlineStatusNotification INTEGER DEFAULT 0 ," +
            "isBlocked INTEGER DEFAULT 0 ,"+
            "isMuted INTEGER DEFAULT 0 ,"+
            "isFollowersChat INTEGER DEFAULT 0 ,"+
            "isJoinedToGroup INTEGER DEFAULT 1 ,"+
            "isArchived INTEGER DEFAULT 0 ,"+
            "isOnline INTEGER DEFAULT 0 ,"+
            "availableToWork INTEGER DEFAULT 0 ,"+
            "lookingForJob INTEGER DEFAULT 0 ,"+
            "bestStoryStatus INTEGER DEFAULT 0 ,"+
            "financialSupportStatus INTEGER DEFAULT 0 ,"+
            "businessPartnerStatus INTEGER DEFAULT 0 ,"+
            "onlineStatusByUser INTEGER DEFAULT 1 ,"+
            "ringTonePath TEXT DEFAULT '' ,"+
            "colorCode TEXT DEFAULT 'DEFAULT',"+
            "wallpaper TEXT DEFAULT '',"+
            "lastMessageColorCode TEXT DEFAULT 'DEFAULT',"+
            "relationshipStatus TEXT DEFAULT 'NO' ,"+
            "friend_status TEXT DEFAULT 'not friend' ," +
            "connectionCount NUMBER DEFAULT 0);";

    /*********************************************************************************************************
     * GroupChat Fields
     * *********************************************************************************************************/
    private static String CREATE_GROUP_LIST_STATEMENT="create table groups(rowID INTEGER PRIMARY KEY AUTOINCREMENT,"+
            "name TEXT, profilePic TEXT, jid TEXT,groupID TEXT DEFAULT 'NONE'," +
            "isAdmin INTEGER DEFAULT 0, isMuted INTEGER DEFAULT 0, isSyncedWithServer INTEGER DEFAULT 0, " +
            "groupMembersList TEXT DEFAULT '' ,groupJoinedUserId TEXT DEFAULT '' ," +
            "groupRingTonePath TEXT DEFAULT '' ," +
            "groupCreatedUserID TEXT DEFAULT '' ," +
            "groupSize INTEGER DEFAULT 0 );";

    /*********************************************************************************************************
     * User Fields
     * *********************************************************************************************************/
    private static String CREATE_LOCAL_USERS_STATEMENT="create table local_users(userID TEXT PRIMARY KEY ,friend_status TEXT );";


    /*********************************************************************************************************
     * Message Fields
     * *********************************************************************************************************/
    //chatMessageUniqueId,message,messageType, timestamp, contactjid,deliveryStatus

    private static String CREATE_CHAT_MESSAGES_STATEMENT="create table chatMessages" +
            "(" + "chatMessageUniqueId INTEGER PRIMARY KEY AUTOINCREMENT,"+
            "message TEXT, messageType TEXT, timestamp NUMBER, contactjid TEXT," +
            "prefLangCode TEXT,deliveryStatus TEXT ," +
            "xmppMessageID TEXT ,stanzaID TEXT unique," +
            "attachmentPath TEXT DEFAULT 'NONE',nickName TEXT ," +
            "filesize TEXT DEFAULT '0',basepreview BLOB ," +
            "fileStatus INTEGER DEFAULT 0 ,progress INTEGER DEFAULT 0 ," +
            "fileurl TEXT DEFAULT 'NONE',businessUrl TEXT DEFAULT 'NONE',colorCode TEXT DEFAULT 'DEFAULT',thumbnailUrl TEXT DEFAULT '',pageCount TEXT DEFAULT '0',fileName TEXT DEFAULT 'NONE',contactNumber TEXT DEFAULT 'NONE',contactName TEXT DEFAULT 'NONE'," +
            "isGroupMessage INTEGER DEFAULT 0 ,latitude TEXT DEFAULT 'NONE',longitude TEXT DEFAULT 'NONE',"+
            "isReplyMessage INTEGER DEFAULT 0 ,"+
            "replyMessageID TEXT DEFAULT 'NONE' ,"+
            "youtubeObject TEXT DEFAULT 'NONE' "+
            ","+
            "downloadID INTEGER DEFAULT 0 "+
            ");";



    /*********************************************************************************************************
     * Contact Fields
     * *********************************************************************************************************/
    private static String CREATE_CONTACT_LIST_STATEMENT="create table contacts(contactUniqueId INTEGER PRIMARY KEY AUTOINCREMENT,"+
            "subscriptionType TEXT, jid TEXT,profileImagePath TEXT);";

    /*********************************************************************************************************
     * Call Logs Fields
     * *********************************************************************************************************/
    private static String CREATE_CALLS_LIST_STATEMENT="create table calls(callUniqueID INTEGER PRIMARY KEY AUTOINCREMENT,"+
            "userName TEXT, userID TEXT, uuid TEXT DEFAULT '', " +
            "callType TEXT, callID INTEGER," +
            "isVideoCall INTEGER DEFAULT 0," +
            "callDuration NUMBER, " +
            "callStartTime NUMBER, profilePic TEXT);";

    /**
     * Private, so getInstance is the only way to get a helper. The super constructor only records
     * the name and version; the file is opened, and onCreate or onUpgrade run, on the first
     * getReadableDatabase or getWritableDatabase call.
     */
    private DatabaseBackend(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);

    }
    /**
     * Synchronized so two threads arriving together cannot both see null and build separate
     * helpers. Only the context from the first call is used; the argument of every later call is
     * ignored once the instance exists.
     */
    public static synchronized DatabaseBackend getInstance(Context context) {
        LoggerHelper.d(LOGTAG,"Getting db instance");
        if (instance == null) {
            instance = new DatabaseBackend(context);
        }
        return instance;
    }
    /**
     * Runs only when the database file is new, and builds the full current schema, so a new
     * install never passes through onUpgrade. None of these CREATE statements references another
     * table, so the order of the calls has no effect.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        LoggerHelper.d(LOGTAG,"Creating the tables");
        db.execSQL(CREATE_CONTACT_LIST_STATEMENT);
        db.execSQL(CREATE_CHAT_LIST_STATEMENT);
        db.execSQL(CREATE_CHAT_MESSAGES_STATEMENT);
        db.execSQL(CREATE_GROUP_LIST_STATEMENT);
        db.execSQL(CREATE_CALLS_LIST_STATEMENT);
        db.execSQL(CREATE_LOCAL_USERS_STATEMENT);

    }

    /**
     * With fall-through, oldVersion 31 runs cases 31 to 34, which add isFollowersChat,
     * groupJoinedUserId, isJoinedToGroup, friend_status and wallpaper, and then breaks. newVersion
     * is not read. SQLiteOpenHelper runs this inside one transaction, so an exception from any
     * statement rolls back every step and leaves the stored version unchanged.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Each case falls through so that all later migrations are applied too
        switch (oldVersion) {
            case 2:
                // Rows that already exist read the DEFAULT of a column added this way; here, every
                // older chat reads connectionCount 0.
                db.execSQL("ALTER TABLE chats ADD COLUMN connectionCount NUMBER DEFAULT 0");
            case 3:
                db.execSQL("ALTER TABLE groups ADD COLUMN groupID TEXT DEFAULT 'NONE'");

            case 4:
                db.execSQL("ALTER TABLE groups ADD COLUMN profilePic TEXT");
            case 5:
                // NUMBER gives NUMERIC affinity and INTEGER gives INTEGER affinity in SQLite, so
                // upgraded and new databases can declare these flag columns differently. Whole
                // numbers such as these defaults are stored as integers under either affinity.
                db.execSQL("ALTER TABLE chats ADD COLUMN isBlocked NUMBER DEFAULT 0");
            case 6:
                db.execSQL("ALTER TABLE chats ADD COLUMN userID TEXT DEFAULT 'NONE'");
            case 7:
                db.execSQL("ALTER TABLE chatMessages ADD COLUMN youtubeObject TEXT DEFAULT 'NONE'");
            case 8:
                db.execSQL("ALTER TABLE chats ADD COLUMN isArchived NUMBER DEFAULT 0");
            case 9:
                db.execSQL("ALTER TABLE chatMessages ADD COLUMN downloadID NUMBER DEFAULT 0");
            case 10:
                db.execSQL("ALTER TABLE chats ADD COLUMN accountType TEXT DEFAULT ''");
            case 11:
                db.execSQL("ALTER TABLE chatMessages ADD COLUMN businessUrl TEXT DEFAULT 'NONE'");
            case 12:
                // Builds calls from the current CREATE_CALLS_LIST_STATEMENT, so the new table
                // already has every column that constant lists, uuid included.
                db.execSQL(CREATE_CALLS_LIST_STATEMENT);
            case 13:
                db.execSQL("ALTER TABLE chatMessages ADD COLUMN prefLangCode TEXT DEFAULT 'NONE'");
            case 14:
                db.execSQL("ALTER TABLE chats ADD COLUMN isOnline NUMBER DEFAULT 0");
            case 15:
                db.execSQL("ALTER TABLE groups ADD COLUMN groupCreatedUserID TEXT DEFAULT ''");
            case 16:
                db.execSQL("ALTER TABLE groups ADD COLUMN groupRingTonePath TEXT DEFAULT ''");
            case 17:
                db.execSQL("ALTER TABLE chats ADD COLUMN ringTonePath TEXT DEFAULT ''");
            case 18:
                db.execSQL("ALTER TABLE chats ADD COLUMN relationshipStatus TEXT DEFAULT 'NO'");
            case 19:
                db.execSQL("ALTER TABLE chats ADD COLUMN onlineStatusNotification NUMBER DEFAULT 0");
            case 20:
                // A calls table created by case 12 in this same run already has uuid.
                if (oldVersion > 12) {
                    db.execSQL("ALTER TABLE calls ADD COLUMN uuid TEXT DEFAULT ''");
                }
            case 21:
                db.execSQL("ALTER TABLE chats ADD COLUMN availableToWork NUMBER DEFAULT 0");
                db.execSQL("ALTER TABLE chats ADD COLUMN lookingForJob NUMBER DEFAULT 0");
            case 22:
                db.execSQL("ALTER TABLE chats ADD COLUMN onlineStatusByUser NUMBER DEFAULT 1");
            case 23:
                db.execSQL("ALTER TABLE chats ADD COLUMN draftMessage TEXT DEFAULT ''");
            case 24:
                db.execSQL("ALTER TABLE chats ADD COLUMN bestStoryStatus NUMBER DEFAULT 0");
                db.execSQL("ALTER TABLE chats ADD COLUMN financialSupportStatus NUMBER DEFAULT 0");
                db.execSQL("ALTER TABLE chats ADD COLUMN businessPartnerStatus NUMBER DEFAULT 0");
            case 25:
                db.execSQL("ALTER TABLE chatMessages ADD COLUMN colorCode TEXT DEFAULT 'DEFAULT'");
            case 26:
                db.execSQL("ALTER TABLE chats ADD COLUMN colorCode TEXT DEFAULT 'DEFAULT'");
            case 27:
                db.execSQL("ALTER TABLE chats ADD COLUMN lastMessageColorCode TEXT DEFAULT 'DEFAULT'");
            case 28:
                db.execSQL("ALTER TABLE chatMessages ADD COLUMN thumbnailUrl TEXT DEFAULT ''");
            case 29:
                db.execSQL("ALTER TABLE chats ADD COLUMN profileThumbnail TEXT DEFAULT ''");
            case 30:
                // Like case 12, this builds a whole table from the current CREATE constant rather
                // than adding columns.
                db.execSQL(CREATE_LOCAL_USERS_STATEMENT);
            case 31:
                db.execSQL("ALTER TABLE chats ADD COLUMN isFollowersChat NUMBER DEFAULT 0");
            case 32:
                db.execSQL("ALTER TABLE groups ADD COLUMN groupJoinedUserId TEXT DEFAULT ''");
                // Defaults to 1, so chats that existed before this step read 1, the same as new
                // rows inserted without this column.
                db.execSQL("ALTER TABLE chats ADD COLUMN isJoinedToGroup INTEGER DEFAULT 1");
            case 33:
                db.execSQL("ALTER TABLE chats ADD COLUMN friend_status TEXT DEFAULT 'not friend'");
            case 34:
                db.execSQL("ALTER TABLE chats ADD COLUMN wallpaper TEXT DEFAULT ''");
                // Steps for each new version go in a new case placed before this break, so that
                // upgrades from every older version reach them.
                break;
            // Reached only for an oldVersion that no case names, such as 1 or anything from 35 up;
            // nothing is altered then.
            default:
                break;
        }
    }
}
