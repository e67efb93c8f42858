/*
 * Runs one prepared Room query and turns the first row of its result into an InstitutionEntity, or
 * returns null when no row comes back. call passes straight to readEntity. readEntity looks up
 * every column index first, then reads each nullable column behind an isNull check. It converts
 * the brands text into a list through the DAO's type converters and maps the two integer flags to
 * booleans. The cursor is closed and the query released in a finally block, so each read releases
 * its query exactly once.
 */
package br.com.daldadex.iti.feature.data.local.database.dao.institution;

import android.database.Cursor;
import android.graphics.Color;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import br.com.daldadex.iti.feature.data.local.entity.institution.InstitutionEntity;

import java.util.List;
import java.util.concurrent.Callable;

import crypto.StringDecryptor;

/**
 * Pairs one DAO with one prepared query, so the read can be handed to anything that runs a
 * Callable, such as an executor.
 */
class InstitutionDaoLoadByBrandIdCallable implements Callable<InstitutionEntity> {
  /**
   * Static key that decode folds into every output character; all instances share it.
   */
  private static long decodeKey = -3753710993235877428L;

  // Obfuscation counters: lastSlot always stays odd and nextSlot even, so the parity-guarded branches never run.
  private static int nextSlot = 0;

  private static int lastSlot = 1;

  final RoomSQLiteQuery query;

  /**
   * Supplies the database the query runs on and the type converters used for the brands column.
   */
  final InstitutionDao_Impl dao;

