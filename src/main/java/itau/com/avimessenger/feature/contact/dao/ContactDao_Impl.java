/*
 * Persists Contact rows in a Room-managed SQLite table and reads them back, flattening each
 * contact's optional LastMessage and its optional StatusMessage into eight extra nullable columns.
 * Writes go through two adapters and a shared statement, all built once in the constructor. Each
 * write runs inside a transaction on the shared RoomDatabase and commits only when no exception
 * escapes. Reads map cursor rows back to Contact objects: load wraps the mapping in LiveData that
 * re-queries whenever the Contact table changes, and getContact runs it once for a single
 * contactId. Four column-name lookups use names built at runtime by two static string builders
 * that keep their loop state in static holders guarded by locks.
 */
package itau.com.avimessenger.feature.contact.dao;

import android.database.Cursor;
import android.graphics.Color;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.ExpandableListView;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import itau.com.avimessenger.feature.contact.model.data.Contact;
import itau.com.avimessenger.feature.message.model.LastMessage;
import itau.com.avimessenger.feature.message.model.StatusMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import crypto.DecodeState;
import crypto.DecodeState2;

/**
 * Unchecked warnings are suppressed because the insertion adapter below is created as a raw
 * EntityInsertionAdapter and casts its Object argument to Contact.
 */
@SuppressWarnings("unchecked")
public final class ContactDao_Impl extends ContactDao {
   /**
    * Database that every transaction, shared statement and query in this class runs against; the
    * adapters below are bound to the same instance.
    */
   private final RoomDatabase __db;

   /**
    * Built once in the constructor and reused by insert and insertAll, so the INSERT statement is
    * compiled lazily and shared across calls.
    */
   private final EntityInsertionAdapter<Contact> __insertionAdapterOfContact;

   /**
    * Used only by delete; it matches rows by idContact alone, so other field values on the passed
    * Contact have no effect.
    */
   private final EntityDeletionOrUpdateAdapter<Contact> __deletionAdapterOfContact;

   /**
    * Shared statement for deleteAll; it must be acquired before use and released afterwards so
    * later calls can reuse it.
    */
   private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

