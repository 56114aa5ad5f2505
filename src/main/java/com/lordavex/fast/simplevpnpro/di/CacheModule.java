/*
 * Builds the Room database stored in the file app.db and hands out its five DAOs. Each DAO method
 * takes the database as input, so a DAO can only be obtained once provideDb, or another source,
 * has supplied an AppDatabase.
 */
package com.lordavex.fast.simplevpnpro.di;

import android.content.Context;

import androidx.room.Room;

import com.lordavex.fast.simplevpnpro.dao.ConfigDao;
import com.lordavex.fast.simplevpnpro.dao.LocationDao;
import com.lordavex.fast.simplevpnpro.dao.ServerDao;
import com.lordavex.fast.simplevpnpro.dao.SettingDao;
import com.lordavex.fast.simplevpnpro.dao.SubscriptionDao;
import com.lordavex.fast.simplevpnpro.services.AppDatabase;

public final class CacheModule {

    public final AppDatabase provideDb(Context context){
        // With fallbackToDestructiveMigration, a schema version change that has no matching
        // migration drops and recreates the tables. Stored rows are lost, but opening the database
        // does not fail.
        return Room.databaseBuilder(context, AppDatabase.class, "app.db")
                .fallbackToDestructiveMigration()
                .build();
    }

    public final ConfigDao provideConfigDao(AppDatabase db){
        return db.configDao();
    }

    public final LocationDao provideLocationDao(AppDatabase db){
        return db.locationDao();
    }

    public final ServerDao provideServerDao(AppDatabase db){
        return db.serverDao();
    }

    public final SettingDao provideSettingDao(AppDatabase db){
        return db.settingDao();
    }

    public final SubscriptionDao provideSubscriptionDao(AppDatabase db){
        return db.subscriptionDao();
    }
}
