/*
 * Builds one greenDAO session over a database. For each of five tables it takes the DaoConfig from
 * the given map and clones it. It then sets that copy's identity scope to the requested type,
 * creates the table's DAO from the copy and this session, and registers the DAO under its entity
 * class. The DAOs are public final fields. The five cloned configs are what clearIdentityScopes
 * empties, so adding a table means changing the fields, the constructor and that method together.
 */
package com.syvivel.greendao.entity;

import com.syvivel.api.TrunkingGroupContact;
import com.syvivel.api.TrunkingLocalContact;
import com.syvivel.api.TrunkingProfile;
import com.syvivel.callsupport.SettingEntry;
import com.syvivel.xmpplib.GisOffLineData;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * 自定义的 DaoSession 类,继承自 AbstractDaoSession
 * 管理 DAO 对象,通过公开字段提供 DAO 对象
 *
 *  @see org.greenrobot.greendao.internal.DaoConfig
 */
public final class EntityDaoSession extends AbstractDaoSession {

    //每张表的创建的 DaoConfig
    private final DaoConfig groupContactConfig;
    private final DaoConfig localContactConfig;
    private final DaoConfig profileConfig;
    private final DaoConfig settingDataConfig;
    private final DaoConfig gisOffLineDataConfig;

    //每张表的DAO对象
    public final TrunkingGroupContactDao trunkingGroupContactDao;
    public final TrunkingLocalContactDao trunkingLocalContactDao;
    public final TrunkingProfileDao trunkingProfileDao;
    public final SettingDataImplDao settingDataDao;
    public final GisOffLineDataDao gisOffLineDataDao;

    //构造方法
    public EntityDaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig> daoConfigMap) {
        super(db);

        //初始化
        //创建每张表的DaoConfig对象,在 Map中获取出 DaoConfig
        //进行拷贝和设置标识对象类型
        groupContactConfig = daoConfigMap.get(TrunkingGroupContactDao.class).clone();
        // The scope is set on the clone, not on the map's entry, so sessions built from the same
        // map with different types keep separate caches.
        groupContactConfig.initIdentityScope(type);

        // Each lookup needs an entry for the DAO class. If the map lacks one, get returns null and
        // the clone call throws NullPointerException, so the caller's map must hold all five DAO
        // classes.
        localContactConfig = daoConfigMap.get(TrunkingLocalContactDao.class).clone();
        localContactConfig.initIdentityScope(type);

        profileConfig = daoConfigMap.get(TrunkingProfileDao.class).clone();
        profileConfig.initIdentityScope(type);

        settingDataConfig = daoConfigMap.get(SettingDataImplDao.class).clone();
        settingDataConfig.initIdentityScope(type);

        gisOffLineDataConfig = daoConfigMap.get(GisOffLineDataDao.class).clone();
        gisOffLineDataConfig.initIdentityScope(type);

        //实例化每张表的DAO对象
        trunkingGroupContactDao = new TrunkingGroupContactDao(groupContactConfig, this);
        trunkingLocalContactDao = new TrunkingLocalContactDao(localContactConfig, this);
        trunkingProfileDao = new TrunkingProfileDao(profileConfig, this);
        settingDataDao = new SettingDataImplDao(settingDataConfig, this);
        gisOffLineDataDao = new GisOffLineDataDao(gisOffLineDataConfig, this);

        //注册DAO对象
        //使得在 Session 中,可以通过 DaoSession 获取对应的 DAO
        registerDao(TrunkingGroupContact.class, trunkingGroupContactDao);
        // The base session finds the DAO for insert, update, load and similar entity calls through
        // this class-to-DAO mapping, so SettingEntry objects are handled by SettingDataImplDao.
        registerDao(TrunkingLocalContact.class, trunkingLocalContactDao);
        registerDao(TrunkingProfile.class, trunkingProfileDao);
        registerDao(SettingEntry.class, settingDataDao);
        registerDao(GisOffLineData.class, gisOffLineDataDao);
    }

    /**
     * 清除标识缓存
     */
    public final TrunkingLocalContactDao getTrunkingLocalContactDao() {
        return trunkingLocalContactDao;
    }

    public final void clear() {
        clearIdentityScopes();
    }

    public final void clearIdentityScopes() {
        // Emptying each scope drops the cached entity objects, so later loads build new objects
        // from the rows. Table data is not touched.
        groupContactConfig.clearIdentityScope();
        localContactConfig.clearIdentityScope();
        profileConfig.clearIdentityScope();
        settingDataConfig.clearIdentityScope();
        gisOffLineDataConfig.clearIdentityScope();
    }
}
