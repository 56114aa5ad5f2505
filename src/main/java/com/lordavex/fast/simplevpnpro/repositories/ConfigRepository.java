/*
 * Keeps the app's Config and subscription list in local DAOs and refreshes them from remote config
 * values. The first getConfig call on an instance runs loadParamsFromRemote, which loads defaults
 * from an XML resource and then starts a fetch from the network executor. The fetch's completion
 * listener logs an analytics event, hands the "ads_config" string to AdsService, saves the parsed
 * "config" under id 1 and replaces every stored subscription. getConfig reads config id 1 from
 * ConfigDao on the disk executor, and getSubscriptions returns the DAO's LiveData, so callers see
 * refreshed rows only after the listener has written them.
 */
package com.lordavex.fast.simplevpnpro.repositories;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.database.sqlite.SQLiteConstraintException;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.LiveData;

import com.lordavex.fast.simplevpnpro.AppExecutors;
import com.lordavex.fast.simplevpnpro.R;
import com.lordavex.fast.simplevpnpro.dao.ConfigDao;
import com.lordavex.fast.simplevpnpro.dao.SubscriptionDao;
import com.lordavex.fast.simplevpnpro.entities.Config;
import com.lordavex.fast.simplevpnpro.entities.Subscription;
import com.lordavex.fast.simplevpnpro.services.AdsService;
import com.lordavex.fast.simplevpnpro.services.LogService;