   public ContactDao_Impl(RoomDatabase db) {
      this.__db = db;
      // Raw adapter: Room calls bind with an Object, which is cast to Contact, so passing anything
      // else fails with a ClassCastException at bind time.
      this.__insertionAdapterOfContact = new EntityInsertionAdapter(db) {
         @Override
         public String createQuery() {

            return "INSERT OR REPLACE INTO `Contact` (`idContact`,`event`,`contactId`,`tenantId`,`name`,`icon`,`nickname`,`nicknameAvi`,`messagesUnread`,`disable`,`isActive`,`msgId`,`text`,`type`,`to`,`from`,`delivered`,`read`,`received`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement stmt, Object object){
            bindContact(stmt, (Contact) object) ;
         }

         // Bind positions 1 to 19 must stay in the same order as the column list in createQuery;
         // adding a Contact column means updating both places together.
         public void bindContact(SupportSQLiteStatement stmt, Contact value) {
            // Bound as a plain long; the 0-to-NULL conversion happens in SQL through nullif, not
            // here.
            stmt.bindLong(1, value.getIdContact());
            if (value.getEvent() == null) {
               stmt.bindNull(2);
            } else {
               stmt.bindString(2, value.getEvent());
            }
            if (value.getContactId() == null) {
               stmt.bindNull(3);
            } else {
               stmt.bindString(3, value.getContactId());
            }
            if (value.getTenantId() == null) {
               stmt.bindNull(4);
            } else {
               stmt.bindString(4, value.getTenantId());
            }
            if (value.getName() == null) {
               stmt.bindNull(5);
            } else {
               stmt.bindString(5, value.getName());
            }
            if (value.getIcon() == null) {
               stmt.bindNull(6);
            } else {
               stmt.bindString(6, value.getIcon());
            }
            if (value.getNickname() == null) {
               stmt.bindNull(7);
            } else {
               stmt.bindString(7, value.getNickname());
            }
            if (value.getNicknameAvi() == null) {
               stmt.bindNull(8);
            } else {
               stmt.bindString(8, value.getNicknameAvi());
            }
            if (value.getMessagesUnread() == null) {
               stmt.bindNull(9);
            } else {
               stmt.bindString(9, value.getMessagesUnread());
            }
            // Booleans are stored as 1 or 0; the readers turn any non-zero value back into true.
            int _tmp;
            _tmp = value.getDisable() ? 1 : 0;
            stmt.bindLong(10, _tmp);
            _tmp = value.isActive() ? 1 : 0;
            stmt.bindLong(11, _tmp);
            // LastMessage is embedded rather than stored in its own table, so its fields and those
            // of its nested StatusMessage occupy positions 12 to 19 of this row.
            final LastMessage _tmpLastMessage = value.getLastMessage();
            // A null LastMessage writes all eight embedded columns as NULL; the readers then
            // rebuild it as null rather than as an empty object.
            if (_tmpLastMessage != null) {
               if (_tmpLastMessage.getMsgId() == null) {
                  stmt.bindNull(12);
               } else {
                  stmt.bindString(12, _tmpLastMessage.getMsgId());
               }
               if (_tmpLastMessage.getText() == null) {
                  stmt.bindNull(13);
               } else {
                  stmt.bindString(13, _tmpLastMessage.getText());
               }
               if (_tmpLastMessage.getType() == null) {
                  stmt.bindNull(14);
               } else {
                  stmt.bindString(14, _tmpLastMessage.getType());
               }
               if (_tmpLastMessage.getTo() == null) {
                  stmt.bindNull(15);
               } else {
                  stmt.bindString(15, _tmpLastMessage.getTo());
               }
               if (_tmpLastMessage.getFrom() == null) {
                  stmt.bindNull(16);
               } else {
                  stmt.bindString(16, _tmpLastMessage.getFrom());
               }
               final StatusMessage _tmpStatus = _tmpLastMessage.getStatus();
               // A null status writes NULL to positions 17 to 19 while keeping the message fields
               // already bound at 12 to 16.
               if (_tmpStatus != null) {
                  if (_tmpStatus.getDelivered() == null) {
                     stmt.bindNull(17);
                  } else {
                     stmt.bindString(17, _tmpStatus.getDelivered());
                  }
                  if (_tmpStatus.getRead() == null) {
                     stmt.bindNull(18);
                  } else {
                     stmt.bindString(18, _tmpStatus.getRead());
                  }
                  if (_tmpStatus.getReceived() == null) {
                     stmt.bindNull(19);
                  } else {
                     stmt.bindString(19, _tmpStatus.getReceived());
                  }
               } else {
                  stmt.bindNull(17);
                  stmt.bindNull(18);
                  stmt.bindNull(19);
               }
            } else {
               // Every embedded position still has to be bound, because a reused statement could
               // otherwise keep a value from an earlier contact.
               stmt.bindNull(12);
               stmt.bindNull(13);
               stmt.bindNull(14);
               stmt.bindNull(15);
               stmt.bindNull(16);
               stmt.bindNull(17);
               stmt.bindNull(18);
               stmt.bindNull(19);
            }
         }
      };
      // Binds only idContact, so a Contact whose id is 0 or not yet stored deletes nothing.
      this.__deletionAdapterOfContact = new EntityDeletionOrUpdateAdapter<Contact>(db) {
         @Override
         public String createQuery() {
            return "DELETE FROM `Contact` WHERE `idContact` = ?";
         }

         @Override
         public void bind(SupportSQLiteStatement stmt, Contact value) {
            stmt.bindLong(1, value.getIdContact());
         }
      };
      // The statement is compiled once and handed out through acquire and release so repeated
      // deleteAll calls share it.
      this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(db) {
         @Override
         public String createQuery() {
            final String _query = "DELETE FROM Contact";
            return _query;
         }
      };
   }

   /**
    * Inserts every given contact in one transaction: if any insert throws,
    * setTransactionSuccessful is skipped and endTransaction rolls back all of them. An empty array
    * commits an empty transaction.
    */
   @Override
   public void insert(final Contact... item) {
      // Room throws here if the call happens inside a suspending (coroutine) transaction, where a
      // blocking transaction on this thread could deadlock.
      __db.assertNotSuspendingTransaction();
      __db.beginTransaction();
      try {
         __insertionAdapterOfContact.insert(item);
         __db.setTransactionSuccessful();
      } finally {
         __db.endTransaction();
      }
   }

