/*
 * Writes and clears rows of the BrandImage table, each holding a brandId and a string value. The
 * constructor builds one insertion adapter and one delete statement, and both Continuation-taking
 * methods reuse them. Each method wraps its work in a Callable that CoroutinesRoom.execute runs
 * inside a database transaction, then resumes the continuation with Unit.
 */
package br.com.daldadex.iti.feature.data.local.database.dao.management.brandimage;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import br.com.daldadex.iti.feature.data.local.entity.management.BrandImageEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class BrandImageDao_Impl implements BrandImageDao {
  /**
   * Package-visible and used by both callables to open and close their transactions.
   */
  final RoomDatabase database;

  /**
   * The INSERT OR REPLACE query means a row that clashes with an existing row on a unique or
   * primary key overwrites it instead of failing.
   */
  private final EntityInsertionAdapter<BrandImageEntity> insertionAdapter;

  private final SharedSQLiteStatement deleteAllStatement;

  public BrandImageDao_Impl(RoomDatabase __db) {
    this.database = __db;
    this.insertionAdapter = new EntityInsertionAdapter<BrandImageEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `BrandImage` (`brandId`,`value`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BrandImageEntity value) {
        // bindString does not accept null, so a null field is bound as SQL NULL.
        if (value.getBrandId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getBrandId());
        }
        if (value.getValue() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getValue());
        }
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM BrandImage";
        return _query;
      }
    };
  }

  @Override
  public Object insertAll(final List<BrandImageEntity> entities,
      Continuation<? super Unit> continuation) {
    // The true argument tells Room that the callable runs in a transaction.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // All entities go in under one transaction. If any insert throws, setTransactionSuccessful
        // is skipped, endTransaction rolls back and no row from the list is kept. An empty list
        // commits nothing.
        database.beginTransaction();
        try {
          insertionAdapter.insert(entities);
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
        // Acquires the reusable compiled DELETE. The finally block releases it after
        // endTransaction, even when the delete throws.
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
   * This DAO declares no type converter classes, so the list is always empty.
   */
  public static List<Class<?>> emptyClassList() {
    return Collections.emptyList();
  }
}
