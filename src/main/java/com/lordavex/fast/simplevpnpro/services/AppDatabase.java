/*
 * Declares the Room database with five DAO accessors, one for each data area: locations, settings,
 * config, subscriptions and servers. Callers get DAOs only through these methods. The concrete
 * subclass supplies their instances and the schema.
 */
package com.lordavex.fast.simplevpnpro.services;

import com.lordavex.fast.simplevpnpro.dao.ConfigDao;
import com.lordavex.fast.simplevpnpro.dao.LocationDao;
import com.lordavex.fast.simplevpnpro.dao.ServerDao;
import com.lordavex.fast.simplevpnpro.dao.SettingDao;
import com.lordavex.fast.simplevpnpro.dao.SubscriptionDao;

import androidx.room.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase {

    public abstract LocationDao locationDao();

    public abstract SettingDao settingDao();

    public abstract ConfigDao configDao();

    public abstract SubscriptionDao subscriptionDao();

    public abstract ServerDao serverDao();

}
