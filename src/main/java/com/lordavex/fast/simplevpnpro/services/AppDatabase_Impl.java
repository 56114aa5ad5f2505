package com.lordavex.fast.simplevpnpro.services;

import android.content.Context;

import com.lordavex.fast.simplevpnpro.dao.ConfigDao;
import com.lordavex.fast.simplevpnpro.dao.ConfigDao_Impl;
import com.lordavex.fast.simplevpnpro.dao.LocationDao;
import com.lordavex.fast.simplevpnpro.dao.LocationDao_Impl;
import com.lordavex.fast.simplevpnpro.dao.ServerDao;
import com.lordavex.fast.simplevpnpro.dao.ServerDao_Impl;
import com.lordavex.fast.simplevpnpro.dao.SettingDao;
import com.lordavex.fast.simplevpnpro.dao.SettingDao_Impl;
import com.lordavex.fast.simplevpnpro.dao.SubscriptionDao;
import com.lordavex.fast.simplevpnpro.dao.SubscriptionDao_Impl;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

/**
 * Implements the Room database for five tables: Location, Setting, Config, Subscription and
 * Server, at schema version 7. On first use, createOpenHelper wires a RoomOpenHelper delegate into
 * the configured SQLite helper factory. That delegate creates the tables, drops them on
 * destructive rebuilds and checks that an existing file's tables match the expected columns. The
 * five DAO getters lazily build one DAO per database instance, sharing this object as their
 * connection owner. clearAllTables empties every table in one transaction and then compacts the
 * file. The table list appears in five places: the CREATE, DROP, validation, invalidation tracker
 * and DELETE code. Changing a table means updating all five together.
 */
public final class AppDatabase_Impl extends AppDatabase {

    /**
     * Each DAO field is volatile, so the unsynchronized fast path in its getter sees a fully built
     * instance once another thread has published it.
     */
    private volatile LocationDao _locationDao;

    private volatile SettingDao _settingDao;

    private volatile ConfigDao _configDao;

    private volatile SubscriptionDao _subscriptionDao;

    private volatile ServerDao _serverDao;

    /**
     * Builds the delegate first, then hands it as the callback to a helper built from the
     * configuration's factory. Room invokes the delegate's methods when the file is created,
     * opened, migrated or validated.
     */
    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 7 is the schema version. Opening a file stored at a lower version makes Room run
        // migration or, if allowed, destructive recreation before validation.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(7) {

