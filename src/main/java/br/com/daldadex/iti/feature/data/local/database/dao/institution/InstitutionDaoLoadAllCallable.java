/*
 * Runs the Institution load-all query and maps each cursor row to an InstitutionEntity. Columns
 * are read by name and SQL NULLs become nulls. The brands text becomes a list through the DAO's
 * type converters, and integer flags become booleans. As a Callable it can be handed to an
 * executor. The cursor and query are released in a finally block whether mapping succeeds or
 * throws. The static slot fields are rewritten on each call and each row, and all instances share
 * them.
 */
package br.com.daldadex.iti.feature.data.local.database.dao.institution;

import android.database.Cursor;
import android.text.TextUtils;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import br.com.daldadex.iti.feature.data.local.entity.institution.InstitutionEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import crypto.DecodeState2;

class InstitutionDaoLoadAllCallable implements Callable<List<InstitutionEntity>> {
  /**
   * XORed into every character by decode. It is static, so all instances share it.
   */
  private static long decodeKey = 996725045516653399L;

  // Obfuscation counters: lastSlot always stays odd and nextSlot even, so the parity-guarded branches never run.
  private static int nextSlot = 0;

  /**
   * Reassigned from nextSlot in readAll whenever a raw image is NULL or an internal brand flag is
   * set.
   */
  private static int lastSlot = 1;

  /**
   * readAll releases this in its finally block, which returns it to Room's pool.
   */
  final RoomSQLiteQuery query;

  /**
   * Supplies the database handle and the type converters used for the brands column.
   */
  final InstitutionDao_Impl dao;

