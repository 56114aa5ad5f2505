/*
 * Declares Setting storage: immediate saves and deletes, a blocking single-key lookup, and
 * Flowable lookups that re-emit when Setting changes.
 */
package com.lordavex.fast.simplevpnpro.dao;

import com.lordavex.fast.simplevpnpro.entities.Setting;

import java.util.List;

import io.reactivex.Flowable;

public interface SettingDao {

    long save(Setting product);

    List<Long> saveAll(List<Setting> list);

    void deleteAll();

    void deleteByKey(String key);

    Setting loadByKeyNow(String key);

    Flowable<List<Setting>> loadByKey(String key);

    Flowable<List<Setting>> loadAll();
}
