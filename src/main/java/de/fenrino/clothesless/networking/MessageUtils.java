/*
 * Defines two client-to-server payloads, each wrapping one string, and the helpers that register
 * and send them. init registers both codecs and must run before either send method. sendLists
 * sends the mod and pack lists together, while sendResourcepackList resends only the pack list.
 * The strings come from ListUtils.
 */
package de.fenrino.clothesless.networking;

import de.fenrino.clothesless.Clothesless;
import de.fenrino.clothesless.util.ListUtils;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public class MessageUtils {
	/**
	 * Carries the whole mod table as one string.
	 */
	public record ModListCustomPayload(String mods) implements class_8710 {
		@Override
		public class_8710.class_9154<? extends class_8710> method_56479() {
			return PACKET_ID;
		}
		public static final class_8710.class_9154<ModListCustomPayload> PACKET_ID = new class_8710.class_9154<>(IDENTIFIER_MOD);
		/**
		 * Maps the string codec field_48554 onto the record constructor and the mods accessor, so
		 * encoding writes just the mods string.
		 */
		public static final class_9139<class_9129, ModListCustomPayload> PACKET_CODEC = class_9135.field_48554.method_56432(ModListCustomPayload::new, ModListCustomPayload::mods).method_56430();
	}
	/**
	 * Carries the whole resource pack table as one string.
	 */
	public record ResourcePackListCustomPayload(String packs) implements class_8710 {
		@Override
		public class_8710.class_9154<? extends class_8710> method_56479() {
			return PACKET_ID;
		}
		public static final class_8710.class_9154<ResourcePackListCustomPayload> PACKET_ID = new class_8710.class_9154<>(IDENTIFIER_RESOURCE);
		public static final class_9139<class_9129, ResourcePackListCustomPayload> PACKET_CODEC = class_9135.field_48554.method_56432(ResourcePackListCustomPayload::new, ResourcePackListCustomPayload::packs).method_56430();
	}

	/**
	 * Both payload records read these identifiers while their own static fields are set up.
	 */
	private static final class_2960 IDENTIFIER_MOD = class_2960.method_60655(Clothesless.MOD_ID, "mods");
	private static final class_2960 IDENTIFIER_RESOURCE = class_2960.method_60655(Clothesless.MOD_ID, "resourcepacks");

	public static void init() {
		PayloadTypeRegistry.playC2S().register(ModListCustomPayload.PACKET_ID, ModListCustomPayload.PACKET_CODEC);
		PayloadTypeRegistry.playC2S().register(ResourcePackListCustomPayload.PACKET_ID, ResourcePackListCustomPayload.PACKET_CODEC);
	}

	/**
	 * Both sends rely on init having already registered the payload types.
	 */
	public static void sendLists() {
		ClientPlayNetworking.send(new ModListCustomPayload(ListUtils.generateModList()));
		ClientPlayNetworking.send(new ResourcePackListCustomPayload(ListUtils.generateResourcepackList()));
	}

	public static void sendResourcepackList() {
		// only send while a world is loaded
		if (class_310.method_1551().field_1687 != null) {
			ClientPlayNetworking.send(new ResourcePackListCustomPayload(ListUtils.generateResourcepackList()));
		}
	}
}
