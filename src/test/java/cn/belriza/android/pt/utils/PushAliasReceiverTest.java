package cn.belriza.android.pt.utils;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.time.Duration;

import cn.belriza.android.pt.AppTestBase;
import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The push service's alias results: 6002 (failed) clears the alias flag and sets the alias (the
 * coach's id) again after 10 s; its result 0 sets the flag.
 */
public class PushAliasReceiverTest extends AppTestBase {

    @Test
    public void aliasError6002RetriesAfterTenSeconds() {
        signIn();
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(JPushInterface.ACTION_RECEIVE_MESSAGE).setPackage(app.getPackageName())
                .putExtra("errorCode", 6002));
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertFalse(GzSpUtil.instance().pushAlias());

        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(GzSpUtil.instance().pushAlias());
    }
}
