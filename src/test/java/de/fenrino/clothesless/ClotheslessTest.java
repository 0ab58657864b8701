/*
 * Checks the ListUtils text tables and when they are sent, using the stub loader and client. Each
 * test clears the shared singletons, sets field_1687 to null, installs its own connection as
 * handler and reruns onInitialize, then adds mods and packs through mod() and pack(). The send
 * tests run a mixin handler through Example, decode the buffers the connection recorded, and
 * compare them with payloads built from freshly generated tables.
 */
package de.fenrino.clothesless;

import static org.junit.jupiter.api.Assertions.assertEquals;

import de.fenrino.clothesless.mixin.ClientPlayNetworkHandlerMixin;
import de.fenrino.clothesless.networking.MessageUtils.ModListCustomPayload;
import de.fenrino.clothesless.networking.MessageUtils.ResourcePackListCustomPayload;
import de.fenrino.clothesless.util.ListUtils;

import example.Example;

import java.util.List;

import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.api.metadata.ModMetadata;
import net.fabricmc.loader.api.metadata.Person;
import net.minecraft.class_310;
import net.minecraft.class_3288;
import net.minecraft.class_634;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ClotheslessTest {
	private final class_634 connection = new class_634();

	@BeforeEach
	void startWithoutWorld() {
		FabricLoader.getInstance().mods.clear();
		class_310.method_1551().method_1520().enabled.clear();
		class_310.method_1551().field_1687 = null;
		// so that a send before the join is seen, not lost in a failure
		class_310.method_1551().networkHandler = connection;
		new Clothesless().onInitialize();
	}

	@Test
	void modTableDropsLibraryModsAndSendsFirstAuthorOrNone() {
		// None of these six ids appear in the expected table, while the near names fabricx and
		// javax do, so a bare prefix or substring match would fail this test.
		for (String id : List.of("fabric-x", "x-api-v1", "org_jetbrains_kotlin_x", "mixinextras", "java", "fabricloader")) {
			mod(id, () -> "Dropped");
		}
		mod("fabricx", () -> "Amber", () -> "Jade");
		mod("javax");
		// Versions come from mod(): fabricx has 7 letters, giving 1.7, and javax gives 1.5;
		// fabricx sends only Amber, and javax, with no authors, sends none.
		assertEquals("modid|displayname|description|version|author;fabricx|Name fabricx|About fabricx|1.7|Amber;javax|Name javax|About javax|1.5|none;",
			ListUtils.generateModList());
	}

	@Test
	void packTableDropsPacksOfFabricModsInBothNameForms() {
		pack("a", "Fabric Mod \"x\"");
		pack("b", "Default");
		pack("c", "Fabric-Mod \"x\"");
		pack("d", "My Fabric Mod \"x\"");
		// Row d stays although its name contains Fabric Mod "x", so containing that text is not
		// enough to drop a pack.
		assertEquals("packid|displayname|description|compatible;b|Default|About Default|OK;d|My Fabric Mod \"x\"|About My Fabric Mod \"x\"|OK;",
			ListUtils.generateResourcepackList());
	}

	@Test
	void joinSendsModTableThenPackTable() throws Exception {
		mod("sodium", () -> "Jelly");
		pack("b", "Default");
		connection.onGameJoin();
		Example.handle(new ClientPlayNetworkHandlerMixin(), "onGameJoin");
		assertEquals(List.of(new ModListCustomPayload(ListUtils.generateModList()), new ResourcePackListCustomPayload(ListUtils.generateResourcepackList())), Example.received(connection));
	}

	@Test
	void reloadSendsPackTableOnlyWhileWorldIsLoaded() throws Exception {
		pack("b", "Default");
		Example.reload();
		// field_1687 is still null here, so the reload sends nothing even though connection is
		// already installed as handler.
		assertEquals(List.of(), Example.received(connection));
		connection.onGameJoin();
		Example.reload();
		assertEquals(List.of(new ResourcePackListCustomPayload(ListUtils.generateResourcepackList())), Example.received(connection));
	}

	private static void mod(String id, Person... authors) {
		ModMetadata metadata = new ModMetadata(id, "Name " + id, "About " + id, "1." + id.length(), List.of(authors));
		FabricLoader.getInstance().mods.add(() -> metadata);
	}

	private static void pack(String id, String name) {
		class_310.method_1551().method_1520().enabled.add(new class_3288(id, () -> name, () -> "About " + name, "OK"));
	}
}
