/*
 * Sends connectivity broadcasts to the app's network-state receiver while the ConnectivityManager
 * shadow reports first no network, then Wi-Fi. The first test checks the offline tip toast, the
 * recorded network type, and that a listener hears false and then true. The second test reads the
 * receiver's static listener list by reflection. It checks that setting up the main screen adds
 * listeners and that destroying it removes every one it added.
 */
package cn.belriza.android.pt.async;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.belriza.android.pt.AppConfig;
import cn.belriza.android.pt.AppTestBase;
import cn.belriza.android.pt.R;
import cn.belriza.android.pt.ui.main.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The network-state receiver, registered by the app at start: offline shows a tip; listeners hear each change
 * until their screen closes.
 */
public class NetStateReceiverTest extends AppTestBase {

    @Test
    public void offlineShowsTheTipAndListenersHearEachChange() {
        Application app = RuntimeEnvironment.getApplication();
        Intent change = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);
        // The receiver must already be registered by the app itself, before any service or screen
        // has been created.
        assertTrue(shadowOf(app).getReceiversForIntent(change).stream().anyMatch(r -> r instanceof NetStateBroadcast));
        List<Boolean> heard = new ArrayList<>();
        NetStateBroadcast.addListener(heard::add);
        ConnectivityManager manager = app.getSystemService(ConnectivityManager.class);

        // A null active network counts as offline, which gives the tip toast and the network type
        // "NONE".
        shadowOf(manager).setActiveNetworkInfo(null);
        app.sendBroadcast(change);
        ShadowLooper.idleMainLooper();
        assertEquals(app.getString(R.string.belriza_tip_net_connect_not_work), ShadowToast.getTextOfLatestToast());
        assertEquals("NONE", AppConfig.getInstance().networkType);

        // The toast is reset so the null check below proves that the connected state shows no new
        // toast.
        ShadowToast.reset();
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        app.sendBroadcast(change);
        ShadowLooper.idleMainLooper();
        assertNull(ShadowToast.getTextOfLatestToast());
        // One callback per broadcast, in order: false for offline, then true for Wi-Fi.
        assertEquals(Arrays.asList(false, true), heard);
    }

    @Test
    public void aClosedScreenAndItsTabsStopListening() throws Exception {
        // The private static listeners field is read by reflection so its size can be compared
        // before and after.
        Field field = NetStateBroadcast.class.getDeclaredField("listeners");
        field.setAccessible(true);
        // This listener stays registered for the rest of the test, so it is counted in the
        // baseline, which keeps the check relative.
        NetStateBroadcast.addListener(connected -> { });
        List<?> listeners = (List<?>) field.get(null);
        int before = listeners.size();
        signIn();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(listeners.size() > before);
        // The screen goes through pause and stop before destroy. The count must then return
        // exactly to the baseline, so the screen and its tabs together drop every listener they
        // added.
        main.pause().stop().destroy();
        assertEquals(before, listeners.size());
    }
}
