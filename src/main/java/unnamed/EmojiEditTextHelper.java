/*
 * Attaches emoji handling to an EditText. The constructor rejects a null view and builds an
 * EnabledEmojiDelegate, which registers a text watcher and installs one shared editable factory.
 * The delegate then wraps the view's key listeners and input connections on request and switches
 * the watcher on or off.
 */
package unnamed;

import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

public final class EmojiEditTextHelper {
    public final EmojiDelegate delegate;

    public static class EnabledEmojiDelegate extends EmojiDelegate {
        public final EditText editText;
        public final EmojiTextWatcher textWatcher;

        public EnabledEmojiDelegate(EditText view, boolean expectInitializedEmoji) {
            this.editText = view;
            this.textWatcher = new EmojiTextWatcher(this.editText, expectInitializedEmoji);
            this.editText.addTextChangedListener(this.textWatcher);
            // Double-checked creation. The outer test skips the lock once the factory exists, and
            // the inner test stops two threads from each creating one, so every EditText shares a
            // single instance.
            if (EmojiEditableFactory.instance == null) {
                synchronized (EmojiEditableFactory.lock) {
                    if (EmojiEditableFactory.instance == null) {
                        EmojiEditableFactory.instance = new EmojiEditableFactory();
                    }
                }
            }
            this.editText.setEditableFactory(EmojiEditableFactory.instance);
        }

        @Override
        public KeyListener wrapKeyListener(KeyListener keyListener) {
            // An already wrapped listener is returned as is, so repeated calls don't nest
            // wrappers. Null stays null, and NumberKeyListener instances pass through unwrapped.
            if (keyListener instanceof MetaAwareKeyListener) {
                return keyListener;
            }
            if (keyListener == null) {
                return null;
            }
            if (keyListener instanceof NumberKeyListener) {
                return keyListener;
            }
            return new MetaAwareKeyListener(keyListener);
        }

        @Override
        public InputConnection onCreateInputConnection(InputConnection inputConnection,
                                                       EditorInfo editorInfo) {
            // Same guard against wrapping twice when the connection is already an
            // EmojiInputConnection.
            if (inputConnection instanceof EmojiInputConnection) {
                return inputConnection;
            }
            return new EmojiInputConnection(this.editText, inputConnection, editorInfo);
        }

        @Override
        public void setEnabled(boolean enabled) {
            EmojiTextWatcher textWatcher = this.textWatcher;
            // A call with the current state does nothing. Otherwise, any pending init callback is
            // removed from EmojiCompat's list under the write lock, so it no longer reaches this
            // watcher.
            if (textWatcher.enabled != enabled) {
                if (textWatcher.initCallback != null) {
                    EmojiCompat emojiCompat = EmojiCompat.get();
                    EmojiCompat.InitCallback initCallback = textWatcher.initCallback;
                    Checks.notNull(initCallback, "initCallback cannot be null");
                    emojiCompat.initLock.writeLock().lock();
                    try {
                        emojiCompat.initCallbacks.remove(initCallback);
                    } finally {
                        emojiCompat.initLock.writeLock().unlock();
                    }
                }
                textWatcher.enabled = enabled;
                if (textWatcher.enabled) {
                    // When enabling, attaches the watcher's view to the current emoji processor at
                    // once.
                    EmojiTextWatcher.attach(textWatcher.editText, EmojiCompat.get().getEmojiProcessor());
                }
            }
        }
    }

    public static class EmojiDelegate {

        /**
         * These base methods throw a NullPointerException; only overrides such as
         * EnabledEmojiDelegate do any work.
         */
        public void setEnabled(boolean enabled) {
            throw null;
        }

        public InputConnection onCreateInputConnection(InputConnection inputConnection,
                                                       EditorInfo editorInfo) {
            throw null;
        }

        public KeyListener wrapKeyListener(KeyListener keyListener) {
            throw null;
        }
    }

    public EmojiEditTextHelper(EditText view, boolean expectInitializedEmoji) {
        Checks.notNull(view, "editText cannot be null");
        this.delegate = new EnabledEmojiDelegate(view, expectInitializedEmoji);
    }
}
