/*
 * Keeps offline GIS records in a greenDAO table and hands them out in pages of up to 100 rows.
 * Each insert first runs a purge of records older than the cache window, at most once per 24
 * hours. LoadCurPage queries the table only when the shared static mList is empty, so repeated
 * calls return the same page until DelCurPage deletes those rows and clears the list. The caller
 * must therefore alternate LoadCurPage and DelCurPage to move forward. isLoadDataFinish turns true
 * once a load yields no rows, and no shown code sets it back to false.
 */
package com.syvivel.pnaslibraryapi;

import com.syvivel.callsupport.GreenDaoDatabaseUtil;
import com.syvivel.greendao.entity.GisOffLineDataDao;
import com.syvivel.utils.Logger;
import com.syvivel.xmpplib.GisOffLineData;
import com.syvivel.xmpplib.FunctionItem;
import com.syvivel.xmpplib.OffLineDataPager;
import com.syvivel.xmpplib.support.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class MyGisOffLineDataDBHelper implements OffLineDataPager {

    private static final String THIS_FILE = "MyGisOffLineDataDBHelper";
    /**
     * One day in milliseconds: 1000 * 60 * 60 * 24 = 86,400,000, which fits in int before widening
     * to long.
     */
    private static final long DayMilSec = 1000 * 60 * 60 * 24; //24小时
    private static MyGisOffLineDataDBHelper mInstance;
    /**
     * Starting at 0 means the first InsertData in a process always runs the purge.
     */
    private static long lastDelOutDateDataTime = 0;
    /**
     * Retention window in days; a value of 0 or less makes DelOutDateData skip deletion.
     */
    private static int GisCacheDays = 7;
    private static final int pageSize = 100; //每页条数
    /**
     * Current page, replaced by LoadCurPage and emptied by DelCurPage.
     */
    public static List<GisOffLineData> mList = new ArrayList<>();

    public static void DelOutDateData(int dayCount) {
        Logger.debug(THIS_FILE, "DelOutDateData " + dayCount);
        try {
            if (dayCount > 0) {
                // Example: dayCount 7 gives a cutoff of now minus 604,800,000 ms; DayMilSec is
                // long, so the product is computed in long.
                long time = System.currentTimeMillis() - DayMilSec * dayCount;
                // Rows with time strictly below the cutoff are deleted by one SQL delete, without
                // detaching cached entities.
                GreenDaoDatabaseUtil.getInstance().getDaoSession().gisOffLineDataDao.queryBuilder().where(GisOffLineDataDao.Properties.time.lt(time)).buildDelete().executeDeleteWithoutDetachingEntities();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void InsertData(GisOffLineData gis) {
        Logger.debug(THIS_FILE, "InsertData " + Logger.toLogString(gis));
        try {
            // Throttles the purge to once per 24 hours since the last run; it runs even when gis
            // is null.
            if (System.currentTimeMillis() - lastDelOutDateDataTime > DayMilSec) {
                DelOutDateData(GisCacheDays);
                lastDelOutDateDataTime = System.currentTimeMillis();
            }
            if (gis != null) {
                GreenDaoDatabaseUtil.getInstance().getDaoSession().gisOffLineDataDao.insert(gis);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 生成测试数据
     */
    public static void genTestData() {
        new Thread(THIS_FILE) {
            @Override
            public void run() {
                super.run();
                GisOffLineData gis;
                for (int i = 0; i < 188; i++) {
                    // 188 records; each float argument grows by 0.001 per record, the time by 1000
                    // ms, and the last argument cycles 0 to 359.
                    gis = new GisOffLineData(113.0F + (float) (i * 0.001), 23.0F + (float) (i * 0.001), 100.00F + (float) (i * 0.001), System.currentTimeMillis() + i * 1000, 10.00F + (float) (i * 0.001), i % 360);
                    InsertData(gis);
                }
            }
        }.start();
    }

    public static MyGisOffLineDataDBHelper getInstance() {
        if (mInstance == null) {
            mInstance = new MyGisOffLineDataDBHelper();
        }
        return mInstance;
    }

    private MyGisOffLineDataDBHelper() {
    }

    public static void setGisCacheDays(int cacheDays) {
        GisCacheDays = cacheDays;
    }

    private boolean isLoadFinish = false;

    /**
     * Copies into a FunctionItem list; an empty page marks loading as finished.
     */
    private List<FunctionItem> toBaseList() {
        if (!CollectionUtils.isEmpty(mList)) {
            List<FunctionItem> basicList = new ArrayList<>(mList.size());
            basicList.addAll(mList);
            return basicList;
        } else {
            isLoadFinish = true;
            return new ArrayList<>();
        }
    }

    @Override
    public void DelCurPage() {
        Logger.debug(THIS_FILE, "DelCurPage ");
        try {
            // If any delete throws, mList is left uncleared, so the next LoadCurPage returns the
            // same page again.
            if (!CollectionUtils.isEmpty(mList)) {
                GisOffLineDataDao dao = GreenDaoDatabaseUtil.getInstance().getDaoSession().gisOffLineDataDao;
                for (GisOffLineData d : mList) {
                    dao.delete(d);
                }
                Logger.debug(THIS_FILE, "DelCurPage success " + mList.size());
                mList.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public List<FunctionItem> LoadCurPage() {
        Logger.debug(THIS_FILE, "LoadNextPage ");
        if (CollectionUtils.isEmpty(mList)) {
            try {
                GisOffLineDataDao dao = GreenDaoDatabaseUtil.getInstance().getDaoSession().gisOffLineDataDao;
                // No ordering is set, so the page is whatever first 100 rows the query returns.
                mList = dao.queryBuilder().limit(pageSize).list();
                Logger.debug(THIS_FILE, "LoadNextPage success " + mList.size());
                return toBaseList();
            } catch (Exception e) {
                Logger.error(THIS_FILE, "LoadNextPage fail " + e.toString());
                e.printStackTrace();
                // An empty list makes toBaseList set the finish flag after a failed query.
                mList = new ArrayList<>();
                return toBaseList();
            }
        } else {
            return toBaseList();
        }
    }

    @Override
    public boolean isLoadDataFinish() {
        return isLoadFinish;
    }
}
