package unnamed;

/**
 * A screen that takes the language the user picks.
 */
public interface SyncTarget {
    void onSelectionReset();

    void onSelectionCleared();

    void onLanguageSelected(String language);
}
