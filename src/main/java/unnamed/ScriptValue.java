/*
 * Common interface of script values. It offers conversion to number, text and boolean, property
 * iteration, unwrapping and named invocation, plus shared constants: undefined, a null value named
 * NORMAL, the control signals continue, break and return, both booleans and the empty string.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public interface ScriptValue {

   ScriptValue UNDEFINED = new UndefinedValue();
   ScriptValue NORMAL = new NullValue();
   ScriptValue CONTINUE = new ControlValue("continue");
   ScriptValue BREAK = new ControlValue("break");
   ScriptValue RETURN = new ControlValue("return");
   ScriptValue TRUE = new BooleanValue(true);
   ScriptValue FALSE = new BooleanValue(false);
   ScriptValue EMPTY_STRING = new StringValue("");

   ScriptValue invoke(String name, CallContext context, List args);

   Double toNumber();

   String toText();

   Boolean toBoolean();

   Iterator propertyIterator();

   ScriptValue unwrap();

}
