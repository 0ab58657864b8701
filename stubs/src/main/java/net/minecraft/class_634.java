// Stand-in for Minecraft's client play network handler.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_634 {
	public final List<class_9129> sent = new ArrayList<>();
	public void onGameJoin() {
		class_310.method_1551().field_1687 = new Object();
		class_310.method_1551().networkHandler = this;
	}
	/**
	 * Records buffers instead of sending them.
	 */
	public void sendPacket(class_9129 buf) { sent.add(buf); }
}
