package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The binding of activity_voice_assistant.
 */
public class ActivityVoiceAssistantBinding extends LayoutBinding {

    public ActivityVoiceAssistantBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
