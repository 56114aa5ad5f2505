/*
 * Exercises small classes from the bundled measurement libraries on their own, with no app launch.
 * The cases are a crash record converted to a report, a location handed to a listener, fragment
 * callbacks hooked to an activity, a delayed task clearing its owner's pending slot, a response
 * forwarder and a service starter. Each test builds the objects directly, calls one method and
 * checks the result through public fields or Robolectric shadows.
 */
package com.lordavex.fast.simplevpnpro;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.location.Location;
import android.location.LocationListener;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import app.measurement.service.DelayedClearTask;
import app.measurement.service.MeasurementHost;
import app.measurement.service.PendingTaskOwner;
import app.measurement.service.ResponseForwarder;
import app.measurement.service.ServiceConnectionHandler;
import app.measurement.service.ServiceConnector;
import app.measurement.service.ServiceStarter;
import com.yandex.metrica.impl.ob.ky;
import com.yandex.metrica.impl.ob.ld;
import com.yandex.metrica.impl.ob.ll;
import com.yandex.metrica.impl.ob.us;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LeftoversTest {
    @Test
    public void crashRecordConvertsToItsReport() {
        StackTraceElement frame = new StackTraceElement("a.B", "run", "B.java", 7);
        Throwable crash = new IllegalStateException("boom", new RuntimeException("cause"));
        ld record = new ld(crash, new ky("main", 1, 5, "system", List.of(frame)), List.of(frame), "env", null);
        us.c report = (us.c) new ll().b(record);
        // The assertions trace the inputs into the report: the outer exception's class name, the
        // cause's message, the thread name main, the frame's method run and the env string.
        assertEquals("java.lang.IllegalStateException", report.b_3.a);
        assertEquals("cause", report.b_3.d.b);
        assertEquals("main", report.c.a);
        assertEquals("run", report.f[0].b);
        assertEquals("env", report.d_4);
        assertEquals(0, report.e.length);
    }

    @Test
    public void locationGoesToItsListener() {
        List<Location> got = new ArrayList<>();
        Location where = new Location("gps");
        // got::add is cast to LocationListener so that the method reference fits the constructor;
        // the one location passed to a must arrive as the only entry.
        new com.yandex.metrica.n.b((LocationListener) got::add).a(where);
        assertEquals(List.of(where), got);
    }

    @Test
    public void fragmentCallbacksAreRegisteredOncePerActivity() {
        List<Fragment> created = new ArrayList<>();
        com.yandex.metrica.r.a hook = new com.yandex.metrica.r.a(null);
        // Replacing the callback field lets the test count fragment creations.
        hook.a = new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentCreated(FragmentManager fm, Fragment f, android.os.Bundle state) {
                created.add(f);
            }
        };
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        // The hook is called twice on the same activity, yet the single fragment must be recorded
        // only once, so the second call must not register again.
        hook.a(activity);
        hook.a(activity);
        Fragment fragment = new Fragment();
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "f").commitNow();
        assertEquals(List.of(fragment), created);
    }

    @Test
    public void delayedClearRecordsItsStartTimeAndClearsThePendingTask() {
        PendingTaskOwner owner = new PendingTaskOwner(new MeasurementHost(RuntimeEnvironment.getApplication()));
        DelayedClearTask task = new DelayedClearTask(owner, 1234L);
        // The task is put in the owner's pending slot before run, so that the clearing can be seen
        // afterwards.
        owner.pendingTask = task;
        task.run();
        assertEquals(1234L, owner.host.getRecorder().recordedTime);
        assertNull(owner.pendingTask);
    }

    @Test
    public void responseForwarderHandsOnAllFiveArgumentsInOrder() {
        List<Object> got = new ArrayList<>();
        Throwable error = new Exception();
        byte[] body = {1, 2};
        Map<String, List<String>> headers = Collections.singletonMap("h", List.of("v"));
        // The lambda collects the five arguments in call order, so the index checks prove both
        // order and identity: the exception and headers must be the same objects, and the body
        // must be equal in content.
        new ResponseForwarder((r, code, e, b, hs) -> Collections.addAll(got, r, code, e, b, hs)).onResponse("ok", 200, error, body, headers);
        assertEquals("ok", got.get(0));
        assertEquals(200, got.get(1));
        assertSame(error, got.get(2));
        assertArrayEquals(body, (byte[]) got.get(3));
        assertSame(headers, got.get(4));
    }

    @Test
    public void serviceStarterStartsTheMeasurementServiceByName() {
        MeasurementHost host = new MeasurementHost(RuntimeEnvironment.getApplication());
        // The starter, handler and connector are chained around the host; run must leave a started
        // service whose component is the measurement service within the host's context, read back
        // from the shadow application's start queue.
        new ServiceStarter(new ServiceConnectionHandler(new ServiceConnector(host))).run();
        assertEquals(new ComponentName(host.context, "com.google.android.gms.measurement.AppMeasurementService"),
            shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent());
    }
}
