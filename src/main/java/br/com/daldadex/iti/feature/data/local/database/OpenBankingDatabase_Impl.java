/*
 * Builds and checks the SQLite schema behind the open-banking data layer and hands out its data
 * access objects. `createOpenHelper` wires a `RoomOpenHelper` delegate that creates, drops and
 * validates seven entity tables plus Room's master table. `createInvalidationTracker` watches the
 * same seven table names, so the two lists must stay in step. Nine DAO accessors each build their
 * implementation once, passing this database, behind double-checked locking on volatile fields.
 * `clearAllTables` empties all seven tables in one transaction, then checkpoints and vacuums the
 * file.
 */
package br.com.daldadex.iti.feature.data.local.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import br.com.daldadex.iti.feature.data.local.database.dao.institution.InstitutionDao;
import br.com.daldadex.iti.feature.data.local.database.dao.institution.InstitutionDao_Impl;
import br.com.daldadex.iti.feature.data.local.database.dao.management.brandconsentgroup.BrandConsentGroupDao;
import br.com.daldadex.iti.feature.data.local.database.dao.management.brandconsentgroup.BrandConsentGroupDao_Impl;
import br.com.daldadex.iti.feature.data.local.database.dao.management.brandconsentgroupwithconsentManagement.BrandConsentGroupWithConsentManagementDao;
import br.com.daldadex.iti.feature.data.local.database.dao.management.brandconsentgroupwithconsentManagement.BrandConsentGroupWithConsentManagementDao_Impl;
import br.com.daldadex.iti.feature.data.local.database.dao.management.brandimage.BrandImageDao;
import br.com.daldadex.iti.feature.data.local.database.dao.management.brandimage.BrandImageDao_Impl;
import br.com.daldadex.iti.feature.data.local.database.dao.management.consentmanagementdao.ConsentManagementDao;
import br.com.daldadex.iti.feature.data.local.database.dao.management.consentmanagementdao.ConsentManagementDao_Impl;
import br.com.daldadex.iti.feature.data.local.database.dao.management.consentstatusnode.ConsentStatusNodeDao;
import br.com.daldadex.iti.feature.data.local.database.dao.management.consentstatusnode.ConsentStatusNodeDao_Impl;
import br.com.daldadex.iti.feature.data.local.database.dao.management.consentstatuswithbrandgroupandconsentmanagement.ConsentStatusWithBrandGroupAndConsentManagementDao;
import br.com.daldadex.iti.feature.data.local.database.dao.management.consentstatuswithbrandgroupandconsentmanagement.ConsentStatusWithBrandGroupAndConsentManagementDao_Impl;
import br.com.daldadex.iti.feature.data.local.database.dao.management.statusconsent.StatusConsentDao;
import br.com.daldadex.iti.feature.data.local.database.dao.management.statusconsent.StatusConsentDao_Impl;
import br.com.daldadex.iti.feature.data.local.database.dao.management.statusfilter.StatusFilterDao;
import br.com.daldadex.iti.feature.data.local.database.dao.management.statusfilter.StatusFilterDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Being final and concrete, this class supplies every abstract member of `OpenBankingDatabase`.
 * `RoomDatabase` calls `createOpenHelper`, `createInvalidationTracker` and the converter and
 * migration getters while setting the database up.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OpenBankingDatabase_Impl extends OpenBankingDatabase {
  // Each DAO field starts null and is filled by its accessor on first use. Being volatile, a fully
  // built instance written under the lock is visible to threads that later read the field without
  // locking.
  private volatile InstitutionDao _institutionDao;

  private volatile ConsentStatusNodeDao _consentStatusNodeDao;

  private volatile BrandConsentGroupDao _brandConsentGroupDao;

  private volatile ConsentManagementDao _consentManagementDao;

  private volatile BrandImageDao _brandImageDao;

  private volatile StatusFilterDao _statusFilterDao;

  private volatile StatusConsentDao _statusConsentDao;

  private volatile BrandConsentGroupWithConsentManagementDao _brandConsentGroupWithConsentManagementDao;

  private volatile ConsentStatusWithBrandGroupAndConsentManagementDao _consentStatusWithBrandGroupAndConsentManagementDao;

  @Override
  @NonNull
  public SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The 3 given to the delegate is the schema version the open helper compares with the version
    // stored in the file to choose between create, migrate and open. The first string after the
    // delegate is the identity hash that `createAllTables` writes into `room_master_table`.
    // `RoomOpenHelper` checks the stored value against it on open, so both copies must be
    // identical.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // One table per entity, with the columns its DAO implementation writes and reads.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Institution` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `brand_id` TEXT, `description` TEXT, `link` TEXT, `name` TEXT, `raw_image` TEXT, `vector_image` INTEGER, `brands` TEXT NOT NULL, `isInternalBrand` INTEGER NOT NULL, `isAvailable` INTEGER NOT NULL)");
        // `ConsentStatusNode` is keyed by a caller-supplied text ID, so inserting a second row
        // with the same `idConsentStatusNode` collides on the primary key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ConsentStatusNode` (`idConsentStatusNode` TEXT NOT NULL, `origin` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`idConsentStatusNode`))");
        // `BrandConsentGroup` refers to a node only by holding its `idConsentStatusNode` value.
        // With no FOREIGN KEY clause, SQLite neither checks that the node exists nor removes
        // groups when a node is deleted.
        db.execSQL("CREATE TABLE IF NOT EXISTS `BrandConsentGroup` (`_id` TEXT NOT NULL, `idConsentStatusNode` TEXT NOT NULL, `brandName` TEXT NOT NULL, `status` TEXT NOT NULL, `brandId` TEXT NOT NULL, `count` INTEGER NOT NULL, `hasConsentAboutToExpire` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
        // `_id` is declared INTEGER with a PRIMARY KEY table constraint and no NOT NULL, which
        // SQLite treats as an alias for the rowid. Inserting null there assigns a new rowid,
        // usually one above the largest in use, e.g. 8 when the largest is 7. This nullability
        // must match the not-null flag false given for `_id` in `onValidateSchema`.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ConsentManagement` (`_id` INTEGER, `idBrandConsentGroup` TEXT NOT NULL, `brandName` TEXT NOT NULL, `draftId` TEXT NOT NULL, `consentId` TEXT NOT NULL, `brandId` TEXT NOT NULL, `revokedDate` TEXT NOT NULL, `creationDate` TEXT NOT NULL, `status` TEXT NOT NULL, `expirationDate` TEXT NOT NULL, `isAboutToExpire` INTEGER NOT NULL, `expirationCountdownMessage` TEXT NOT NULL, `doesNotExpire` INTEGER NOT NULL, `doesNotExpireMessage` TEXT NOT NULL, PRIMARY KEY(`_id`))");
        // One image value per `brandId`; a second row for the same brand conflicts on the primary
        // key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `BrandImage` (`brandId` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`brandId`))");
        // Filter rows are identified by their `code` text; `count` and `name` are required.
        db.execSQL("CREATE TABLE IF NOT EXISTS `StatusFilter` (`code` TEXT NOT NULL, `count` INTEGER NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`code`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `StatusConsent` (`id` INTEGER NOT NULL, `hasConsent` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Room's bookkeeping table is created here but is not listed in `dropAllTables`, the
        // invalidation tracker or `clearAllTables`.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE overwrites the single bookkeeping row instead of failing on its
        // primary key, so repeating this leaves exactly one identity hash stored.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7a2270e57cdbe03d8a58a34f001cc7c6')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Drops only the seven entity tables, in their creation order, and leaves
        // `room_master_table` in place. No foreign keys link the tables, so SQLite accepts any
        // drop order.
        db.execSQL("DROP TABLE IF EXISTS `Institution`");
        db.execSQL("DROP TABLE IF EXISTS `ConsentStatusNode`");
        db.execSQL("DROP TABLE IF EXISTS `BrandConsentGroup`");
        db.execSQL("DROP TABLE IF EXISTS `ConsentManagement`");
        db.execSQL("DROP TABLE IF EXISTS `BrandImage`");
        db.execSQL("DROP TABLE IF EXISTS `StatusFilter`");
        db.execSQL("DROP TABLE IF EXISTS `StatusConsent`");
        // Callbacks hear about the destructive migration only after the tables are gone. The null
        // check skips notification when no callback list is set, and the size is read once before
        // looping.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        // Forwards creation to each registered callback in list order; nothing happens when the
        // list is null.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // `mDatabase` is assigned before the tracker is initialised and before callbacks run, so
        // both can already reach the open connection through this object.
        mDatabase = db;
        // Prepares the invalidation tracker on this connection so that writes to the tracked
        // tables can be reported to observers.
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Removes Room's full-text sync triggers from the file before migrations run.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Rebuilds the expected shape of each table as a `TableInfo` and compares it with
      // `TableInfo.read` from the file, table by table in creation order. The first mismatch
      // returns an invalid result showing both shapes, and later tables are not checked. Each
      // Column takes name, SQL type, not-null flag, primary-key position (0 when not in the key)
      // and default value. Every default here is null, matching the CREATE statements, which set
      // no DEFAULT.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // Initial capacity 10 equals the number of Institution columns. The map is keyed by column
        // name, so putting the same name twice would replace the earlier column.
        final HashMap<String, TableInfo.Column> _columnsInstitution = new HashMap<String, TableInfo.Column>(10);
        // Position 1 marks `_id` as the only key column, and not-null true agrees with its
        // AUTOINCREMENT NOT NULL declaration.
        _columnsInstitution.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInstitution.put("brand_id", new TableInfo.Column("brand_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInstitution.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInstitution.put("link", new TableInfo.Column("link", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInstitution.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInstitution.put("raw_image", new TableInfo.Column("raw_image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInstitution.put("vector_image", new TableInfo.Column("vector_image", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInstitution.put("brands", new TableInfo.Column("brands", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInstitution.put("isInternalBrand", new TableInfo.Column("isInternalBrand", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInstitution.put("isAvailable", new TableInfo.Column("isAvailable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty foreign-key and index sets describe a table with neither, as created above.
        final TableInfo _infoInstitution = new TableInfo("Institution", _columnsInstitution, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingInstitution = TableInfo.read(db, "Institution");
        if (!_infoInstitution.equals(_existingInstitution)) {
          // The message names the table and its entity class, then prints the expected and found
          // schemas. This is the text to read when an entity and this schema drift apart.
          return new RoomOpenHelper.ValidationResult(false, "Institution(br.com.daldadex.iti.feature.data.local.entity.institution.InstitutionEntity).\n"
                  + " Expected:\n" + _infoInstitution + "\n"
                  + " Found:\n" + _existingInstitution);
        }
        final HashMap<String, TableInfo.Column> _columnsConsentStatusNode = new HashMap<String, TableInfo.Column>(3);
        _columnsConsentStatusNode.put("idConsentStatusNode", new TableInfo.Column("idConsentStatusNode", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsentStatusNode.put("origin", new TableInfo.Column("origin", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsentStatusNode.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoConsentStatusNode = new TableInfo("ConsentStatusNode", _columnsConsentStatusNode, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingConsentStatusNode = TableInfo.read(db, "ConsentStatusNode");
        if (!_infoConsentStatusNode.equals(_existingConsentStatusNode)) {
          return new RoomOpenHelper.ValidationResult(false, "ConsentStatusNode(br.com.daldadex.iti.feature.data.local.entity.management.ConsentStatusNodeEntity).\n"
                  + " Expected:\n" + _infoConsentStatusNode + "\n"
                  + " Found:\n" + _existingConsentStatusNode);
        }
        // `_id` is TEXT in `BrandConsentGroup`, unlike the integer `_id` of `Institution` and
        // `ConsentManagement`, so group keys are strings supplied on insert.
        final HashMap<String, TableInfo.Column> _columnsBrandConsentGroup = new HashMap<String, TableInfo.Column>(7);
        _columnsBrandConsentGroup.put("_id", new TableInfo.Column("_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrandConsentGroup.put("idConsentStatusNode", new TableInfo.Column("idConsentStatusNode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrandConsentGroup.put("brandName", new TableInfo.Column("brandName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrandConsentGroup.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrandConsentGroup.put("brandId", new TableInfo.Column("brandId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrandConsentGroup.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrandConsentGroup.put("hasConsentAboutToExpire", new TableInfo.Column("hasConsentAboutToExpire", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoBrandConsentGroup = new TableInfo("BrandConsentGroup", _columnsBrandConsentGroup, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingBrandConsentGroup = TableInfo.read(db, "BrandConsentGroup");
        if (!_infoBrandConsentGroup.equals(_existingBrandConsentGroup)) {
          return new RoomOpenHelper.ValidationResult(false, "BrandConsentGroup(br.com.daldadex.iti.feature.data.local.entity.management.BrandConsentGroupEntity).\n"
                  + " Expected:\n" + _infoBrandConsentGroup + "\n"
                  + " Found:\n" + _existingBrandConsentGroup);
        }
        final HashMap<String, TableInfo.Column> _columnsConsentManagement = new HashMap<String, TableInfo.Column>(14);
        // Not-null false with key position 1 mirrors the nullable INTEGER primary key in the
        // CREATE statement. Changing one without the other makes validation fail on the next open.
        _columnsConsentManagement.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsentManagement.put("idBrandConsentGroup", new TableInfo.Column("idBrandConsentGroup", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsentManagement.put("brandName", new TableInfo.Column("brandName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsentManagement.put("draftId", new TableInfo.Column("draftId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsentManagement.put("consentId", new TableInfo.Column("consentId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsentManagement.put("brandId", new TableInfo.Column("brandId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsentManagement.put("revokedDate", new TableInfo.Column("revokedDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsentManagement.put("creationDate", new TableInfo.Column("creationDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsentManagement.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsentManagement.put("expirationDate", new TableInfo.Column("expirationDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsentManagement.put("isAboutToExpire", new TableInfo.Column("isAboutToExpire", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsentManagement.put("expirationCountdownMessage", new TableInfo.Column("expirationCountdownMessage", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsentManagement.put("doesNotExpire", new TableInfo.Column("doesNotExpire", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsentManagement.put("doesNotExpireMessage", new TableInfo.Column("doesNotExpireMessage", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoConsentManagement = new TableInfo("ConsentManagement", _columnsConsentManagement, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingConsentManagement = TableInfo.read(db, "ConsentManagement");
        if (!_infoConsentManagement.equals(_existingConsentManagement)) {
          return new RoomOpenHelper.ValidationResult(false, "ConsentManagement(br.com.daldadex.iti.feature.data.local.entity.management.ConsentManagementEntity).\n"
                  + " Expected:\n" + _infoConsentManagement + "\n"
                  + " Found:\n" + _existingConsentManagement);
        }
        // `BrandImage` is expected to have exactly these two columns; an extra or missing column
        // in the file makes the comparison unequal.
        final HashMap<String, TableInfo.Column> _columnsBrandImage = new HashMap<String, TableInfo.Column>(2);
        _columnsBrandImage.put("brandId", new TableInfo.Column("brandId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrandImage.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoBrandImage = new TableInfo("BrandImage", _columnsBrandImage, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingBrandImage = TableInfo.read(db, "BrandImage");
        if (!_infoBrandImage.equals(_existingBrandImage)) {
          return new RoomOpenHelper.ValidationResult(false, "BrandImage(br.com.daldadex.iti.feature.data.local.entity.management.BrandImageEntity).\n"
                  + " Expected:\n" + _infoBrandImage + "\n"
                  + " Found:\n" + _existingBrandImage);
        }
        final HashMap<String, TableInfo.Column> _columnsStatusFilter = new HashMap<String, TableInfo.Column>(3);
        _columnsStatusFilter.put("code", new TableInfo.Column("code", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatusFilter.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatusFilter.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoStatusFilter = new TableInfo("StatusFilter", _columnsStatusFilter, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingStatusFilter = TableInfo.read(db, "StatusFilter");
        if (!_infoStatusFilter.equals(_existingStatusFilter)) {
          return new RoomOpenHelper.ValidationResult(false, "StatusFilter(br.com.daldadex.iti.feature.data.local.entity.management.StatusFilterEntity).\n"
                  + " Expected:\n" + _infoStatusFilter + "\n"
                  + " Found:\n" + _existingStatusFilter);
        }
        final HashMap<String, TableInfo.Column> _columnsStatusConsent = new HashMap<String, TableInfo.Column>(2);
        _columnsStatusConsent.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatusConsent.put("hasConsent", new TableInfo.Column("hasConsent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoStatusConsent = new TableInfo("StatusConsent", _columnsStatusConsent, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingStatusConsent = TableInfo.read(db, "StatusConsent");
        if (!_infoStatusConsent.equals(_existingStatusConsent)) {
          return new RoomOpenHelper.ValidationResult(false, "StatusConsent(br.com.daldadex.iti.feature.data.local.entity.management.StatusConsentEntity).\n"
                  + " Expected:\n" + _infoStatusConsent + "\n"
                  + " Found:\n" + _existingStatusConsent);
        }
        // Reached only when all seven tables matched their expected shapes.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "7a2270e57cdbe03d8a58a34f001cc7c6", "66c6f9f379059fc75d1b262eddb6dff7");
    // The helper opens the database named by `config.name`; with a null name,
    // `SupportSQLiteOpenHelper` opens an in-memory database with no backing file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the configuration, so whichever SQLite implementation the builder
    // chose opens the file. The `RoomOpenHelper` callback then runs create, migrate or open
    // against it.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  public InvalidationTracker createInvalidationTracker() {
    // No full-text shadow tables and no views are declared, so both maps are empty and the tracker
    // watches only the base tables named below.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These names must match the CREATE statements exactly; a table left out here would never
    // produce change notifications.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Institution","ConsentStatusNode","BrandConsentGroup","ConsentManagement","BrandImage","StatusFilter","StatusConsent");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    // Obtains the writable connection; if the database was not yet open, this is where creation or
    // migration takes place.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All seven DELETEs share one transaction. If any fails, `endTransaction` rolls them all
      // back, so this call never leaves the tables partly cleared.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Institution`");
      _db.execSQL("DELETE FROM `ConsentStatusNode`");
      _db.execSQL("DELETE FROM `BrandConsentGroup`");
      _db.execSQL("DELETE FROM `ConsentManagement`");
      _db.execSQL("DELETE FROM `BrandImage`");
      _db.execSQL("DELETE FROM `StatusFilter`");
      _db.execSQL("DELETE FROM `StatusConsent`");
      // Success is marked only after the last DELETE. An exception from any of them skips this
      // line, and the transaction is rolled back.
      super.setTransactionSuccessful();
    } finally {
      // Runs on both the success and the failure path, so the checkpoint and VACUUM below also run
      // after a rollback.
      super.endTransaction();
      // Forces a full write-ahead-log checkpoint so the deletions reach the main database file.
      // The returned cursor is closed at once, because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction, so it is skipped while an enclosing
      // transaction is still open, e.g. when `clearAllTables` is called from within another
      // transaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each of the nine DAO interfaces to the converter classes its implementation declares.
    // Room uses this to check that the type converters each DAO needs were supplied when the
    // database was built.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(InstitutionDao.class, InstitutionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ConsentStatusNodeDao.class, ConsentStatusNodeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BrandConsentGroupDao.class, BrandConsentGroupDao_Impl.getRequiredConverters());
    // `ConsentManagementDao` and `BrandImageDao` report an empty list through `emptyClassList`
    // instead of `getRequiredConverters`.
    _typeConvertersMap.put(ConsentManagementDao.class, ConsentManagementDao_Impl.emptyClassList());
    _typeConvertersMap.put(BrandImageDao.class, BrandImageDao_Impl.emptyClassList());
    _typeConvertersMap.put(StatusFilterDao.class, StatusFilterDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StatusConsentDao.class, StatusConsentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BrandConsentGroupWithConsentManagementDao.class, BrandConsentGroupWithConsentManagementDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ConsentStatusWithBrandGroupAndConsentManagementDao.class, ConsentStatusWithBrandGroupAndConsentManagementDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty: no auto-migration spec classes are required by this database.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // A fixed-size empty list, so no automatic migrations are registered from this class.
    final List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  // The fast path reads the volatile field without locking, so once the DAO exists, callers never
  // touch the monitor.
  @Override
  public InstitutionDao institutionDao() {
    if (_institutionDao != null) {
      return _institutionDao;
    } else {
      // The second null check inside the lock stops two threads that both saw null from each
      // building an `InstitutionDao_Impl`. The instance built receives this database, through
      // which it runs its work.
      synchronized(this) {
        if(_institutionDao == null) {
          _institutionDao = new InstitutionDao_Impl(this);
        }
        return _institutionDao;
      }
    }
  }

  // Same double-checked pattern: at most one `ConsentStatusNodeDao_Impl` per database instance,
  // created on the first call.
  @Override
  public ConsentStatusNodeDao consentStatusNodeDao() {
    if (_consentStatusNodeDao != null) {
      return _consentStatusNodeDao;
    } else {
      synchronized(this) {
        if(_consentStatusNodeDao == null) {
          _consentStatusNodeDao = new ConsentStatusNodeDao_Impl(this);
        }
        return _consentStatusNodeDao;
      }
    }
  }

  // Builds the `BrandConsentGroup` DAO once; later calls return the cached instance without
  // locking.
  @Override
  public BrandConsentGroupDao brandConsentGroupDao() {
    if (_brandConsentGroupDao != null) {
      return _brandConsentGroupDao;
    } else {
      synchronized(this) {
        if(_brandConsentGroupDao == null) {
          _brandConsentGroupDao = new BrandConsentGroupDao_Impl(this);
        }
        return _brandConsentGroupDao;
      }
    }
  }

  // The lock is this database object, shared by all nine accessors, so first calls to different
  // DAOs briefly wait on one another.
  @Override
  public ConsentManagementDao consentManagementDao() {
    if (_consentManagementDao != null) {
      return _consentManagementDao;
    } else {
      synchronized(this) {
        if(_consentManagementDao == null) {
          _consentManagementDao = new ConsentManagementDao_Impl(this);
        }
        return _consentManagementDao;
      }
    }
  }

  // `BrandImageDao_Impl` is created lazily like the others; two threads racing here still end up
  // with the same instance.
  @Override
  public BrandImageDao brandImageDao() {
    if (_brandImageDao != null) {
      return _brandImageDao;
    } else {
      synchronized(this) {
        if(_brandImageDao == null) {
          _brandImageDao = new BrandImageDao_Impl(this);
        }
        return _brandImageDao;
      }
    }
  }

  // Returns the single `StatusFilterDao_Impl`, constructing it under the shared lock only while
  // the field is still null.
  @Override
  public StatusFilterDao statusFilterDao() {
    if (_statusFilterDao != null) {
      return _statusFilterDao;
    } else {
      synchronized(this) {
        if(_statusFilterDao == null) {
          _statusFilterDao = new StatusFilterDao_Impl(this);
        }
        return _statusFilterDao;
      }
    }
  }

  // The value returned inside the synchronized block is re-read under the lock, so it is the
  // instance every other caller sees.
  @Override
  public StatusConsentDao statusConsentDao() {
    if (_statusConsentDao != null) {
      return _statusConsentDao;
    } else {
      synchronized(this) {
        if(_statusConsentDao == null) {
          _statusConsentDao = new StatusConsentDao_Impl(this);
        }
        return _statusConsentDao;
      }
    }
  }

  // There are nine DAOs but seven tables: this accessor and the next have no table of their own in
  // `createAllTables`. Their implementations still receive this database.
  @Override
  public BrandConsentGroupWithConsentManagementDao brandConsentGroupWithConsentManagementDao() {
    if (_brandConsentGroupWithConsentManagementDao != null) {
      return _brandConsentGroupWithConsentManagementDao;
    } else {
      synchronized(this) {
        if(_brandConsentGroupWithConsentManagementDao == null) {
          _brandConsentGroupWithConsentManagementDao = new BrandConsentGroupWithConsentManagementDao_Impl(this);
        }
        return _brandConsentGroupWithConsentManagementDao;
      }
    }
  }

  // Last lazily built DAO. Like the rest, it is never reset, so it lives as long as this database
  // object.
  @Override
  public ConsentStatusWithBrandGroupAndConsentManagementDao consentStatusWithBrandGroupAndConsentManagementDao() {
    if (_consentStatusWithBrandGroupAndConsentManagementDao != null) {
      return _consentStatusWithBrandGroupAndConsentManagementDao;
    } else {
      synchronized(this) {
        if(_consentStatusWithBrandGroupAndConsentManagementDao == null) {
          _consentStatusWithBrandGroupAndConsentManagementDao = new ConsentStatusWithBrandGroupAndConsentManagementDao_Impl(this);
        }
        return _consentStatusWithBrandGroupAndConsentManagementDao;
      }
    }
  }
}
