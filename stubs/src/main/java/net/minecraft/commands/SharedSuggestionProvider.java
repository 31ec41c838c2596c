// Stands in for Minecraft's SharedSuggestionProvider.
package net.minecraft.commands;

import java.util.List;

public interface SharedSuggestionProvider {
    /**
     * Matches prefixes case-sensitively, unlike Minecraft, which ignores case.
     */
    static List<String> suggest(List<String> names, String typed) {return names.stream().filter(s -> s.startsWith(typed)).toList();}
}
