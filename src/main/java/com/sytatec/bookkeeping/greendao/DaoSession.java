/*
 * Holds one DAO per table for a single session over the database that DaoMaster supplies. The
 * constructor clones each DAO configuration from the shared map and gives the clone an identity
 * scope of the requested type, so entity caches belong to this session only. The DAOs are then
 * built on those clones and registered by entity class, so the base session's generic methods can
 * route an entity to its DAO. clear empties all five caches.
 */
package com.sytatec.bookkeeping.greendao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.sytatec.bookkeeping.viewmodel.BillItem;
import com.sytatec.bookkeeping.viewmodel.AssetItem;
import com.sytatec.bookkeeping.viewmodel.BillDetail;
import com.sytatec.bookkeeping.viewmodel.StatisticsItem;
import com.sytatec.bookkeeping.viewmodel.CategoryItem;

// Written in the form greenDAO 3.2.2 generates.

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig assetsBeanDaoConfig;
    private final DaoConfig assetsMoneyBeanDaoConfig;
    private final DaoConfig billBeanDaoConfig;
    private final DaoConfig billMoneyBeanDaoConfig;
    private final DaoConfig budgetBeanDaoConfig;

    private final AssetsBeanDao assetsBeanDao;
    private final AssetsMoneyBeanDao assetsMoneyBeanDao;
    private final BillBeanDao billBeanDao;
    private final BillMoneyBeanDao billMoneyBeanDao;
    private final BudgetBeanDao budgetBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning leaves DaoMaster's map untouched, so each later session starts with its own
        // scope; every DAO class used here must have been registered in DaoMaster.
        assetsBeanDaoConfig = daoConfigMap.get(AssetsBeanDao.class).clone();
        assetsBeanDaoConfig.initIdentityScope(type);

        assetsMoneyBeanDaoConfig = daoConfigMap.get(AssetsMoneyBeanDao.class).clone();
        assetsMoneyBeanDaoConfig.initIdentityScope(type);

        billBeanDaoConfig = daoConfigMap.get(BillBeanDao.class).clone();
        billBeanDaoConfig.initIdentityScope(type);

        billMoneyBeanDaoConfig = daoConfigMap.get(BillMoneyBeanDao.class).clone();
        billMoneyBeanDaoConfig.initIdentityScope(type);

        budgetBeanDaoConfig = daoConfigMap.get(BudgetBeanDao.class).clone();
        budgetBeanDaoConfig.initIdentityScope(type);

        // The DAOs are built only after every config has its identity scope, since each DAO takes
        // its scope from the config it is given.
        assetsBeanDao = new AssetsBeanDao(assetsBeanDaoConfig, this);
        assetsMoneyBeanDao = new AssetsMoneyBeanDao(assetsMoneyBeanDaoConfig, this);
        billBeanDao = new BillBeanDao(billBeanDaoConfig, this);
        billMoneyBeanDao = new BillMoneyBeanDao(billMoneyBeanDaoConfig, this);
        budgetBeanDao = new BudgetBeanDao(budgetBeanDaoConfig, this);

        // The entity classes map to DAOs with different names: BillItem to AssetsBeanDao,
        // AssetItem to AssetsMoneyBeanDao, BillDetail to BillBeanDao, StatisticsItem to
        // BillMoneyBeanDao and CategoryItem to BudgetBeanDao.
        registerDao(BillItem.class, assetsBeanDao);
        registerDao(AssetItem.class, assetsMoneyBeanDao);
        registerDao(BillDetail.class, billBeanDao);
        registerDao(StatisticsItem.class, billMoneyBeanDao);
        registerDao(CategoryItem.class, budgetBeanDao);
    }
    
    /**
     * After this, the next load of any key reads the row from the database again instead of
     * returning a cached instance.
     */
    public void clear() {
        assetsBeanDaoConfig.clearIdentityScope();
        assetsMoneyBeanDaoConfig.clearIdentityScope();
        billBeanDaoConfig.clearIdentityScope();
        billMoneyBeanDaoConfig.clearIdentityScope();
        budgetBeanDaoConfig.clearIdentityScope();
    }

    public AssetsBeanDao getAssetsBeanDao() {
        return assetsBeanDao;
    }

    public AssetsMoneyBeanDao getAssetsMoneyBeanDao() {
        return assetsMoneyBeanDao;
    }

    public BillBeanDao getBillBeanDao() {
        return billBeanDao;
    }

    public BillMoneyBeanDao getBillMoneyBeanDao() {
        return billMoneyBeanDao;
    }

    public BudgetBeanDao getBudgetBeanDao() {
        return budgetBeanDao;
    }

}
