/*
 * Runs a prepared Room query and turns its first row into a Welcome, or gives null when the query
 * returns no rows. call() hands off to loadWelcome(), which opens the cursor, finds the id, title,
 * subtitle and type column indexes, reads each text column with its own null check, and closes the
 * cursor in a finally block. Three of the four column names are built at run time by decode() from
 * the static keyChars table under the DecodeState2 lock. The static branchState and branchToggle
 * counters are shared by every instance, and the statement is released in finalize().
 */
package itau.com.avimessenger.feature.contact.dao;

import android.database.Cursor;
import android.graphics.ImageFormat;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import itau.com.avimessenger.feature.contact.model.data.Welcome;

import java.util.concurrent.Callable;

import crypto.DecodeState2;

class WelcomeDaoLoadWelcomeToSubjectCallable implements Callable<Welcome> {
  // Opaque branch counters; some paths throw on purpose.
  private static int branchState;

  private static int branchToggle = 1;

  /**
   * Source table for decode(): each call reads the slice from offset to offset plus length minus
   * one, so those two values must stay inside the table or indexing throws.
   */
  private static char[] keyChars = {};

  /**
   * Multiplied by the character position in decode(); the product is a long, and only its low 16
   * bits survive the casts to int and char.
   */
  private static long keyMultiplier = -4186974615564027874L;

  /**
   * Gives loadWelcome() the DAO's database through __db.
   */
  final WelcomeDao_Impl this$0;

  /**
   * The query run by loadWelcome(); it is released only in finalize(), not after call() returns.
   */
  final RoomSQLiteQuery val$_statement;

  WelcomeDaoLoadWelcomeToSubjectCallable(final WelcomeDao_Impl this$0, final RoomSQLiteQuery val$_statement) {
    this.this$0 = this$0;
    this.val$_statement = val$_statement;
  }

  @Override
  public Welcome call() throws Exception {
    // The counter updates before and after the load leave the returned Welcome unchanged.
    int i = branchToggle + 69;
    branchState = i % 128;
    final Welcome welcome = loadWelcome();
    int i2 = branchState + 99;
    branchToggle = i2 % 128;
    return welcome;
  }

  public Welcome loadWelcome() {
    int i = branchToggle + 7;
    branchState = i % 128;
    // false tells DBUtil not to copy the cursor into memory first, and null passes no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(this.this$0.__db, val$_statement, false, null);
    try {
      // getColumnIndexOrThrow throws IllegalArgumentException for a missing name, so a schema
      // mismatch fails here before any row is read; intern() returns the pooled instance of the
      // decoded name.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor,
          decode(2 - (ViewConfiguration.getPressedStateDuration() >> 16),
          android.os.Process.myPid() >> 22,
          (char) (32261 - View.MeasureSpec.makeMeasureSpec(0, 0))).intern());
      // Length and offset for decode() are computed from platform calls, so this column name
      // exists only once the method runs.
      final int titleLength = 5 - (ViewConfiguration.getLongPressTimeout() >> 16);
      final float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor,
          decode(titleLength, (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 2,
          (char) (-1 - ImageFormat.getBitsPerPixel(0))).intern());
      final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
      final int typeLength = View.resolveSize(0, 0) + 4;
      final int typeOffset = ExpandableListView.getPackedPositionGroup(0L) + 7;
      final long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor,
          decode(typeLength, typeOffset,
          (char) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1))).intern());
      final Welcome _result;
      // Only the first row is used; extra rows are ignored, and an empty result yields null.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpTitle;
        // Checking isNull keeps a SQL NULL title as a Kotlin null instead of relying on what
        // getString returns.
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          int i5 = branchState + 119;
          branchToggle = i5 % 128;
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpSubtitle;
        if (_cursor.isNull(_cursorIndexOfSubtitle)) {
          int i5 = branchToggle + 79;
          branchState = i5 % 128;
          if (i5 % 2 != 0) {
            int length = ((Object[]) null).length;
          }
          _tmpSubtitle = null;
        } else {
          _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        // Arguments follow the Welcome constructor order: id, title, subtitle, type.
        _result = new Welcome(_tmpId,_tmpTitle,_tmpSubtitle,_tmpType);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing in finally frees the cursor on the return path and on any thrown exception alike.
      _cursor.close();
    }
  }

  @Override
  protected void finalize() {
    int i = branchState + 19;
    branchToggle = i % 128;
    // Hands the RoomSQLiteQuery back so Room can reuse it.
    val$_statement.release();
    if (i % 2 == 0) {
      int trap = 57 / 0;
    }
  }

  // Decodes a string by XOR-ing the key table with a position-dependent mask.
  private static String decode(int length, int offset, char key) {
    String s;
    // DecodeState2.index is a static field shared by other decoders, so the lock stops concurrent
    // decodes from advancing each other's position.
    synchronized (DecodeState2.lock) {
      char[] chars = new char[length];
      DecodeState2.index = 0;
      while (DecodeState2.index < length) {
        // Character i is keyChars[i + offset] XOR i * keyMultiplier XOR key, cut to 16 bits. At i
        // = 0 the product is 0, so the first character is keyChars[offset] XOR key.
        chars[DecodeState2.index] = (char) (int) (keyChars[DecodeState2.index + offset] ^ DecodeState2.index * keyMultiplier ^ key);
        DecodeState2.index++;
      }
      s = new String(chars);
    }
    return s;
  }
}
