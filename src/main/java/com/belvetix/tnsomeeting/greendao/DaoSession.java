/*
 * Holds one greenDAO session over a database. It gives each of the four entity DAOs its own copy
 * of the shared configuration with an identity scope, then registers every DAO under its entity
 * class. Callers reach tables through the getters or through the session's generic entity methods,
 * which find the DAO by entity class. clear() empties the per-entity caches and leaves stored rows
 * untouched.
 */
package com.belvetix.tnsomeeting.greendao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig tbNoteUserDaoConfig;
    private final DaoConfig tbMeetingAttachmentDaoConfig;
    private final DaoConfig tbMeetingUserDaoConfig;
    private final DaoConfig tSRecentOpenFileDaoConfig;

    private final TbNoteUserDao tbNoteUserDao;
    private final TbMeetingAttachmentDao tbMeetingAttachmentDao;
    private final TbMeetingUserDao tbMeetingUserDao;
    private final TSRecentOpenFileDao tSRecentOpenFileDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig> daoConfigMap) {
        super(db);

        // Cloning keeps identity scopes separate per session, so two sessions built from the same
        // map share no cached entities. If the map lacks this DAO class, get returns null and the
        // clone call throws.
        tbNoteUserDaoConfig = daoConfigMap.get(TbNoteUserDao.class).clone();
        // The scope type decides caching. With Session, loading the same key twice returns the
        // same object; with None, each load builds a new one.
        tbNoteUserDaoConfig.initIdentityScope(type);

        tbMeetingAttachmentDaoConfig = daoConfigMap.get(TbMeetingAttachmentDao.class).clone();
        tbMeetingAttachmentDaoConfig.initIdentityScope(type);

        tbMeetingUserDaoConfig = daoConfigMap.get(TbMeetingUserDao.class).clone();
        tbMeetingUserDaoConfig.initIdentityScope(type);

        tSRecentOpenFileDaoConfig = daoConfigMap.get(TSRecentOpenFileDao.class).clone();
        tSRecentOpenFileDaoConfig.initIdentityScope(type);

        // The DAOs are built only after every config is ready, since each takes its config and
        // this session.
        tbNoteUserDao = new TbNoteUserDao(tbNoteUserDaoConfig, this);
        tbMeetingAttachmentDao = new TbMeetingAttachmentDao(tbMeetingAttachmentDaoConfig, this);
        tbMeetingUserDao = new TbMeetingUserDao(tbMeetingUserDaoConfig, this);
        tSRecentOpenFileDao = new TSRecentOpenFileDao(tSRecentOpenFileDaoConfig, this);

        // Registration lets session-level calls such as insert(entity) find the right DAO from the
        // entity's class.
        registerDao(TbNoteUser.class, tbNoteUserDao);
        registerDao(TbMeetingAttachment.class, tbMeetingAttachmentDao);
        registerDao(TbMeetingUser.class, tbMeetingUserDao);
        registerDao(TSRecentOpenFile.class, tSRecentOpenFileDao);
    }

    public void clear() {
        // Only the cached objects are dropped, so later loads read fresh from the database.
        tbNoteUserDaoConfig.clearIdentityScope();
        tbMeetingAttachmentDaoConfig.clearIdentityScope();
        tbMeetingUserDaoConfig.clearIdentityScope();
        tSRecentOpenFileDaoConfig.clearIdentityScope();
    }

    public TbNoteUserDao getTbNoteUserDao() {
        return tbNoteUserDao;
    }

    public TbMeetingAttachmentDao getTbMeetingAttachmentDao() {
        return tbMeetingAttachmentDao;
    }

    public TbMeetingUserDao getTbMeetingUserDao() {
        return tbMeetingUserDao;
    }

    public TSRecentOpenFileDao getTSRecentOpenFileDao() {
        return tSRecentOpenFileDao;
    }

}