   /**
    * Same all-or-nothing behaviour as insert, but for a List; a contact whose key already exists
    * replaces the stored row.
    */
   @Override
   public void insertAll(final List<Contact> people) {
      __db.assertNotSuspendingTransaction();
      __db.beginTransaction();
      try {
         __insertionAdapterOfContact.insert(people);
         __db.setTransactionSuccessful();
      } finally {
         __db.endTransaction();
      }
   }

   /**
    * The delete is wrapped in its own transaction so it commits or rolls back as a unit.
    */
   @Override
   public void delete(final Contact user) {
      __db.assertNotSuspendingTransaction();
      __db.beginTransaction();
      try {
         __deletionAdapterOfContact.handle(user);
         __db.setTransactionSuccessful();
      } finally {
         __db.endTransaction();
      }
   }

   /**
    * Whatever the parent's updateContacts does runs inside this one transaction, so its database
    * calls commit together or roll back together if any of them throws.
    */
   @Override
   public void updateContacts(List<Contact> contacts) {
      __db.beginTransaction();
      try {
         super.updateContacts(contacts);
         __db.setTransactionSuccessful();
      } finally {
         __db.endTransaction();
      }
   }

   /**
    * Removes every row of the table in a single statement inside a transaction.
    */
   @Override
   public void deleteAll() {
      __db.assertNotSuspendingTransaction();
      // Acquired before the transaction begins so the finally block always has a statement to
      // release.
      final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
      __db.beginTransaction();
      try {
         _stmt.executeUpdateDelete();
         __db.setTransactionSuccessful();
      } finally {
         __db.endTransaction();
         // Release comes after endTransaction, in the finally block, so the shared statement goes
         // back for reuse even when the delete throws.
         __preparedStmtOfDeleteAll.release(_stmt);
      }
   }