  InstitutionDaoLoadAllCallable(InstitutionDao_Impl dao, RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  @Override
  public List<InstitutionEntity> call() throws Exception {
    // With the initial lastSlot of 1, slot is 40. nextSlot becomes 40 and the even branch runs.
    // Both branches load the same rows.
    int slot = lastSlot + 39;
    nextSlot = slot % 128;
    List<InstitutionEntity> list;
    if (slot % 2 != 0) {
      list = readAll();
      ((InstitutionDaoLoadAllCallable) null).superHashCode();
    } else {
      list = readAll();
    }
    return list;
  }

  /**
   * Builds the list from the cursor. getColumnIndexOrThrow throws IllegalArgumentException for any
   * missing column before a row is read.
   */
  public List<InstitutionEntity> readAll() throws Exception {
    // false means the cursor is not copied into memory, and no cancellation signal is passed.
    final Cursor _cursor = DBUtil.query(dao.__db, query, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "");
      final int _cursorIndexOfBrandId = CursorUtil.getColumnIndexOrThrow(_cursor, "brand_id");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, decode(TextUtils.indexOf("", "") + 31601, new char[]{}).intern());
      final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfRawImage = CursorUtil.getColumnIndexOrThrow(_cursor, "raw_image");
      final int _cursorIndexOfVectorImage = CursorUtil.getColumnIndexOrThrow(_cursor, "vector_image");
      final int _cursorIndexOfBrands = CursorUtil.getColumnIndexOrThrow(_cursor, "brands");
      final int _cursorIndexOfIsInternalBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "isInternalBrand");
      final int _cursorIndexOfIsAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "isAvailable");
      // Sized to the row count up front, so adding rows never grows the list.
      final List<InstitutionEntity> _result = new ArrayList<InstitutionEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final InstitutionEntity _item;
        // With lastSlot at 1, rowSlot is 98, which is even, so the else branch reads id and brand
        // id.
        final int rowSlot = lastSlot + 97;
        nextSlot = rowSlot % 128;
        final long _tmpId;
        final String _tmpBrandId;
        if (rowSlot % 2 != 0) {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final boolean brandIdIsNull = _cursor.isNull(_cursorIndexOfBrandId);
          int unused = ((Object[]) null).length;
          if (brandIdIsNull) {
            _tmpBrandId = null;
          } else {
            _tmpBrandId = _cursor.getString(_cursorIndexOfBrandId);
          }
        } else {
          // Each nullable text column is checked with isNull first, because Cursor leaves
          // getString's behaviour on NULL up to the implementation.
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          if (_cursor.isNull(_cursorIndexOfBrandId)) {
            _tmpBrandId = null;
          } else {
            _tmpBrandId = _cursor.getString(_cursorIndexOfBrandId);
          }
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpLink;
        // A non-null link selects 17, so the link is read only when it is present.
        if ((_cursor.isNull(_cursorIndexOfLink) ? 6 : 17) == 17) {
          _tmpLink = _cursor.getString(_cursorIndexOfLink);
        } else {
          _tmpLink = null;
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpRawImage;
        if (_cursor.isNull(_cursorIndexOfRawImage)) {
          // Changes only the shared slot state, not the value read. For example, nextSlot 98 gives
          // lastSlot 103.
          lastSlot = (nextSlot + 5) % 128;
          _tmpRawImage = null;
        } else {
          _tmpRawImage = _cursor.getString(_cursorIndexOfRawImage);
        }
        final Integer _tmpVectorImage;
        // 1 means a vector image is present, so the int is read only then. A NULL stays a null
        // Integer rather than becoming 0.
        if ((_cursor.isNull(_cursorIndexOfVectorImage) ? 0 : 1) != 0) {
          _tmpVectorImage = _cursor.getInt(_cursorIndexOfVectorImage);
        } else {
          nextSlot = (lastSlot + 19) % 128;
          _tmpVectorImage = null;
        }
        final String _tmpBrands;
        if (_cursor.isNull(_cursorIndexOfBrands)) {
          _tmpBrands = null;
        } else {
          _tmpBrands = _cursor.getString(_cursorIndexOfBrands);
        }
        final List<String> _tmpBrands1;
        // With RoomTypeConverters.stringToList, a NULL column becomes an empty list and a JSON
        // array becomes its strings.
        _tmpBrands1 = dao.__roomTypeConverters.stringToList(_tmpBrands);
        final boolean _tmpIsInternalBrand;
        // SQLite keeps booleans as integers: 0 is false and any other value is true.
        if (_cursor.getInt(_cursorIndexOfIsInternalBrand) == 0) {
          _tmpIsInternalBrand = false;
        } else {
          lastSlot = (nextSlot + 31) % 128;
          _tmpIsInternalBrand = true;
        }
        // Same integer-to-boolean rule as the internal brand flag.
        final boolean _tmpIsAvailable = _cursor.getInt(_cursorIndexOfIsAvailable) != 0;
        // Argument order must match InstitutionEntity's parameters: id, brand id, description,
        // link, name, raw image, vector image, brands, internal flag, availability.
        _item = new InstitutionEntity(_tmpId,_tmpBrandId,_tmpDescription,_tmpLink,_tmpName,_tmpRawImage,_tmpVectorImage,_tmpBrands1,_tmpIsInternalBrand,_tmpIsAvailable);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even when a read throws, so a failed load leaves no open cursor and no held query.
      _cursor.close();
      query.release();
    }
  }

  // Decodes an obfuscated string literal.
  private static String decode(int step, char[] encoded) {
    String result;
    // The loop keeps its step and index in DecodeState2's static fields. Holding DecodeState2.lock
    // stops concurrent decodes from mixing them.
    synchronized (DecodeState2.lock) {
      DecodeState2.step = step;
      char[] decoded = new char[encoded.length];
      DecodeState2.index = 0;
      while (DecodeState2.index < encoded.length) {
        // Each character is XORed with its index times step and with decodeKey, then cut to 16
        // bits by the char cast.
        decoded[DecodeState2.index] = (char) (int) (encoded[DecodeState2.index] ^ DecodeState2.index * DecodeState2.step ^ decodeKey);
        DecodeState2.index++;
      }
      result = new String(decoded);
    }
    return result;
  }

  /**
   * Calls Object.hashCode directly, bypassing any override.
   */
  private int superHashCode() {
    return super.hashCode();
  }
}
