/*
 * Opens the replay draw database file and creates its draws table when that file is new, using the
 * schema string kept in DrawCache.
 */
package com.bokecc.sdk.mobile.live.replaycache;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.bokecc.robust.ChangeQuickRedirect;
import com.bokecc.robust.PatchProxy;
import com.bokecc.robust.PatchProxyResult;

public class DrawDbHelper extends SQLiteOpenHelper{

	//BEGIN_INCLUDE(patch)
	public static ChangeQuickRedirect changeQuickRedirect;
	//END_INCLUDE(patch)
	
	private static final String DB_NAME = "hd_draws.db";
	/**
	 * onCreate runs only when the database file does not exist yet, so changing the schema in
	 * DrawCache does not affect an existing file.
	 */
	private static final int DB_VERSION = 1;

	public DrawDbHelper(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
	    //BEGIN_INCLUDE(patch)
	    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{db}, this, changeQuickRedirect, false, 315, new Class[]{SQLiteDatabase.class}, Void.TYPE);
	    if (proxyResult.isSupported) {
	        return;
	    }
	    //END_INCLUDE(patch)
		db.execSQL(DrawCache.CREATE_TABLE_SQL);
	}

	/**
	 * Empty. With DB_VERSION at 1 there is no older version to upgrade from.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

}
