/*
 * Writes BrandConsentGroup rows into the Room database and empties that table, each as a
 * suspending call. The constructor builds two reusable pieces over one database: an insertion
 * adapter that binds an entity's seven fields into an INSERT OR REPLACE, and a shared DELETE
 * statement. insert and deleteAll each hand a Callable to CoroutinesRoom.execute, which runs it
 * and resumes the given continuation with Unit. The database field is package-visible so the query
 * callables in this package can read through the same instance.
 */
package br.com.daldadex.iti.feature.data.local.database.dao.management.brandconsentgroup;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import br.com.daldadex.iti.feature.data.local.entity.management.BrandConsentGroupEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class BrandConsentGroupDao_Impl implements BrandConsentGroupDao {
  final RoomDatabase database;

  private final EntityInsertionAdapter<BrandConsentGroupEntity> insertionAdapter;

  private final SharedSQLiteStatement deleteStatement;

  public BrandConsentGroupDao_Impl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<BrandConsentGroupEntity>(database) {
      @Override
      public String createQuery() {
        // The column order here fixes bind indexes 1 to 7 below; on a constraint conflict the old
        // row is replaced instead of the insert failing.
        return "INSERT OR REPLACE INTO `BrandConsentGroup` (`_id`,`idConsentStatusNode`,`brandName`,`status`,`brandId`,`count`,`hasConsentAboutToExpire`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, BrandConsentGroupEntity entity) {
        // Each nullable String field binds SQL NULL explicitly rather than passing null to
        // bindString.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getConsentStatusNodeFk() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getConsentStatusNodeFk());
        }
        if (entity.getBrandName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getBrandName());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getStatus());
        }
        if (entity.getBrandId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getBrandId());
        }
        statement.bindLong(6, entity.getCount());
        // SQLite has no boolean type, so the flag is stored as 1 or 0; the readers turn any
        // non-zero value back into true.
        final int hasConsentAboutToExpire = entity.getHasConsentAboutToExpire() ? 1 : 0;
        statement.bindLong(7, hasConsentAboutToExpire);
      }
    };
    this.deleteStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String query = "DELETE FROM BrandConsentGroup";
        return query;
      }
    };
  }

  @Override
  public Object insert(final BrandConsentGroupEntity entity,
      final Continuation<? super Unit> $completion) {
    // The true argument asks Room to treat this as transactional work; the Callable also opens its
    // own transaction, and the finally block ends it even when the insert throws, leaving a failed
    // insert uncommitted.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          insertionAdapter.insert(entity);
          // Only reached when insert returned normally; without this mark endTransaction would
          // roll the write back.
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // acquire hands out the compiled DELETE for reuse, and the release in finally returns it
        // even if the delete throws, so the next call need not compile a new one.
        final SupportSQLiteStatement statement = deleteStatement.acquire();
        database.beginTransaction();
        try {
          statement.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
          deleteStatement.release(statement);
        }
      }
    }, $completion);
  }

  /**
   * Empty because every column maps directly to a String, int or boolean.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
