/*
 * Open helper whose upgrade step empties the user table by dropping and recreating it, whatever
 * the old and new versions are.
 */
package com.torteren.secondmoveliveproject.SqlitUtils;

import android.content.Context;

import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.DaoMaster;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBeanDao;

import org.greenrobot.greendao.database.Database;

/**
 * 用户数据库的打开帮助类：升级时重建 USER_DATA_BEAN 表
 */
public class DbOpenHelper extends DaoMaster.OpenHelper {

    public DbOpenHelper(Context context, String name) {
        super(context, name);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // dropTable with true skips a missing table. createTable with false needs no table to
        // exist, which the drop guarantees. Every stored row is lost.
        UserDataBeanDao.dropTable(db, true);
        UserDataBeanDao.createTable(db, false);
    }
}
