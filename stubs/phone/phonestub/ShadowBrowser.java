// Stand-in for the phone's browser helpers: on SDK 35 Browser.clearHistory and clearSearches do
// nothing, so this shadow, registered in robolectric.properties, clears the browser store as the
// phones that the app was written for did.
package phonestub;

import android.content.ContentResolver;
import android.provider.Browser;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(Browser.class)
public class ShadowBrowser {

	/** History is every row of the bookmarks table that is not a bookmark. */
	@Implementation
	protected static void clearHistory(ContentResolver cr) {
		cr.delete(Browser.BOOKMARKS_URI, "bookmark = ?", new String[] { "0" });
	}

	@Implementation
	protected static void clearSearches(ContentResolver cr) {
		cr.delete(Browser.SEARCHES_URI, null, null);
	}
}
