/*
 * Builds the two tables sent to the server. Each table has a header row and then one row per
 * remaining pack or mod, with every row ending in ';' and fields separated by '|'. Both methods
 * read live client or loader state on each call. They drop entries supplied by Fabric itself and,
 * for mods, a few listed libraries.
 */
package de.fenrino.clothesless.util;

import com.google.common.collect.ImmutableSet;

import java.util.Collection;
import java.util.Set;

import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.api.ModContainer;
import net.minecraft.class_310;
import net.minecraft.class_3288;

public class ListUtils {
	/**
	 * Generates a list of all enabled resourcepacks.
	 */
	public static String generateResourcepackList() {
		Collection<class_3288> enabledPacks = class_310.method_1551().method_1520().method_14444();
		StringBuilder detailBuilder = new StringBuilder();

		// The header is written even when every pack is filtered out, so the result is never
		// empty.
		detailBuilder.append("packid|displayname|description|compatible").append(';');

		enabledPacks.stream().filter(p -> !p.method_14457().getString().startsWith("Fabric Mod \"")) // skips packs provided by Fabric mods
			.filter(p -> !p.method_14457().getString().startsWith("Fabric-Mod \"")).forEach(pack -> { // same for the hyphenated name form
				detailBuilder.append(pack.method_14463()).append("|");
				detailBuilder.append(pack.method_14457().getString()).append("|");
				detailBuilder.append(pack.method_14459().getString()).append("|");
				// The compatible column holds the string form of whatever method_14460 returns.
				detailBuilder.append(pack.method_14460());
				detailBuilder.append(';');
			});

		return detailBuilder.toString();
	}

	/**
	 * Generates a list of all enabled Fabric mods.
	 */
	@SuppressWarnings("SpellCheckingInspection")
	public static String generateModList() {
		Collection<ModContainer> enabledMods = FabricLoader.getInstance().getAllMods();
		Set<String> ignoredModIds = ImmutableSet.<String> builder().add("mixinextras").add("java").add("fabricloader").build();

		StringBuilder detailBuilder = new StringBuilder();

		detailBuilder.append("modid|displayname|description|version|author").append(';');

		// A mod is dropped if its id starts with 'fabric-' or ends with '-api-v1'. For example,
		// 'fabric-api' and 'foo-api-v1' are both dropped, while 'foo' stays.
		enabledMods.stream().filter(m -> !m.getMetadata().getId().startsWith("fabric-") && !m.getMetadata().getId().endsWith("-api-v1")) // removes fabric api mods
			.filter(m -> !m.getMetadata().getId().startsWith("org_jetbrains_kotlin")) // removes kotlin
			.filter(m -> !ignoredModIds.contains(m.getMetadata().getId())).forEach(mod -> {
				detailBuilder.append(mod.getMetadata().getId()).append("|");
				detailBuilder.append(mod.getMetadata().getName()).append("|");
				detailBuilder.append(mod.getMetadata().getDescription()).append("|");
				detailBuilder.append(mod.getMetadata().getVersion()).append("|");

				// Only the first author's name is written, and a mod with no authors gets 'none',
				// so each row still has five fields.
				if (mod.getMetadata().getAuthors().stream().findFirst().isPresent()) {
					detailBuilder.append(mod.getMetadata().getAuthors().stream().findFirst().get().getName()).append(";");
				} else {
					detailBuilder.append("none;");
				}
			});

		return detailBuilder.toString();
	}
}
