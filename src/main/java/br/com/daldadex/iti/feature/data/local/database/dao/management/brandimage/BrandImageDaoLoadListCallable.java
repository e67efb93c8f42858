/*
 * Runs one prepared Room query and maps every result row into a BrandImageEntity, keeping cursor
 * order. call delegates to queryEntities. queryEntities sizes the list from the row count, reads
 * brandId and value as nullable strings, and closes the cursor and releases the query in a finally
 * block. The value column's name is built at runtime by decodeString under a shared lock.
 */
package br.com.daldadex.iti.feature.data.local.database.dao.management.brandimage;

import android.database.Cursor;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import br.com.daldadex.iti.feature.data.local.entity.management.BrandImageEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import decoding.DecodeState2;

// The static counters are obfuscation padding; the guarded null dereference never triggers.
class BrandImageDaoLoadListCallable implements Callable<List<BrandImageEntity>> {
  private static int rotationCounter = 0;

  private static int rotationIndex = 1;

  /**
   * No constructor sets this field or query, so both must be assigned before call; otherwise
   * queryEntities fails on its first line.
   */
  BrandImageDao_Impl daoImpl;

  RoomSQLiteQuery query;

  /**
   * Returns an empty list, not null, when the query matches no rows.
   */
  public List<BrandImageEntity> queryEntities() throws Exception {
    final Cursor _cursor = DBUtil.query(daoImpl.database, query, false, null);
    final List<BrandImageEntity> _result;
    try {
      final int _cursorIndexOfBrandId = CursorUtil.getColumnIndexOrThrow(_cursor, "brandId");
      // The value column name is produced at runtime by decodeString and interned before the
      // lookup.
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, decodeString(5 - (ViewConfiguration.getJumpTapTimeout() >> 16), TextUtils.indexOf("", '0', 0, 0) + 1, (char)(4875 - Long.signum(ViewConfiguration.getZoomControlsTimeout()))).intern());
      // Pre-sizing the list to getCount avoids regrowing it while rows are appended.
      _result = new ArrayList<BrandImageEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        rotationCounter = (rotationIndex + 97) % 128;
        int i = (rotationIndex + 97) % 2;
        final String _tmpBrandId;
        if (_cursor.isNull(_cursorIndexOfBrandId)) {
          _tmpBrandId = null;
        } else {
          _tmpBrandId = _cursor.getString(_cursorIndexOfBrandId);
        }
        final String _tmpValue;
        // A non-null value yields 1, so the string is read; a NULL value yields 0 and stores null.
        if ((_cursor.isNull(_cursorIndexOfValue) ? 0 : 1) != 0) {
          _tmpValue = _cursor.getString(_cursorIndexOfValue);
        } else {
          rotationIndex = (rotationCounter + 21) % 128;
          int i2 = (rotationCounter + 21) % 2;
          _tmpValue = null;
        }
        _result.add(new BrandImageEntity(_tmpBrandId,_tmpValue));
      }
    } finally {
      // Always runs, so the cursor closes and the query is released even if a lookup or a read
      // throws.
      _cursor.close();
      query.release();
    }
    rotationIndex = (rotationCounter + 33) % 128;
    if ((rotationCounter + 33) % 2 == 0) {
      ((BrandImageDaoLoadListCallable) null).superHashCode();
    }
    return _result;
  }

  @Override
  public List<BrandImageEntity> call() throws Exception {
    rotationIndex = (rotationCounter + 79) % 128;
    final int i = (rotationCounter + 79) % 2;
    final List<BrandImageEntity> callResult = queryEntities();
    rotationCounter = (rotationIndex + 3) % 128;
    int i2 = (rotationIndex + 3) % 2;
    return callResult;
  }

  private int superHashCode() {
    return super.hashCode();
  }

  private static char[] decodeChars = {};

  private static long decodeMultiplier = -2575539691111393430L;

  /**
   * Holds DecodeState2.lock because index is a shared static field. Each output character k is
   * decodeChars[k + i] XORed with k times decodeMultiplier and with j, then truncated to a char.
   * At k = 0 the multiplier term is 0, so the first character is simply decodeChars[i] ^ j.
   */
  private static String decodeString(int length, int i, char j) {
    synchronized (DecodeState2.lock) {
      char[] dst = new char[length];
      for (DecodeState2.index = 0; DecodeState2.index < length; DecodeState2.index++) {
        int idx = DecodeState2.index + i;
        char c = decodeChars[idx];
        long n = DecodeState2.index;
        long n2 = n * decodeMultiplier;
        int i2 = (int)(c ^ n2 ^ j);
        dst[DecodeState2.index] = (char)i2;
      }
      String s = new String(dst);
      return s;
    }
  }
}
