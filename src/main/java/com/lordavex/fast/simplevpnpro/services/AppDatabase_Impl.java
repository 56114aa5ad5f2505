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

import i.w.f;
import i.w.h_2;
import i.w.i_2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

/**
 * Concrete database: it creates five tables, checks their shape against the file on open, and
 * hands out one lazily built DAO per table.
 */
public final class AppDatabase_Impl extends AppDatabase {

    /**
     * volatile so the unsynchronized first read in each accessor sees a DAO that another thread
     * has fully published.
     */
    private volatile LocationDao _locationDao;

    private volatile SettingDao _settingDao;

    private volatile ConfigDao _configDao;

    private volatile SubscriptionDao _subscriptionDao;

    private volatile ServerDao _serverDao;

    @Override
    public i.y.a.c createOpenHelper(i.w.a configuration) {
        // The first hash string passed below must equal the value written into room_master_table
        // in createAllTables, so both change together whenever the schema changes.
        final i_2 _openCallback = new i_2(configuration, new i_2.a(7) {

            @Override
            public void createAllTables(i.y.a.b _db) {
                ((i.y.a.g.a) _db).a.execSQL("CREATE TABLE IF NOT EXISTS `Location` (`id` INTEGER NOT NULL, `name` TEXT, `country` TEXT, `location` TEXT, `text` TEXT, `active` INTEGER, `list` INTEGER, `vip` INTEGER, `username` TEXT, `password` TEXT, PRIMARY KEY(`id`))");
                ((i.y.a.g.a) _db).a.execSQL("CREATE TABLE IF NOT EXISTS `Setting` (`key` TEXT NOT NULL, `value` TEXT, PRIMARY KEY(`key`))");
                ((i.y.a.g.a) _db).a.execSQL("CREATE TABLE IF NOT EXISTS `Config` (`id` INTEGER NOT NULL, `endpoint1` TEXT NOT NULL, `endpoint2` TEXT NOT NULL, `endpoint3` TEXT NOT NULL, `endpoint4` TEXT NOT NULL, `rate_dialog_counter` INTEGER NOT NULL, `timeout_start_ads` INTEGER NOT NULL, `timeout_connect_ads` INTEGER NOT NULL, `timeout_disconnect_ads` INTEGER NOT NULL, `gdrp_enabled` INTEGER NOT NULL, `banner` INTEGER NOT NULL, `start_ads_enabled` INTEGER NOT NULL, `connect_ads_enabled` INTEGER NOT NULL, `disconnect_ads_enabled` INTEGER NOT NULL, `page_ads_enabled` INTEGER NOT NULL, `vpn_certificate` TEXT NOT NULL, `connect_duration_limited` INTEGER NOT NULL, `connect_duration_limit_short` INTEGER NOT NULL, `connect_duration_limit_long` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                ((i.y.a.g.a) _db).a.execSQL("CREATE TABLE IF NOT EXISTS `Subscription` (`name` TEXT NOT NULL, `title` TEXT NOT NULL, `price` TEXT NOT NULL, `save` TEXT NOT NULL, PRIMARY KEY(`name`))");
                ((i.y.a.g.a) _db).a.execSQL("CREATE TABLE IF NOT EXISTS `Server` (`id` INTEGER NOT NULL, `country` TEXT, `ip` TEXT, PRIMARY KEY(`id`))");
                ((i.y.a.g.a) _db).a.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                ((i.y.a.g.a) _db).a.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f6cd4853e7e7ff86038a8e8682454f40')");
            }

            // Drops only the five entity tables; room_master_table is left in place.
            @Override
            public void dropAllTables(i.y.a.b _db) {
                ((i.y.a.g.a) _db).a.execSQL("DROP TABLE IF EXISTS `Location`");
                ((i.y.a.g.a) _db).a.execSQL("DROP TABLE IF EXISTS `Setting`");
                ((i.y.a.g.a) _db).a.execSQL("DROP TABLE IF EXISTS `Config`");
                ((i.y.a.g.a) _db).a.execSQL("DROP TABLE IF EXISTS `Subscription`");
                ((i.y.a.g.a) _db).a.execSQL("DROP TABLE IF EXISTS `Server`");
                // The callback list is null when none were registered, so it is checked before
                // iterating.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        Objects.requireNonNull((h_2.b) mCallbacks.get(_i));
                    }
                }
            }

            @Override
            public void onCreate(i.y.a.b _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        Objects.requireNonNull((h_2.b) mCallbacks.get(_i));
                    }
                }
            }

