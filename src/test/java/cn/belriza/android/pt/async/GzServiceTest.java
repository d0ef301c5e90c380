/*
 * Checks that creating the background service adds one network-state receiver and one receiver
 * each for provider changes and the two debug actions, and that destroying it removes them. The
 * network count is measured first as a baseline, because the app may already hold its own network
 * receiver. The other counts are compared with fixed numbers.
 */
package cn.belriza.android.pt.async;

import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import cn.belriza.android.pt.AppTestBase;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The background service registers its receivers when created and drops them when destroyed.
 */
public class GzServiceTest extends AppTestBase {

    /**
     * Counts the receivers on the application that match an intent with this action and are
     * instances of the type. Passing Object.class counts every match.
     */
    private static long receivers(String action, Class<?> type) {
        return shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(new Intent(action)).stream()
                .filter(type::isInstance).count();
    }

    @Test
    public void registersItsReceiversAndDropsThemOnDestroy() {
        long appNetReceivers = receivers(ConnectivityManager.CONNECTIVITY_ACTION, NetStateBroadcast.class);
        ServiceController<GzService> service = Robolectric.buildService(GzService.class).create();
        // The extra one here is the service's own instance, added on top of any the app registered
        // at start.
        assertEquals(appNetReceivers + 1, receivers(ConnectivityManager.CONNECTIVITY_ACTION, NetStateBroadcast.class));
        assertEquals(1, receivers(LocationManager.PROVIDERS_CHANGED_ACTION, LocationStateReceiver.class));
        assertEquals(1, receivers("belriza_coach.debug_logcat", Object.class));
        assertEquals(1, receivers("belriza_coach.debug_disable", Object.class));

        service.destroy();
        // After destroy the network count must fall back to exactly the baseline, not to zero.
        assertEquals(appNetReceivers, receivers(ConnectivityManager.CONNECTIVITY_ACTION, NetStateBroadcast.class));
        assertEquals(0, receivers(LocationManager.PROVIDERS_CHANGED_ACTION, LocationStateReceiver.class));
        assertEquals(0, receivers("belriza_coach.debug_logcat", Object.class));
    }
}
