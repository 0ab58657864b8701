// Stand-in for Minecraft's client.
package net.minecraft;

public class class_310 {
	private static final class_310 INSTANCE = new class_310();
	private final class_3283 packManager = new class_3283();
	/**
	 * Plain Object here, unlike Minecraft's typed field.
	 */
	public Object field_1687;
	public class_634 networkHandler;
	public static class_310 method_1551() { return INSTANCE; }
	public class_3283 method_1520() { return packManager; }
}
