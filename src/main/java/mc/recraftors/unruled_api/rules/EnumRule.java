/*
 * Lists an enum class's constant names in declaration order as an unmodifiable list.
 */
package mc.recraftors.unruled_api.rules;

import java.util.Arrays;
import java.util.List;

public class EnumRule {
    public static List<String> getEnumNames(Class<? extends Enum<?>> enumClass) {
        return Arrays.stream(enumClass.getEnumConstants()).map(Enum::name).toList();
    }
}
