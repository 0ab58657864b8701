// Stand-in for Minecraft's resource pack manager.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class class_3283 {
	public final List<class_3288> enabled = new ArrayList<>();
	public Collection<class_3288> method_14444() { return enabled; }
}
