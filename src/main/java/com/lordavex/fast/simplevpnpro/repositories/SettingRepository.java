/*
 * Stores typed settings (boolean, double, long and string) as string values in SettingDao rows
 * keyed by name, and reads them back either as RxJava Flowables or synchronously. Each Flowable
 * getter subscribes the DAO query on the disk IO executor and maps every emitted list. An empty
 * list queues a write of the default and yields the default; otherwise the first row's string is
 * parsed. The Now getters query on the caller's thread and fall back the same way when the row or
 * its value is missing. Every write goes through a set overload, which converts the value to text
 * with String.valueOf and queues the save on the disk executor.
 */
package com.lordavex.fast.simplevpnpro.repositories;

import com.lordavex.fast.simplevpnpro.AppExecutors;
import com.lordavex.fast.simplevpnpro.dao.SettingDao;
import com.lordavex.fast.simplevpnpro.entities.Setting;

import java.util.List;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;

public final class SettingRepository {
    private final AppExecutors appExecutors;
    private final SettingDao settingDao;

    public final Flowable<Boolean> getBoolean(final String key, final boolean defaultValue) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        // The map runs for each list the DAO stream emits, so every emission for this key is
        // parsed again.
        Flowable<Boolean> map = this.settingDao.loadByKey(key).subscribeOn(Schedulers.from(this.appExecutors.diskIO())).map(new Function<List<Setting>, Boolean>() {
            @Override
            public final Boolean apply(List<Setting> v) {
                Intrinsics.checkParameterIsNotNull(v, "v");
                boolean result = defaultValue;
                String str;
                // An empty result means the key has no row yet, so the default is written (queued,
                // not awaited) and then returned.
                if (v.size() == 0) {
                    SettingRepository.this.set(key, defaultValue);
                } else {
                    // Only the first row is read, and a null value throws here instead of falling
                    // back to the default, unlike getBooleanNow.
                    str = v.get(0).getValue();
                    if (str == null) {
                        Intrinsics.throwNpe();
                    }
                    // parseBoolean returns true only for "true" in any letter case; "yes" or "1"
                    // read as false.
                    result = Boolean.parseBoolean(str);
                }
                return result;
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(map, "settingDao.loadByKey(key\u2026         }\n            })");
        return map;
    }

    public final boolean getBooleanNow(String key, boolean defaultValue) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        // Runs the query on the calling thread and waits for its result.
        Setting value = this.settingDao.loadByKeyNow(key);
        if (value != null) {
            // A row whose value is null is treated like a missing row: the default is written and
            // returned.
            if (value.getValue() != null) {
                return Boolean.parseBoolean(value.getValue());
            }
        }
        set(key, defaultValue);
        return defaultValue;
    }

    public final Flowable<Double> getDouble(final String key, final double defaultValue) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        Flowable<Double> map = this.settingDao.loadByKey(key).subscribeOn(Schedulers.from(this.appExecutors.diskIO())).map(new Function<List<Setting>, Double>() {
            @Override
            public final Double apply(List<Setting> v) {
                Intrinsics.checkParameterIsNotNull(v, "v");
                double it = defaultValue;
                if (v.size() == 0) {
                    SettingRepository.this.set(key, defaultValue);
                } else {
                    String value = v.get(0).getValue();
                    if (value == null) {
                        Intrinsics.throwNpe();
                    }
                    // parseDouble throws NumberFormatException on text that is not a number, and
                    // that exception errors the Flowable.
                    it = Double.parseDouble(value);
                }
                return it;
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(map, "settingDao.loadByKey(key\u2026         }\n            })");
        return map;
    }

    public final double getDoubleNow(String key, double defaultValue) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        Setting value = this.settingDao.loadByKeyNow(key);
        if (value != null) {
            if (value.getValue() != null) {
                // Throws NumberFormatException on malformed text; there is no fallback to the
                // default in that case.
                return Double.parseDouble(value.getValue());
            }
        }
        set(key, defaultValue);
        return defaultValue;
    }

    public final Flowable<Long> getLong(final String key, final long defaultValue) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        Flowable<Long> map = this.settingDao.loadByKey(key).subscribeOn(Schedulers.from(this.appExecutors.diskIO())).map(new Function<List<Setting>, Long>() {
            @Override
            public final Long apply(List<Setting> v) {
                Intrinsics.checkParameterIsNotNull(v, "v");
                long it = defaultValue;
                if (v.size() == 0) {
                    SettingRepository.this.set(key, defaultValue);
                } else {
                    String value = v.get(0).getValue();
                    if (value == null) {
                        Intrinsics.throwNpe();
                    }
                    // A value stored by the double setter, such as "42.0", fails parseLong and
                    // errors the stream, while "42" from set(key, 42L) parses back to 42.
                    it = Long.parseLong(value);
                }
                return it;
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(map, "settingDao.loadByKey(key\u2026         }\n            })");
        return map;
    }

    public final long getLongNow(String key, long defaultValue) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        // Same fallback as the other Now getters; a malformed stored value throws
        // NumberFormatException.
        Setting value = this.settingDao.loadByKeyNow(key);
        if (value != null) {
            if (value.getValue() != null) {
                return Long.parseLong(value.getValue());
            }
        }
        set(key, defaultValue);
        return defaultValue;
    }

    public final Flowable<String> getString(final String key, final String defaultValue) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        Intrinsics.checkParameterIsNotNull(defaultValue, "default");
        Flowable<String> map = this.settingDao.loadByKey(key).subscribeOn(Schedulers.from(this.appExecutors.diskIO())).map(new Function<List<Setting>, String>() {
            @Override
            public final String apply(List<Setting> v) {
                Intrinsics.checkParameterIsNotNull(v, "v");
                // Unlike the other getters, the string value is returned exactly as stored, with
                // no parsing.
                if (v.size() == 0) {
                    SettingRepository.this.set(key, defaultValue);
                    return defaultValue;
                }
                String value = v.get(0).getValue();
                if (value == null) {
                    Intrinsics.throwNpe();
                }
                return value;
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(map, "settingDao.loadByKey(key\u2026         }\n            })");
        return map;
    }

    public final String getStringNow(String key, String defaultValue) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        Intrinsics.checkParameterIsNotNull(defaultValue, "default");
        Setting value = this.settingDao.loadByKeyNow(key);
        if (value != null) {
            if (value.getValue() != null) {
                return value.getValue();
            }
        }
        set(key, defaultValue);
        return defaultValue;
    }

    /**
     * set returns once the save is handed to the disk executor, so a getXNow called right after it
     * may still see the old value.
     */
    public final void set(final String key, final String value) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        Intrinsics.checkParameterIsNotNull(value, "value");
        this.appExecutors.diskIO().execute(new Runnable() {
            @Override
            public final void run() {
                SettingRepository.this.settingDao.save(new Setting(key, value));
            }
        });
    }

    public final void set(final String key, final boolean value) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        this.appExecutors.diskIO().execute(new Runnable() {
            @Override
            public final void run() {
                // String.valueOf gives "true" or "false", which parseBoolean reads back exactly.
                SettingRepository.this.settingDao.save(new Setting(key, String.valueOf(value)));
            }
        });
    }

    public final void set(final String key, final double value) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        this.appExecutors.diskIO().execute(new Runnable() {
            @Override
            public final void run() {
                // String.valueOf(0.1) gives "0.1", and parseDouble turns that back into the same
                // double, so doubles round-trip through storage.
                SettingRepository.this.settingDao.save(new Setting(key, String.valueOf(value)));
            }
        });
    }

    public final void set(final String key, final long value) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        this.appExecutors.diskIO().execute(new Runnable() {
            @Override
            public final void run() {
                // Stored in decimal, so -7 becomes "-7", which is the form Long.parseLong accepts.
                SettingRepository.this.settingDao.save(new Setting(key, String.valueOf(value)));
            }
        });
    }

    /**
     * Both dependencies are required; the constructor throws if either is null.
     */
    public SettingRepository(SettingDao settingDao, AppExecutors appExecutors) {
        Intrinsics.checkParameterIsNotNull(settingDao, "settingDao");
        Intrinsics.checkParameterIsNotNull(appExecutors, "appExecutors");
        this.settingDao = settingDao;
        this.appExecutors = appExecutors;
    }
}
