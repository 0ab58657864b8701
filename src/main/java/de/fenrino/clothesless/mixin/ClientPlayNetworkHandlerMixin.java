/*
 * Injects at the return of the target's onGameJoin method so that, once joining completes, the
 * client sends both its mod list and its resource pack list.
 */
package de.fenrino.clothesless.mixin;

import de.fenrino.clothesless.networking.MessageUtils;

import net.minecraft.class_634;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_634.class)
public class ClientPlayNetworkHandlerMixin {
	@Inject(at = @At("RETURN"), method = "onGameJoin")
	private void onGameJoin(CallbackInfo info) {
		MessageUtils.sendLists();
	}
}
