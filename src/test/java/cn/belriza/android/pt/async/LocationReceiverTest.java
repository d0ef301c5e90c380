/*
 * Turns debug mode on, creates the service and switches the GPS and network providers on and off,
 * sending a provider-change broadcast after each step. After each broadcast it reads the state the
 * service logged under the tag GzService. The log reads "false" only when both providers are off,
 * and "true" when either one is on. AppConfig is a shared singleton, so debug mode is reset after
 * each test.
 */
package cn.belriza.android.pt.async;

import android.app.Application;
import android.content.Intent;
import android.location.LocationManager;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.stream.Collectors;

import cn.belriza.android.pt.AppConfig;
import cn.belriza.android.pt.AppTestBase;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The location receiver the service registers reports whether any location provider is on (logged in debug mode).
 */
public class LocationReceiverTest extends AppTestBase {

    @After
    public void leaveDebugMode() {
        AppConfig.getInstance().debugMode = false;
    }

    @Test
    public void reportsWhetherAnyLocationProviderIsOn() {
        // Debug mode is set before the service is created, since the state is logged only in debug
        // mode.
        AppConfig.getInstance().debugMode = true;
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildService(GzService.class).create();
        ShadowLocationManager location = shadowOf(app.getSystemService(LocationManager.class));

        location.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        location.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        assertEquals("false", loggedAfterChange(app));
        location.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        assertEquals("true", loggedAfterChange(app));
        // GPS on with network off must still read "true", so the state is an either-or over the
        // two providers.
        location.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        location.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        assertEquals("true", loggedAfterChange(app));
    }

    /** The state the service logged for the last provider change. */
    private static String loggedAfterChange(Application app) {
        // The broadcast is queued on the main looper, so the looper must be idled before the log
        // is read.
        app.sendBroadcast(new Intent(LocationManager.PROVIDERS_CHANGED_ACTION));
        ShadowLooper.idleMainLooper();
        // Keeps only the messages that start with "onGpsState"; the last one is the latest change.
        // If none was logged, get(-1) throws.
        List<String> states = ShadowLog.getLogsForTag("GzService").stream().map(l -> l.msg)
                .filter(m -> m.startsWith("onGpsState")).collect(Collectors.toList());
        String last = states.get(states.size() - 1);
        // The state is whatever follows the first newline, so "onGpsState…\ntrue" gives "true". A
        // message with no newline comes back whole, because indexOf returns -1.
        return last.substring(last.indexOf('\n') + 1);
    }
}
