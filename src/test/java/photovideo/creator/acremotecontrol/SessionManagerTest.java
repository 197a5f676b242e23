/*
 * Runs SessionManager against the application's preferences under Robolectric. A new application
 * is set up for each test, so the first-launch flag starts true and the login flag false.
 */
package photovideo.creator.acremotecontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SessionManagerTest {
    /**
     * JUnit makes a new instance per test, so each test gets its own SessionManager.
     */
    private final SessionManager session = new SessionManager(RuntimeEnvironment.getApplication());

    @Test
    public void storesStringValues() {
        session.setOneSession("brand", "LG");
        HashMap<String, String> several = new HashMap<>();
        several.put("brand", "Voltas");
        several.put("room", "Hall");
        // setSession overwrites the brand written by setOneSession, so the last write wins, and a
        // key never written reads as null.
        session.setSession(several);
        assertEquals("Voltas", session.getSession("brand"));
        assertEquals("Hall", session.getSession("room"));
        assertNull(session.getSession("unknown"));
    }

    @Test
    public void firstLaunchAndLoginFlags() {
        assertTrue(session.isFirstTimeLaunch());
        session.setFirstTimeLaunch(false);
        assertFalse(session.isFirstTimeLaunch());

        assertFalse(session.isLoggedIn());
        session.setLogin(true);
        assertTrue(session.isLoggedIn());
    }
}
