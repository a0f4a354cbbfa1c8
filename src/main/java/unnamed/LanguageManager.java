package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Keeps the app language the user chose ("en", "si" or "ta") and applies it to the resources.
 */
public class LanguageManager {
    public static final String LANGUAGE = "language";
    /**
     * The code that getLanguageCode gives while no language has been chosen.
     */
    public static final String NOT_CHOSEN = "de";
    public static final String[] LANGUAGES = {"en", "si", "ta"};

    public final SharedPreferences preferences;
    public final SharedPreferences.Editor editor;

    public LanguageManager(SharedPreferences preferences, SharedPreferences.Editor editor) {
        this.preferences = preferences;
        this.editor = editor;
    }

    /**
     * The chosen language, or "" while none is chosen.
     */
    public String getLanguage() {
        return preferences.getString(LANGUAGE, "");
    }

    /**
     * The chosen language, or "de" while none is chosen.
     */
    public String getLanguageCode() {
        return preferences.getString(LANGUAGE, NOT_CHOSEN);
    }

    public void setLanguage(Context context, String language) {
        editor.putString(LANGUAGE, language).commit();
        applyLanguage(context);
    }

    public void applyLanguage(Context context) {
        String language = getLanguage();
        if (!language.isEmpty()) {
            Locale locale = new Locale(language);
            Locale.setDefault(locale);
            Configuration configuration = new Configuration(context.getResources().getConfiguration());
            configuration.setLocale(locale);
            context.getResources().updateConfiguration(configuration, context.getResources().getDisplayMetrics());
        }
    }

    /**
     * The suffix of the language's own notification topics, e.g. "12_en".
     */
    public String getTopicSuffix(String languageCode) {
        return languageCode;
    }

    /**
     * The suffixes of the other languages' topics.
     */
    public String[] getTopicSuffixes(String languageCode) {
        List<String> others = new ArrayList<>();
        for (String language : LANGUAGES) {
            if (!language.equals(languageCode)) {
                others.add(language);
            }
        }
        return others.toArray(new String[0]);
    }
}
