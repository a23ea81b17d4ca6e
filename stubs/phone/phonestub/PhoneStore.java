// Stand-in for the phone's own stores (call log, SMS, browser), which Robolectric lacks: a real
// ContentProvider over an in-memory SQLite database, registered by Phone for each authority.
package phonestub;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PhoneStore extends ContentProvider {
	private SQLiteDatabase db;

	@Override
	public boolean onCreate() {
		// Rows live in an in-memory database, so they last only as long as this provider object,
		// unlike the phone's own stores, which are kept on disk.
		db = SQLiteDatabase.create(null);
		db.execSQL("CREATE TABLE calls (_id INTEGER PRIMARY KEY, number TEXT, name TEXT,"
				+ " numberlabel TEXT, type INTEGER, date INTEGER, new INTEGER, is_read INTEGER)");
		db.execSQL("CREATE TABLE sms (_id INTEGER PRIMARY KEY, address TEXT, body TEXT, type INTEGER)");
		db.execSQL("CREATE TABLE bookmarks (_id INTEGER PRIMARY KEY, title TEXT, url TEXT,"
				+ " bookmark INTEGER, date INTEGER)");
		db.execSQL("CREATE TABLE searches (_id INTEGER PRIMARY KEY, search TEXT, date INTEGER)");
		return true;
	}

	/** The table, the filter that the path adds, and the caller's own selection. */
	private static final class Target {
		String table;
		String where;
		String[] args;

		Target(Uri uri, String selection, String[] selectionArgs) {
			List<String> path = uri.getPathSegments();
			List<String> all = new ArrayList<>();
			String filter = null;
			if ("sms".equals(uri.getAuthority())) {
				table = "sms";
				String box = path.isEmpty() ? "" : path.get(0);
				if (box.equals("inbox") || box.equals("sent")) {
					filter = "type = ?";
					all.add(box.equals("inbox") ? "1" : "2");
				} else if (box.matches("\\d+")) {
					filter = "_id = ?";
					all.add(box);
				}
			} else {
				table = path.get(0);
			}
			if (selectionArgs != null)
				all.addAll(Arrays.asList(selectionArgs));
			if (filter == null)
				where = selection;
			else
				where = selection == null ? filter : filter + " AND (" + selection + ")";
			args = all.toArray(new String[0]);
		}
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
			String sortOrder) {
		Target t = new Target(uri, selection, selectionArgs);
		return db.query(t.table, projection, t.where, t.args, null, null, sortOrder);
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		Target t = new Target(uri, null, null);
		ContentValues row = new ContentValues(values);
		if ("type = ?".equals(t.where))
			row.put("type", t.args[0]);
		// No content observer is notified after an insert, delete or update, unlike the phone's
		// own providers.
		return Uri.withAppendedPath(uri, String.valueOf(db.insert(t.table, null, row)));
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		Target t = new Target(uri, selection, selectionArgs);
		return db.delete(t.table, t.where, t.args);
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		Target t = new Target(uri, selection, selectionArgs);
		return db.update(t.table, values, t.where, t.args);
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}
}
