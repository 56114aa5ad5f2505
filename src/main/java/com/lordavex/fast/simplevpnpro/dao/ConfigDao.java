/*
 * Declares saving, deleting and observing Config rows by integer id, with reads delivered as a
 * Flowable.
 */
package com.lordavex.fast.simplevpnpro.dao;

import com.lordavex.fast.simplevpnpro.entities.Config;

import io.reactivex.Flowable;

public interface ConfigDao {
    long save(Config config);

    void deleteAll();

    void delete(int id);

    Flowable<Config> load(int id);
}
