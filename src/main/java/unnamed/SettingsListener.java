package unnamed;

/**
 * Told when a SettingsCache's settings changed.
 */
public interface SettingsListener {
    void onSettingsChanged();
}
