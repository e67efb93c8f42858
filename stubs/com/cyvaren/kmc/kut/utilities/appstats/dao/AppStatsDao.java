/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.kmc.kut.utilities.appstats.dao;

import java.util.List;
import net.sqlcipher.database.SQLiteStatement;
import net.sqlcipher.database.SQLiteDatabase;
public class AppStatsDao {
    public Integer getLocalVersion() {
        // FIXME body (overridden in EnvironmentEventDao.java)
        return null;
    }
    public void setLocalVersion(Integer localVersion) {
        // FIXME body (overridden in EnvironmentEventDao.java)
        
    }
    public Integer getRemoteVersion() {
        // FIXME body (overridden in EnvironmentEventDao.java)
        return null;
    }
    public void setRemoteVersion(Integer remoteVersion) {
        // FIXME body (overridden in EnvironmentEventDao.java)
        
    }
    public List<SQLiteStatement> buildInsertStatements(SQLiteDatabase db) {
        // FIXME body (overridden in EnvironmentEventDao.java)
        return null;
    }
    public AppStatsDao createCopy() {
        // FIXME body (overridden in EnvironmentEventDao.java)
        return null;
    }
}
