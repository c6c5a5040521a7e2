/*
 * Stores replay draw records in a local SQLite table through a single shared instance. The table
 * schema is defined here and is run by DrawDbHelper when the database file is first created. save
 * turns a ReplayDrawData into one row holding its time, data, page number and toString text.
 */
package com.bokecc.sdk.mobile.live.replaycache;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.bokecc.robust.ChangeQuickRedirect;
import com.bokecc.robust.PatchProxy;
import com.bokecc.robust.PatchProxyResult;
import com.bokecc.sdk.mobile.live.DWLiveEngine;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayDrawData;

public class DrawCache{
    //BEGIN_INCLUDE(patch)
    public static ChangeQuickRedirect changeQuickRedirect;
    //END_INCLUDE(patch)

    private static final String ID_COLUMN = "id";
    private static final String TIME_COLUMN  = "time";
    private static final String DATA_COLUMN  = "data";
    private static final String PAGE_NUM_COLUMN  = "pageNum";
    private static final String DRAW_DATA_COLUMN  = "drawData";
	
    public static final String TABLE_NAME = "draws";
    
    /**
     * PAGE_NUM is not a SQLite type keyword. SQLite accepts any type name, and because this one
     * contains none of INT, CHAR, CLOB, TEXT, BLOB, REAL, FLOA or DOUB, the column gets NUMERIC
     * affinity.
     */
    public static final String CREATE_TABLE_SQL = "create table " + TABLE_NAME 
			+ "(" + ID_COLUMN + " integer primary key autoincrement," 
			+ TIME_COLUMN + " integer,"
			+ DATA_COLUMN + " text,"
			+ PAGE_NUM_COLUMN + " PAGE_NUM,"
			+ DRAW_DATA_COLUMN + " text)";
	
	private DrawDbHelper dbHelper;
	
	/**
	 * DWLiveEngine must already hold a context when the first instance is built.
	 */
	private DrawCache() {
    	this.dbHelper = new DrawDbHelper(DWLiveEngine.getInstance()
                .getContext());
	}
	
	public static DrawCache getInstance(){
	    //BEGIN_INCLUDE(patch)
	    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 313, new Class[]{}, DrawCache.class);
	    if (proxyResult.isSupported) {
	        return (DrawCache) proxyResult.result;
	    }
	    //END_INCLUDE(patch)
	    return InstanceHolder.INSTANCE;
    }

    /**
     * INSTANCE is created when InstanceHolder is first used, which happens on the first
     * getInstance call. JVM class initialization runs it once, even when several threads race.
     */
    private static class InstanceHolder{
	    //BEGIN_INCLUDE(patch)
	    public static ChangeQuickRedirect changeQuickRedirect;
	    //END_INCLUDE(patch)
	    private static DrawCache INSTANCE = new DrawCache();
    }

    /**
     * synchronized on the singleton, so saves from different threads run one at a time; each opens
     * the database and closes it again.
     */
    public synchronized <T> void save(T data){
	    //BEGIN_INCLUDE(patch)
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 314, new Class[]{Object.class}, Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }
        //END_INCLUDE(patch)
		SQLiteDatabase database = this.dbHelper.getWritableDatabase();
		try{
			// Returning here still runs the finally block, so the database opened above is closed.
			if(data == null){
				return;
			}
			// Any other type passes through without writing a row.
			if(data instanceof ReplayDrawData){
				ReplayDrawData draw = (ReplayDrawData) data;
				ContentValues contentValues  = new ContentValues();
				contentValues.put(TIME_COLUMN,draw.getTime());
				contentValues.put(DATA_COLUMN,draw.getData());
				contentValues.put(PAGE_NUM_COLUMN,draw.getPageNum());
				contentValues.put(DRAW_DATA_COLUMN,draw.toString());
				database.insert(TABLE_NAME,null,contentValues);
			}
		}catch(Exception ex){
			// Errors are printed and swallowed, so the caller cannot tell whether the row was
			// stored.
			ex.printStackTrace();
		}finally{
			database.close();
		}
	}
}
