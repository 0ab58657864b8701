// Stand-in for Fabric Loader and the game: starts the mod, then a reload, a join and a reload.
package example;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import de.fenrino.clothesless.Clothesless;
import de.fenrino.clothesless.ClotheslessDataGenerator;
import de.fenrino.clothesless.mixin.ClientPlayNetworkHandlerMixin;
import de.fenrino.clothesless.mixin.ResourceReloadLoggerMixin;

import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.api.metadata.ModMetadata;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3288;
import net.minecraft.class_634;
import net.minecraft.class_6360;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public class Example {
	public static void main(String[] args) throws Exception {
		for (ModMetadata mod : List.of(new ModMetadata("fabricloader", "Fabric Loader", "Loads mods", "0.16.9", List.of(() -> "FabricMC")),
				new ModMetadata("clothesless", "Clothesless", "Lists mods", "1.0.0", List.of(() -> "Fenrino", () -> "Helper")),
				new ModMetadata("quietmod", "Quiet Mod", "No authors", "2.1", List.of()))) {
			FabricLoader.getInstance().mods.add(() -> mod);
		}
		class_310.method_1551().method_1520().enabled.addAll(List.of(new class_3288("vanilla", () -> "Default", () -> "The default look", "COMPATIBLE"),
				new class_3288("fabric", () -> "Fabric Mod \"Fabric API\"", () -> "Fabric API's resources", "COMPATIBLE")));

		new Clothesless().onInitialize();
		new ClotheslessDataGenerator().onInitializeDataGenerator(new FabricDataGenerator());
		reload();
		class_634 connection = new class_634();
		connection.onGameJoin();
		// Unlike the game, where Mixin weaves it into onGameJoin, the join handler runs here only
		// because it is called by hand.
		handle(new ClientPlayNetworkHandlerMixin(), "onGameJoin");
		reload();

		for (class_8710 payload : received(connection)) {
			System.out.println(payload.method_56479().id() + " " + payload);
		}
	}

	public static void reload() throws Exception {
		// finish has an empty body in these stubs, so a reload here only runs the mixin handler.
		new class_6360().finish();
		handle(new ResourceReloadLoggerMixin(), "onReload");
	}

	/** Runs a mixin's handler as Mixin would once its target returns. */
	public static void handle(Object mixin, String name) throws Exception {
		Method handler = mixin.getClass().getDeclaredMethod(name, CallbackInfo.class);
		handler.setAccessible(true);
		handler.invoke(mixin, new CallbackInfo(name, false));
	}

	/** Decodes each sent packet through the codec registered for the channel it names. */
	public static List<class_8710> received(class_634 connection) {
		List<class_8710> payloads = new ArrayList<>();
		for (class_9129 buf : connection.sent) {
			String[] channel = class_9135.field_48554.decode(buf).split(":", 2);
			payloads.add(PayloadTypeRegistry.playC2S().codecs.get(class_2960.method_60655(channel[0], channel[1])).decode(buf));
		}
		return payloads;
	}
}
