/*
 * Resolves the boot-completed broadcast, limited to the app's own package, through the package
 * manager. It expects exactly one receiver, BootCompletedReceiver, and then calls that receiver's
 * onReceive directly to check that it returns without throwing.
 */
package com.belvetix.tnsomeeting.receiver;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The boot broadcast reaches the app's receiver. */
@RunWith(RobolectricTestRunner.class)
public class BootCompletedReceiverTest {

    @Test
    public void bootCompletedIsDeliveredToTheReceiver() {
        Application app = RuntimeEnvironment.getApplication();
        Intent boot = new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.getPackageName());

        // Only receivers declared for this action in the app's package are returned, so an added
        // or removed declaration changes the count.
        List<ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(boot, 0);
        assertEquals(1, receivers.size());
        assertEquals(BootCompletedReceiver.class.getName(), receivers.get(0).activityInfo.name);
        // It only reads the SDK level: receiving the broadcast must not fail.
        new BootCompletedReceiver().onReceive(app, boot);
    }
}
