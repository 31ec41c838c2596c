// Stands in for LaunchWrapper's Launch, whose blackboard Mixin keeps its global properties on.
package net.minecraft.launchwrapper;

public class Launch {
    public static LaunchClassLoader classLoader = new LaunchClassLoader();
    public static java.util.Map<String, Object> blackboard = new java.util.HashMap<>();
}
