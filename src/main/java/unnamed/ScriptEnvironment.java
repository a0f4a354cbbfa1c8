/*
 * Script runtime root that owns the command dispatcher, a global scope with a child top-level
 * scope and a module registry, and predefines require and runtime.counter in the globals.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class ScriptEnvironment {

    public final CommandDispatcher handlers;

    public final CallContext globals;

    public final CallContext topLevel;

    public final ModuleRegistry modules;

    public ScriptEnvironment() {
        handlers = new CommandDispatcher();

        globals = new CallContext(null, handlers);

        topLevel = globals.newScope();

        modules = new ModuleRegistry();

        this.globals.define("require", new RequireFunction(this.modules));
        Callable factory = new Callable() {
            @Override
            public Object call() {
                return new PlatformModule();
            }
        };

        // The platform module is built on demand through this factory, with a new instance on each
        // factory call.
        modules.factories.put("internal.platform", factory);

        this.globals.define("runtime.counter", new NumberValue(0.0D));
    }

    /**
     * Returns the last op's value, dispatching it first when it is a command, or UNDEFINED when no
     * ops are given; the globals are validated after each conversion.
     */
    public final ScriptValue evaluate(CallContext ctx, ListItemMessage... ops) {
        ScriptValue value = ScriptValue.UNDEFINED;
        for (ListItemMessage op : ops){
            value = FormUtils.toValue(op);
            FormUtils.validate(globals);

            if (value instanceof WrappedCommand || value instanceof CommandReference){
                value = handlers.dispatch(ctx, value);
            }
        }

        return value;
    }
}