  InstitutionDaoLoadByBrandIdCallable(InstitutionDao_Impl dao, RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  @Override
  public InstitutionEntity call() throws Exception {
    int slot = lastSlot + 57;
    nextSlot = slot % 128;
    InstitutionEntity entity;
    if (slot % 2 != 0) {
      entity = readEntity();
      int unused = 88 / 0;
    } else {
      entity = readEntity();
    }
    slot = nextSlot + 23;
    lastSlot = slot % 128;
    if (slot % 2 == 0) {
      ((InstitutionDaoLoadByBrandIdCallable) null).superHashCode();
    }
    return entity;
  }

  public InstitutionEntity readEntity() throws Exception {
    // Passing false for maybeCopy and null for the cancellation signal reads the live cursor
    // directly, and the read cannot be cancelled once started.
    final Cursor _cursor = DBUtil.query(dao.__db, query, false, null);
    try {
      // All indices are resolved before any row is read, so a renamed or missing column throws
      // IllegalArgumentException at once, and the finally block still closes the cursor.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "");
      final int _cursorIndexOfBrandId = CursorUtil.getColumnIndexOrThrow(_cursor, "brand_id");
      // This column name is produced at runtime by decode and interned, so it resolves to the
      // canonical String instance.
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, decode(Color.alpha(0), new char[]{}).intern());
      final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfRawImage = CursorUtil.getColumnIndexOrThrow(_cursor, "raw_image");
      final int _cursorIndexOfVectorImage = CursorUtil.getColumnIndexOrThrow(_cursor, "vector_image");
      final int _cursorIndexOfBrands = CursorUtil.getColumnIndexOrThrow(_cursor, "brands");
      final int _cursorIndexOfIsInternalBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "isInternalBrand");
      final int _cursorIndexOfIsAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "isAvailable");
      final InstitutionEntity _result;
      // moveToFirst returns false on an empty result, which selects the null branch; when several
      // rows match, only the first becomes the entity and the rest are ignored.
      if((_cursor.moveToFirst() ? 0 : 1) == 0) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpBrandId;
        if (_cursor.isNull(_cursorIndexOfBrandId)) {
          _tmpBrandId = null;
        } else {
          _tmpBrandId = _cursor.getString(_cursorIndexOfBrandId);
        }
        final String _tmpDescription;
        if ((_cursor.isNull(_cursorIndexOfDescription) ? 1 : 0) == 0) {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
          nextSlot = (lastSlot + 41) % 128;
        } else {
          _tmpDescription = null;
        }
        final String _tmpLink;
        if ((_cursor.isNull(_cursorIndexOfLink) ? 51 : 6) == 6) {
          _tmpLink = _cursor.getString(_cursorIndexOfLink);
        } else {
          _tmpLink = null;
          nextSlot = (lastSlot + 33) % 128;
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpRawImage;
        if (!_cursor.isNull(_cursorIndexOfRawImage)) {
          _tmpRawImage = _cursor.getString(_cursorIndexOfRawImage);
        } else {
          int slot = lastSlot + 39;
          nextSlot = slot % 128;
          if (slot % 2 != 0) {
            int unused = ((Object[]) null).length;
          }
          _tmpRawImage = null;
        }
        final Integer _tmpVectorImage;
        if (_cursor.isNull(_cursorIndexOfVectorImage)) {
          _tmpVectorImage = null;
        } else {
          // Kept as a boxed Integer so that a NULL column stays null instead of reading as 0.
          _tmpVectorImage = _cursor.getInt(_cursorIndexOfVectorImage);
          lastSlot = (nextSlot + 65) % 128;
        }
        final String _tmpBrands;
        if (_cursor.isNull(_cursorIndexOfBrands)) {
          _tmpBrands = null;
        } else {
          _tmpBrands = _cursor.getString(_cursorIndexOfBrands);
        }
        final List<String> _tmpBrands1;
        // The raw brands text, which may be null, goes to the DAO's converter, and the resulting
        // list is what the entity receives.
        _tmpBrands1 = dao.__roomTypeConverters.stringToList(_tmpBrands);
        final boolean _tmpIsInternalBrand;
        // SQLite has no boolean type, so the flag is stored as an integer: 0 maps to false, and
        // any other value, such as 1 or 2, maps to true.
        if (_cursor.getInt(_cursorIndexOfIsInternalBrand) == 0) {
          _tmpIsInternalBrand = false;
        } else {
          lastSlot = (nextSlot + 117) % 128;
          _tmpIsInternalBrand = true;
        }
        final boolean _tmpIsAvailable;
        // A nonzero value selects 58, which is not 48, so the flag becomes true; a stored 0
        // selects 48 and gives false.
        if ((_cursor.getInt(_cursorIndexOfIsAvailable) != 0 ? 58 : 48) == 48) {
          _tmpIsAvailable = false;
        } else {
          nextSlot = (lastSlot + 55) % 128;
          _tmpIsAvailable = true;
        }
        // The argument order follows the constructor's parameter order, which must stay aligned
        // with the values read above.
        _result = new InstitutionEntity(_tmpId,_tmpBrandId,_tmpDescription,_tmpLink,_tmpName,_tmpRawImage,_tmpVectorImage,_tmpBrands1,_tmpIsInternalBrand,_tmpIsAvailable);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs even when a column lookup or the converter throws, so the cursor never stays open and
      // the query is always released.
      _cursor.close();
      query.release();
    }
  }

  // Decodes an obfuscated string literal.
  private static String decode(int offset, char[] encoded) {
    // The whole decode runs under StringDecryptor.lock because index and position are shared
    // static fields. After unpack, the first four characters act as a rolling key. Each later
    // character is XORed with one of them (index mod 4) and with its position times decodeKey,
    // where position counts from 0 at index 4. For example, the character at index 5 uses chars[1]
    // and position 1. The result skips those first four key characters.
    String result;
    synchronized (StringDecryptor.lock) {
      char[] chars = StringDecryptor.unpack(decodeKey, encoded, offset);
      StringDecryptor.index = 4;
      while (StringDecryptor.index < chars.length) {
        StringDecryptor.position = StringDecryptor.index - 4;
        chars[StringDecryptor.index] = (char) (int) (chars[StringDecryptor.index] ^ chars[StringDecryptor.index % 4] ^ StringDecryptor.position * decodeKey);
        StringDecryptor.index++;
      }
      result = new String(chars, 4, chars.length - 4);
    }
    return result;
  }

  private int superHashCode() {
    return super.hashCode();
  }
}
