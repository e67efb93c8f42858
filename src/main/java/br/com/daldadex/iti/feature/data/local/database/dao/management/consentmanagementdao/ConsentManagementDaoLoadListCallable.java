/*
 * Runs one prepared Room query and maps every result row into a ConsentManagementEntity with
 * fourteen fields, keeping cursor order. call delegates to queryEntities. queryEntities resolves
 * all column indices before the first row, reads the nullable text and id columns behind isNull
 * checks, and turns the two integer flags into booleans. Two column names are built at runtime by
 * decodeString, which holds a shared lock while it uses static state. The cursor is closed and the
 * query released in a finally block whether mapping succeeds or throws.
 */
package br.com.daldadex.iti.feature.data.local.database.dao.management.consentmanagementdao;

import android.database.Cursor;
import android.graphics.Color;
import android.media.AudioTrack;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import br.com.daldadex.iti.feature.data.local.entity.management.ConsentManagementEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import decoding.DecodeState4;

// The static counters are obfuscation padding; the guarded failures below never trigger.
class ConsentManagementDaoLoadListCallable implements Callable<List<ConsentManagementEntity>> {
  private static int rotationCounter = 0;

  private static int rotationIndex = 1;

  /**
   * Has no constructor assignment, so this field and query must both be set before call;
   * queryEntities dereferences them first.
   */
  ConsentManagementDao_Impl daoImpl;

  RoomSQLiteQuery query;

