/*
 * Passes each value through unchanged, after checking that it is an Action and that HookRegistry
 * currently holds a hook.
 */
package unnamed;

import java.util.Objects;

public final class NonNullMapper implements OnSubscribeHook {
    @Override
    public Object apply(Object value) {
        Action action = (Action) value;
        Objects.requireNonNull(HookRegistry.INSTANCE.getHook());
        return action;
    }
}
