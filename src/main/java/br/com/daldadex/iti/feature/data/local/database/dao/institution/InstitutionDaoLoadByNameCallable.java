/*
 * Runs one prepared Room query and maps the first row of its result into an InstitutionEntity,
 * returning null for an empty result. call delegates to readEntity. readEntity resolves every
 * column index before reading and reads each nullable column behind an isNull check. It turns the
 * brands text into a list through the DAO's converters and maps integer flags to booleans. The
 * description column name is built at runtime by a static decode helper that holds a shared lock
 * while it works. The cursor is closed and the query released in a finally block on every path.
 */
package br.com.daldadex.iti.feature.data.local.database.dao.institution;

import android.database.Cursor;
import android.graphics.PointF;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import br.com.daldadex.iti.feature.data.local.entity.institution.InstitutionEntity;

import java.util.List;
import java.util.concurrent.Callable;

import crypto.DecodeState4;

/**
 * Bundles one DAO and one prepared query, so the read can run wherever a Callable is accepted.
 */
class InstitutionDaoLoadByNameCallable implements Callable<InstitutionEntity> {
  // Obfuscation counters: lastSlot always stays odd and nextSlot even, so the parity-guarded branches never run.
  private static int nextSlot;

  private static int lastSlot = 1;

  /**
   * Value that decode subtracts from every character after adding the shift argument.
   */
  private static int charOffset = 96;

  final RoomSQLiteQuery query;

  final InstitutionDao_Impl dao;

