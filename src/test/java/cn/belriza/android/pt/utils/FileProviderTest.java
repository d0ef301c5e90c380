/*
 * One Robolectric test writes a three-byte file into the Download folder of external storage and
 * asks androidx FileProvider for its URI under the app's provider authority. The expected
 * beta_external_path segment is the name of the configured path entry that covers that folder. The
 * test then checks the type, display name and size that the content resolver reports for that URI.
 */
package cn.belriza.android.pt.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.OpenableColumns;

import androidx.core.content.FileProvider;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import cn.belriza.android.pt.AppTestBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The manifest's file provider (Bugly's upgrade download folder) hands out content URIs under
 * the app's authority and answers for the files behind them.
 */
public class FileProviderTest extends AppTestBase {

    @Test
    public void servesTheDownloadFolderUnderTheAppsAuthority() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        File folder = new File(Environment.getExternalStorageDirectory(), "Download");
        folder.mkdirs();
        File apk = new File(folder, "coach.apk");
        try (FileOutputStream out = new FileOutputStream(apk)) {
            out.write("apk".getBytes());
        }
        Uri uri = FileProvider.getUriForFile(app, "cn.belriza.android.pt.fileProvider", apk);
        assertEquals("content://cn.belriza.android.pt.fileProvider/beta_external_path/coach.apk", uri.toString());
        // FileProvider takes the type from the .apk extension, not from the file's contents.
        assertEquals("application/vnd.android.package-archive", app.getContentResolver().getType(uri));
        try (Cursor file = app.getContentResolver().query(uri, null, null, null, null)) {
            assertTrue(file.moveToFirst());
            assertEquals("coach.apk", file.getString(file.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            // Size 3 is the length of the three bytes written above.
            assertEquals(3, file.getLong(file.getColumnIndex(OpenableColumns.SIZE)));
        }
    }
}
