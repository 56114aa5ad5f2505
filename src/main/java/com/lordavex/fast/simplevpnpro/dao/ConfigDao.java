package com.lordavex.fast.simplevpnpro.dao;

import com.lordavex.fast.simplevpnpro.entities.Config;

import m.c.e;

public interface ConfigDao {
    /**
     * Returns the row id; an existing row with this id is replaced.
     */
    long save(Config config);

    void deleteAll();

    void delete(int id);

    e<Config> load(int id);
}
