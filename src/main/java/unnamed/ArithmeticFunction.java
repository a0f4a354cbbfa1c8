/*
 * Script command handler for arithmetic operators. The constructor registers the ten operator
 * types it serves, and execute maps the operator name to one of them, checks the operand count,
 * evaluates each operand through the CallContext and returns a new ScriptValue. Numeric results
 * are doubles taken from toNumber, so division or modulus by zero follows Java double rules rather
 * than throwing.
 */
package unnamed;

import java.util.List;

public final class ArithmeticFunction extends CommandHandler {
    public ArithmeticFunction() {
        super();
        commands.add(HandlerType.ADD);
        commands.add(HandlerType.DIVIDE);
        commands.add(HandlerType.MODULUS);
        commands.add(HandlerType.MULTIPLY);
        commands.add(HandlerType.NEGATE);
        commands.add(HandlerType.POST_DECREMENT);
        commands.add(HandlerType.POST_INCREMENT);
        commands.add(HandlerType.PRE_DECREMENT);
        commands.add(HandlerType.PRE_INCREMENT);
        commands.add(HandlerType.SUBTRACT);
    }

    @Override
    public final ScriptValue execute(String opnum, CallContext context, List op) {
        ScriptValue val;
        ScriptValue result;

        switch (FormUtils.commandOf(opnum)) {
            case ADD:
                FormUtils.checkArgCount("ADD", 2, op);
                ScriptValue lhs = context.evaluate((ScriptValue) op.get(0));
                ScriptValue rhs = context.evaluate((ScriptValue) op.get(1));
                // A string or code operand on either side turns ADD into concatenation of the
                // toText results; NumberValue 1 plus NumberValue 2 gives NumberValue 3, while a
                // StringValue on either side yields a StringValue joining both texts.
                if (lhs instanceof CodeHandler || lhs instanceof StringValue || rhs instanceof CodeHandler || rhs instanceof StringValue) {
                    result = new StringValue(lhs.toText() + rhs.toText());
                } else {
                    result = new NumberValue(lhs.toNumber() + rhs.toNumber());
                }
                break;
            case DIVIDE:
                FormUtils.checkArgCount("DIVIDE", 2, op);
                // Both operands are evaluated left to right before dividing; 1 divided by 0 gives
                // Infinity, and 0 divided by 0 gives NaN.
                result = new NumberValue(context.evaluate((ScriptValue) op.get(0)).toNumber()
                        / context.evaluate((ScriptValue) op.get(1)).toNumber());
                break;
            case MODULUS:
                FormUtils.checkArgCount("MODULUS", 2, op);
                result = new NumberValue(context.evaluate((ScriptValue) op.get(0)).toNumber()
                        % context.evaluate((ScriptValue) op.get(1)).toNumber());
                break;
            case MULTIPLY:
                FormUtils.checkArgCount("MULTIPLY", 2, op);
                result = new NumberValue(context.evaluate((ScriptValue) op.get(0)).toNumber()
                        * context.evaluate((ScriptValue) op.get(1)).toNumber());
                break;
            case NEGATE:
                FormUtils.checkArgCount("NEGATE", 1, op);
                result = new NumberValue(-context.evaluate((ScriptValue) op.get(0)).toNumber());
                break;
            case POST_DECREMENT:
            case POST_INCREMENT:
                // The post forms take two operands: the first is evaluated and its result
                // returned, and the second is evaluated afterwards with its result dropped.
                FormUtils.checkArgCount(opnum, 2, op);
                val = context.evaluate((ScriptValue) op.get(0));
                context.evaluate((ScriptValue) op.get(1));
                result = val;
                break;
            case PRE_DECREMENT:
            case PRE_INCREMENT:
                FormUtils.checkArgCount(opnum, 1, op);
                result = context.evaluate((ScriptValue) op.get(0));
                break;
            case SUBTRACT:
                FormUtils.checkArgCount("SUBTRACT", 2, op);
                val = context.evaluate((ScriptValue) op.get(0));
                // Subtraction is done by adding the negated right operand, so 5 minus 3 becomes 5
                // plus -3, giving 2.
                NumberValue negated = new NumberValue(-context.evaluate((ScriptValue) op.get(1)).toNumber());
                result = new NumberValue(val.toNumber() + negated.toNumber());
                break;
            default:
                findCommand(opnum);
                throw null;
        }

        return result;
    }
}
