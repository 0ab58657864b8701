// Stand-in for Minecraft's packet codecs.
package net.minecraft;

public class class_9135 {
	/**
	 * Queues the String itself, unencoded.
	 */
	public static final class_9139<class_9129, String> field_48554 = new class_9139<>() {
		public String decode(class_9129 buf) { return (String) buf.remove(); }
		public void encode(class_9129 buf, String value) { buf.add(value); }
	};
}
