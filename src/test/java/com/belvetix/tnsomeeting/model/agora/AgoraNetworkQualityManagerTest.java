/*
 * Feeds AgoraNetworkQualityManager quality reports and checks its flags. Four reports leave it
 * good with nothing to notify. The fifth turns it not good, with both notify and changed set.
 * Three more reports make it good again, and it reports the change.
 */
package com.belvetix.tnsomeeting.model.agora;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class AgoraNetworkQualityManagerTest {

    @Test
    public void networkIsGoodUntilFiveReportsThenByMajorityOfNewestFive() {
        AgoraNetworkQualityManager manager = new AgoraNetworkQualityManager();
        for (int i = 0; i < 4; i++) {
            manager.addQualityReport(5, 5);
        }
        assertTrue(manager.isFlowEnviroment());
        assertFalse(manager.isShouldNotifyEnv());

        manager.addQualityReport(1, 6);
        assertTrue(manager.isShouldNotifyEnv());
        assertFalse(manager.isFlowEnviroment());
        assertTrue(manager.isStateChanged());

        for (int i = 0; i < 3; i++) {
            manager.addQualityReport(1, 2);
        }
        assertTrue(manager.isFlowEnviroment());
        assertTrue(manager.isStateChanged());
    }
}
