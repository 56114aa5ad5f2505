/*
 * Declares saving one or many Location rows, observing all or one as LiveData, and deleting all
 * rows or those whose ids are not listed.
 */
package com.lordavex.fast.simplevpnpro.dao;

import androidx.lifecycle.LiveData;

import com.lordavex.fast.simplevpnpro.entities.Location;

import java.util.List;

public interface LocationDao {
    long save(Location location);

    List<Long> saveAll(List<Location> locations);

    LiveData<List<Location>> loadAll();

    LiveData<Location> load(long id);

    void deleteAll();

    void deleteNotIn(final List<Integer> ids);
}
