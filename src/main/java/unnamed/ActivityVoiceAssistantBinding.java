/*
 * Finds the voice assistant screen's toolbar and six text views once from the root and exposes
 * them as public fields. Those views show only what the layout gives them.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.lk.efutures.R;

/**
 * The binding of activity_voice_assistant.
 */
public class ActivityVoiceAssistantBinding extends LayoutBinding {
    public final View toolbar;
    public final TextView titleText, subtitleText, firstHeadingText, firstBodyText, secondHeadingText, secondBodyText;

    public ActivityVoiceAssistantBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        toolbar = root.findViewById(R.id.toolbar);
        titleText = root.findViewById(R.id.titleText);
        subtitleText = root.findViewById(R.id.subtitleText);
        firstHeadingText = root.findViewById(R.id.firstHeadingText);
        firstBodyText = root.findViewById(R.id.firstBodyText);
        secondHeadingText = root.findViewById(R.id.secondHeadingText);
        secondBodyText = root.findViewById(R.id.secondBodyText);
    }

    public void setViewModel(VoiceAssistantPresenter viewModel) {
    }
}
