/*
 * Reads and writes `Welcome` rows through Room. Each write runs in its own transaction on the
 * shared `RoomDatabase`. The two reads return `LiveData` registered on the `Welcome` table, so
 * their `Callable` runs again after any change to that table. The contact read gets its column
 * names from a local block decoder, turns the first matching row into a `Welcome` and delivers
 * null when no row matches.
 */
package itau.com.avimessenger.feature.contact.dao;

import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import itau.com.avimessenger.feature.contact.model.data.Welcome;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import crypto.CipherState2;

public final class WelcomeDao_Impl extends WelcomeDao {
  /**
   * The database behind every statement here; each write first asserts it is not inside a
   * suspending transaction and then opens its own.
   */
  final RoomDatabase __db;

  private final EntityInsertionAdapter<Welcome> __insertionAdapterOfWelcome;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public WelcomeDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // The adapter compiles its INSERT once and reuses it for every entity passed to `insert`.
    this.__insertionAdapterOfWelcome = new EntityInsertionAdapter<Welcome>(__db) {
      @Override
      public String createQuery() {
        // `nullif(?, 0)` turns an id of 0 into NULL so SQLite assigns a fresh rowid. OR REPLACE
        // overwrites a row that has the same id. Example: id 0 adds a new row, while id 7 replaces
        // row 7.
        return "INSERT OR REPLACE INTO `Welcome` (`id`,`title`,`subtitle`,`type`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Welcome value) {
        bindWelcome(stmt, value);
      }

      public void bindWelcome(SupportSQLiteStatement stmt, Welcome value) {
        // Each nullable string is bound with `bindNull` when absent, so a missing title, subtitle
        // or type is stored as SQL NULL.
        stmt.bindLong(1, value.getId());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getSubtitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSubtitle());
        }
        if (value.getType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getType());
        }
      }

    };
    // Holds one compiled DELETE; `acquire` hands it out and `release` returns it for reuse.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Welcome";
        return _query;
      }
    };
  }

  @Override
  public void insertWelcome(final Welcome... welcome) {
    // The whole varargs batch shares one transaction. If any row throws, `endTransaction` runs
    // without `setTransactionSuccessful`, so every row of the batch is rolled back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfWelcome.insert(welcome);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released after `endTransaction` in
    // `finally`, so it goes back to the cache even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public LiveData<Welcome> loadWelcomeToContact() {
    final String _sql = "SELECT * FROM Welcome where type == 'contact'";
    // The query takes no bind arguments. It is released in `finalize` rather than after each run,
    // because `LiveData` calls `call` again on every table change.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // `false` means the query is not wrapped in a transaction. The table array tells the tracker
    // which changes should rerun the `Callable`.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Welcome"}, false, new Callable<Welcome>() {
      // Opaque branch counters; some paths throw on purpose.
      private static int branchState;
      private static int branchToggle = 1;
      private static int[] keySchedule = {};

      @Override
      public Welcome call() throws Exception {
        int i1 = branchState + 123;
        branchToggle = i1 % 128;
        final Welcome welcome = loadWelcome();
        if (i1 % 2 == 0) {
          int trap = 65 / 0;
        }
        return welcome;
      }

      public Welcome loadWelcome() {
        // `false` asks for the cursor as returned, without copying it; null means no cancellation
        // signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
          // Column indexes are looked up by name on every run. `getColumnIndexOrThrow` throws
          // `IllegalArgumentException` if a decoded name is not among the result columns.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor,
              decode((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 1,
              new int[]{}).intern());
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor,
              decode(Drawable.resolveOpacity(0, 0) + 5,
              new int[]{}).intern());
          final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor,
              decode(4 - TextUtils.getCapsMode("", 0, 0), new int[]{}).intern());
          final Welcome _result;
          // Only the first row is mapped and any further contact rows are ignored. An empty result
          // leaves `_result` null, and observers receive null.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              int i2 = branchState + 113;
              branchToggle = i2 % 128;
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpSubtitle;
            if (_cursor.isNull(_cursorIndexOfSubtitle)) {
              int i2 = branchToggle + 119;
              branchState = i2 % 128;
              if (i2 % 2 != 0) {
                int trap = 86 / 0;
              }
              _tmpSubtitle = null;
            } else {
              _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
              int i2 = branchState + 89;
              branchToggle = i2 % 128;
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            _result = new Welcome(_tmpId,_tmpTitle,_tmpSubtitle,_tmpType);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing in `finally` frees the cursor whether mapping returns or throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        int i = branchToggle + 13;
        branchState = i % 128;
        // Returns the query object to the `RoomSQLiteQuery` pool once this `Callable` is
        // collected.
        _statement.release();
        int i2 = branchState + 27;
        branchToggle = i2 % 128;
      }

      // Decodes a string from packed 32-bit blocks through a 16-round Feistel network.
      private static String decode(int length, int[] data) {
        String s;
        // Working values live in static `CipherState2` fields, so the lock keeps concurrent
        // callers from overwriting each other's state.
        synchronized (CipherState2.lock) {
          char[] block = new char[4];
          // Each pair of ints yields four chars, so the buffer holds twice as many chars as `data`
          // has ints.
          char[] chars = new char[data.length << 1];
          // The schedule is cloned so that `prepareKeys` works on a copy and the static array is
          // left untouched.
          int[] keys = (int[]) keySchedule.clone();
          CipherState2.position = 0;
          while (CipherState2.position < data.length) {
            // Each pass reads `data[position]` and `data[position + 1]` and splits every int into
            // its high and low 16 bits.
            block[0] = (char) (data[CipherState2.position] >> 16);
            block[1] = (char) data[CipherState2.position];
            block[2] = (char) (data[CipherState2.position + 1] >> 16);
            block[3] = (char) data[CipherState2.position + 1];
            CipherState2.left = (block[0] << 16) + block[1];
            CipherState2.right = (block[2] << 16) + block[3];
            CipherState2.prepareKeys(keys);
            for (int round = 0; round < 16; round++) {
              CipherState2.right = CipherState2.roundFunction(CipherState2.left ^= keys[round]) ^ CipherState2.right;
              int swap = CipherState2.left;
              CipherState2.left = CipherState2.right;
              CipherState2.right = swap;
            }
            // This swap undoes the last round's swap before the halves are whitened with
            // `keys[16]` and `keys[17]`.
            int swap = CipherState2.left;
            CipherState2.left = CipherState2.right;
            CipherState2.right = swap;
            CipherState2.right = swap ^ keys[16];
            CipherState2.left ^= keys[17];
            block[0] = (char) (CipherState2.left >>> 16);
            block[1] = (char) CipherState2.left;
            block[2] = (char) (CipherState2.right >>> 16);
            block[3] = (char) CipherState2.right;
            CipherState2.prepareKeys(keys);
            // Output for block index p lands at chars 2p through 2p+3. Example: position 2 fills
            // chars 4 to 7.
            chars[CipherState2.position << 1] = block[0];
            chars[(CipherState2.position << 1) + 1] = block[1];
            chars[(CipherState2.position << 1) + 2] = block[2];
            chars[(CipherState2.position << 1) + 3] = block[3];
            CipherState2.position += 2;
          }
          // `length` keeps only the leading chars of the decoded buffer.
          s = new String(chars, 0, length);
        }
        return s;
      }
    });
  }

  @Override
  public LiveData<Welcome> loadWelcomeToSubject() {
    // Same table registration as the contact query. Row mapping and releasing the statement belong
    // to `WelcomeDaoLoadWelcomeToSubjectCallable`, which receives this DAO and the query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Welcome where type == 'subject'", 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"Welcome"}, false, new WelcomeDaoLoadWelcomeToSubjectCallable(this, _statement));
  }

  /**
   * This DAO declares no type converters, so an empty list is returned.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
