/*
 * Enumerates rule modes with the integer codes 0 to 6, plus DEFAULT at -1, and fills modesByCode
 * at class load so that a code can be mapped back to its constant.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public enum RulesMode {
    RULES_MODE_0(0),
    RULES_MODE_1(1),
    RULES_MODE_2(2),
    RULES_MODE_3(3),
    RULES_MODE_4(4),
    RULES_MODE_5(5),
    RULES_MODE_6(6),
    DEFAULT(-1);
    
    public static Map<Integer, RulesMode> modesByCode;
    public final int code;

    static {
        modesByCode = new HashMap();
        RulesMode[] values;
        int length = (values = values()).length;
        for (int i = 0; i < length; i++) {
            RulesMode enumMode = values[i];
            modesByCode.put(Integer.valueOf(enumMode.code), enumMode);
        }
    }

    private RulesMode(int code) {
        this.code = code;
    }
}
