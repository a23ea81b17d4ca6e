/*
 * Counts and deletes call-log entries of one type at a time (missed, incoming or outgoing) through
 * the CallLog content provider. Each Get and Clear pair builds the same TYPE filter, so a Get call
 * returns the number of rows the matching Clear call would remove, provided no calls arrive in
 * between. Nothing is kept between calls; each method takes the Context it needs.
 */
package com.ixlaria.data.cleaner;

import android.content.Context;
import android.database.Cursor;
import android.provider.CallLog;
import android.util.Log;

public class ClearCall {

	public ClearCall() {
		}

		public void ClearMissedCall(Context ctx) {
			// The where clause inlines the numeric type constant, so no selection arguments are
			// needed; a null selection here would match the whole log.
			String where = CallLog.Calls.TYPE + "=" + CallLog.Calls.MISSED_TYPE;
			ctx.getContentResolver().delete(CallLog.Calls.CONTENT_URI, where, null);

			Log.i("missed","clear");
			
		}

		public int GetMissedCall(Context ctx) 
		{
			String where = CallLog.Calls.TYPE + "=" + CallLog.Calls.MISSED_TYPE;

			// Only the row count is used, though the null projection fetches every column; the
			// cursor is closed before returning.
			Cursor curs = ctx.getContentResolver().query(
					CallLog.Calls.CONTENT_URI,
					null,
					where,
					null, null);
			curs.moveToFirst();
			Log.d("CALL", "" + curs.getCount());
			int count = curs.getCount();
			curs.close();
			return count;
		}

		public void ClearIncomingCall(Context ctx) 
		{
			String where = CallLog.Calls.TYPE + "=" + CallLog.Calls.INCOMING_TYPE;
		    // delete returns the number of rows removed, which is logged here but not returned to
		    // the caller.
		    int count = ctx.getContentResolver().delete(CallLog.Calls.CONTENT_URI,where,null); 
		    Log.i("no.of rows",""+count);
		}

		public int GetIncomingCall(Context ctx) 
		{
			String where = CallLog.Calls.TYPE + "=" + CallLog.Calls.INCOMING_TYPE;

			Cursor curs = ctx.getContentResolver().query(
					CallLog.Calls.CONTENT_URI,
					null,
					where,
					null, null);
			curs.moveToFirst();
			Log.d("CALL", "" + curs.getCount());			
			int count = curs.getCount();
			curs.close();
			return count;
		}

		public void ClearOutgoingCall(Context ctx)
		{
			String where = CallLog.Calls.TYPE + "=" + CallLog.Calls.OUTGOING_TYPE;
			ctx.getContentResolver().delete(CallLog.Calls.CONTENT_URI,where,null);  
		}

		public int GetOutgoingCall(Context ctx)
		{
			String where = CallLog.Calls.TYPE + "=" + CallLog.Calls.OUTGOING_TYPE;

			Cursor curs = ctx.getContentResolver().query(
					CallLog.Calls.CONTENT_URI,
					null,
					where,
					null, null);
			curs.moveToFirst();
			Log.d("CALL", "" + curs.getCount());
			
			int count = curs.getCount();
			curs.close();
			return count;
		}

	}
