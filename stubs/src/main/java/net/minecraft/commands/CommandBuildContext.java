// Stands in for Minecraft's CommandBuildContext, the registry access commands are built with.
package net.minecraft.commands;

public class CommandBuildContext {}
