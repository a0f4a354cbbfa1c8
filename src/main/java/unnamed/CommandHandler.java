/*
 * Base for named script commands: subclasses implement execute and register names in commandList.
 * findCommand never returns; it tells a name that is listed but not implemented apart from an
 * unknown name by the exception type it throws.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class CommandHandler {
    /**
     * Raw list of names checked by findCommand; it is compared against the normalized form of the
     * requested name, so entries must be stored normalized.
     */
    public final List commandList = new ArrayList();

    public abstract ScriptValue execute(String name, CallContext callContext, List parameters);

    /**
     * A name found after FormUtils.normalize throws UnsupportedOperationException carrying the
     * name; any other name throws IllegalArgumentException.
     */
    public final ScriptValue findCommand(String name) {
        if (commandList.contains(FormUtils.normalize(name))) {
            String commandName = String.valueOf(name);
            throw new UnsupportedOperationException("Command not implemented: " + commandName);
        } else {
            throw new IllegalArgumentException("Command not supported");
        }
    }
}
