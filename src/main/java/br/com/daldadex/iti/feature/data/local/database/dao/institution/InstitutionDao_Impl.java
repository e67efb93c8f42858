/*
 * Implements the Institution data-access contract on a Room database by wrapping each suspend call
 * in a Callable run through CoroutinesRoom.execute, which resumes the Continuation with the
 * result. The constructor builds one insertion adapter and two shared delete statements against
 * the same database, and every later write reuses them inside its own begin/setSuccessful/end
 * transaction. Each read acquires a pooled query, binds its argument, and passes it with a
 * cancellation signal to a separate callable that holds a reference back to this object.
 */
package br.com.daldadex.iti.feature.data.local.database.dao.institution;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import br.com.daldadex.iti.feature.data.local.database.converters.RoomTypeConverters;
import br.com.daldadex.iti.feature.data.local.entity.institution.InstitutionEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class InstitutionDao_Impl implements InstitutionDao {
  final RoomDatabase __db;

  private final EntityInsertionAdapter<InstitutionEntity> __insertionAdapterOfInstitutionEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByBrandId;

  /**
   * One converter instance serves every bind call; it turns the entity's brand list into the
   * single string stored in the brands column.
   */
  final RoomTypeConverters __roomTypeConverters = new RoomTypeConverters();

  public InstitutionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInstitutionEntity = new EntityInsertionAdapter<InstitutionEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends an id of 0 to SQLite as NULL, so an entity with id 0 does not store 0
        // as its key, while an entity with id 5 is written with 5.
        return "INSERT OR REPLACE INTO `Institution` (`_id`,`brand_id`,`description`,`link`,`name`,`raw_image`,`vector_image`,`brands`,`isInternalBrand`,`isAvailable`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InstitutionEntity value) {
        // Positions 1 to 10 follow the column order in the INSERT text; changing one side without
        // the other shifts values into the wrong columns.
        stmt.bindLong(1, value.getId());
        if (value.getBrandId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBrandId());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        if (value.getLink() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLink());
        }
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        if (value.getRawImage() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRawImage());
        }
        if (value.getVectorImage() == null) {
          stmt.bindNull(7);
        } else {
          // The vector image is bound as an integer, unlike the raw image, which is bound as a
          // string.
          stmt.bindLong(7, value.getVectorImage());
        }
        final String _tmp = __roomTypeConverters.listToString(value.getBrands());
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp);
        }
        // SQLite has no boolean type, so flags are stored as 1 for true and 0 for false.
        final int _tmp_1 = value.isInternalBrand() ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
        final int _tmp_2 = value.isAvailable() ? 1 : 0;
        stmt.bindLong(10, _tmp_2);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Institution";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByBrandId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Institution WHERE brand_id = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final InstitutionEntity entity, Continuation<? super Long> continuation) {
    // The true flag runs the callable in Room's transaction context; the explicit begin and end
    // below wrap the insert itself.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        return insertEntity();
      }

      public Long insertEntity() throws Exception {
        __db.beginTransaction();
        try {
          // Yields the row id of the inserted or replaced row; if the adapter throws,
          // setTransactionSuccessful is skipped and endTransaction in the finally rolls the insert
          // back.
          final Long _result = __insertionAdapterOfInstitutionEntity.insertAndReturnId(entity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAll(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        return deleteAllRows();
      }

      public Unit deleteAllRows() throws Exception {
        // The shared statement is acquired before the transaction and released only after
        // endTransaction in the finally, so it returns for reuse even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteByBrandId(final String brandId, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        return deleteByBrandRows();
      }

      public Unit deleteByBrandRows() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByBrandId.acquire();
        // A null brand id binds NULL, and because "brand_id = NULL" is never true in SQL, that
        // call deletes no rows.
        if (brandId == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, brandId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteByBrandId.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object findByName(final String name, Continuation<? super InstitutionEntity> continuation) {
    // LIKE applies SQLite pattern rules, so % and _ in the name act as wildcards and ASCII letters
    // match regardless of case; LIMIT 1 keeps at most one row.
    final String _sql = "SELECT * FROM Institution WHERE name LIKE ? LIMIT 1";
    // The second argument is the number of bind slots in the query, here the single placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (name == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, name);
    }
    // Passing false with a cancellation signal runs the read outside a transaction and lets
    // cancelling the calling coroutine cancel the query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new InstitutionDaoLoadByNameCallable(this, _statement), continuation);
  }

  @Override
  public Object findByBrandId(final String brandId, Continuation<? super InstitutionEntity> continuation) {
    final String _sql = "SELECT * FROM Institution WHERE brand_id LIKE ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (brandId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, brandId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new InstitutionDaoLoadByBrandIdCallable(this, _statement), continuation);
  }

  @Override
  public Object getAll(Continuation<? super List<InstitutionEntity>> continuation) {
    final String _sql = "SELECT * FROM Institution ORDER BY _id";
    // No bind slots are requested because this query has no placeholders; rows come back in
    // ascending _id order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new InstitutionDaoLoadAllCallable(this, _statement), continuation);
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
