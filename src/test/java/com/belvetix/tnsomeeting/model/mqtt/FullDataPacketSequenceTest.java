package com.belvetix.tnsomeeting.model.mqtt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import org.junit.Test;

/**
 * The sequence rule of a meeting's data: a delta counts once, only when newer than what the data
 * holds for its client, and a client back in the meeting goes on after what it holds for it. Also
 * how another client's page delete moves the page shown.
 */
public class FullDataPacketSequenceTest {
    private static final Gson GSON = new Gson();

    @Test
    public void deltasCountOnceAndARejoiningClientGoesOn() {
        FullDataPacket packet = GSON.fromJson("{\"pt\":2,\"dt\":11,\"fd\":{\"pi\":\"p1\",\"p\":[{\"pi\":\"p1\"},"
                + "{\"pi\":\"p2\"}],\"me\":[{\"ci\":\"me\",\"se\":5}]}}", FullDataPacket.class);
        packet.disposal();
        FullDataPacket.FullData data = packet.getFullData();

        PageSwitchPacket toSecond = GSON.fromJson("{\"ci\":\"other\",\"se\":3,\"pt\":0,\"dt\":4,\"p\":{\"pi\":\"p2\"}}",
                PageSwitchPacket.class);
        assertTrue(data.isValidPacket(toSecond));
        assertTrue(data.switchPageByPacket(toSecond));
        assertFalse(data.isValidPacket(toSecond));

        // An unknown page is refused and leaves its sequence unused.
        PageSwitchPacket toNowhere = GSON.fromJson("{\"ci\":\"third\",\"se\":0,\"pt\":0,\"dt\":4,\"p\":{\"pi\":\"p9\"}}",
                PageSwitchPacket.class);
        assertFalse(data.switchPageByPacket(toNowhere));
        assertTrue(data.isValidPacket(toNowhere));

        assertEquals(6, data.generateNewSequence("me"));
        assertEquals(7, data.generateNewSequence("me"));
    }

    @Test
    public void anotherClientDeletingAnEarlierPageKeepsThePageShown() {
        FullDataPacket packet = GSON.fromJson("{\"pt\":2,\"dt\":11,\"fd\":{\"pi\":\"p3\",\"p\":[{\"pi\":\"p1\"},"
                + "{\"pi\":\"p2\"},{\"pi\":\"p3\"}]}}", FullDataPacket.class);
        packet.disposal();
        FullDataPacket.FullData data = packet.getFullData();

        assertTrue(data.deletePageByPacket(GSON.fromJson(
                "{\"ci\":\"other\",\"se\":1,\"pt\":0,\"dt\":6,\"p\":{\"pi\":\"p1\"}}", PageDeletePacket.class)));
        assertEquals("p3", data.getPageId());
        assertEquals(1, data.getPageIndex());
    }
}
