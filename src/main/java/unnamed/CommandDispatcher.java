/*
 * Routes wrapped commands to handlers keyed by command id. The constructor registers seven
 * built-in handlers, each under the decimal string of every id in its command list. dispatch
 * passes the response to ParcelIo.verify, looks up a handler by the wrapped command's name and
 * falls back to the default handler when no key matches. A command that is not a WrappedCommand is
 * returned unchanged.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class CommandDispatcher {

    public final Map handlers;

    public final DefaultHandler fallbackHandler;

    public CommandDispatcher() {
        this.handlers = new HashMap();
        this.fallbackHandler = new DefaultHandler();
        this.register(new TextHandler());
        this.register(new ImageHandler());
        this.register(new TableHandler());
        this.register(new LinkHandler());
        this.register(new QuoteHandler());
        this.register(new CodeHandler());
        this.register(new RuleHandler());
    }
    
    public final void register(
            Handler2 handler) {
        for (HandlerType commandType : (List<HandlerType>) handler.commands) {
            String regkey = Integer.valueOf(commandType.id).toString();
            // An id listed by two handlers ends up with the one registered later, because put
            // replaces the earlier entry; id 7, for example, is stored under the key "7".
            this.handlers.put(regkey, handler);
        }
    }
    
    public final ApiRequest dispatch(
            ApiResponse response,
            ApiRequest command) {
        ParcelIo.verify(response);
        if (command instanceof WrappedCommand) {
            WrappedCommand cmd = (WrappedCommand)command;
            ArrayList args = cmd.args;
            String name = cmd.name;
            // The name matches only if it equals the decimal string of a registered id exactly.
            Handler2 handler = this.handlers.containsKey(name) ? (Handler2)this.handlers.get(name) : this.fallbackHandler;
            return handler.execute(name, response, args);
        } else {
            return command;
        }
    }
}
