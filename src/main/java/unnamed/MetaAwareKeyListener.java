/*
 * Wraps another KeyListener and intercepts key down for DEL and FORWARD_DEL. It calls
 * DeleteKeyHandler.handle with false for backward deletion and true for forward deletion. When
 * that reports the key as handled, the meta state is adjusted and the wrapped listener is skipped.
 * Key up, other keys, meta clearing and the input type go straight to the wrapped listener.
 */
package unnamed;

import android.text.Editable;
import android.text.method.KeyListener;
import android.text.method.MetaKeyKeyListener;
import android.view.KeyEvent;
import android.view.View;

import java.util.Objects;

/**
 * A KeyListener which handles delete and forward-delete key presses itself and delegates
 * everything else to a wrapped KeyListener.
 */
public final class MetaAwareKeyListener implements KeyListener {
    public final KeyListener delegate;
    /**
     * An empty holder that onKeyDown only null-checks.
     */
    public final StateHolder stateHolder;

    public MetaAwareKeyListener(KeyListener delegate) {
       StateHolder stateHolder = new StateHolder();
       this.delegate = delegate;
       this.stateHolder = stateHolder;
    }

    @Override
    public int getInputType() {
        int inputType = delegate.getInputType();
        return inputType;
    }

    @Override
    public boolean onKeyDown(View view, Editable text, int keyCode, KeyEvent event) {
        Objects.requireNonNull(stateHolder);
        Object supportInstance = KeyListenerSupport.instance;
        boolean downEventsAdjusted;
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            downEventsAdjusted = DeleteKeyHandler.handle(text, event, false);
        } else if (keyCode == KeyEvent.KEYCODE_FORWARD_DEL) {
            downEventsAdjusted = DeleteKeyHandler.handle(text, event, true);
        } else {
            downEventsAdjusted = false;
        }
        if (downEventsAdjusted) {
            // Resets transient meta-key states, such as a one-shot shift, once the key has been
            // consumed here.
            MetaKeyKeyListener.adjustMetaAfterKeypress(text);
        }
        // The || short-circuit means the wrapped listener never sees a key down that was handled
        // above.
        return downEventsAdjusted || delegate.onKeyDown(view, text, keyCode, event);
    }

    @Override
    public boolean onKeyUp(View view, Editable text, int keyCode, KeyEvent event) {
        // Key up is forwarded even when the matching key down was handled here.
        boolean forwardKeyUpEvent = delegate.onKeyUp(view, text, keyCode, event);
        return forwardKeyUpEvent;
    }

    @Override
    public void clearMetaKeyState(View view, Editable content, int states) {
        delegate.clearMetaKeyState(view, content, states);
    }

    @Override
    public boolean onKeyOther(View view, Editable text, KeyEvent event) {
        boolean forwardKeyOther = delegate.onKeyOther(view, text, event);
        return forwardKeyOther;
    }

    public static class StateHolder {
    }
}