  InstitutionDaoLoadByNameCallable(InstitutionDao_Impl dao, RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  @Override
  public InstitutionEntity call() throws Exception {
    int slot = lastSlot + 115;
    nextSlot = slot % 128;
    InstitutionEntity entity;
    if (slot % 2 != 0) {
      entity = readEntity();
      ((InstitutionDaoLoadByNameCallable) null).superHashCode();
    } else {
      entity = readEntity();
    }
    slot = lastSlot + 39;
    nextSlot = slot % 128;
    if (slot % 2 != 0) {
      int unused = 56 / 0;
    }
    return entity;
  }

  public InstitutionEntity readEntity() throws Exception {
    // The cursor is read directly, with no copy and no cancellation signal, so it must be closed
    // on every exit path.
    final Cursor _cursor = DBUtil.query(dao.__db, query, false, null);
    try {
      // Every getColumnIndexOrThrow call runs before the first row is touched, so any missing
      // column fails fast with IllegalArgumentException.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "");
      final int _cursorIndexOfBrandId = CursorUtil.getColumnIndexOrThrow(_cursor, "brand_id");
      // PointF.length(0, 0) is 0, so the sign expression below yields 0 and the length argument is
      // 11. getTrimmedLength("") is 0, which makes the shift 204. The double-tap timeout shifted
      // right by 16 is 0 for any timeout under 65536 ms, which makes the rotation 2.
      final float zeroLength = PointF.length(0.0F, 0.0F);
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor,
          decode((zeroLength > 0.0F ? 1 : zeroLength == 0.0F ? 0 : -1) + 11,
              204 - TextUtils.getTrimmedLength(""), true,
              new char[]{},
              (ViewConfiguration.getDoubleTapTimeout() >> 16) + 2).intern());
      final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfRawImage = CursorUtil.getColumnIndexOrThrow(_cursor, "raw_image");
      final int _cursorIndexOfVectorImage = CursorUtil.getColumnIndexOrThrow(_cursor, "vector_image");
      final int _cursorIndexOfBrands = CursorUtil.getColumnIndexOrThrow(_cursor, "brands");
      final int _cursorIndexOfIsInternalBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "isInternalBrand");
      final int _cursorIndexOfIsAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "isAvailable");
      final InstitutionEntity _result;
      // Only the first row is mapped; an empty cursor makes moveToFirst return false and the
      // result null.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpBrandId;
        if (_cursor.isNull(_cursorIndexOfBrandId)) {
          lastSlot = (nextSlot + 71) % 128;
          _tmpBrandId = null;
        } else {
          _tmpBrandId = _cursor.getString(_cursorIndexOfBrandId);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpLink;
        // A non-null link selects 51, which differs from 48, so the string is read; a null link
        // selects 48 and falls to the null branch.
        if ((_cursor.isNull(_cursorIndexOfLink) ? 48 : 51) != 48) {
          _tmpLink = _cursor.getString(_cursorIndexOfLink);
        } else {
          int slot = lastSlot + 25;
          nextSlot = slot % 128;
          if (slot % 2 != 0) {
            int unused = 73 / 0;
          }
          lastSlot = (nextSlot + 81) % 128;
          _tmpLink = null;
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          int slot = lastSlot + 83;
          nextSlot = slot % 128;
          if (slot % 2 != 0) {
            ((InstitutionDaoLoadByNameCallable) null).superHashCode();
          }
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpRawImage;
        if (_cursor.isNull(_cursorIndexOfRawImage)) {
          int slot = nextSlot + 21;
          lastSlot = slot % 128;
          if (slot % 2 == 0) {
            int unused = ((Object[]) null).length;
          }
          _tmpRawImage = null;
        } else {
          _tmpRawImage = _cursor.getString(_cursorIndexOfRawImage);
        }
        final Integer _tmpVectorImage;
        if (_cursor.isNull(_cursorIndexOfVectorImage)) {
          _tmpVectorImage = null;
        } else {
          _tmpVectorImage = _cursor.getInt(_cursorIndexOfVectorImage);
        }
        final String _tmpBrands;
        if (_cursor.isNull(_cursorIndexOfBrands)) {
          _tmpBrands = null;
        } else {
          _tmpBrands = _cursor.getString(_cursorIndexOfBrands);
        }
        final List<String> _tmpBrands1;
        // The converter receives the raw, possibly null brands text and produces the List<String>
        // stored on the entity.
        _tmpBrands1 = dao.__roomTypeConverters.stringToList(_tmpBrands);
        final boolean _tmpIsInternalBrand;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsInternalBrand);
        // Integer flag to boolean: 0 gives false, and every other stored value gives true.
        if (_tmp == 0) {
          _tmpIsInternalBrand = false;
        } else {
          lastSlot = (nextSlot + 11) % 128;
          _tmpIsInternalBrand = true;
        }
        final boolean _tmpIsAvailable;
        // Same rule for availability: a stored 0 means unavailable, and any nonzero value means
        // available.
        if (_cursor.getInt(_cursorIndexOfIsAvailable) == 0) {
          _tmpIsAvailable = false;
        } else {
          lastSlot = (nextSlot + 7) % 128;
          _tmpIsAvailable = true;
        }
        // The values are passed in constructor parameter order; reordering either side would
        // silently swap fields of the same type.
        _result = new InstitutionEntity(_tmpId,_tmpBrandId,_tmpDescription,_tmpLink,_tmpName,_tmpRawImage,_tmpVectorImage,_tmpBrands1,_tmpIsInternalBrand,_tmpIsAvailable);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query happen even when mapping throws partway through
      // a row.
      _cursor.close();
      query.release();
    }
  }

  // Decodes an obfuscated string literal.
  private static String decode(int length, int shift, boolean reverse, char[] encoded, int rotation) {
    // Works under DecodeState4.lock because index, current and rotation are shared static fields.
    // First, each character becomes encoded + shift - charOffset. Next, if rotation is positive,
    // the array is rotated left by that many places: "abcde" rotated by 2 becomes "cdeab".
    // Finally, reverse flips the result, so "cdeab" becomes "baedc".
    String result;
    synchronized (DecodeState4.lock) {
      char[] decoded = new char[length];
      DecodeState4.index = 0;
      while (DecodeState4.index < length) {
        DecodeState4.current = encoded[DecodeState4.index];
        decoded[DecodeState4.index] = (char) ((DecodeState4.current + shift) - charOffset);
        DecodeState4.index++;
      }
      if (rotation > 0) {
        DecodeState4.rotation = rotation;
        char[] copy = new char[length];
        System.arraycopy(decoded, 0, copy, 0, length);
        System.arraycopy(copy, 0, decoded, length - DecodeState4.rotation, DecodeState4.rotation);
        System.arraycopy(copy, DecodeState4.rotation, decoded, 0, length - DecodeState4.rotation);
      }
      if (reverse) {
        char[] reversed = new char[length];
        DecodeState4.index = 0;
        while (DecodeState4.index < length) {
          reversed[DecodeState4.index] = decoded[(length - DecodeState4.index) - 1];
          DecodeState4.index++;
        }
        result = new String(reversed);
      } else {
        result = new String(decoded);
      }
    }
    return result;
  }

  private int superHashCode() {
    return super.hashCode();
  }
}
