/*
 * Sends by hand the install-status broadcasts that the Play app-update flow uses, and checks the
 * snackbar that MainActivity shows. A DOWNLOADING status must show no snackbar; DOWNLOADED shows
 * the update text with a RESTART action. After recreate, the new activity must show the snackbar
 * again on a fresh broadcast.
 */
package com.belrero.alfiyahmp3offline;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.google.android.play.core.install.model.InstallStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Apart from MainActivityTest, in a JVM of its own: the app-update library keeps its manager for the whole process. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
    /**
     * A field initializer, so each test gets a freshly set-up activity, since JUnit creates a new
     * instance per test method.
     */
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();

    private TextView installStatus(int status) {
        MainActivity activity = controller.get();
        // Reports 10 of 10 bytes for this app's package with the given status.
        activity.sendBroadcast(new Intent("com.google.android.play.core.install.ACTION_INSTALL_STATUS")
                .putExtra("package.name", activity.getPackageName()).putExtra("install.status", status)
                .putExtra("bytes.downloaded", 10L).putExtra("total.bytes.to.download", 10L));
        shadowOf(getMainLooper()).idle();
        // Null while no snackbar is on screen, which the DOWNLOADING check relies on.
        return activity.findViewById(com.google.android.material.R.id.snackbar_text);
    }

    @Test
    public void downloadedUpdateShowsRestartSnackbar() {
        assertNull(installStatus(InstallStatus.DOWNLOADING));
        assertEquals("An update has just been downloaded.", installStatus(InstallStatus.DOWNLOADED).getText().toString());
        TextView action = controller.get().findViewById(com.google.android.material.R.id.snackbar_action);
        assertEquals("RESTART", action.getText().toString());
        controller.recreate(); // a rotated screen shows it too, not the destroyed one
        // controller.get() now returns the recreated activity, so the broadcast reaches it.
        assertEquals("An update has just been downloaded.", installStatus(InstallStatus.DOWNLOADED).getText().toString());
    }
}