import j.b.b.b.j.d;
import j.b.b.b.j.i_2;
import j.b.f.a0.e;
import j.b.f.a0.g_2;
import j.b.f.a0.p_2;
import j.b.f.a0.r.f;
import j.b.f.c;
import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.Single;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class ConfigRepository {
    final ConfigDao configDao;
    final SubscriptionDao subscriptionDao;
    final AppExecutors appExecutors;
    final AdsService adsService;
    final LogService logService;

    /**
     * Called at most once per instance, from getConfig. It builds settings, collects defaults from
     * R.xml.remote_config_defaults into a map, wraps them in a JSON container and then schedules
     * the fetch. Errors in the XML or JSON steps are logged and the method carries on.
     */
    private final void loadParamsFromRemote() {
        c app = c.b();
        app.a();
        g_2 remoteConfig = app.d_4.a(p_2.class).b("firebase");
        o.o.c.g_2.b(remoteConfig, "FirebaseRemoteConfig.getInstance()");
        // The init function receives the fresh builder and sets 10800 on it before the settings
        // object is created from that builder.
        Function1<j.b.f.a0.l_2.b, Unit> init = receiver -> {
            o.o.c.g_2.e(receiver, "$receiver");
            receiver.a(10800L);
            return Unit.INSTANCE;
        };
        o.o.c.g_2.f(init, "init");
        j.b.f.a0.l_2.b builder = new j.b.f.a0.l_2.b();
        init.invoke(builder);
        j.b.f.a0.l_2 settings = new j.b.f.a0.l_2(builder, null);
        o.o.c.g_2.b(settings, "builder.build()");
        j.b.b.b.c.l_2.d(remoteConfig.c, new e(remoteConfig, settings));
        Context context = remoteConfig.a;
        // Map of key strings to value strings; it stays empty if resources are missing or the XML
        // has no complete entry, and it still goes through the JSON step below.
        HashMap defaults = new HashMap();
        // Read the default key/value entries from R.xml.remote_config_defaults
        try {
            Resources resources = context.getResources();
            if (resources == null) {
                Log.e("FirebaseRemoteConfig", "Could not find the resources of the current context while trying to set defaults from an XML.");
            } else {
                XmlResourceParser parser = resources.getXml(R.xml.remote_config_defaults);
                String tagName = null;
                String key = null;
                String value = null;
                // Walks the XML as a small state machine: START_TAG records the tag name, TEXT
                // under key or value stores its text, and the END_TAG of entry commits the pair.
                // For example, <entry><key>a</key><value>b</value></entry> puts a mapped to b into
                // defaults.
                for (int eventType = parser.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = parser.next()) {
                    if (eventType == XmlPullParser.START_TAG) {
                        tagName = parser.getName();
                    } else if (eventType == XmlPullParser.END_TAG) {
                        // An entry without both a key and a value is logged and dropped; both
                        // slots are reset either way, so a half-filled pair never carries into the
                        // next entry.
                        if (parser.getName().equals("entry")) {
                            if (key != null && value != null) {
                                defaults.put(key, value);
                            } else {
                                Log.w("FirebaseRemoteConfig", "An entry in the defaults XML has an invalid key and/or value tag.");
                            }
                            key = null;
                            value = null;
                        }
                        // Every end tag clears tagName, so text after a closing tag is not taken
                        // as a key or value.
                        tagName = null;
                    } else if (eventType == XmlPullParser.TEXT && tagName != null) {
                        int tagIndex;
                        // Each hash case is confirmed by equals against "key" or "value", so a
                        // colliding name still gets -1. Text directly under any other tag, such as
                        // entry itself, reaches the default branch and is only logged.
                        switch (tagName.hashCode()) {
                            case 106079:
                                if (tagName.equals("key")) {
                                    tagIndex = 0;
                                    break;
                                }
                                tagIndex = -1;
                                break;
                            case 111972721:
                                if (tagName.equals("value")) {
                                    tagIndex = 1;
                                    break;
                                }
                                tagIndex = -1;
                                break;
                            default:
                                tagIndex = -1;
                                break;
                        }
                        switch (tagIndex) {
                            case 0:
                                key = parser.getText();
                                break;
                            case 1:
                                value = parser.getText();
                                break;
                            default:
                                Log.w("FirebaseRemoteConfig", "Encountered an unexpected tag while parsing the defaults XML.");
                        }
                    }
                }
            }
        } catch (XmlPullParserException | IOException parseError) {
            // A parse error ends the walk; pairs committed before it stay in defaults and are
            // still applied.
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", parseError);
        }
        f defaultsContainer = null;
        try {
            Date fetchTime = f.f;
            JSONArray emptyArray = new JSONArray();
            JSONObject emptyObject = new JSONObject();
            JSONObject defaultsJson = new JSONObject(defaults);
            defaultsContainer = new f(defaultsJson, fetchTime, emptyArray, emptyObject);
        } catch (JSONException jsonError) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", jsonError);
            // defaultsContainer stays null here, so the check below skips applying defaults.
            j.b.b.b.c.l_2.x(null);
        }
        if (defaultsContainer != null) {
            remoteConfig.f.c(defaultsContainer).p(j.b.f.a0.f.a);
        }
        // The fetch is started on the network executor, and its listener is passed together with
        // the disk executor.
        appExecutors.networkIO().execute(() -> remoteConfig.a().b(appExecutors.diskIO(), new d<Boolean>() {
            @Override
            public final void onComplete(i_2<Boolean> task) {
                o.o.c.g_2.e(task, "task");
                Bundle bundle;
                String eventName;
                // When the task succeeds, config_params_updated is logged with its Boolean result
                // under "updated"; otherwise config_params_fail is logged with an empty bundle.
                if (task.o()) {
                    Boolean updated = task.k();
                    bundle = new Bundle();
                    o.o.c.g_2.d(updated, "updated");
                    bundle.putBoolean("updated", updated);
                    eventName = "config_params_updated";
                } else {
                    eventName = "config_params_fail";
                    bundle = new Bundle();
                }

                // All steps after the log run on both branches, so the ads config, config and
                // subscriptions are read and stored even when the task did not succeed.
                logService.analyticLog(eventName, bundle);
                String adsConfig = remoteConfig.c("ads_config");
                o.o.c.g_2.d(adsConfig, "remoteConfig.getString(\"ads_config\")");
                ConfigRepository.this.adsService.setConfig(adsConfig);
                com.google.gson.GsonBuilder gsonBuilder = new com.google.gson.GsonBuilder();
                Gson gson = gsonBuilder.create();
                o.o.c.g_2.d(gson, "builder.create()");
                // Gson returns null for a null or empty string, and then the stored config is left
                // as it was.
                Config config = gson.fromJson(remoteConfig.c("config"), Config.class);
                if (config != null) {
                    // Forcing id 1 makes this the single row that getConfig reads with load(1).
                    config.setId(1);
                    try {
                        ConfigRepository.this.configDao.save(config);
                    } catch (SQLiteConstraintException e) {
                        e.printStackTrace();
                        Bundle errorBundle = new Bundle();
                        errorBundle.putString("message", e.getMessage());
                        ConfigRepository.this.logService.analyticLog("save_config_to_cache_error", errorBundle);
                    }
                }
                Gson gsonSubscription = gsonBuilder.create();
                o.o.c.g_2.d(gsonSubscription, "builder.create()");
                // Type token for the subscription list
                Type type = (new com.google.gson.reflect.TypeToken<List<? extends Subscription>>() {}).getType();
                Object fromJson = gsonSubscription.fromJson(remoteConfig.c("subscriptions"), type);
                o.o.c.g_2.d(fromJson, "gsonSubscription.fromJso…ass\n                    )");
                List<Subscription> subscriptions = (List) fromJson;

                try {
                    // The old rows are deleted before the new list is saved, so the table holds
                    // the latest remote list rather than a merge.
                    ConfigRepository.this.subscriptionDao.deleteAll();
                    ConfigRepository.this.subscriptionDao.saveAll(subscriptions);
                } catch (SQLiteConstraintException e) {
                    e.printStackTrace();
                    Bundle errorBundle = new Bundle();
                    errorBundle.putString("message", e.getMessage());
                    ConfigRepository.this.logService.analyticLog("save_subscriptions_to_cache_error", errorBundle);
                }
            }
        }));
    }


    /**
     * Starts true and is cleared by the first getConfig call, so the remote load runs at most once
     * per repository instance.
     */
    private boolean isFirstRequest;

    /**
     * Stores the five collaborators and sets isFirstRequest; no remote work starts until getConfig
     * is called.
     */
    public ConfigRepository(ConfigDao configDao, SubscriptionDao subscriptionDao, AppExecutors appExecutors, AdsService adsService, LogService logService) {
        o.o.c.g_2.e(configDao, "configDao");
        o.o.c.g_2.e(subscriptionDao, "subscriptionDao");
        o.o.c.g_2.e(appExecutors, "appExecutors");
        o.o.c.g_2.e(adsService, "adsService");
        o.o.c.g_2.e(logService, "logService");
        this.configDao = configDao;
        this.subscriptionDao = subscriptionDao;
        this.appExecutors = appExecutors;
        this.adsService = adsService;
        this.logService = logService;
        this.isFirstRequest = true;
    }

    /**
     * Emits the cached config with id 1. The first call also starts the remote refresh, which
     * finishes asynchronously, so that first read can return data stored before the refresh.
     */
    public final Single<Config> getConfig() {
        if (this.isFirstRequest) {
            this.isFirstRequest = false;
            this.loadParamsFromRemote();
        }

        // The filter drops null items and first emits the first one left; the inline fallback
        // Config is emitted only if the source completes with nothing left.
        Single<Config> configObservable = this.configDao.load(1)
                .subscribeOn(Schedulers.from(this.appExecutors.diskIO()))
                .filter(config -> config != null)
                .first(new Config(0, "", "", "", "", 0,
                        0, 0, 0, false, false, false, false, false, false, "", true, 0, 0));
        o.o.c.g_2.d(configObservable, "configDao.load(1)\n      …          )\n            )");
        return configObservable;
    }

    /**
     * Returns the DAO's LiveData directly and starts no remote load, so the list fills only after
     * getConfig has run the refresh.
     */
    public final LiveData<List<Subscription>> getSubscriptions() {
        return this.subscriptionDao.loadAll();
    }
}
