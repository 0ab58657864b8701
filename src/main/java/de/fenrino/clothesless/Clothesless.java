/*
 * Registers the mod's two client-to-server payload types at startup, which must happen before any
 * send through MessageUtils.
 */
package de.fenrino.clothesless;

import de.fenrino.clothesless.networking.MessageUtils;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("SpellCheckingInspection")
public class Clothesless implements ModInitializer {
	/**
	 * Also the namespace of both payload identifiers.
	 */
	public static final String MOD_ID = "clothesless";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
		// register custom packets
		MessageUtils.init();
    }
}
