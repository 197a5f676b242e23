/*
 * Wraps the "ihac" shared-preferences file with a single editor, created in the constructor and
 * reused by every setter. Each setter commits synchronously before returning. The file holds
 * arbitrary string pairs and two flags: a first-launch flag that reads true until set, and a
 * logged-in flag that reads false until set.
 */
package photovideo.creator.acremotecontrol;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class SessionManager {
	// LogCat tag
	private static String TAG = "SessionManager";

	// Shared Preferences
	SharedPreferences pref;

	SharedPreferences.Editor editor;
	Context _context;

	// Shared pref mode
	int PRIVATE_MODE = 0;

	// Shared preferences file name
	private static final String PREF_NAME = "ihac";

	private static final String IS_FIRST_TIME_LAUNCH = "IsFirstTimeLaunch";
	private static final String KEY_IS_LOGGEDIN = "isLoggedIn";

	public SessionManager(Context context) {
		this._context = context;
		pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
		// This one editor is shared by all setters, so edits from one call are committed along
		// with the next commit.
		editor = pref.edit();
	}

	public void setOneSession(String attr, String val) {
		editor.putString(attr, val);
		// commit writes to storage on the calling thread; its success result is not used.
		editor.commit();
	}

	public void setFirstTimeLaunch(boolean isFirstTime) {
		editor.putBoolean(IS_FIRST_TIME_LAUNCH, isFirstTime);
		editor.commit();
	}

	public boolean isFirstTimeLaunch() {
		// Reads true until setFirstTimeLaunch(false) is written.
		return pref.getBoolean(IS_FIRST_TIME_LAUNCH, true);
	}

	/**
	 * Every pair is written first and then committed once; a null value removes that key, as
	 * Editor.putString defines.
	 */
	public void setSession(HashMap<String, String> values) {
		for (Map.Entry<String, String> e : values.entrySet()) {
			editor.putString(e.getKey(), e.getValue());
		}
		editor.commit();
	}

	public void setLogin(boolean isLoggedIn) {

		editor.putBoolean(KEY_IS_LOGGEDIN, isLoggedIn);

		// commit changes
		editor.commit();

		Log.d(TAG, "User login session modified!");
	}

	public boolean isLoggedIn() {
		return pref.getBoolean(KEY_IS_LOGGEDIN, false);
	}

	public String getSession(String key) {
		// Returns null for a key that was never stored.
		return pref.getString(key, null);
	}
}
