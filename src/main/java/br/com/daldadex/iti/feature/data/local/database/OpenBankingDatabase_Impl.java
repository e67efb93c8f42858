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
 * Room database with seven tables at schema version 3. Creation, validation, invalidation tracking
 * and clearing each list all seven tables. Adding or renaming an entity means changing every one
 * of those lists, together with the identity hash.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OpenBankingDatabase_Impl extends OpenBankingDatabase {
  // DAO instances are created on first use. The fields are volatile because each accessor reads
  // them outside the lock. Without that, another thread could see a reference before the DAO's
  // constructor has finished.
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
    // 3 is the schema version. The two strings passed after the delegate are identity hashes,
    // compared with room_master_table when an existing file is opened. The first must equal the
    // value inserted at the end of createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Institution refers to ConsentStatusNode before that table is created. SQLite allows this
        // because foreign keys are resolved when rows are written, not when tables are created. ON
        // DELETE CASCADE ties each Institution row to the ConsentStatusNode row whose brandId
        // equals openBankingBrandId.
        db.ᐝ("CREATE TABLE IF NOT EXISTS `Institution` (`rawInstitution` TEXT NOT NULL, `rawOpenBanking` TEXT DEFAULT '', `openBankingBrandId` INTEGER NOT NULL DEFAULT -1, PRIMARY KEY(`rawInstitution`), FOREIGN KEY(`openBankingBrandId`) REFERENCES `ConsentStatusNode`(`brandId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // An index on the child column lets SQLite find dependent rows without scanning the whole
        // table when a parent row is deleted. The other two brandId indexes below serve the same
        // purpose.
        db.ᐝ("CREATE INDEX IF NOT EXISTS `index_Institution_openBankingBrandId` ON `Institution` (`openBankingBrandId`)");
        db.ᐝ("CREATE TABLE IF NOT EXISTS `ConsentStatusNode` (`brandId` INTEGER NOT NULL, `brandName` TEXT NOT NULL, `nameTag` TEXT NOT NULL, `image` BLOB NOT NULL, `email` TEXT NOT NULL, `status` TEXT NOT NULL, PRIMARY KEY(`brandId`))");
        db.ᐝ("CREATE TABLE IF NOT EXISTS `BrandConsentGroup` (`brandId` INTEGER NOT NULL, `brandName` TEXT NOT NULL, `nameTag` TEXT NOT NULL, PRIMARY KEY(`brandId`))");
        db.ᐝ("CREATE TABLE IF NOT EXISTS `ConsentManagement` (`brandId` INTEGER NOT NULL, `rawConsentManagement` TEXT NOT NULL, PRIMARY KEY(`brandId`))");
        db.ᐝ("CREATE TABLE IF NOT EXISTS `BrandImage` (`brandId` INTEGER NOT NULL, `image` BLOB NOT NULL, PRIMARY KEY(`brandId`))");
        // StatusFilter depends on BrandConsentGroup. StatusConsent, like Institution, depends on
        // ConsentStatusNode.
        db.ᐝ("CREATE TABLE IF NOT EXISTS `StatusFilter` (`name` TEXT NOT NULL, `isSelected` INTEGER NOT NULL, `brandId` INTEGER NOT NULL, PRIMARY KEY(`name`), FOREIGN KEY(`brandId`) REFERENCES `BrandConsentGroup`(`brandId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.ᐝ("CREATE INDEX IF NOT EXISTS `index_StatusFilter_brandId` ON `StatusFilter` (`brandId`)");
        db.ᐝ("CREATE TABLE IF NOT EXISTS `StatusConsent` (`name` TEXT NOT NULL, `isSelected` INTEGER NOT NULL, `brandId` INTEGER NOT NULL, FOREIGN KEY(`brandId`) REFERENCES `ConsentStatusNode`(`brandId`) ON UPDATE NO ACTION ON DELETE CASCADE , PRIMARY KEY(`name`))");
        db.ᐝ("CREATE INDEX IF NOT EXISTS `index_StatusConsent_brandId` ON `StatusConsent` (`brandId`)");
        // room_master_table keeps a single row under a fixed id. INSERT OR REPLACE overwrites that
        // row instead of adding another each time the tables are created.
        db.ᐝ("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.ᐝ("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7a2270e57cdbe03d8a58a34f001cc7c6')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // room_master_table is not dropped here, because createAllTables rewrites its row when the
        // tables are rebuilt. Callbacks are told only after the drops, so they see the data
        // already gone.
        db.ᐝ("DROP TABLE IF EXISTS `Institution`");
        db.ᐝ("DROP TABLE IF EXISTS `ConsentStatusNode`");
        db.ᐝ("DROP TABLE IF EXISTS `BrandConsentGroup`");
        db.ᐝ("DROP TABLE IF EXISTS `ConsentManagement`");
        db.ᐝ("DROP TABLE IF EXISTS `BrandImage`");
        db.ᐝ("DROP TABLE IF EXISTS `StatusFilter`");
        db.ᐝ("DROP TABLE IF EXISTS `StatusConsent`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase is assigned first, so the tracker setup and every onOpen callback run with
        // this database already stored.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Runs before any migration step. No FTS tables are declared in this schema, which matches
        // the empty shadow-table map in createInvalidationTracker.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Compares each table as found on disk with its expected columns, foreign keys and indexes,
      // in creation order. The first mismatch returns a failure holding both descriptions, and
      // later tables are not checked.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsInstitution = new HashMap<String, TableInfo.Column>(3);
        // After the type come the not-null flag, the position in the primary key and the default
        // value as SQL text. The position is 1 for the single key column and 0 otherwise. "''" and
        // "-1" must match the DEFAULT clauses in createAllTables.
        _columnsInstitution.put("rawInstitution", new TableInfo.Column("rawInstitution", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInstitution.put("rawOpenBanking", new TableInfo.Column("rawOpenBanking", "TEXT", false, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsInstitution.put("openBankingBrandId", new TableInfo.Column("openBankingBrandId", "INTEGER", true, 0, "-1", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInstitution = new HashSet<TableInfo.ForeignKey>(1);
        // Arguments are the referenced table, the ON DELETE action, the ON UPDATE action, the
        // local columns and the referenced columns. They match ON UPDATE NO ACTION ON DELETE
        // CASCADE in the table definition.
        _foreignKeysInstitution.add(new TableInfo.ForeignKey("ConsentStatusNode", "CASCADE", "NO ACTION", Arrays.asList("openBankingBrandId"), Arrays.asList("brandId")));
        final HashSet<TableInfo.Index> _indicesInstitution = new HashSet<TableInfo.Index>(1);
        _indicesInstitution.add(new TableInfo.Index("index_Institution_openBankingBrandId", false, Arrays.asList("openBankingBrandId"), Arrays.asList("ASC")));
        final TableInfo _infoInstitution = new TableInfo("Institution", _columnsInstitution, _foreignKeysInstitution, _indicesInstitution);
        // A table missing on disk is read with no columns, so it fails the comparison.
        final TableInfo _existingInstitution = TableInfo.read(db, "Institution");
        if (!_infoInstitution.equals(_existingInstitution)) {
          return new RoomOpenHelper.ValidationResult(false, "Institution(br.com.daldadex.iti.feature.data.local.database.entities.Institution).\n"
                  + " Expected:\n" + _infoInstitution + "\n"
                  + " Found:\n" + _existingInstitution);
        }
        final HashMap<String, TableInfo.Column> _columnsConsentStatusNode = new HashMap<String, TableInfo.Column>(6);
        _columnsConsentStatusNode.put("brandId", new TableInfo.Column("brandId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsentStatusNode.put("brandName", new TableInfo.Column("brandName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsentStatusNode.put("nameTag", new TableInfo.Column("nameTag", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsentStatusNode.put("image", new TableInfo.Column("image", "BLOB", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsentStatusNode.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsentStatusNode.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConsentStatusNode = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConsentStatusNode = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoConsentStatusNode = new TableInfo("ConsentStatusNode", _columnsConsentStatusNode, _foreignKeysConsentStatusNode, _indicesConsentStatusNode);
        final TableInfo _existingConsentStatusNode = TableInfo.read(db, "ConsentStatusNode");
        if (!_infoConsentStatusNode.equals(_existingConsentStatusNode)) {
          return new RoomOpenHelper.ValidationResult(false, "ConsentStatusNode(br.com.daldadex.iti.feature.data.local.database.entities.ConsentStatusNode).\n"
                  + " Expected:\n" + _infoConsentStatusNode + "\n"
                  + " Found:\n" + _existingConsentStatusNode);
        }
        final HashMap<String, TableInfo.Column> _columnsBrandConsentGroup = new HashMap<String, TableInfo.Column>(3);
        _columnsBrandConsentGroup.put("brandId", new TableInfo.Column("brandId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrandConsentGroup.put("brandName", new TableInfo.Column("brandName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrandConsentGroup.put("nameTag", new TableInfo.Column("nameTag", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBrandConsentGroup = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBrandConsentGroup = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBrandConsentGroup = new TableInfo("BrandConsentGroup", _columnsBrandConsentGroup, _foreignKeysBrandConsentGroup, _indicesBrandConsentGroup);
        final TableInfo _existingBrandConsentGroup = TableInfo.read(db, "BrandConsentGroup");
        if (!_infoBrandConsentGroup.equals(_existingBrandConsentGroup)) {
          return new RoomOpenHelper.ValidationResult(false, "BrandConsentGroup(br.com.daldadex.iti.feature.data.local.database.entities.BrandConsentGroup).\n"
                  + " Expected:\n" + _infoBrandConsentGroup + "\n"
                  + " Found:\n" + _existingBrandConsentGroup);
        }
        final HashMap<String, TableInfo.Column> _columnsConsentManagement = new HashMap<String, TableInfo.Column>(2);
        _columnsConsentManagement.put("brandId", new TableInfo.Column("brandId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsentManagement.put("rawConsentManagement", new TableInfo.Column("rawConsentManagement", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConsentManagement = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConsentManagement = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoConsentManagement = new TableInfo("ConsentManagement", _columnsConsentManagement, _foreignKeysConsentManagement, _indicesConsentManagement);
        final TableInfo _existingConsentManagement = TableInfo.read(db, "ConsentManagement");
        if (!_infoConsentManagement.equals(_existingConsentManagement)) {
          return new RoomOpenHelper.ValidationResult(false, "ConsentManagement(br.com.daldadex.iti.feature.data.local.database.entities.ConsentManagement).\n"
                  + " Expected:\n" + _infoConsentManagement + "\n"
                  + " Found:\n" + _existingConsentManagement);
        }
        final HashMap<String, TableInfo.Column> _columnsBrandImage = new HashMap<String, TableInfo.Column>(2);
        _columnsBrandImage.put("brandId", new TableInfo.Column("brandId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrandImage.put("image", new TableInfo.Column("image", "BLOB", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBrandImage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBrandImage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBrandImage = new TableInfo("BrandImage", _columnsBrandImage, _foreignKeysBrandImage, _indicesBrandImage);
        final TableInfo _existingBrandImage = TableInfo.read(db, "BrandImage");
        if (!_infoBrandImage.equals(_existingBrandImage)) {
          return new RoomOpenHelper.ValidationResult(false, "BrandImage(br.com.daldadex.iti.feature.data.local.database.entities.BrandImage).\n"
                  + " Expected:\n" + _infoBrandImage + "\n"
                  + " Found:\n" + _existingBrandImage);
        }
        final HashMap<String, TableInfo.Column> _columnsStatusFilter = new HashMap<String, TableInfo.Column>(3);
        _columnsStatusFilter.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatusFilter.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatusFilter.put("brandId", new TableInfo.Column("brandId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStatusFilter = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysStatusFilter.add(new TableInfo.ForeignKey("BrandConsentGroup", "CASCADE", "NO ACTION", Arrays.asList("brandId"), Arrays.asList("brandId")));
        final HashSet<TableInfo.Index> _indicesStatusFilter = new HashSet<TableInfo.Index>(1);
        _indicesStatusFilter.add(new TableInfo.Index("index_StatusFilter_brandId", false, Arrays.asList("brandId"), Arrays.asList("ASC")));
        final TableInfo _infoStatusFilter = new TableInfo("StatusFilter", _columnsStatusFilter, _foreignKeysStatusFilter, _indicesStatusFilter);
        final TableInfo _existingStatusFilter = TableInfo.read(db, "StatusFilter");
        if (!_infoStatusFilter.equals(_existingStatusFilter)) {
          return new RoomOpenHelper.ValidationResult(false, "StatusFilter(br.com.daldadex.iti.feature.data.local.database.entities.StatusFilter).\n"
                  + " Expected:\n" + _infoStatusFilter + "\n"
                  + " Found:\n" + _existingStatusFilter);
        }
        final HashMap<String, TableInfo.Column> _columnsStatusConsent = new HashMap<String, TableInfo.Column>(3);
        _columnsStatusConsent.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatusConsent.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatusConsent.put("brandId", new TableInfo.Column("brandId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStatusConsent = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysStatusConsent.add(new TableInfo.ForeignKey("ConsentStatusNode", "CASCADE", "NO ACTION", Arrays.asList("brandId"), Arrays.asList("brandId")));
        final HashSet<TableInfo.Index> _indicesStatusConsent = new HashSet<TableInfo.Index>(1);
        _indicesStatusConsent.add(new TableInfo.Index("index_StatusConsent_brandId", false, Arrays.asList("brandId"), Arrays.asList("ASC")));
        final TableInfo _infoStatusConsent = new TableInfo("StatusConsent", _columnsStatusConsent, _foreignKeysStatusConsent, _indicesStatusConsent);
        final TableInfo _existingStatusConsent = TableInfo.read(db, "StatusConsent");
        if (!_infoStatusConsent.equals(_existingStatusConsent)) {
          return new RoomOpenHelper.ValidationResult(false, "StatusConsent(br.com.daldadex.iti.feature.data.local.database.entities.StatusConsent).\n"
                  + " Expected:\n" + _infoStatusConsent + "\n"
                  + " Found:\n" + _existingStatusConsent);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "7a2270e57cdbe03d8a58a34f001cc7c6", "66c6f9f379059fc75d1b262eddb6dff7");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.ᐝ(config.ᐝ)
        .ᐝ(config.ʿ)
        .ᐝ(_openCallback)
        .ˊ();
    final SupportSQLiteOpenHelper _helper = config.ᐨ.ˎ(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Every table is listed so that observers of any of them are notified on change. There are no
    // views or FTS shadow tables, hence the two empty maps.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Institution","ConsentStatusNode","BrandConsentGroup","ConsentManagement","BrandImage","StatusFilter","StatusConsent");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, since the deletes and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().ˎ();
    try {
      // The seven deletes commit together. setTransactionSuccessful is reached only when none of
      // them throws; otherwise endTransaction rolls them all back.
      super.beginTransaction();
      _db.ᐝ("DELETE FROM `Institution`");
      _db.ᐝ("DELETE FROM `ConsentStatusNode`");
      _db.ᐝ("DELETE FROM `BrandConsentGroup`");
      _db.ᐝ("DELETE FROM `ConsentManagement`");
      _db.ᐝ("DELETE FROM `BrandImage`");
      _db.ᐝ("DELETE FROM `StatusFilter`");
      _db.ᐝ("DELETE FROM `StatusConsent`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // This runs in finally, after the transaction has ended, even when a delete failed. The
      // checkpoint's cursor is closed at once because only its side effect is wanted.
      _db.ˊ("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.ʼ()) {
        // VACUUM cannot run inside a transaction, so it must stay after endTransaction.
        _db.ᐝ("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation requires.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(InstitutionDao.class, InstitutionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ConsentStatusNodeDao.class, ConsentStatusNodeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BrandConsentGroupDao.class, BrandConsentGroupDao_Impl.getRequiredConverters());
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
    // No auto-migrations are declared, so both this spec set and the migration list below are
    // empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  // Double-checked locking: once the DAO exists, the fast path returns it without locking. The
  // second null check inside the lock stops two racing threads from creating two instances. Each
  // DAO is built with this database and then kept. The accessors below follow the same pattern.
  @Override
  public InstitutionDao institutionDao() {
    if (_institutionDao != null) {
      return _institutionDao;
    } else {
      synchronized(this) {
        if(_institutionDao == null) {
          _institutionDao = new InstitutionDao_Impl(this);
        }
        return _institutionDao;
      }
    }
  }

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
