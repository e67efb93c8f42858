/*
 * Implements the MessengerDb Room database over nine tables. createOpenHelper supplies the schema
 * callbacks: createAllTables builds a fresh file, dropAllTables removes the entity tables, onOpen
 * connects the invalidation tracker and user callbacks, and validateMigration checks the migrated
 * schema against the expected one. createInvalidationTracker names the watched tables,
 * clearAllTables empties them, and getRequiredTypeConverters reports converters per DAO. The four
 * DAO accessors lazily create one instance each of ContactDao_Impl, WelcomeDao_Impl,
 * MessageDao_Impl and SubjectDao_Impl, each built on this database object.
 */
package itau.com.avimessenger.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import itau.com.avimessenger.feature.contact.dao.ContactDao;
import itau.com.avimessenger.feature.contact.dao.ContactDao_Impl;
import itau.com.avimessenger.feature.contact.dao.WelcomeDao;
import itau.com.avimessenger.feature.contact.dao.WelcomeDao_Impl;
import itau.com.avimessenger.feature.message.dao.MessageDao;
import itau.com.avimessenger.feature.message.dao.MessageDao_Impl;
import itau.com.avimessenger.feature.subject.dao.SubjectDao;
import itau.com.avimessenger.feature.subject.dao.SubjectDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MessengerDb_Impl extends MessengerDb {
  // Each DAO field is filled lazily by its accessor below; volatile lets the unlocked first read
  // in the accessor see a fully published instance.
  private volatile ContactDao _contactDao;

  private volatile WelcomeDao _welcomeDao;

  private volatile MessageDao _messageDao;

  private volatile SubjectDao _subjectDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 7 is the schema version compared with the one stored in the database file to decide
    // whether to create, migrate or just open it; the two hash strings closing this call are the
    // identities checked against room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(7) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Runs for a new file, or after dropAllTables when the schema is rebuilt. Contact, Options
        // and Subject are keyed by their text roomId, so a second row with the same roomId
        // conflicts, while the other tables use an autoincrementing integer id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Contact` (`roomId` TEXT NOT NULL, `roomName` TEXT, `roomType` TEXT, `agentAvatar` TEXT, `lastMessage` TEXT, `time` INTEGER, `numberUnreadMessages` INTEGER, `chatMode` TEXT, `protocol` TEXT, `agentName` TEXT, `chatStarted` INTEGER, PRIMARY KEY(`roomId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Welcome` (`welcomeId` INTEGER PRIMARY KEY AUTOINCREMENT, `welcomeMessage` TEXT NOT NULL, `messageButton` TEXT NOT NULL, `messageType` TEXT, `client` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Message` (`messageId` INTEGER PRIMARY KEY AUTOINCREMENT, `messageType` TEXT, `labelName` TEXT, `user` TEXT NOT NULL, `roomId` TEXT NOT NULL, `text` TEXT, `temporary` INTEGER, `fileId` TEXT, `messageState` TEXT, `tags` TEXT, `imageCaption` TEXT, `attachments` TEXT, `nameAttachment` TEXT, `urlAttachment` TEXT, `fileBaseAttachment` TEXT, `imageCompressed` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Options` (`roomId` TEXT NOT NULL, `mode` TEXT, `endSession` TEXT, `email` TEXT, PRIMARY KEY(`roomId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `NextOptionAvi` (`nextOptionAviId` INTEGER PRIMARY KEY AUTOINCREMENT, `date` INTEGER NOT NULL, `id` TEXT NOT NULL, `roomId` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ResponseData` (`nextOptionAviResultId` INTEGER PRIMARY KEY AUTOINCREMENT, `messageButton` TEXT NOT NULL, `alternatives` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Subject` (`roomId` TEXT NOT NULL, `subject` TEXT, `siubject` TEXT, PRIMARY KEY(`roomId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ItemNextSubject` (`itemSubjectId` INTEGER PRIMARY KEY AUTOINCREMENT, `title` TEXT, `siubject` TEXT, `messageText` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ItemNextEndSession` (`itemEndSessionId` INTEGER PRIMARY KEY AUTOINCREMENT, `title` TEXT NOT NULL, `export_chat_good` INTEGER NOT NULL, `export_chat_bad` INTEGER, `value` TEXT)");
        // room_master_table holds one row with id 42 whose identity_hash equals the first hash
        // passed to RoomOpenHelper below; later opens read it back to confirm the file matches
        // this schema, so a change to these CREATE statements must update both strings together.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4d1446576e8e23d0627a81f9d4dfa3ef')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops the nine entity tables but leaves room_master_table; Room uses this when it
        // recreates the schema instead of migrating it.
        _db.execSQL("DROP TABLE IF EXISTS `Contact`");
        _db.execSQL("DROP TABLE IF EXISTS `Welcome`");
        _db.execSQL("DROP TABLE IF EXISTS `Message`");
        _db.execSQL("DROP TABLE IF EXISTS `Options`");
        _db.execSQL("DROP TABLE IF EXISTS `NextOptionAvi`");
        _db.execSQL("DROP TABLE IF EXISTS `ResponseData`");
        _db.execSQL("DROP TABLE IF EXISTS `Subject`");
        _db.execSQL("DROP TABLE IF EXISTS `ItemNextSubject`");
        _db.execSQL("DROP TABLE IF EXISTS `ItemNextEndSession`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks holds the callbacks registered on the database builder and is null when none
        // were added; each is called in list order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the opened connection, then prepares the invalidation tracker on it so writes to
        // the nine tables can be reported to observers, and only then runs the user callbacks.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Runs after a migration: for each table it builds the expected TableInfo and compares it
        // with TableInfo.read, which reads the schema actually in the file. Any difference in a
        // column's name, type, NOT NULL flag or primary key position, or in foreign keys or
        // indices, throws with both descriptions, so a bad migration fails at open rather than at
        // a later query. In each Column the boolean is the NOT NULL flag and the last number is
        // the position in the primary key, 0 meaning not part of it.
        final HashMap<String, TableInfo.Column> _columnsContact = new HashMap<String, TableInfo.Column>(11);
        // roomId is the only primary key column, so its position is 1; the map size 11 matches the
        // eleven columns of the Contact CREATE statement.
        _columnsContact.put("roomId", new TableInfo.Column("roomId", "TEXT", true, 1));
        _columnsContact.put("roomName", new TableInfo.Column("roomName", "TEXT", false, 0));
        _columnsContact.put("roomType", new TableInfo.Column("roomType", "TEXT", false, 0));
        _columnsContact.put("agentAvatar", new TableInfo.Column("agentAvatar", "TEXT", false, 0));
        _columnsContact.put("lastMessage", new TableInfo.Column("lastMessage", "TEXT", false, 0));
        _columnsContact.put("time", new TableInfo.Column("time", "INTEGER", false, 0));
        _columnsContact.put("numberUnreadMessages", new TableInfo.Column("numberUnreadMessages", "INTEGER", false, 0));
        _columnsContact.put("chatMode", new TableInfo.Column("chatMode", "TEXT", false, 0));
        _columnsContact.put("protocol", new TableInfo.Column("protocol", "TEXT", false, 0));
        _columnsContact.put("agentName", new TableInfo.Column("agentName", "TEXT", false, 0));
        _columnsContact.put("chatStarted", new TableInfo.Column("chatStarted", "INTEGER", false, 0));
        // Empty foreign key and index sets mean the live table must have none either, so an index
        // added by a migration alone would not match.
        final HashSet<TableInfo.ForeignKey> _foreignKeysContact = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContact = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContact = new TableInfo("Contact", _columnsContact, _foreignKeysContact, _indicesContact);
        final TableInfo _existingContact = TableInfo.read(_db, "Contact");
        if (! _infoContact.equals(_existingContact)) {
          throw new IllegalStateException("Migration didn't properly handle Contact(itau.com.avimessenger.feature.contact.entity.Contact).\n"
                  + " Expected:\n" + _infoContact + "\n"
                  + " Found:\n" + _existingContact);
        }
        // welcomeMessage and messageButton are NOT NULL here and in the CREATE statement, so a
        // migration that adds them must declare them NOT NULL too.
        final HashMap<String, TableInfo.Column> _columnsWelcome = new HashMap<String, TableInfo.Column>(5);
        _columnsWelcome.put("welcomeId", new TableInfo.Column("welcomeId", "INTEGER", true, 1));
        _columnsWelcome.put("welcomeMessage", new TableInfo.Column("welcomeMessage", "TEXT", true, 0));
        _columnsWelcome.put("messageButton", new TableInfo.Column("messageButton", "TEXT", true, 0));
        _columnsWelcome.put("messageType", new TableInfo.Column("messageType", "TEXT", false, 0));
        _columnsWelcome.put("client", new TableInfo.Column("client", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWelcome = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWelcome = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWelcome = new TableInfo("Welcome", _columnsWelcome, _foreignKeysWelcome, _indicesWelcome);
        final TableInfo _existingWelcome = TableInfo.read(_db, "Welcome");
        if (! _infoWelcome.equals(_existingWelcome)) {
          throw new IllegalStateException("Migration didn't properly handle Welcome(itau.com.avimessenger.feature.contact.entity.Welcome).\n"
                  + " Expected:\n" + _infoWelcome + "\n"
                  + " Found:\n" + _existingWelcome);
        }
        // Sixteen columns; apart from the primary key, user and roomId are the only NOT NULL ones,
        // and this set must match the Message CREATE statement column for column.
        final HashMap<String, TableInfo.Column> _columnsMessage = new HashMap<String, TableInfo.Column>(16);
        _columnsMessage.put("messageId", new TableInfo.Column("messageId", "INTEGER", true, 1));
        _columnsMessage.put("messageType", new TableInfo.Column("messageType", "TEXT", false, 0));
        _columnsMessage.put("labelName", new TableInfo.Column("labelName", "TEXT", false, 0));
        _columnsMessage.put("user", new TableInfo.Column("user", "TEXT", true, 0));
        _columnsMessage.put("roomId", new TableInfo.Column("roomId", "TEXT", true, 0));
        _columnsMessage.put("text", new TableInfo.Column("text", "TEXT", false, 0));
        _columnsMessage.put("temporary", new TableInfo.Column("temporary", "INTEGER", false, 0));
        _columnsMessage.put("fileId", new TableInfo.Column("fileId", "TEXT", false, 0));
        _columnsMessage.put("messageState", new TableInfo.Column("messageState", "TEXT", false, 0));
        _columnsMessage.put("tags", new TableInfo.Column("tags", "TEXT", false, 0));
        _columnsMessage.put("imageCaption", new TableInfo.Column("imageCaption", "TEXT", false, 0));
        _columnsMessage.put("attachments", new TableInfo.Column("attachments", "TEXT", false, 0));
        _columnsMessage.put("nameAttachment", new TableInfo.Column("nameAttachment", "TEXT", false, 0));
        _columnsMessage.put("urlAttachment", new TableInfo.Column("urlAttachment", "TEXT", false, 0));
        _columnsMessage.put("fileBaseAttachment", new TableInfo.Column("fileBaseAttachment", "TEXT", false, 0));
        _columnsMessage.put("imageCompressed", new TableInfo.Column("imageCompressed", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMessage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMessage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMessage = new TableInfo("Message", _columnsMessage, _foreignKeysMessage, _indicesMessage);
        final TableInfo _existingMessage = TableInfo.read(_db, "Message");
        if (! _infoMessage.equals(_existingMessage)) {
          throw new IllegalStateException("Migration didn't properly handle Message(itau.com.avimessenger.feature.message.entity.Message).\n"
                  + " Expected:\n" + _infoMessage + "\n"
                  + " Found:\n" + _existingMessage);
        }
        // Options uses the same text roomId key as Contact and Subject; mode, endSession and email
        // may be null.
        final HashMap<String, TableInfo.Column> _columnsOptions = new HashMap<String, TableInfo.Column>(4);
        _columnsOptions.put("roomId", new TableInfo.Column("roomId", "TEXT", true, 1));
        _columnsOptions.put("mode", new TableInfo.Column("mode", "TEXT", false, 0));
        _columnsOptions.put("endSession", new TableInfo.Column("endSession", "TEXT", false, 0));
        _columnsOptions.put("email", new TableInfo.Column("email", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOptions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOptions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOptions = new TableInfo("Options", _columnsOptions, _foreignKeysOptions, _indicesOptions);
        final TableInfo _existingOptions = TableInfo.read(_db, "Options");
        if (! _infoOptions.equals(_existingOptions)) {
          throw new IllegalStateException("Migration didn't properly handle Options(itau.com.avimessenger.feature.contact.entity.Options).\n"
                  + " Expected:\n" + _infoOptions + "\n"
                  + " Found:\n" + _existingOptions);
        }
        // date is INTEGER NOT NULL and id is TEXT NOT NULL; roomId here is a plain nullable
        // column, not a key.
        final HashMap<String, TableInfo.Column> _columnsNextOptionAvi = new HashMap<String, TableInfo.Column>(4);
        _columnsNextOptionAvi.put("nextOptionAviId", new TableInfo.Column("nextOptionAviId", "INTEGER", true, 1));
        _columnsNextOptionAvi.put("date", new TableInfo.Column("date", "INTEGER", true, 0));
        _columnsNextOptionAvi.put("id", new TableInfo.Column("id", "TEXT", true, 0));
        _columnsNextOptionAvi.put("roomId", new TableInfo.Column("roomId", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNextOptionAvi = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNextOptionAvi = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNextOptionAvi = new TableInfo("NextOptionAvi", _columnsNextOptionAvi, _foreignKeysNextOptionAvi, _indicesNextOptionAvi);
        final TableInfo _existingNextOptionAvi = TableInfo.read(_db, "NextOptionAvi");
        if (! _infoNextOptionAvi.equals(_existingNextOptionAvi)) {
          throw new IllegalStateException("Migration didn't properly handle NextOptionAvi(itau.com.avimessenger.feature.contact.entity.NextOptionAvi).\n"
                  + " Expected:\n" + _infoNextOptionAvi + "\n"
                  + " Found:\n" + _existingNextOptionAvi);
        }
        // alternatives is stored as INTEGER NOT NULL; the map size 3 matches the table's three
        // columns.
        final HashMap<String, TableInfo.Column> _columnsResponseData = new HashMap<String, TableInfo.Column>(3);
        _columnsResponseData.put("nextOptionAviResultId", new TableInfo.Column("nextOptionAviResultId", "INTEGER", true, 1));
        _columnsResponseData.put("messageButton", new TableInfo.Column("messageButton", "TEXT", true, 0));
        _columnsResponseData.put("alternatives", new TableInfo.Column("alternatives", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysResponseData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesResponseData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoResponseData = new TableInfo("ResponseData", _columnsResponseData, _foreignKeysResponseData, _indicesResponseData);
        final TableInfo _existingResponseData = TableInfo.read(_db, "ResponseData");
        if (! _infoResponseData.equals(_existingResponseData)) {
          throw new IllegalStateException("Migration didn't properly handle ResponseData(itau.com.avimessenger.feature.contact.entity.ResponseData).\n"
                  + " Expected:\n" + _infoResponseData + "\n"
                  + " Found:\n" + _existingResponseData);
        }
        // The column name siubject must be spelled exactly as here, in the CREATE statement and in
        // ItemNextSubject below, or the comparison fails.
        final HashMap<String, TableInfo.Column> _columnsSubject = new HashMap<String, TableInfo.Column>(3);
        _columnsSubject.put("roomId", new TableInfo.Column("roomId", "TEXT", true, 1));
        _columnsSubject.put("subject", new TableInfo.Column("subject", "TEXT", false, 0));
        _columnsSubject.put("siubject", new TableInfo.Column("siubject", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSubject = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSubject = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSubject = new TableInfo("Subject", _columnsSubject, _foreignKeysSubject, _indicesSubject);
        final TableInfo _existingSubject = TableInfo.read(_db, "Subject");
        if (! _infoSubject.equals(_existingSubject)) {
          throw new IllegalStateException("Migration didn't properly handle Subject(itau.com.avimessenger.feature.subject.entity.Subject).\n"
                  + " Expected:\n" + _infoSubject + "\n"
                  + " Found:\n" + _existingSubject);
        }
        final HashMap<String, TableInfo.Column> _columnsItemNextSubject = new HashMap<String, TableInfo.Column>(4);
        _columnsItemNextSubject.put("itemSubjectId", new TableInfo.Column("itemSubjectId", "INTEGER", true, 1));
        _columnsItemNextSubject.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsItemNextSubject.put("siubject", new TableInfo.Column("siubject", "TEXT", false, 0));
        _columnsItemNextSubject.put("messageText", new TableInfo.Column("messageText", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysItemNextSubject = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesItemNextSubject = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoItemNextSubject = new TableInfo("ItemNextSubject", _columnsItemNextSubject, _foreignKeysItemNextSubject, _indicesItemNextSubject);
        final TableInfo _existingItemNextSubject = TableInfo.read(_db, "ItemNextSubject");
        if (! _infoItemNextSubject.equals(_existingItemNextSubject)) {
          throw new IllegalStateException("Migration didn't properly handle ItemNextSubject(itau.com.avimessenger.feature.subject.entity.ItemNextSubject).\n"
                  + " Expected:\n" + _infoItemNextSubject + "\n"
                  + " Found:\n" + _existingItemNextSubject);
        }
        // export_chat_good is NOT NULL while export_chat_bad may be null, so the two integer
        // columns differ in the check even though their types match.
        final HashMap<String, TableInfo.Column> _columnsItemNextEndSession = new HashMap<String, TableInfo.Column>(5);
        _columnsItemNextEndSession.put("itemEndSessionId", new TableInfo.Column("itemEndSessionId", "INTEGER", true, 1));
        _columnsItemNextEndSession.put("title", new TableInfo.Column("title", "TEXT", true, 0));
        _columnsItemNextEndSession.put("export_chat_good", new TableInfo.Column("export_chat_good", "INTEGER", true, 0));
        _columnsItemNextEndSession.put("export_chat_bad", new TableInfo.Column("export_chat_bad", "INTEGER", false, 0));
        _columnsItemNextEndSession.put("value", new TableInfo.Column("value", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysItemNextEndSession = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesItemNextEndSession = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoItemNextEndSession = new TableInfo("ItemNextEndSession", _columnsItemNextEndSession, _foreignKeysItemNextEndSession, _indicesItemNextEndSession);
        final TableInfo _existingItemNextEndSession = TableInfo.read(_db, "ItemNextEndSession");
        if (! _infoItemNextEndSession.equals(_existingItemNextEndSession)) {
          throw new IllegalStateException("Migration didn't properly handle ItemNextEndSession(itau.com.avimessenger.feature.subject.entity.ItemNextEndSession).\n"
                  + " Expected:\n" + _infoItemNextEndSession + "\n"
                  + " Found:\n" + _existingItemNextEndSession);
        }
      }
    }, "4d1446576e8e23d0627a81f9d4dfa3ef", "e22714556f5d36e1a37bcfaa37289e61");
    // The open helper gets the database file name and the callback above;
    // configuration.sqliteOpenHelperFactory creates the actual helper, so the same schema logic
    // runs over whichever SQLite implementation the builder supplied.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps are empty. The nine names listed
    // are the tables whose changes the tracker reports; a new table must be added here as well as
    // in createAllTables, dropAllTables, clearAllTables and validateMigration.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Contact","Welcome","Message","Options","NextOptionAvi","ResponseData","Subject","ItemNextSubject","ItemNextEndSession");
  }

  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread, since nine deletes plus a checkpoint and VACUUM can
    // block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All nine deletes run in one transaction, so either every table is emptied or, if a
      // statement throws, none are.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Contact`");
      _db.execSQL("DELETE FROM `Welcome`");
      _db.execSQL("DELETE FROM `Message`");
      _db.execSQL("DELETE FROM `Options`");
      _db.execSQL("DELETE FROM `NextOptionAvi`");
      _db.execSQL("DELETE FROM `ResponseData`");
      _db.execSQL("DELETE FROM `Subject`");
      _db.execSQL("DELETE FROM `ItemNextSubject`");
      _db.execSQL("DELETE FROM `ItemNextEndSession`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs even after a failure. The FULL checkpoint then copies write-ahead log
      // content back into the main file, and VACUUM follows only when no transaction is still
      // open, because SQLite rejects VACUUM inside one; when this method is called within an outer
      // transaction, the space is not reclaimed.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation reports needing, so Room
    // can check that every required converter was supplied to the builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ContactDao.class, ContactDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WelcomeDao.class, WelcomeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MessageDao.class, MessageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SubjectDao.class, SubjectDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public ContactDao contactDao() {
    // Double-checked locking: the unlocked read returns the cached DAO without contention, and the
    // second null check inside synchronized(this) ensures two racing threads still create only one
    // ContactDao_Impl.
    if (_contactDao != null) {
      return _contactDao;
    } else {
      synchronized(this) {
        if(_contactDao == null) {
          _contactDao = new ContactDao_Impl(this);
        }
        return _contactDao;
      }
    }
  }

  @Override
  public WelcomeDao welcomeDao() {
    // Same lazy, lock-guarded creation as contactDao, for WelcomeDao.
    if (_welcomeDao != null) {
      return _welcomeDao;
    } else {
      synchronized(this) {
        if(_welcomeDao == null) {
          _welcomeDao = new WelcomeDao_Impl(this);
        }
        return _welcomeDao;
      }
    }
  }

  @Override
  public MessageDao messageDao() {
    // Same pattern again; all four accessors lock on this database object, so a first call to one
    // briefly blocks a first call to another.
    if (_messageDao != null) {
      return _messageDao;
    } else {
      synchronized(this) {
        if(_messageDao == null) {
          _messageDao = new MessageDao_Impl(this);
        }
        return _messageDao;
      }
    }
  }

  @Override
  public SubjectDao subjectDao() {
    // Last of the four lazy accessors; once set, _subjectDao is never replaced, so callers can
    // keep the returned instance for the life of this database.
    if (_subjectDao != null) {
      return _subjectDao;
    } else {
      synchronized(this) {
        if(_subjectDao == null) {
          _subjectDao = new SubjectDao_Impl(this);
        }
        return _subjectDao;
      }
    }
  }
}