            @Override
            public void onOpen(i.y.a.b _db) {
                // The open handle is stored and change tracking is set up before any registered
                // callback runs, so callbacks see a ready database.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        ((h_2.b) mCallbacks.get(_i)).a(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(i.y.a.b _db) {
                i.w.r.b.a(_db);
            }

            @Override
            public void onPostMigrate(i.y.a.b _db) {
            }

            @Override
            public i_2.b onValidateSchema(i.y.a.b _db) {
                // Each entry must mirror the Location DDL. The boolean is the NOT NULL flag and
                // the next number is the primary-key position, so id is (true, 1) and name is
                // (false, 0).
                HashMap<String, i.w.r.d.a> _columnsLocation = new HashMap<String, i.w.r.d.a>(10);
                _columnsLocation.put("id", new i.w.r.d.a("id", "INTEGER", true, 1, null, 1));
                _columnsLocation.put("name", new i.w.r.d.a("name", "TEXT", false, 0, null, 1));
                _columnsLocation.put("country", new i.w.r.d.a("country", "TEXT", false, 0, null, 1));
                _columnsLocation.put("location", new i.w.r.d.a("location", "TEXT", false, 0, null, 1));
                _columnsLocation.put("text", new i.w.r.d.a("text", "TEXT", false, 0, null, 1));
                _columnsLocation.put("active", new i.w.r.d.a("active", "INTEGER", false, 0, null, 1));
                _columnsLocation.put("list", new i.w.r.d.a("list", "INTEGER", false, 0, null, 1));
                _columnsLocation.put("vip", new i.w.r.d.a("vip", "INTEGER", false, 0, null, 1));
                _columnsLocation.put("username", new i.w.r.d.a("username", "TEXT", false, 0, null, 1));
                _columnsLocation.put("password", new i.w.r.d.a("password", "TEXT", false, 0, null, 1));
                HashSet<i.w.r.d.b> _foreignKeysLocation = new HashSet<i.w.r.d.b>(0);
                HashSet<i.w.r.d.d_2> _indicesLocation = new HashSet<i.w.r.d.d_2>(0);
                i.w.r.d _infoLocation = new i.w.r.d("Location", _columnsLocation, _foreignKeysLocation, _indicesLocation);
                i.w.r.d _existingLocation = i.w.r.d.a(_db, "Location");
                if (!_infoLocation.equals(_existingLocation)) {
                    return new i_2.b(false, "Location(com.lordavex.fast.simplevpnpro.entities.Location).\n"
                            + " Expected:\n" + _infoLocation + "\n"
                            + " Found:\n" + _existingLocation);
                }
                HashMap<String, i.w.r.d.a> _columnsSetting = new HashMap<String, i.w.r.d.a>(2);
                _columnsSetting.put("key", new i.w.r.d.a("key", "TEXT", true, 1, null, 1));
                _columnsSetting.put("value", new i.w.r.d.a("value", "TEXT", false, 0, null, 1));
                HashSet<i.w.r.d.b> _foreignKeysSetting = new HashSet<i.w.r.d.b>(0);
                HashSet<i.w.r.d.d_2> _indicesSetting = new HashSet<i.w.r.d.d_2>(0);
                i.w.r.d _infoSetting = new i.w.r.d("Setting", _columnsSetting, _foreignKeysSetting, _indicesSetting);
                i.w.r.d _existingSetting = i.w.r.d.a(_db, "Setting");
                if (!_infoSetting.equals(_existingSetting)) {
                    return new i_2.b(false, "Setting(com.lordavex.fast.simplevpnpro.entities.Setting).\n"
                            + " Expected:\n" + _infoSetting + "\n"
                            + " Found:\n" + _existingSetting);
                }
                // All nineteen entries carry the not-null flag, matching the Config DDL. A column
                // added or retyped on only one side fails validation here.
                HashMap<String, i.w.r.d.a> _columnsConfig = new HashMap<String, i.w.r.d.a>(19);
                _columnsConfig.put("id", new i.w.r.d.a("id", "INTEGER", true, 1, null, 1));
                _columnsConfig.put("endpoint1", new i.w.r.d.a("endpoint1", "TEXT", true, 0, null, 1));
                _columnsConfig.put("endpoint2", new i.w.r.d.a("endpoint2", "TEXT", true, 0, null, 1));
                _columnsConfig.put("endpoint3", new i.w.r.d.a("endpoint3", "TEXT", true, 0, null, 1));
                _columnsConfig.put("endpoint4", new i.w.r.d.a("endpoint4", "TEXT", true, 0, null, 1));
                _columnsConfig.put("rate_dialog_counter", new i.w.r.d.a("rate_dialog_counter", "INTEGER", true, 0, null, 1));
                _columnsConfig.put("timeout_start_ads", new i.w.r.d.a("timeout_start_ads", "INTEGER", true, 0, null, 1));
                _columnsConfig.put("timeout_connect_ads", new i.w.r.d.a("timeout_connect_ads", "INTEGER", true, 0, null, 1));
                _columnsConfig.put("timeout_disconnect_ads", new i.w.r.d.a("timeout_disconnect_ads", "INTEGER", true, 0, null, 1));
                _columnsConfig.put("gdrp_enabled", new i.w.r.d.a("gdrp_enabled", "INTEGER", true, 0, null, 1));
                _columnsConfig.put("banner", new i.w.r.d.a("banner", "INTEGER", true, 0, null, 1));
                _columnsConfig.put("start_ads_enabled", new i.w.r.d.a("start_ads_enabled", "INTEGER", true, 0, null, 1));
                _columnsConfig.put("connect_ads_enabled", new i.w.r.d.a("connect_ads_enabled", "INTEGER", true, 0, null, 1));
                _columnsConfig.put("disconnect_ads_enabled", new i.w.r.d.a("disconnect_ads_enabled", "INTEGER", true, 0, null, 1));
                _columnsConfig.put("page_ads_enabled", new i.w.r.d.a("page_ads_enabled", "INTEGER", true, 0, null, 1));
                _columnsConfig.put("vpn_certificate", new i.w.r.d.a("vpn_certificate", "TEXT", true, 0, null, 1));
                _columnsConfig.put("connect_duration_limited", new i.w.r.d.a("connect_duration_limited", "INTEGER", true, 0, null, 1));
                _columnsConfig.put("connect_duration_limit_short", new i.w.r.d.a("connect_duration_limit_short", "INTEGER", true, 0, null, 1));
                _columnsConfig.put("connect_duration_limit_long", new i.w.r.d.a("connect_duration_limit_long", "INTEGER", true, 0, null, 1));
                HashSet<i.w.r.d.b> _foreignKeysConfig = new HashSet<i.w.r.d.b>(0);
                HashSet<i.w.r.d.d_2> _indicesConfig = new HashSet<i.w.r.d.d_2>(0);
                i.w.r.d _infoConfig = new i.w.r.d("Config", _columnsConfig, _foreignKeysConfig, _indicesConfig);
                i.w.r.d _existingConfig = i.w.r.d.a(_db, "Config");
                if (!_infoConfig.equals(_existingConfig)) {
                    return new i_2.b(false, "Config(com.lordavex.fast.simplevpnpro.entities.Config).\n"
                            + " Expected:\n" + _infoConfig + "\n"
                            + " Found:\n" + _existingConfig);
                }
                HashMap<String, i.w.r.d.a> _columnsSubscription = new HashMap<String, i.w.r.d.a>(4);
                _columnsSubscription.put("name", new i.w.r.d.a("name", "TEXT", true, 1, null, 1));
                _columnsSubscription.put("title", new i.w.r.d.a("title", "TEXT", true, 0, null, 1));
                _columnsSubscription.put("price", new i.w.r.d.a("price", "TEXT", true, 0, null, 1));
                _columnsSubscription.put("save", new i.w.r.d.a("save", "TEXT", true, 0, null, 1));
                HashSet<i.w.r.d.b> _foreignKeysSubscription = new HashSet<i.w.r.d.b>(0);
                HashSet<i.w.r.d.d_2> _indicesSubscription = new HashSet<i.w.r.d.d_2>(0);
                i.w.r.d _infoSubscription = new i.w.r.d("Subscription", _columnsSubscription, _foreignKeysSubscription, _indicesSubscription);
                i.w.r.d _existingSubscription = i.w.r.d.a(_db, "Subscription");
                if (!_infoSubscription.equals(_existingSubscription)) {
                    return new i_2.b(false, "Subscription(com.lordavex.fast.simplevpnpro.entities.Subscription).\n"
                            + " Expected:\n" + _infoSubscription + "\n"
                            + " Found:\n" + _existingSubscription);
                }
                HashMap<String, i.w.r.d.a> _columnsServer = new HashMap<String, i.w.r.d.a>(3);
                _columnsServer.put("id", new i.w.r.d.a("id", "INTEGER", true, 1, null, 1));
                _columnsServer.put("country", new i.w.r.d.a("country", "TEXT", false, 0, null, 1));
                _columnsServer.put("ip", new i.w.r.d.a("ip", "TEXT", false, 0, null, 1));
                HashSet<i.w.r.d.b> _foreignKeysServer = new HashSet<i.w.r.d.b>(0);
                HashSet<i.w.r.d.d_2> _indicesServer = new HashSet<i.w.r.d.d_2>(0);
                i.w.r.d _infoServer = new i.w.r.d("Server", _columnsServer, _foreignKeysServer, _indicesServer);
                i.w.r.d _existingServer = i.w.r.d.a(_db, "Server");
                if (!_infoServer.equals(_existingServer)) {
                    return new i_2.b(false, "Server(com.lordavex.fast.simplevpnpro.entities.Server).\n"
                            + " Expected:\n" + _infoServer + "\n"
                            + " Found:\n" + _existingServer);
                }
                // Reached only when all five tables match.
                return new i_2.b(true, null);
            }
        }, "f6cd4853e7e7ff86038a8e8682454f40", "8cdf59bb1695766d1593bb130eea0cf3");
        Context context = configuration.b;
        String name = configuration.c;
        // A missing Context fails here, before any open helper is built.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        i.y.a.g.d factory = (i.y.a.g.d) configuration.a;
        return new i.y.a.g.c(context, name, _openCallback);
    }

    @Override
    public f createInvalidationTracker() {
        // No shadow tables or views are declared, so both maps are empty. The five names listed
        // must match the tables created above for tracking to cover them.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new f(this, _shadowTablesMap, _viewTables, "Location", "Setting", "Config", "Subscription",
                "Server");
    }

    @Override
    public void clearAllTables() {
        // Must be called off the main thread; the assertion runs before the database is touched.
        super.assertNotMainThread();
        final i.y.a.b _db = super.getOpenHelper().b();
        // All five deletes share one transaction, so a failure part way leaves every table as it
        // was. setTransactionSuccessful is reached only when every delete succeeds.
        try {
            super.beginTransaction();
            ((i.y.a.g.a) _db).a.execSQL("DELETE FROM `Location`");
            ((i.y.a.g.a) _db).a.execSQL("DELETE FROM `Setting`");
            ((i.y.a.g.a) _db).a.execSQL("DELETE FROM `Config`");
            ((i.y.a.g.a) _db).a.execSQL("DELETE FROM `Subscription`");
            ((i.y.a.g.a) _db).a.execSQL("DELETE FROM `Server`");
            super.setTransactionSuccessful();
        } finally {
            // The transaction is ended first because SQLite cannot run VACUUM inside one. The
            // checkpoint and the VACUUM run in finally, even when a delete threw.
            super.endTransaction();
            ((i.y.a.g.a) _db).e(new i.y.a.a("PRAGMA wal_checkpoint(FULL)")).close();
            if (!((i.y.a.g.a) _db).c()) {
                ((i.y.a.g.a) _db).a.execSQL("VACUUM");
            }
        }
    }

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
     * Same double-checked pattern as locationDao().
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
     * Same double-checked pattern as locationDao().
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
     * Same double-checked pattern as locationDao().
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
     * Same double-checked pattern as locationDao().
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
