package de.fenrino.clothesless;

import static org.junit.jupiter.api.Assertions.assertEquals;

import de.fenrino.clothesless.mixin.ClientPlayNetworkHandlerMixin;
import de.fenrino.clothesless.mixin.ResourceReloadLoggerMixin;
import de.fenrino.clothesless.networking.MessageUtils.ModListCustomPayload;
import de.fenrino.clothesless.networking.MessageUtils.ResourcePackListCustomPayload;
import de.fenrino.clothesless.util.ListUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.api.metadata.ModMetadata;
import net.fabricmc.loader.api.metadata.Person;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3288;
import net.minecraft.class_634;
import net.minecraft.class_6360;
import net.minecraft.class_9129;
import net.minecraft.class_9135;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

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
		for (String id : List.of("fabric-x", "x-api-v1", "org_jetbrains_kotlin_x", "mixinextras", "java", "fabricloader")) {
			mod(id, () -> "Dropped");
		}
		mod("fabricx", () -> "Amber", () -> "Jade");
		mod("javax");
		assertEquals("modid|displayname|description|version|author;fabricx|Name fabricx|About fabricx|1.7|Amber;javax|Name javax|About javax|1.5|none;",
			ListUtils.generateModList());
	}

	@Test
	void packTableDropsPacksOfFabricModsInBothNameForms() {
		pack("a", "Fabric Mod \"x\"");
		pack("b", "Default");
		pack("c", "Fabric-Mod \"x\"");
		pack("d", "My Fabric Mod \"x\"");
		assertEquals("packid|displayname|description|compatible;b|Default|About Default|OK;d|My Fabric Mod \"x\"|About My Fabric Mod \"x\"|OK;",
			ListUtils.generateResourcepackList());
	}

	@Test
	void joinSendsModTableThenPackTable() throws Exception {
		mod("sodium", () -> "Jelly");
		pack("b", "Default");
		connection.onGameJoin();
		handle(new ClientPlayNetworkHandlerMixin(), "onGameJoin");
		assertEquals(List.of(new ModListCustomPayload(ListUtils.generateModList()), new ResourcePackListCustomPayload(ListUtils.generateResourcepackList())), received());
	}

	@Test
	void reloadSendsPackTableOnlyWhileWorldIsLoaded() throws Exception {
		pack("b", "Default");
		reload();
		assertEquals(List.of(), received());
		connection.onGameJoin();
		reload();
		assertEquals(List.of(new ResourcePackListCustomPayload(ListUtils.generateResourcepackList())), received());
	}

	private static void mod(String id, Person... authors) {
		ModMetadata metadata = new ModMetadata(id, "Name " + id, "About " + id, "1." + id.length(), List.of(authors));
		FabricLoader.getInstance().mods.add(() -> metadata);
	}

	private static void pack(String id, String name) {
		class_310.method_1551().method_1520().enabled.add(new class_3288(id, () -> name, () -> "About " + name, "OK"));
	}

	private static void reload() throws Exception {
		new class_6360().finish();
		handle(new ResourceReloadLoggerMixin(), "onReload");
	}

	/** Runs a mixin's handler as Mixin would once its target returns. */
	private static void handle(Object mixin, String name) throws Exception {
		Method handler = mixin.getClass().getDeclaredMethod(name, CallbackInfo.class);
		handler.setAccessible(true);
		handler.invoke(mixin, new CallbackInfo(name, false));
	}

	/** Decodes each sent packet through the codec registered for the channel it names. */
	private List<Object> received() {
		List<Object> payloads = new ArrayList<>();
		for (class_9129 buf : connection.sent) {
			String[] channel = class_9135.field_48554.decode(buf).split(":", 2);
			payloads.add(PayloadTypeRegistry.playC2S().codecs.get(class_2960.method_60655(channel[0], channel[1])).decode(buf));
		}
		return payloads;
	}
}
