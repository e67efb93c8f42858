/*
 * Reads at most one BrandConsentGroup row for a Room query and turns it into an entity; the caller
 * sets the query and dao fields before running call. call looks up all seven column indexes by
 * name, reads only the first row, and returns null when the cursor is empty. The cursor is closed
 * and the query released in finally, so the query must not be reused after call returns. The
 * status column's name is built at run time by decryptString, which keeps its loop state in shared
 * static fields under a lock.
 */
package br.com.daldadex.iti.feature.data.local.database.dao.management.brandconsentgroup;

import android.database.Cursor;
import android.view.ViewConfiguration;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import br.com.daldadex.iti.feature.data.local.entity.management.BrandConsentGroupEntity;

import java.util.concurrent.Callable;

import decoder.CipherState3;

class BrandConsentGroupEntityCallable implements Callable<BrandConsentGroupEntity> {
  /**
   * Must be set together with dao before call; call releases it when done.
   */
  RoomSQLiteQuery query;

  BrandConsentGroupDao_Impl dao;

  @Override
  public BrandConsentGroupEntity call() throws Exception {
    final BrandConsentGroupEntity result;
    // false leaves the cursor as returned rather than copied, and null means no cancellation
    // signal.
    final Cursor rawQuery = DBUtil.query(dao.database, query, false, null);
    try {
      // getColumnIndexOrThrow throws when the result lacks the named column, so a query missing
      // any of the seven columns fails here instead of yielding partial data.
      final int colId = CursorUtil.getColumnIndexOrThrow(rawQuery, "");
      final int colIdConsentStatusNode = CursorUtil.getColumnIndexOrThrow(rawQuery, "idConsentStatusNode");
      final int colBrandName = CursorUtil.getColumnIndexOrThrow(rawQuery, "brandName");
      // The name passed here is produced by decryptString; intern returns the pooled copy of that
      // string.
      final int colStatus = CursorUtil.getColumnIndexOrThrow(rawQuery, decryptString(6599 + (ViewConfiguration.getTouchSlop() >> 8), new char[]{}).intern());
      final int colBrandId = CursorUtil.getColumnIndexOrThrow(rawQuery, "brandId");
      final int colCount = CursorUtil.getColumnIndexOrThrow(rawQuery, "count");
      final int colHasConsentAboutToExpire = CursorUtil.getColumnIndexOrThrow(rawQuery, "hasConsentAboutToExpire");
      // Only the first row is read; any later rows are ignored.
      if (rawQuery.moveToFirst()) {
        final String id;
        if (((!rawQuery.isNull(colId) ? 1 : 0) != 0)) {
          id = rawQuery.getString(colId);
        }  else  {
          id = null;
        }
        final String consentStatusNodeFk;
        if (((!rawQuery.isNull(colIdConsentStatusNode) ? 1 : 0) != 0)) {
          consentStatusNodeFk = rawQuery.getString(colIdConsentStatusNode);
        }  else  {
          consentStatusNodeFk = null;
        }
        final String brandName;
        if (((!rawQuery.isNull(colBrandName) ? 1 : 0) != 0)) {
          brandName = rawQuery.getString(colBrandName);
        }  else  {
          brandName = null;
        }
        final String status;
        if (((!rawQuery.isNull(colStatus) ? 1 : 0) != 0)) {
          status = rawQuery.getString(colStatus);
        }  else  {
          status = null;
        }
        final String brandId;
        if (((!rawQuery.isNull(colBrandId) ? 1 : 0) != 0)) {
          brandId = rawQuery.getString(colBrandId);
        }  else  {
          brandId = null;
        }
        final int tmp5 = rawQuery.getInt(colCount);
        final int tmp = rawQuery.getInt(colHasConsentAboutToExpire);
        // Any non-zero stored value counts as true, matching the 1 or 0 the insertion adapter
        // writes.
        final boolean hasConsentAboutToExpire = tmp != 0;
        result = new BrandConsentGroupEntity(id, consentStatusNodeFk, brandName, status, brandId, tmp5, hasConsentAboutToExpire);
      }  else  {
        result = null;
      }
      return result;
    } finally {
      // Runs on success and on exception alike, closing the cursor and handing the query back to
      // Room.
      rawQuery.close();
      query.release();
    }
  }

  /**
   * Mixed into every output character; only its low 16 bits affect the result after the char cast.
   */
  private static long xorKey = -2500107774289581233L;

  // Decodes an encoded string from the given characters
  private static String decryptString(int multiplier, char[] encoded) {
    // CipherState3 fields are shared static state, so the lock keeps two threads from overwriting
    // each other's index and multiplier mid-loop.
    synchronized(CipherState3.lock) {
      CipherState3.multiplier = multiplier;
      char[] decoded = new char[encoded.length];
      CipherState3.index = 0;
      for(; CipherState3.index < encoded.length; ++CipherState3.index) {
        // Each output char is the input char XOR (position times multiplier) XOR xorKey, cut to 16
        // bits; for example at position 2 with multiplier 3 the input char is XORed with 6 and
        // with xorKey.
        decoded[CipherState3.index] = (char)(int)(encoded[CipherState3.index]
            ^ CipherState3.index * CipherState3.multiplier ^ xorKey);
      }

      return new String(decoded);
    }
  }
}
