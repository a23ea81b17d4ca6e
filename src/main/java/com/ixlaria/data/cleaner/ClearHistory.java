/*
 * Counts and clears the browser's history and search records through the android.provider.Browser
 * helpers, showing a toast after each clear.
 */
package com.ixlaria.data.cleaner;

import android.content.Context;
import android.database.Cursor;
import android.provider.Browser;
import android.util.Log;
import android.widget.Toast;

public class ClearHistory {
	
		
		public void ClearBrowserHistory(Context ctx)
		{
			Log.i("history", "clearing");
			Browser.clearHistory(ctx.getContentResolver());
			Toast.makeText(ctx, "History has been cleared", Toast.LENGTH_LONG).show();
		}
		
		public int getBrowserHistory(Context ctx)
		{
			
			// Counts every row under BOOKMARKS_URI, which holds bookmarks as well as visited
			// pages, so the number can exceed the history alone.
			Cursor mCur = ctx.getContentResolver().
					query(Browser.BOOKMARKS_URI , null, null, null, null);
				int count = mCur.getCount();
				mCur.close();
				return count;
		}
		
		
		public void ClearSearchHistory(Context ctx)
		{
			Browser.clearSearches(ctx.getContentResolver());
			Toast.makeText(ctx, "Search history has been cleared", Toast.LENGTH_LONG).show();
		}
		
		public int getSerchHistory(Context ctx)
		{
			
			// Each row under SEARCHES_URI is one stored search query.
			Cursor mCur = ctx.getContentResolver().
					query(Browser.SEARCHES_URI, null, null, null, null);
				int count = mCur.getCount();
				mCur.close();
				return count;
		}
}
