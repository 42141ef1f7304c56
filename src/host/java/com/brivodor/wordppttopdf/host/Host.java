/*
 * Prepares the Robolectric device that Start and the tests share. setUp must run first in each
 * test: it empties the one storage root, points external storage at it and registers the media
 * provider. appFolder and putFile then build files under that root, and idleUntil drives the main
 * looper for work that ends on another thread. The root is static, so every test in one JVM reuses
 * the same directory.
 */
package com.brivodor.wordppttopdf.host;

import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;

import com.brivodor.wordppttopdf.utils.Constant;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

/** The device set-up shared by the start and the tests. */
public final class Host {

    /**
     * Null until the first setUp, then kept for the life of the JVM.
     */
    private static File root;

    private Host() {
    }

    /**
     * One fresh storage root for external storage and Downloads (root/Download), mounted, all-files
     * access granted, and the media-store stand-in registered. Call in @Before; returns the root.
     */
    public static File setUp() {
        // One root for the whole run, emptied for each test: FileProvider keeps the roots it saw first.
        try {
            if (root == null) {
                root = Files.createTempDirectory("storage").toFile();
                root.deleteOnExit();
            }
            // cleanDirectory deletes everything inside root but not root itself, so its path stays
            // the same from test to test.
            org.apache.commons.io.FileUtils.cleanDirectory(root);
        } catch (IOException e) {
            // A failed create or clean stops the test at once as an unchecked exception.
            throw new RuntimeException(e);
        }
        ShadowEnvironment.setExternalStorageDirectory(root.toPath());
        ShadowEnvironment.setExternalStoragePublicDirectory(root.toPath());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Environment.isExternalStorageManager() needs an external dir to look at.
        ShadowEnvironment.addExternalDir("external");
        // Registers MediaStoreStandIn under the "media" authority, so queries to that authority
        // reach it.
        Robolectric.setupContentProvider(MediaStoreStandIn.class, "media");
        return root;
    }

    /**
     * Returns null if setUp has not run yet.
     */
    public static File root() {
        return root;
    }

    /** Downloads/"Word & PPT PDF", made if missing. */
    public static File appFolder() {
        // Resolved through Environment on each call, so it follows the root set by setUp. An
        // existing folder is returned unchanged.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                Constant.FOLDER_NAME);
        dir.mkdirs();
        return dir;
    }

    /** Writes bytes to dir/name (dirs made) and sets its lastModified in ms. */
    public static File putFile(File dir, String name, byte[] bytes, long lastModified) {
        File file = new File(dir, name);
        // The name may hold sub-folders: "a/b.docx" makes dir/a first. An existing file is
        // overwritten from its start.
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        // Set only after the stream is closed, because writing the bytes would move the time
        // again.
        file.setLastModified(lastModified);
        return file;
    }

    /** Idles the main looper until done holds (background work posts back later); fails after 10 s. */
    public static void idleUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            // Checked after each idle, so the timeout is tested second: a condition met just past
            // the deadline still passes.
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 10 s");
            }
            try {
                // A short real sleep gives background threads time to post. Work that takes 300 ms
                // is seen after about 15 passes.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
