/*
 * Stores and clears consent records in the ConsentManagement table, one record per insert call.
 * The constructor prepares a 14-column insertion adapter and a shared DELETE statement. Each
 * public method hands a Callable to CoroutinesRoom.execute, which runs it in a transaction and
 * resumes the given Continuation with Unit.
 */
package br.com.daldadex.iti.feature.data.local.database.dao.management.consentmanagementdao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import br.com.daldadex.iti.feature.data.local.entity.management.ConsentManagementEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ConsentManagementDao_Impl implements ConsentManagementDao {
  final RoomDatabase database;

  /**
   * Binds each entity field to the placeholder whose position matches its column in the query
   * below. Index 1 is _id and index 14 is doesNotExpireMessage, so reordering the columns requires
   * reordering the binds.
   */
  private final EntityInsertionAdapter<ConsentManagementEntity> insertionAdapter;

  private final SharedSQLiteStatement deleteAllStatement;

  public ConsentManagementDao_Impl(RoomDatabase __db) {
    this.database = __db;
    this.insertionAdapter = new EntityInsertionAdapter<ConsentManagementEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a clash on a unique or primary key overwrite the stored row instead of
        // raising a conflict.
        return "INSERT OR REPLACE INTO `ConsentManagement` (`_id`,`idBrandConsentGroup`,`brandName`,`draftId`,`consentId`,`brandId`,`revokedDate`,`creationDate`,`status`,`expirationDate`,`isAboutToExpire`,`expirationCountdownMessage`,`doesNotExpire`,`doesNotExpireMessage`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ConsentManagementEntity value) {
        // The entity id is bound as an integer. A null id is bound as SQL NULL, like every
        // nullable field below.
        if (value.getEntityId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getEntityId());
        }
        // The value of getBrandConsentGroupFk goes into the idBrandConsentGroup column, because
        // binding is by position and ignores names.
        if (value.getBrandConsentGroupFk() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBrandConsentGroupFk());
        }
        if (value.getBrandName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBrandName());
        }
        if (value.getDraftId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDraftId());
        }
        if (value.getConsentId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getConsentId());
        }
        if (value.getBrandId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBrandId());
        }
        if (value.getRevokedDate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRevokedDate());
        }
        if (value.getCreationDate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCreationDate());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getStatus());
        }
        if (value.getExpirationDate() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getExpirationDate());
        }
        // Booleans are stored as integers, so true is bound as 1 and false as 0. These values come
        // from primitive boolean getters, so they never take the null branch.
        final int _tmp;
        _tmp = value.isAboutToExpire() ? 1 : 0;
        stmt.bindLong(11, _tmp);
        if (value.getExpirationCountdownMessage() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getExpirationCountdownMessage());
        }
        final int _tmp_1;
        // doesNotExpire uses the same 1/0 encoding in column 13.
        _tmp_1 = value.getDoesNotExpire() ? 1 : 0;
        stmt.bindLong(13, _tmp_1);
        if (value.getDoesNotExpireMessage() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getDoesNotExpireMessage());
        }
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ConsentManagement";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final ConsentManagementEntity entity,
      Continuation<? super Unit> continuation) {
    // A single entity is written inside a transaction. If the insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls the write back.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          insertionAdapter.insert(entity);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAll(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The compiled DELETE is shared across calls, so it is acquired here and released in
        // finally after the transaction ends. This stays true even if executeUpdateDelete throws.
        // The number of deleted rows is discarded.
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
          deleteAllStatement.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * No type converter classes are required here, so an empty list is returned.
   */
  public static List<Class<?>> emptyClassList() {
    return Collections.emptyList();
  }
}
