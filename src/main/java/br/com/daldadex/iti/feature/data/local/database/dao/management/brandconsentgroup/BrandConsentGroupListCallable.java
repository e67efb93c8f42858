/*
 * Reads every row a Room query returns into a list of BrandConsentGroup entities. call finds the
 * seven column indexes by name once, then walks the cursor row by row, turning NULL strings into
 * null fields and the stored 0/1 flag into a boolean; an empty cursor gives an empty list, not
 * null. The cursor is closed and the query released in finally, so the query is good for one call
 * only. The status column's name is built by decryptString from the static tables below, with its
 * working state held in DecodeState3 fields under a shared lock.
 */
package br.com.daldadex.iti.feature.data.local.database.dao.management.brandconsentgroup;

import android.database.Cursor;
import android.graphics.Color;
import android.graphics.PointF;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import br.com.daldadex.iti.feature.data.local.entity.management.BrandConsentGroupEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import decoder.DecodeState3;

class BrandConsentGroupListCallable implements Callable<List<BrandConsentGroupEntity>> {
  /**
   * Must be set together with dao before call; call releases it when done.
   */
  RoomSQLiteQuery query;

  BrandConsentGroupDao_Impl dao;

  @Override
  public List<BrandConsentGroupEntity> call() throws Exception {
    final Cursor rawQuery = DBUtil.query(dao.database, query, false, null);
    try {
      final int colId = CursorUtil.getColumnIndexOrThrow(rawQuery, "");
      final int colIdConsentStatusNode = CursorUtil.getColumnIndexOrThrow(rawQuery, "idConsentStatusNode");
      final int colBrandName = CursorUtil.getColumnIndexOrThrow(rawQuery, "brandName");
      final int colStatus = CursorUtil.getColumnIndexOrThrow(rawQuery, decryptString((short)(-104 - (ViewConfiguration.getTouchSlop() >> 8)), Color.alpha(0) - 114, -1132878026 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), TextUtils.getTrimmedLength("") + 1036052326, (byte)(-108 - (PointF.length(0, 0) > 0.0f ? 1 : (PointF.length(0, 0) == 0.0f ? 0 : -1)))).intern());
      final int colBrandId = CursorUtil.getColumnIndexOrThrow(rawQuery, "brandId");
      final int colCount = CursorUtil.getColumnIndexOrThrow(rawQuery, "count");
      final int colHasConsentAboutToExpire = CursorUtil.getColumnIndexOrThrow(rawQuery, "hasConsentAboutToExpire");
      // Sized from getCount so the list does not need to grow as rows are added.
      final List<BrandConsentGroupEntity> result = new ArrayList<BrandConsentGroupEntity>(rawQuery.getCount());
      // The cursor starts before the first row, so the first moveToNext lands on row 0 and the
      // loop stops after the last row.
      while(rawQuery.moveToNext()) {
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
        // Same null handling as the other string columns, with the test written the other way
        // round.
        if (((rawQuery.isNull(colBrandId) ? 1 : 0) == 1)) {
          brandId = null;
        }  else  {
          brandId = rawQuery.getString(colBrandId);
        }
        final int count = rawQuery.getInt(colCount);
        final int tmp2 = rawQuery.getInt(colHasConsentAboutToExpire);
        final boolean hasConsentAboutToExpire = tmp2 != 0;
        result.add(new BrandConsentGroupEntity(id, consentStatusNodeFk, brandName, status, brandId, count, hasConsentAboutToExpire));
      }
      return result;
    } finally {
      rawQuery.close();
      query.release();
    }
  }

  /**
   * Read only when byteTable is null, for both the length entry and the character steps.
   */
  private static short[] shortTable;

  private static int charBase = 1132878141;

  /**
   * When non-null this table is used in place of shortTable.
   */
  private static byte[] byteTable = {};

  private static int indexBase = -1036052326;

  /**
   * Added to the length argument to form the character count.
   */
  private static int lengthBase = 113;

  // Decodes an encoded string from the static tables
  private static String decryptString(short shift, int length,
      int firstChar, int offset, byte key) {
    // DecodeState3 fields are shared static state, so the lock stops concurrent calls from
    // corrupting each other's position, key and previous character.
    synchronized(DecodeState3.lock) {
      final StringBuilder builder = new StringBuilder();
      // A sum of -1 (a length of -1 - lengthBase) is the signal to read the real count from the
      // table entry at indexBase + offset instead; flag records that case.
      int count = length + lengthBase;
      final int flag;
      if (count == -1) {
        flag = 1;
      }  else  {
        flag = 0;
      }

      if (flag != 0) {
        if (byteTable != null) {
          count = (byte)(byteTable[indexBase + offset] + lengthBase);
        }  else  {
          count = (short)(shortTable[indexBase + offset] + lengthBase);
        }
      }

      // A count of zero or less returns an empty string.
      if (count > 0) {
        // Entries are read backwards starting count - 2 past the start index, or count - 1 past it
        // when flag is set, so the entry that held the count is skipped.
        DecodeState3.position = offset + count - 2 + indexBase + flag;
        DecodeState3.key = key;
        // The first character comes straight from firstChar + charBase; each later one adds a
        // table step to the character before it.
        DecodeState3.current = (char)(firstChar + charBase);
        builder.append(DecodeState3.current);
        DecodeState3.previous = DecodeState3.current;
        DecodeState3.index = 1;
        while(DecodeState3.index < count) {
          if (byteTable != null) {
            // Step is (entry + shift) XOR key added to the previous char; for example previous 97,
            // entry + shift 5 and key 1 give 5 ^ 1 = 4, so the next char is 101.
            DecodeState3.current = (char)(DecodeState3.previous + ((byte)(byteTable[DecodeState3.position--] + shift) ^ DecodeState3.key));
          }  else  {
            DecodeState3.current = (char)(DecodeState3.previous + ((short)(shortTable[DecodeState3.position--] + shift) ^ DecodeState3.key));
          }

          builder.append(DecodeState3.current);
          DecodeState3.previous = DecodeState3.current;
          DecodeState3.index++;
        }
      }

      return builder.toString();
    }
  }
}
