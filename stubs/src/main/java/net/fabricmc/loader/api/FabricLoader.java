// Stand-in for Fabric Loader's FabricLoader.
package net.fabricmc.loader.api;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class FabricLoader {
	private static final FabricLoader INSTANCE = new FabricLoader();
	public final List<ModContainer> mods = new ArrayList<>();
	public static FabricLoader getInstance() { return INSTANCE; }
	/**
	 * Live mutable list; Fabric Loader's is read-only.
	 */
	public Collection<ModContainer> getAllMods() { return mods; }
}
