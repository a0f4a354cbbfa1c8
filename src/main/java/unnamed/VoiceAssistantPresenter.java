package unnamed;

import androidx.lifecycle.ViewModel;

/**
 * The voice assistant screen's view model; the screen only shows fixed text.
 */
public class VoiceAssistantPresenter extends ViewModel {
}
