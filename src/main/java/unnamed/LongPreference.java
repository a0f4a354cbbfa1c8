package unnamed;

import android.content.SharedPreferences;

/**
 * A class that handles a shared {@link SharedPreferences} entry whose underlying type is a {@code long}.
 */
public final class LongPreference {
	/**
	 * Flag to check whether a value has been loaded for this Preference.
	 */
	public boolean loaded;
	/** The key corresponding to this Preference instance. */
	public final String key;

	/**
	 * Returned while the key has no stored value.
	 */
	public final long defaultValue;

	public final PreferenceStore store;

	/**
	 * Holds onto the value once it's been loaded - isn't kept in sync with disk modifications.
	 */
	public long cachedValue;

	/**
	 * Creates a new instance that will be in charge of modifying the {@code key} value in {@code Preferences}.
	 */
	public LongPreference(PreferenceStore store, String key,
	        long defaultValue) {

		this.store = store;
		Checks.checkString(key);
		this.key = key;
		this.defaultValue = defaultValue;
	}

	public final long getValue()
	{
		// Loads only once. Later changes to the stored preference made elsewhere are not seen,
		// because the cached value is returned.
		if (!loaded)
		{
			loaded = true;
			SharedPreferences preferences = store.getPreferences();
			cachedValue = preferences.getLong(key, defaultValue);
		}
		return cachedValue;
	}

	/**
	 * This method does not set loaded, so a first getValue after it still reads the preferences.
	 */
	public final void setValue(long value)
	{
		SharedPreferences.Editor editor = store.getPreferences().edit();
		editor.putLong(key, value);
		editor.apply();
		cachedValue = value;
	}
}
