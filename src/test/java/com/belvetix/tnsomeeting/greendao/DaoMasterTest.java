/*
 * Round-trips a TbMeetingUser through greenDAO on a Robolectric database: insert, load by phone
 * and delete by phone.
 */
package com.belvetix.tnsomeeting.greendao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.greenrobot.greendao.database.Database;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DaoMasterTest {

    @Test
    public void meetingUserIsStoredLoadedAndDeletedByPhone() {
        // Opened as AppModule opens it: the app's helper, then a session of the master.
        Database db = new MeetingOpenHelper(RuntimeEnvironment.getApplication(), "test.db").getWritableDb();
        DaoSession session = new DaoMaster(db).newSession();

        TbMeetingUser user = new TbMeetingUser();
        user.setPhone("13800000000");
        user.setUserId(7);
        user.setUsername("Ann");
        user.setHeadImg("http://img.example/7.png");
        session.getTbMeetingUserDao().insert(user);
        // Clearing the session's identity scope makes the load below read from the database
        // instead of returning the inserted object.
        session.clear();

        // load and deleteByKey take the phone, so the phone is this entity's key.
        TbMeetingUser loaded = session.getTbMeetingUserDao().load("13800000000");
        assertEquals(7, loaded.getUserId());
        assertEquals("Ann", loaded.getUsername());
        assertEquals("http://img.example/7.png", loaded.getHeadImg());

        session.getTbMeetingUserDao().deleteByKey("13800000000");
        // Once the row is deleted, load returns null for that key.
        assertNull(session.getTbMeetingUserDao().load("13800000000"));
    }
}