  /**
   * An empty result gives an empty list, never null.
   */
  public List<ConsentManagementEntity> queryEntities() throws Exception {
    // The cursor is read in place, with no copy and no cancellation signal, which is why the
    // finally block below must close it.
    final Cursor _cursor = DBUtil.query(daoImpl.database, query, false, null);
    try {
      // Resolving every index up front means a missing column throws IllegalArgumentException
      // before any entity is built.
      final int _cursorIndexOfEntityId = CursorUtil.getColumnIndexOrThrow(_cursor, "");
      final int _cursorIndexOfBrandConsentGroupFk = CursorUtil.getColumnIndexOrThrow(_cursor, "idBrandConsentGroup");
      final int _cursorIndexOfBrandName = CursorUtil.getColumnIndexOrThrow(_cursor, "brandName");
      final int _cursorIndexOfDraftId = CursorUtil.getColumnIndexOrThrow(_cursor, "draftId");
      // This column name comes from decodeString. MeasureSpec.getSize(0) is 0, so the rotation
      // argument is 6, and the pressed-state duration shifted right by 16 is 0 for durations under
      // 65536 ms, so the offset is 256.
      final int _cursorIndexOfConsentId = CursorUtil.getColumnIndexOrThrow(_cursor, decodeString(9 - KeyEvent.keyCodeFromString(""), (ViewConfiguration.getPressedStateDuration() >> 16) + 256, true, new char[] {  }, 6 - View.MeasureSpec.getSize(0)).intern());
      final int _cursorIndexOfBrandId = CursorUtil.getColumnIndexOrThrow(_cursor, "brandId");
      final int _cursorIndexOfRevokedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "revokedDate");
      final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creationDate");
      final float minVolume = AudioTrack.getMinVolume();
      // For this name, Color.red(0) is 0, so the length is 6. AudioTrack.getMinVolume() returns
      // 0.0, so the sign term is 0 and the offset is 265. The fling velocity shifted right by 16
      // is 0 for values under 65536, so the rotation is 5.
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, decodeString(Color.red(0) + 6, (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 265, true, new char[] {  }, 5 + (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern());
      final int _cursorIndexOfExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expirationDate");
      final int _cursorIndexOfIsAboutToExpire = CursorUtil.getColumnIndexOrThrow(_cursor, "isAboutToExpire");
      final int _cursorIndexOfExpirationCountdownMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "expirationCountdownMessage");
      final int _cursorIndexOfDoesNotExpire = CursorUtil.getColumnIndexOrThrow(_cursor, "doesNotExpire");
      final int _cursorIndexOfDoesNotExpireMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "doesNotExpireMessage");
      // Sized from getCount, so appending rows never regrows the list.
      final List<ConsentManagementEntity> _result = new ArrayList<ConsentManagementEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Long _tmpEntityId;
        // The id is boxed as a Long so that a NULL id stays null instead of reading as 0.
        if ((_cursor.isNull(_cursorIndexOfEntityId) ? 0 : 1) != 0) {
          _tmpEntityId = _cursor.getLong(_cursorIndexOfEntityId);
        } else {
          rotationCounter = (rotationIndex + 77) % 128;
          if ((rotationIndex + 77) % 2 != 0) {
            int length = ((Object[]) null).length;
          }
          _tmpEntityId = null;
        }
        final String _tmpBrandConsentGroupFk;
        // Each text column maps NULL to null and anything else to the stored string; the same
        // pattern repeats for every String field below.
        if (!_cursor.isNull(_cursorIndexOfBrandConsentGroupFk)) {
          _tmpBrandConsentGroupFk = _cursor.getString(_cursorIndexOfBrandConsentGroupFk);
        } else {
          rotationIndex = (rotationCounter + 105) % 128;
          int i2 = (rotationCounter + 105) % 2;
          _tmpBrandConsentGroupFk = null;
        }
        final String _tmpBrandName;
        if (!_cursor.isNull(_cursorIndexOfBrandName)) {
          _tmpBrandName = _cursor.getString(_cursorIndexOfBrandName);
          rotationIndex = (rotationCounter + 43) % 128;
          int i3 = (rotationCounter + 43) % 2;
        } else {
          _tmpBrandName = null;
        }
        final String _tmpDraftId;
        if (!_cursor.isNull(_cursorIndexOfDraftId)) {
          _tmpDraftId = _cursor.getString(_cursorIndexOfDraftId);
        } else {
          rotationCounter = (rotationIndex + 31) % 128;
          int i4 = (rotationIndex + 31) % 2;
          _tmpDraftId = null;
        }
        final String _tmpConsentId;
        // The consent id is read from the column whose name decodeString built above.
        if (!_cursor.isNull(_cursorIndexOfConsentId)) {
          _tmpConsentId = _cursor.getString(_cursorIndexOfConsentId);
        } else {
          rotationCounter = (rotationIndex + 43) % 128;
          if ((rotationIndex + 43) % 2 != 0) {
            int length = ((Object[]) null).length;
          }
          _tmpConsentId = null;
        }
        final String _tmpBrandId;
        if (_cursor.isNull(_cursorIndexOfBrandId)) {
          _tmpBrandId = null;
        } else {
          _tmpBrandId = _cursor.getString(_cursorIndexOfBrandId);
        }
        final String _tmpRevokedDate;
        if ((_cursor.isNull(_cursorIndexOfRevokedDate) ? 0 : 1) != 0) {
          _tmpRevokedDate = _cursor.getString(_cursorIndexOfRevokedDate);
        } else {
          _tmpRevokedDate = null;
        }
        final String _tmpCreationDate;
        if (!_cursor.isNull(_cursorIndexOfCreationDate)) {
          _tmpCreationDate = _cursor.getString(_cursorIndexOfCreationDate);
        } else {
          _tmpCreationDate = null;
        }
        final String _tmpStatus;
        // The status string is read through the second runtime-built column name.
        if (!_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        } else {
          rotationCounter = (rotationIndex + 41) % 128;
          int i5 = (rotationIndex + 41) % 2;
          _tmpStatus = null;
        }
        final String _tmpExpirationDate;
        if ((_cursor.isNull(_cursorIndexOfExpirationDate) ? 0 : 1) != 0) {
          _tmpExpirationDate = _cursor.getString(_cursorIndexOfExpirationDate);
        } else {
          _tmpExpirationDate = null;
        }
        final boolean _tmpIsAboutToExpire;
        final int _tmp;
        // The flag column gets no null check: getInt is read directly, and any nonzero value
        // becomes true.
        _tmp = _cursor.getInt(_cursorIndexOfIsAboutToExpire);
        _tmpIsAboutToExpire = _tmp != 0;
        final String _tmpExpirationCountdownMessage;
        if (!_cursor.isNull(_cursorIndexOfExpirationCountdownMessage)) {
          _tmpExpirationCountdownMessage = _cursor.getString(_cursorIndexOfExpirationCountdownMessage);
        } else {
          _tmpExpirationCountdownMessage = null;
        }
        final boolean _tmpDoesNotExpire;
        final int _tmp_1;
        // Same integer-to-boolean rule as isAboutToExpire: only a stored 0 gives false.
        _tmp_1 = _cursor.getInt(_cursorIndexOfDoesNotExpire);
        _tmpDoesNotExpire = _tmp_1 != 0;
        final String _tmpDoesNotExpireMessage;
        if (!_cursor.isNull(_cursorIndexOfDoesNotExpireMessage)) {
          _tmpDoesNotExpireMessage = _cursor.getString(_cursorIndexOfDoesNotExpireMessage);
        } else {
          rotationIndex = (rotationCounter + 77) % 128;
          if ((rotationCounter + 77) % 2 == 0) {
            int i6 = 7 / 0;
          }
          _tmpDoesNotExpireMessage = null;
        }
        // Arguments follow constructor order. Several neighbours are Strings, so a swap here would
        // compile but put values in the wrong fields.
        _result.add(new ConsentManagementEntity(_tmpEntityId,_tmpBrandConsentGroupFk,_tmpBrandName,_tmpDraftId,_tmpConsentId,_tmpBrandId,_tmpRevokedDate,_tmpCreationDate,_tmpStatus,_tmpExpirationDate,_tmpIsAboutToExpire,_tmpExpirationCountdownMessage,_tmpDoesNotExpire,_tmpDoesNotExpireMessage));
      }
      return _result;
    } finally {
      // Closes the cursor and releases the query on both the normal return and any exception.
      _cursor.close();
      query.release();
    }
  }

  @Override
  public List<ConsentManagementEntity> call() throws Exception {
    rotationIndex = (rotationCounter + 33) % 128;
    final int i = (rotationCounter + 33) % 2;
    final List<ConsentManagementEntity> callResult = queryEntities();
    if (i == 0) {
      ((ConsentManagementDaoLoadListCallable) null).superHashCode();
    }
    return callResult;
  }

  private int superHashCode() {
    return super.hashCode();
  }

  /**
   * decodeString subtracts this from each character after adding offset; an offset of 256, for
   * example, raises each character by 103.
   */
  private static int scrambleShift = 153;

  /**
   * Serialized on DecodeState4.lock because index, current and shift are shared statics. Each
   * character becomes key[k] + offset - scrambleShift. If shift is positive, the array is rotated
   * left by shift places, so "abcdef" with shift 2 becomes "cdefab". If reverse is set, the array
   * is then flipped, so "cdefab" becomes "bafedc".
   */
  private static String decodeString(int length, int offset, boolean reverse, char[] key, int shift) {
    synchronized (DecodeState4.lock) {
      char[] tmp = new char[length];
      for (DecodeState4.index = 0; DecodeState4.index < length; DecodeState4.index++) {
        DecodeState4.current = key[DecodeState4.index];
        char scrambled = (char)(DecodeState4.current + offset);
        tmp[DecodeState4.index] = (char)(scrambled - scrambleShift);
      }
      if (shift > 0) {
        DecodeState4.shift = shift;
        char[] shifted = new char[length];
        System.arraycopy(tmp, 0, shifted, 0, length);
        System.arraycopy(shifted, 0, tmp, length - DecodeState4.shift, DecodeState4.shift);
        System.arraycopy(shifted, DecodeState4.shift, tmp, 0, length - DecodeState4.shift);
      }
      if (reverse) {
        char[] reversed = new char[length];
        for (DecodeState4.index = 0; DecodeState4.index < length; DecodeState4.index++) {
          reversed[DecodeState4.index] = tmp[(length - DecodeState4.index) - 1];
        }
        tmp = reversed;
      }
      String result = new String(tmp);
      return result;
    }
  }
}
