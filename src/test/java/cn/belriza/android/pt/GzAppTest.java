/*
 * Checks the shared state that the Robolectric-started application sets up: the config singleton,
 * the stored unique id, OkGo's HTTP client timeouts and the app name from resources.
 */
package cn.belriza.android.pt;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;

import cn.belriza.android.pt.utils.GzSpUtil;
import cn.belriza.android.pt.utils.SysUtils;
import okhttp3.OkHttpClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The application starts from the manifest with its resources.
 */
public class GzAppTest extends AppTestBase {

    @Test
    public void startSetsConfigStoreUniqueIdAndHttpClient() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof GzApp);
        assertNotNull(AppConfig.getInstance());
        // The id saved in preferences must match the one SysUtils reports.
        assertEquals(SysUtils.uniqueId(), GzSpUtil.instance().uniqueId());
        OkHttpClient client = com.lzy.okgo.OkGo.getInstance().getOkHttpClient();
        // The timeouts are in milliseconds: 10 s to connect, 15 s to read.
        assertEquals(10000, client.connectTimeoutMillis());
        assertEquals(15000, client.readTimeoutMillis());
        assertEquals("示例站教练", RuntimeEnvironment.getApplication().getString(R.string.app_name));
    }
}
