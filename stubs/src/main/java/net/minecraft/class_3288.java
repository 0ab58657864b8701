// Stand-in for Minecraft's resource pack profile: id, display name, description, compatibility.
package net.minecraft;

public record class_3288(String method_14463, class_2561 method_14457, class_2561 method_14459, String method_14460) {
}
