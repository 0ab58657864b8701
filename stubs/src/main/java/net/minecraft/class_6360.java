// Stand-in for Minecraft's resource reload logger.
package net.minecraft;

public class class_6360 {
	public void finish() {
	}
}
