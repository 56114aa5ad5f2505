/*
 * Declares saving one or many Server rows, observing all, one by id or one by IP as LiveData, and
 * deleting every row.
 */
package com.lordavex.fast.simplevpnpro.dao;

import androidx.lifecycle.LiveData;

import com.lordavex.fast.simplevpnpro.entities.Server;

import java.util.List;

public interface ServerDao {
    long save(Server server);

    List<Long> saveAll(List<Server> servers);

    LiveData<List<Server>> loadAll();

    LiveData<Server> load(long id);

    LiveData<Server> loadByIP(String ip);

    void deleteAll();
}