            // Runs only when the file has no schema yet. IF NOT EXISTS keeps the statements
            // harmless if a table is already there. The SQL column types and NOT NULL flags must
            // match onValidateSchema exactly, or a freshly created database would fail its own
            // validation.
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Location` (`id` INTEGER NOT NULL, `name` TEXT, `country` TEXT, `location` TEXT, `text` TEXT, `active` INTEGER, `list` INTEGER, `vip` INTEGER, `username` TEXT, `password` TEXT, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Setting` (`key` TEXT NOT NULL, `value` TEXT, PRIMARY KEY(`key`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Config` (`id` INTEGER NOT NULL, `endpoint1` TEXT NOT NULL, `endpoint2` TEXT NOT NULL, `endpoint3` TEXT NOT NULL, `endpoint4` TEXT NOT NULL, `rate_dialog_counter` INTEGER NOT NULL, `timeout_start_ads` INTEGER NOT NULL, `timeout_connect_ads` INTEGER NOT NULL, `timeout_disconnect_ads` INTEGER NOT NULL, `gdrp_enabled` INTEGER NOT NULL, `banner` INTEGER NOT NULL, `start_ads_enabled` INTEGER NOT NULL, `connect_ads_enabled` INTEGER NOT NULL, `disconnect_ads_enabled` INTEGER NOT NULL, `page_ads_enabled` INTEGER NOT NULL, `vpn_certificate` TEXT NOT NULL, `connect_duration_limited` INTEGER NOT NULL, `connect_duration_limit_short` INTEGER NOT NULL, `connect_duration_limit_long` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Subscription` (`name` TEXT NOT NULL, `title` TEXT NOT NULL, `price` TEXT NOT NULL, `save` TEXT NOT NULL, PRIMARY KEY(`name`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Server` (`id` INTEGER NOT NULL, `country` TEXT, `ip` TEXT, PRIMARY KEY(`id`))");
                // Room's bookkeeping table stores the identity hash at the fixed row id 42. On
                // later opens, Room compares it with the hash passed to RoomOpenHelper below to
                // detect a schema that changed without a version bump.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE overwrites any existing row 42, so rerunning creation leaves
                // exactly one identity row.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f6cd4853e7e7ff86038a8e8682454f40')");
            }

            // Used when Room recreates the schema destructively: all five user tables are dropped,
            // then createAllTables rebuilds them, losing their data. room_master_table is not
            // dropped here.
            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `Location`");
                _db.execSQL("DROP TABLE IF EXISTS `Setting`");
                _db.execSQL("DROP TABLE IF EXISTS `Config`");
                _db.execSQL("DROP TABLE IF EXISTS `Subscription`");
                _db.execSQL("DROP TABLE IF EXISTS `Server`");
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        Objects.requireNonNull((RoomDatabase.Callback) mCallbacks.get(_i));
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        Objects.requireNonNull((RoomDatabase.Callback) mCallbacks.get(_i));
                    }
                }
            }

            // Stores the opened handle in mDatabase before initializing the invalidation tracker,
            // which needs a live database. Registered callbacks are notified only after both
            // steps.
            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            // Runs before any migration. Removes FTS sync triggers so migrations do not trip over
            // them; this schema declares no FTS tables.
            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // Nothing to do after migration, since validation follows separately.
            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            // Checks each table in turn against the expected columns and returns at the first
            // mismatch. The failure message names the table and entity class and prints the
            // Expected and Found descriptions. Only if all five tables match does the result
            // report success.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                HashMap<String, TableInfo.Column> _columnsLocation = new HashMap<String, TableInfo.Column>(10);
                // Column arguments are: name, type, NOT NULL flag, primary-key position (1 for the
                // single key column, 0 otherwise), no default value, and a created-from marker.
                // Only id is NOT NULL in Location.
                _columnsLocation.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsLocation.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                _columnsLocation.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, 1));
                _columnsLocation.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, 1));
                _columnsLocation.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, 1));
                _columnsLocation.put("active", new TableInfo.Column("active", "INTEGER", false, 0, null, 1));
                _columnsLocation.put("list", new TableInfo.Column("list", "INTEGER", false, 0, null, 1));
                _columnsLocation.put("vip", new TableInfo.Column("vip", "INTEGER", false, 0, null, 1));
                _columnsLocation.put("username", new TableInfo.Column("username", "TEXT", false, 0, null, 1));
                _columnsLocation.put("password", new TableInfo.Column("password", "TEXT", false, 0, null, 1));
                // No foreign keys or indices are expected. An index added to the real table would
                // make the comparison fail.
                HashSet<TableInfo.ForeignKey> _foreignKeysLocation = new HashSet<TableInfo.ForeignKey>(0);
                HashSet<TableInfo.Index> _indicesLocation = new HashSet<TableInfo.Index>(0);
                TableInfo _infoLocation = new TableInfo("Location", _columnsLocation, _foreignKeysLocation, _indicesLocation);
                // Reads the live column, key and index layout from the opened file for comparison.
                TableInfo _existingLocation = TableInfo.read(_db, "Location");
                // Example: a file whose Location lacks the password column reads back nine columns
                // against the expected ten, so equals is false and opening stops with this
                // message.
                if (!_infoLocation.equals(_existingLocation)) {
                    return new RoomOpenHelper.ValidationResult(false, "Location(com.lordavex.fast.simplevpnpro.entities.Location).\n"
                            + " Expected:\n" + _infoLocation + "\n"
                            + " Found:\n" + _existingLocation);
                }
                HashMap<String, TableInfo.Column> _columnsSetting = new HashMap<String, TableInfo.Column>(2);
                _columnsSetting.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, 1));
                _columnsSetting.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysSetting = new HashSet<TableInfo.ForeignKey>(0);
                HashSet<TableInfo.Index> _indicesSetting = new HashSet<TableInfo.Index>(0);
                TableInfo _infoSetting = new TableInfo("Setting", _columnsSetting, _foreignKeysSetting, _indicesSetting);
                TableInfo _existingSetting = TableInfo.read(_db, "Setting");
                if (!_infoSetting.equals(_existingSetting)) {
                    return new RoomOpenHelper.ValidationResult(false, "Setting(com.lordavex.fast.simplevpnpro.entities.Setting).\n"
                            + " Expected:\n" + _infoSetting + "\n"
                            + " Found:\n" + _existingSetting);
                }
                // Config differs from Location: every one of its nineteen columns is NOT NULL,
                // matching its CREATE statement, with id as the sole key.
                HashMap<String, TableInfo.Column> _columnsConfig = new HashMap<String, TableInfo.Column>(19);
                _columnsConfig.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsConfig.put("endpoint1", new TableInfo.Column("endpoint1", "TEXT", true, 0, null, 1));
                _columnsConfig.put("endpoint2", new TableInfo.Column("endpoint2", "TEXT", true, 0, null, 1));
                _columnsConfig.put("endpoint3", new TableInfo.Column("endpoint3", "TEXT", true, 0, null, 1));
                _columnsConfig.put("endpoint4", new TableInfo.Column("endpoint4", "TEXT", true, 0, null, 1));
                _columnsConfig.put("rate_dialog_counter", new TableInfo.Column("rate_dialog_counter", "INTEGER", true, 0, null, 1));
                _columnsConfig.put("timeout_start_ads", new TableInfo.Column("timeout_start_ads", "INTEGER", true, 0, null, 1));
                _columnsConfig.put("timeout_connect_ads", new TableInfo.Column("timeout_connect_ads", "INTEGER", true, 0, null, 1));
                _columnsConfig.put("timeout_disconnect_ads", new TableInfo.Column("timeout_disconnect_ads", "INTEGER", true, 0, null, 1));
                _columnsConfig.put("gdrp_enabled", new TableInfo.Column("gdrp_enabled", "INTEGER", true, 0, null, 1));
                _columnsConfig.put("banner", new TableInfo.Column("banner", "INTEGER", true, 0, null, 1));
                _columnsConfig.put("start_ads_enabled", new TableInfo.Column("start_ads_enabled", "INTEGER", true, 0, null, 1));
                _columnsConfig.put("connect_ads_enabled", new TableInfo.Column("connect_ads_enabled", "INTEGER", true, 0, null, 1));
                _columnsConfig.put("disconnect_ads_enabled", new TableInfo.Column("disconnect_ads_enabled", "INTEGER", true, 0, null, 1));
                _columnsConfig.put("page_ads_enabled", new TableInfo.Column("page_ads_enabled", "INTEGER", true, 0, null, 1));
                _columnsConfig.put("vpn_certificate", new TableInfo.Column("vpn_certificate", "TEXT", true, 0, null, 1));
                _columnsConfig.put("connect_duration_limited", new TableInfo.Column("connect_duration_limited", "INTEGER", true, 0, null, 1));
                _columnsConfig.put("connect_duration_limit_short", new TableInfo.Column("connect_duration_limit_short", "INTEGER", true, 0, null, 1));
                _columnsConfig.put("connect_duration_limit_long", new TableInfo.Column("connect_duration_limit_long", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysConfig = new HashSet<TableInfo.ForeignKey>(0);
                HashSet<TableInfo.Index> _indicesConfig = new HashSet<TableInfo.Index>(0);
                TableInfo _infoConfig = new TableInfo("Config", _columnsConfig, _foreignKeysConfig, _indicesConfig);
                TableInfo _existingConfig = TableInfo.read(_db, "Config");
                if (!_infoConfig.equals(_existingConfig)) {
                    return new RoomOpenHelper.ValidationResult(false, "Config(com.lordavex.fast.simplevpnpro.entities.Config).\n"
                            + " Expected:\n" + _infoConfig + "\n"
                            + " Found:\n" + _existingConfig);
                }
                // Subscription is keyed by the text column name rather than an integer id.
                HashMap<String, TableInfo.Column> _columnsSubscription = new HashMap<String, TableInfo.Column>(4);
                _columnsSubscription.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, 1));
                _columnsSubscription.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                _columnsSubscription.put("price", new TableInfo.Column("price", "TEXT", true, 0, null, 1));
                _columnsSubscription.put("save", new TableInfo.Column("save", "TEXT", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysSubscription = new HashSet<TableInfo.ForeignKey>(0);
                HashSet<TableInfo.Index> _indicesSubscription = new HashSet<TableInfo.Index>(0);
                TableInfo _infoSubscription = new TableInfo("Subscription", _columnsSubscription, _foreignKeysSubscription, _indicesSubscription);
                TableInfo _existingSubscription = TableInfo.read(_db, "Subscription");
                if (!_infoSubscription.equals(_existingSubscription)) {
                    return new RoomOpenHelper.ValidationResult(false, "Subscription(com.lordavex.fast.simplevpnpro.entities.Subscription).\n"
                            + " Expected:\n" + _infoSubscription + "\n"
                            + " Found:\n" + _existingSubscription);
                }
                HashMap<String, TableInfo.Column> _columnsServer = new HashMap<String, TableInfo.Column>(3);
                _columnsServer.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsServer.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, 1));
                _columnsServer.put("ip", new TableInfo.Column("ip", "TEXT", false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysServer = new HashSet<TableInfo.ForeignKey>(0);
                HashSet<TableInfo.Index> _indicesServer = new HashSet<TableInfo.Index>(0);
                TableInfo _infoServer = new TableInfo("Server", _columnsServer, _foreignKeysServer, _indicesServer);
                TableInfo _existingServer = TableInfo.read(_db, "Server");
                if (!_infoServer.equals(_existingServer)) {
                    return new RoomOpenHelper.ValidationResult(false, "Server(com.lordavex.fast.simplevpnpro.entities.Server).\n"
                            + " Expected:\n" + _infoServer + "\n"
                            + " Found:\n" + _existingServer);
                }
                // Reached only after all five tables match.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "f6cd4853e7e7ff86038a8e8682454f40", "8cdf59bb1695766d1593bb130eea0cf3");
        // The context is required to build the helper configuration, and a null context throws
        // here before any file is touched. A null name is passed through unchanged, which
        // SupportSQLiteOpenHelper treats as an in-memory database.
        Context context = configuration.context;
        String name = configuration.name;
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        SupportSQLiteOpenHelper.Factory factory = configuration.sqliteOpenHelperFactory;
        // Delegates construction to whichever helper factory the configuration carries, with the
        // Room callback attached.
        return factory.create(SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(_openCallback).build());
    }

    /**
     * No shadow tables or views exist, so both maps are empty. All five tables are registered so
     * that writes to any of them notify observers.
     */
    @Override
    public InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Location", "Setting", "Config", "Subscription",
                "Server");
    }

    /**
     * Must run off the main thread; the assertion throws otherwise.
     */
    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The five DELETEs share one transaction, so an exception in any of them leaves all
            // tables unchanged.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `Location`");
            _db.execSQL("DELETE FROM `Setting`");
            _db.execSQL("DELETE FROM `Config`");
            _db.execSQL("DELETE FROM `Subscription`");
            _db.execSQL("DELETE FROM `Server`");
            super.setTransactionSuccessful();
        } finally {
            // Runs whether or not the deletes succeeded. endTransaction commits only if
            // setTransactionSuccessful was reached, and rolls back otherwise.
            super.endTransaction();
            // A full WAL checkpoint writes logged changes back into the main file before
            // compaction. The returned cursor is closed at once.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM is refused by SQLite inside a transaction, so it runs only when no outer
            // transaction remains open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Double-checked lazy creation: the unlocked read returns an existing DAO cheaply. The locked
     * re-check stops two threads that both saw null from each building their own instance.
     */
    @Override
    public LocationDao locationDao() {
        if (_locationDao != null) {
            return _locationDao;
        } else {
            synchronized (this) {
                if (_locationDao == null) {
                    _locationDao = new LocationDao_Impl(this);
                }
                return _locationDao;
            }
        }
    }

    /**
     * Same lazy pattern as locationDao: at most one SettingDao per database instance.
     */
    @Override
    public SettingDao settingDao() {
        if (_settingDao != null) {
            return _settingDao;
        } else {
            synchronized (this) {
                if (_settingDao == null) {
                    _settingDao = new SettingDao_Impl(this);
                }
                return _settingDao;
            }
        }
    }

    /**
     * Same lazy pattern: at most one ConfigDao per database instance.
     */
    @Override
    public ConfigDao configDao() {
        if (_configDao != null) {
            return _configDao;
        } else {
            synchronized (this) {
                if (_configDao == null) {
                    _configDao = new ConfigDao_Impl(this);
                }
                return _configDao;
            }
        }
    }

    /**
     * Same lazy pattern: at most one SubscriptionDao per database instance.
     */
    @Override
    public SubscriptionDao subscriptionDao() {
        if (_subscriptionDao != null) {
            return _subscriptionDao;
        } else {
            synchronized (this) {
                if (_subscriptionDao == null) {
                    _subscriptionDao = new SubscriptionDao_Impl(this);
                }
                return _subscriptionDao;
            }
        }
    }

    /**
     * Same lazy pattern: at most one ServerDao per database instance.
     */
    @Override
    public ServerDao serverDao() {
        if (_serverDao != null) {
            return _serverDao;
        } else {
            synchronized (this) {
                if (_serverDao == null) {
                    _serverDao = new ServerDao_Impl(this);
                }
                return _serverDao;
            }
        }
    }

}