   /**
    * Returns LiveData that queries nothing on this call; the query runs on Room's executor once
    * the LiveData becomes active and again after each change to the Contact table.
    */
   @Override
   public LiveData<List<Contact>> load() {
      final String _sql = "SELECT * FROM Contact";
      // Zero bind arguments; the same query object is reused for every re-query and released only
      // in finalize.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      // The table-name array drives invalidation: a write to Contact makes the tracker rerun call.
      // The false flag means the query is not wrapped in a transaction.
      return __db.getInvalidationTracker().createLiveData(new String[]{"Contact"}, false, new Callable<List<Contact>>() {
         @Override
         protected void finalize() {
            _statement.release();
         }

         @Override
         public List<Contact> call() throws Exception {
            // Each run returns a fresh list, so observers receive a new List after every change
            // rather than a mutated one.
            return queryContacts();
         }

         public List<Contact> queryContacts() throws Exception {
            // Runs the query without a cancellation signal; the cursor is closed in the finally
            // block whether or not mapping throws.
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
               final int _cursorIndexOfIdContact = CursorUtil.getColumnIndexOrThrow(_cursor, "idContact");
               // The name looked up here is built at runtime by decodeStringFromInts from platform
               // calls with fixed inputs; if the result names no column of the query,
               // getColumnIndexOrThrow throws IllegalArgumentException. intern returns the
               // canonical String instance for that text.
               final int _cursorIndexOfEvent = CursorUtil.getColumnIndexOrThrow(_cursor, decodeStringFromInts(((ExpandableListView.getPackedPositionForGroup(0) > 0L ? 1 : (ExpandableListView.getPackedPositionForGroup(0) == 0L ? 0 : -1)) + 5), Gravity.getAbsoluteGravity(0, 0), (char) ((SystemClock.elapsedRealtime() > 0L ? 1 : (SystemClock.elapsedRealtime() == 0L ? 0 : -1)) - 1)).intern());
               final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contactId");
               final int _cursorIndexOfTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "tenantId");
               final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
               final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
               final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
               final int _cursorIndexOfNicknameAvi = CursorUtil.getColumnIndexOrThrow(_cursor, "nicknameAvi");
               final int _cursorIndexOfMessagesUnread = CursorUtil.getColumnIndexOrThrow(_cursor, "messagesUnread");
               final int _cursorIndexOfDisable = CursorUtil.getColumnIndexOrThrow(_cursor, "disable");
               final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
               final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msgId");
               final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
               // Built the same way as the lookup above, from different platform calls and table
               // entries; a mismatch with the query's columns fails the whole query.
               final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, decodeStringFromInts((5 - (SystemClock.elapsedRealtimeNanos() > 0L ? 1 : (SystemClock.elapsedRealtimeNanos() == 0L ? 0 : -1))), ((TypedValue.complexToFloat(0) > 0.0f ? 1 : (TypedValue.complexToFloat(0) == 0.0f ? 0 : -1)) + 5), (char) (59799 - Color.blue(0))).intern());
               final int _cursorIndexOfTo = CursorUtil.getColumnIndexOrThrow(_cursor, "to");
               final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "from");
               final int _cursorIndexOfDelivered = CursorUtil.getColumnIndexOrThrow(_cursor, "delivered");
               final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "read");
               final int _cursorIndexOfReceived = CursorUtil.getColumnIndexOrThrow(_cursor, "received");
               // Presized to the row count so adding every row never grows the list.
               final List<Contact> _result = new ArrayList<Contact>(_cursor.getCount());
               // Every row becomes one Contact; an empty table yields an empty list, never null.
               while (_cursor.moveToNext()) {
                  final Contact _item;
                  final long _tmpIdContact;
                  // Read without a null check because the column holds the row key; the boolean
                  // columns below are read the same way and a NULL there reads as 0, giving false.
                  _tmpIdContact = _cursor.getLong(_cursorIndexOfIdContact);
                  final String _tmpEvent;
                  if (!_cursor.isNull(_cursorIndexOfEvent)) {
                     _tmpEvent = _cursor.getString(_cursorIndexOfEvent);
                  } else {
                     _tmpEvent = null;
                  }
                  final String _tmpContactId;
                  if (!_cursor.isNull(_cursorIndexOfContactId)) {
                     _tmpContactId = _cursor.getString(_cursorIndexOfContactId);
                  } else {
                     _tmpContactId = null;
                  }
                  final String _tmpTenantId;
                  if (!_cursor.isNull(_cursorIndexOfTenantId)) {
                     _tmpTenantId = _cursor.getString(_cursorIndexOfTenantId);
                  } else {
                     _tmpTenantId = null;
                  }
                  final String _tmpName;
                  if (!_cursor.isNull(_cursorIndexOfName)) {
                     _tmpName = _cursor.getString(_cursorIndexOfName);
                  } else {
                     _tmpName = null;
                  }
                  final String _tmpIcon;
                  if (!_cursor.isNull(_cursorIndexOfIcon)) {
                     _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
                  } else {
                     _tmpIcon = null;
                  }
                  final String _tmpNickname;
                  if (_cursor.isNull(_cursorIndexOfNickname)) {
                     _tmpNickname = null;
                  } else {
                     _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
                  }
                  final String _tmpNicknameAvi;
                  if (_cursor.isNull(_cursorIndexOfNicknameAvi)) {
                     _tmpNicknameAvi = null;
                  } else {
                     _tmpNicknameAvi = _cursor.getString(_cursorIndexOfNicknameAvi);
                  }
                  final String _tmpMessagesUnread;
                  if (!_cursor.isNull(_cursorIndexOfMessagesUnread)) {
                     _tmpMessagesUnread = _cursor.getString(_cursorIndexOfMessagesUnread);
                  } else {
                     _tmpMessagesUnread = null;
                  }
                  final boolean _tmpDisable;
                  _tmpDisable = _cursor.getInt(_cursorIndexOfDisable) != 0;
                  final boolean _tmpIsActive;
                  _tmpIsActive = _cursor.getInt(_cursorIndexOfIsActive) != 0;
                  final LastMessage _tmpLastMessage;
                  // LastMessage becomes null only when all eight embedded columns are NULL; one
                  // non-NULL column, such as text, yields a LastMessage whose other fields are
                  // null.
                  if (_cursor.isNull(_cursorIndexOfMsgId) && _cursor.isNull(_cursorIndexOfText) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfTo) && _cursor.isNull(_cursorIndexOfFrom) && _cursor.isNull(_cursorIndexOfDelivered) && _cursor.isNull(_cursorIndexOfRead) && _cursor.isNull(_cursorIndexOfReceived)) {
                     _tmpLastMessage = null;
                  } else {
                     final StatusMessage _tmpStatus;
                     // The status is rebuilt only when at least one of delivered, read and
                     // received is non-NULL; with all three NULL the LastMessage gets a null
                     // status.
                     if (_cursor.isNull(_cursorIndexOfDelivered) && _cursor.isNull(_cursorIndexOfRead) && _cursor.isNull(_cursorIndexOfReceived)) {
                        _tmpStatus = null;
                     } else {
                        _tmpStatus = new StatusMessage();
                        final String _tmpDelivered;
                        if (!_cursor.isNull(_cursorIndexOfDelivered)) {
                           _tmpDelivered = _cursor.getString(_cursorIndexOfDelivered);
                        } else {
                           _tmpDelivered = null;
                        }
                        _tmpStatus.setDelivered(_tmpDelivered);
                        final String _tmpRead;
                        if (_cursor.isNull(_cursorIndexOfRead)) {
                           _tmpRead = null;
                        } else {
                           _tmpRead = _cursor.getString(_cursorIndexOfRead);
                        }
                        _tmpStatus.setRead(_tmpRead);
                        final String _tmpReceived;
                        if (_cursor.isNull(_cursorIndexOfReceived)) {
                           _tmpReceived = null;
                        } else {
                           _tmpReceived = _cursor.getString(_cursorIndexOfReceived);
                        }
                        _tmpStatus.setReceived(_tmpReceived);
                     }
                     // LastMessage is filled through setters after construction, unlike Contact,
                     // which is built through its constructor.
                     _tmpLastMessage = new LastMessage();
                     final String _tmpMsgId;
                     if (_cursor.isNull(_cursorIndexOfMsgId)) {
                        _tmpMsgId = null;
                     } else {
                        _tmpMsgId = _cursor.getString(_cursorIndexOfMsgId);
                     }
                     _tmpLastMessage.setMsgId(_tmpMsgId);
                     final String _tmpText;
                     if (_cursor.isNull(_cursorIndexOfText)) {
                        _tmpText = null;
                     } else {
                        _tmpText = _cursor.getString(_cursorIndexOfText);
                     }
                     _tmpLastMessage.setText(_tmpText);
                     final String _tmpType;
                     if (_cursor.isNull(_cursorIndexOfType)) {
                        _tmpType = null;
                     } else {
                        _tmpType = _cursor.getString(_cursorIndexOfType);
                     }
                     _tmpLastMessage.setType(_tmpType);
                     final String _tmpTo;
                     if (_cursor.isNull(_cursorIndexOfTo)) {
                        _tmpTo = null;
                     } else {
                        _tmpTo = _cursor.getString(_cursorIndexOfTo);
                     }
                     _tmpLastMessage.setTo(_tmpTo);
                     final String _tmpFrom;
                     if (!_cursor.isNull(_cursorIndexOfFrom)) {
                        _tmpFrom = _cursor.getString(_cursorIndexOfFrom);
                     } else {
                        _tmpFrom = null;
                     }
                     _tmpLastMessage.setFrom(_tmpFrom);
                     _tmpLastMessage.setStatus(_tmpStatus);
                  }
                  // Constructor order differs from the column order: disable comes before
                  // lastMessage and isActive comes last, so the arguments must follow the
                  // constructor and not the table.
                  _item = new Contact(_tmpIdContact, _tmpEvent, _tmpContactId, _tmpTenantId, _tmpName, _tmpIcon, _tmpNickname, _tmpNicknameAvi, _tmpMessagesUnread, _tmpDisable, _tmpLastMessage, _tmpIsActive);
                  _result.add(_item);
               }
               return _result;
            } finally {
               // Closing here frees the cursor even when a column lookup throws partway through
               // mapping.
               _cursor.close();
            }
         }
      });
   }

   /**
    * Runs synchronously on the calling thread and returns the first matching row as a Contact, or
    * null when nothing matches.
    */
   @Override
   public Contact getContact(final String contactId) {
      final String _sql = "SELECT * FROM Contact WHERE Contact.contactId = ?";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      // A null contactId is bound as NULL; in SQL a comparison with NULL is never true, so that
      // call always returns null.
      if (contactId == null) {
         _statement.bindNull(1);
      } else {
         _statement.bindString(1, contactId);
      }
      // Guards against blocking use inside a suspending transaction before the query runs.
      __db.assertNotSuspendingTransaction();
      // Unlike load, this query object is released in the finally block as soon as the result is
      // built, since it is used only once.
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
         final int _cursorIndexOfIdContact = CursorUtil.getColumnIndexOrThrow(_cursor, "idContact");
         // The name is produced by decodeString from a byte array and an offset taken from a
         // platform call with fixed inputs; a name that matches no column makes this method throw.
         final int _cursorIndexOfEvent = CursorUtil.getColumnIndexOrThrow(_cursor, decodeString(new byte[]{-124, -125, -127, -126, -127}, 127 - KeyEvent.getDeadChar(0, 0), null, null).intern());
         final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contactId");
         final int _cursorIndexOfTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "tenantId");
         final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
         final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
         final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
         final int _cursorIndexOfNicknameAvi = CursorUtil.getColumnIndexOrThrow(_cursor, "nicknameAvi");
         final int _cursorIndexOfMessagesUnread = CursorUtil.getColumnIndexOrThrow(_cursor, "messagesUnread");
         final int _cursorIndexOfDisable = CursorUtil.getColumnIndexOrThrow(_cursor, "disable");
         final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
         final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msgId");
         final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
         // The packed position is used only to compute the offset passed to decodeString on the
         // next line.
         final long _packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
         // Built the same way as the earlier decoded lookup but from a different byte array; every
         // byte plus offset must land within the six-entry table or decodeString throws
         // ArrayIndexOutOfBoundsException.
         final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, decodeString(new byte[]{-127, -122, -123, -124}, (_packedPosition < 0L ? -1 : (_packedPosition == 0L ? 0 : 1)) + 128, null, null).intern());
         final int _cursorIndexOfTo = CursorUtil.getColumnIndexOrThrow(_cursor, "to");
         final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "from");
         final int _cursorIndexOfDelivered = CursorUtil.getColumnIndexOrThrow(_cursor, "delivered");
         final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "read");
         final int _cursorIndexOfReceived = CursorUtil.getColumnIndexOrThrow(_cursor, "received");
         final Contact _result;
         // Only the first row is mapped; when several rows share the contactId, the rest are
         // ignored.
         if (_cursor.moveToFirst()) {
            final long _tmpIdContact;
            _tmpIdContact = _cursor.getLong(_cursorIndexOfIdContact);
            final String _tmpEvent;
            if (_cursor.isNull(_cursorIndexOfEvent)) {
               _tmpEvent = null;
            } else {
               _tmpEvent = _cursor.getString(_cursorIndexOfEvent);
            }
            final String _tmpContactId;
            if (_cursor.isNull(_cursorIndexOfContactId)) {
               _tmpContactId = null;
            } else {
               _tmpContactId = _cursor.getString(_cursorIndexOfContactId);
            }
            final String _tmpTenantId;
            if (_cursor.isNull(_cursorIndexOfTenantId)) {
               _tmpTenantId = null;
            } else {
               _tmpTenantId = _cursor.getString(_cursorIndexOfTenantId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
               _tmpName = null;
            } else {
               _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpIcon;
            if (_cursor.isNull(_cursorIndexOfIcon)) {
               _tmpIcon = null;
            } else {
               _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
            }
            final String _tmpNickname;
            if (_cursor.isNull(_cursorIndexOfNickname)) {
               _tmpNickname = null;
            } else {
               _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
            }
            final String _tmpNicknameAvi;
            if (_cursor.isNull(_cursorIndexOfNicknameAvi)) {
               _tmpNicknameAvi = null;
            } else {
               _tmpNicknameAvi = _cursor.getString(_cursorIndexOfNicknameAvi);
            }
            final String _tmpMessagesUnread;
            if (_cursor.isNull(_cursorIndexOfMessagesUnread)) {
               _tmpMessagesUnread = null;
            } else {
               _tmpMessagesUnread = _cursor.getString(_cursorIndexOfMessagesUnread);
            }
            final boolean _tmpDisable;
            _tmpDisable = _cursor.getInt(_cursorIndexOfDisable) != 0;
            final boolean _tmpIsActive;
            _tmpIsActive = _cursor.getInt(_cursorIndexOfIsActive) != 0;
            final LastMessage _tmpLastMessage;
            // The same all-columns-NULL test as in load, written as its negation: any one non-NULL
            // embedded column produces a LastMessage.
            if (!_cursor.isNull(_cursorIndexOfMsgId) || !_cursor.isNull(_cursorIndexOfText) || !_cursor.isNull(_cursorIndexOfType) || !_cursor.isNull(_cursorIndexOfTo) || !_cursor.isNull(_cursorIndexOfFrom) || !_cursor.isNull(_cursorIndexOfDelivered) || !_cursor.isNull(_cursorIndexOfRead) || !_cursor.isNull(_cursorIndexOfReceived)) {
               final StatusMessage _tmpStatus;
               if (_cursor.isNull(_cursorIndexOfDelivered) && _cursor.isNull(_cursorIndexOfRead) && _cursor.isNull(_cursorIndexOfReceived)) {
                  _tmpStatus = null;
               } else {
                  _tmpStatus = new StatusMessage();
                  final String _tmpDelivered;
                  if (_cursor.isNull(_cursorIndexOfDelivered)) {
                     _tmpDelivered = null;
                  } else {
                     _tmpDelivered = _cursor.getString(_cursorIndexOfDelivered);
                  }
                  _tmpStatus.setDelivered(_tmpDelivered);
                  final String _tmpRead;
                  if (_cursor.isNull(_cursorIndexOfRead)) {
                     _tmpRead = null;
                  } else {
                     _tmpRead = _cursor.getString(_cursorIndexOfRead);
                  }
                  _tmpStatus.setRead(_tmpRead);
                  final String _tmpReceived;
                  if (_cursor.isNull(_cursorIndexOfReceived)) {
                     _tmpReceived = null;
                  } else {
                     _tmpReceived = _cursor.getString(_cursorIndexOfReceived);
                  }
                  _tmpStatus.setReceived(_tmpReceived);
               }
               _tmpLastMessage = new LastMessage();
               final String _tmpMsgId;
               if (_cursor.isNull(_cursorIndexOfMsgId)) {
                  _tmpMsgId = null;
               } else {
                  _tmpMsgId = _cursor.getString(_cursorIndexOfMsgId);
               }
               _tmpLastMessage.setMsgId(_tmpMsgId);
               final String _tmpText;
               if (_cursor.isNull(_cursorIndexOfText)) {
                  _tmpText = null;
               } else {
                  _tmpText = _cursor.getString(_cursorIndexOfText);
               }
               _tmpLastMessage.setText(_tmpText);
               final String _tmpType;
               if (_cursor.isNull(_cursorIndexOfType)) {
                  _tmpType = null;
               } else {
                  _tmpType = _cursor.getString(_cursorIndexOfType);
               }
               _tmpLastMessage.setType(_tmpType);
               final String _tmpTo;
               if (_cursor.isNull(_cursorIndexOfTo)) {
                  _tmpTo = null;
               } else {
                  _tmpTo = _cursor.getString(_cursorIndexOfTo);
               }
               _tmpLastMessage.setTo(_tmpTo);
               final String _tmpFrom;
               if (_cursor.isNull(_cursorIndexOfFrom)) {
                  _tmpFrom = null;
               } else {
                  _tmpFrom = _cursor.getString(_cursorIndexOfFrom);
               }
               _tmpLastMessage.setFrom(_tmpFrom);
               _tmpLastMessage.setStatus(_tmpStatus);
            } else {
               _tmpLastMessage = null;
            }
            // Same constructor argument order as in load, with disable before lastMessage and
            // isActive last.
            _result = new Contact(_tmpIdContact, _tmpEvent, _tmpContactId, _tmpTenantId, _tmpName, _tmpIcon, _tmpNickname, _tmpNicknameAvi, _tmpMessagesUnread, _tmpDisable, _tmpLastMessage, _tmpIsActive);
         } else {
            // No matching row is reported as null, not as an exception.
            _result = null;
         }
         return _result;
      } finally {
         _cursor.close();
         // The query object goes back to Room's pool only after the cursor is closed.
         _statement.release();
      }
   }

   /**
    * An empty list means this DAO relies on no type converters; every column maps directly to a
    * String, long or boolean.
    */
   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }

   /**
    * When true, decodeString reads its indices from the byte array argument and ignores the other
    * two arrays.
    */
   private static boolean decodeFlagOne = true;

   /**
    * Six-entry lookup table for decodeString, so each computed index must be between 0 and 5.
    */
   private static char[] decodeCharTable = {'\u00c5', '\u00d6', '\u00ce', '\u00d4', '\u00d9', '\u00d0'};

   /** Subtracted from each looked-up table char. */
   private static int decodeShift = 96;

   /**
    * Checked only when decodeFlagOne is false; it then selects the char array argument over the
    * int array.
    */
   private static boolean decodeFlagThree = true;

   /**
    * Nine-entry table read by decodeStringFromInts at position plus offset, so offset plus length
    * must not exceed nine.
    */
   private static char[] xorCharTable = {'e', '\ude01', '\ubc8b', '\u9b0b', '\u79a8', '\ue9e3', '\u3799', '\u5509',
         '\u7297'};

   /**
    * Multiplied by each character's position before the XOR, so every position gets a different
    * mask; only the low 16 bits survive the final cast to char.
    */
   private static long xorKey = -179089076699341193L;

   // Builds a string by walking the index array backwards and mapping each entry through the char table.
   private static String decodeString(byte[] bytes, int offset, char[] chars, int[] ints) {
      // The lock is needed because the loop length and counter live in shared static fields of
      // DecodeState, and two threads decoding at once would corrupt each other's loop.
      synchronized (DecodeState.lock) {
         char[] charCounts = decodeCharTable;
         int counts = decodeShift;
         // In this branch each byte is added to offset to form a table index, while the other two
         // branches subtract offset from their array values.
         if (decodeFlagOne) {
            DecodeState.length = bytes.length;
            char[] result = new char[DecodeState.length];
            for (DecodeState.index = 0; DecodeState.index < DecodeState.length; ++DecodeState.index) {
               // Output position i reads input position length-1-i, so the result comes out in
               // reverse input order, and decodeShift is subtracted from the char found in the
               // table.
               int tmp = charCounts[bytes[DecodeState.length - 1 - DecodeState.index] + offset] - counts;
               result[DecodeState.index] = (char) tmp;
            }
            return new String(result);
         }
         // Reached only with decodeFlagOne false; the chars argument must then be non-null or its
         // length lookup throws NullPointerException.
         if (decodeFlagThree) {
            DecodeState.length = chars.length;
            char[] result = new char[DecodeState.length];
            for (DecodeState.index = 0; DecodeState.index < DecodeState.length; ++DecodeState.index) {
               int tmp = charCounts[chars[DecodeState.length - 1 - DecodeState.index] - offset] - counts;
               result[DecodeState.index] = (char) tmp;
            }
            return new String(result);
         }
         // Fallback when both flags are false; it reads the int array in the same reversed,
         // offset-subtracted way.
         DecodeState.length = ints.length;
         char[] result = new char[DecodeState.length];
         for (DecodeState.index = 0; DecodeState.index < DecodeState.length; ++DecodeState.index) {
            int tmp = charCounts[ints[DecodeState.length - 1 - DecodeState.index] - offset] - counts;
            result[DecodeState.index] = (char) tmp;
         }
         return new String(result);
      }
   }

   // Builds a string of the given length by XOR-ing table chars with a position-dependent key.
   private static String decodeStringFromInts(int length, int offset, char key) {
      // Guards the shared static loop counter in DecodeState2 so concurrent calls do not
      // interleave positions.
      synchronized (DecodeState2.lock) {
         char[] result = new char[length];
         // The counter is reset first because it is a shared static field that still holds the
         // value from the previous call.
         DecodeState2.index = 0;
         while (DecodeState2.index < length) {
            // At position 0 the product with xorKey is zero, so the first char is just the table
            // entry XOR key; later positions also mix in position times xorKey, truncated to 16
            // bits by the char cast.
            result[DecodeState2.index] = (char) (int) (xorCharTable[DecodeState2.index + offset] ^ DecodeState2.index * xorKey ^ key);
            DecodeState2.index++;
         }
         return new String(result);
      }
   }
}
