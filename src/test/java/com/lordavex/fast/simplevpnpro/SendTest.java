/*
 * Drives the feedback screen end to end through Host and also checks SendViewModel on its own. The
 * first test covers three cases: text that is too short is refused before anything is stored, a
 * valid message is stored by the backend as JSON with its text and email, and an error shows once
 * the backend is stopped. The second test swaps the network for a recording Proxy to find the
 * length limit.
 */
package com.lordavex.fast.simplevpnpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.MutableLiveData;
import com.lordavex.fast.simplevpnpro.services.Webservice;
import com.lordavex.fast.simplevpnpro.ui.send.SendViewModel;
import host.Host;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SendTest {
    @Test
    public void feedbackIsCheckedSentAndBackendErrorShown() throws Exception {
        // Host keeps one backend for the JVM in a static, so feedback from earlier tests may
        // already be stored; later checks count from here.
        int before = Host.backend().feedback().size();
        Host h = new Host().launch(null).step("tap:policy_accept_button").step("tap:nav_send")
            .step("type:editTextTextMultiLine2=abc").step("tap:button2");
        assertTrue(h.screen().contains("Please describe the problem"));
        // An unchanged count shows that the length check runs before any post.
        assertEquals(before, Host.backend().feedback().size());

        h.step("type:editTextTextMultiLine2=No connection").step("type:editTextTextEmailAddress=me@example.com").step("tap:button2");
        List<String> stored = Host.backend().feedback();
        assertEquals(before + 1, stored.size());
        // The new message is appended at index before, e.g. with 2 stored earlier it is entry 2 of
        // 3.
        String sent = stored.get(before);
        assertTrue(sent, sent.contains("\"text\":\"No connection\"") && sent.contains("\"email\":\"me@example.com\""));
        assertTrue(h.screen().contains("[dialog]\nThank you!"));

        // backendDown also clears the static, so the next Host.backend() call starts a new server
        // on the same port.
        Host.backendDown();
        assertTrue(h.step("back").screen().startsWith("[MainActivity]\nSend feedback\n")); // back closes the dialog only
        h.step("tap:button2");
        assertTrue(h.screen().contains("Send error, please try later"));
        // Brings a backend back up so tests that run later find one listening.
        Host.backend();
    }

    @Test
    public void textOfFourCharactersIsPostedAndOfThreeIsNot() {
        List<Object> posted = new ArrayList<>();
        // Every Webservice method lands in this handler, which records its first argument and
        // returns a LiveData that never gets a value.
        Webservice web = (Webservice) Proxy.newProxyInstance(Webservice.class.getClassLoader(), new Class<?>[] {Webservice.class},
            (proxy, method, args) -> { posted.add(args[0]); return new MutableLiveData<>(); });
        // The registry stays in its initial state, so observers tied to this owner never become
        // active.
        LifecycleOwner owner = new LifecycleOwner() {
            final LifecycleRegistry registry = new LifecycleRegistry(this);
            @Override public Lifecycle getLifecycle() { return registry; }
        };
        SendViewModel model = new SendViewModel(web);
        model.send(owner, "abc", "");
        assertEquals("Please describe the problem", model.getText().getValue());
        assertEquals(0, posted.size());
        model.send(owner, "abcd", "");
        assertEquals(1, posted.size());
    }
}
