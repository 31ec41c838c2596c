// Stands in for LaunchWrapper's class loader, which Mixin's blackboard only checks for.
package net.minecraft.launchwrapper;

public class LaunchClassLoader {}
