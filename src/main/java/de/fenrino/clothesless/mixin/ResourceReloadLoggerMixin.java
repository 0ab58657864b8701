/*
 * Hooks the return of the target's finish method so that a fresh resource pack list is sent after
 * each call; MessageUtils skips the send when field_1687 is null.
 */
package de.fenrino.clothesless.mixin;

import de.fenrino.clothesless.networking.MessageUtils;

import net.minecraft.class_6360;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_6360.class)
public class ResourceReloadLoggerMixin {
	@Inject(at = @At("RETURN"), method = "finish")
	private void onReload(CallbackInfo info) {
		MessageUtils.sendResourcepackList();
	}
}
