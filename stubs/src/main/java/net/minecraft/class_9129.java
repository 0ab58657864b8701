// Stand-in for Minecraft's packet buffer: values are read back in the order they were written.
package net.minecraft;

import java.util.ArrayDeque;

public class class_9129 extends ArrayDeque<Object> {
}
