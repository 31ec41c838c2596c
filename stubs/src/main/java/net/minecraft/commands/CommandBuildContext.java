// Stands in for Minecraft's CommandBuildContext, the registry access.
package net.minecraft.commands;

public class CommandBuildContext {}
