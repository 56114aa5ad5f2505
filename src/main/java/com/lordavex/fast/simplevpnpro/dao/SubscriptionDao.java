/*
 * Declares saving, clearing and LiveData lookups of Subscription rows, which SubscriptionDao_Impl
 * carries out through Room.
 */
package com.lordavex.fast.simplevpnpro.dao;

import androidx.lifecycle.LiveData;

import com.lordavex.fast.simplevpnpro.entities.Subscription;

import java.util.List;

public interface SubscriptionDao {

    long save(Subscription product);

    List<Long> saveAll(List<Subscription> list);

    void deleteAll();

    LiveData<Subscription> load(String name);

    LiveData<List<Subscription>> loadAll();
}
