package com.ixlaria.data.cleaner;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

public class ClearSMS {
	
	/**
	 * Folder URIs of the SMS provider; only inbox, sent and the root are read by the methods
	 * below.
	 */
	String strUriInbox = "content://sms/inbox";
	String strUriFailed = "content://sms/failed";
	String strUriQueued = "content://sms/queued";
	String strUriSent = "content://sms/sent";
	String strUriDraft = "content://sms/draft";
	String strUriOutbox = "content://sms/outbox";
	String strUriUndelivered = "content://sms/undelivered";
	String strUriAll = "content://sms/all";
	String strUriConversations = "content://sms/conversations";
	String strUriAll1 = "content://sms";
	
	
		public void ClearAllSMS(Context ctx)
		{
		   Uri uriSMSURI = Uri.parse(strUriAll1);
		   // A null selection matches every message on the root URI, so this removes all folders
		   // at once.
		   int i = ctx.getContentResolver().delete(uriSMSURI, null, null);
		   Toast.makeText(ctx ,""+i+" SMS have been deleted" , 1500).show();

		}
		public int CountAllSMS(Context ctx)
		{
		   Uri uriSMSURI = Uri.parse(strUriAll1);
		   Cursor cur = ctx.getContentResolver().query(uriSMSURI, null, null, null, null);
		   int count = cur.getCount();
		   cur.close();
		   return count;

		}
		public void ClearInboxSMS(Context ctx)
		{
			   Uri uri = Uri.parse(strUriInbox);
			    Cursor c = ctx.getContentResolver().query(uri, null, null ,null,null);
			    try {
			        int s = 0;
			        while (c.moveToNext()) {
			            // Reads column 0 as the message id and appends it to the root URI to
			            // address that one message.
			            int id = c.getInt(0);
			            s+=ctx.getContentResolver().delete(
			            Uri.parse("content://sms/" + id), null, null);
			        }
			        Toast.makeText(ctx ,""+s+" SMS have been deleted" , 1500).show();
			    } 
			    catch (Exception e) {
			        // On any failure the loop stops, the earlier deletions stay, no toast is
			        // shown, and finally still closes the cursor.
			        Log.e(toString(), "Error deleting sms", e);
			    } 
			    finally {
			        c.close();
			    }
			}
		
		
		public int CountInboxSMS(Context ctx)
		{
		   Uri uriSMSURI = Uri.parse(strUriInbox);
		   Cursor cur = ctx.getContentResolver().query(uriSMSURI, null, null, null, null);
		   int count = cur.getCount();
		   cur.close();
		   return count;

		}
		
		public void  ClearSentSMS(Context ctx)
		{
		    // Same per-id deletion and summing as ClearInboxSMS, applied to the sent folder.
		    int s = 0;
			Uri uri = Uri.parse(strUriSent);
		    Cursor c = ctx.getContentResolver().query(uri, null, null ,null,null);
		    try {
		         while (c.moveToNext()) {
		 				int id = c.getInt(0);
		 				s+=ctx.getContentResolver().delete(
		 				Uri.parse("content://sms/" + id), null, null);
		         }
		         Toast.makeText(ctx ,""+s+" SMS have been deleted" , 1500).show();
		      } 
		    
		    catch (Exception e) {
		            Log.e(toString(), "Error deleting sms", e);
		      } 
		    finally {
		        c.close();
		       }

		}
		
		public int CountSentSMS(Context ctx)
		{
		   Uri uriSMSURI = Uri.parse(strUriSent);
		   Cursor cur = ctx.getContentResolver().query(uriSMSURI, null, null, null, null);
		   int count = cur.getCount();
		   cur.close();
		   return count;

		}
}
