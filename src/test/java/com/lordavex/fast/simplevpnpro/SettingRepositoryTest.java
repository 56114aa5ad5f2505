/*
 * Checks SettingRepository against an in-memory Room database whose executors run each task on the
 * calling thread. Settings are stored as text and read back as boolean, long, double or string,
 * either as a stream (blockingFirst) or directly (the Now methods). A missing key yields the
 * caller's default, which is then written to the table.
 */
package com.lordavex.fast.simplevpnpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.room.Room;
import com.lordavex.fast.simplevpnpro.dao.SettingDao;
import com.lordavex.fast.simplevpnpro.entities.Setting;
import com.lordavex.fast.simplevpnpro.repositories.SettingRepository;
import com.lordavex.fast.simplevpnpro.services.AppDatabase;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingRepositoryTest {
    /**
     * The test calls the DAO on its own thread, which Room refuses unless main-thread queries are
     * allowed.
     */
    private final SettingDao dao = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class)
        .allowMainThreadQueries().build().settingDao();
    private final SettingRepository repo = new SettingRepository(dao, new AppExecutors(Runnable::run, Runnable::run, Runnable::run));

    @Test
    public void storedTextIsReadAsEachType() {
        // Upper-case "TRUE" must still read as true.
        dao.save(new Setting("b", "TRUE"));
        dao.save(new Setting("l", "42"));
        dao.save(new Setting("d", "1.5"));
        dao.save(new Setting("s", "text"));
        assertTrue(repo.getBoolean("b", false).blockingFirst());
        assertEquals(42L, (long) repo.getLong("l", 0L).blockingFirst());
        assertEquals(1.5, repo.getDouble("d", 0.0).blockingFirst(), 0.0);
        assertEquals("text", repo.getString("s", "").blockingFirst());
        assertEquals(42L, repo.getLongNow("l", 0L));
        // Text written as a whole number, "42", also reads as the double 42.0.
        assertEquals(42.0, repo.getDoubleNow("l", 0.0), 0.0);
    }

    @Test
    public void missingKeyGivesTheDefaultAndStoresIt() {
        assertFalse(repo.getBooleanNow("b", false));
        assertEquals(7L, (long) repo.getLong("l", 7L).blockingFirst());
        // Defaults are written back as text: false becomes "false" and 7 becomes "7".
        assertEquals("false", dao.loadByKeyNow("b").getValue());
        assertEquals("7", dao.loadByKeyNow("l").getValue());
    }
}
