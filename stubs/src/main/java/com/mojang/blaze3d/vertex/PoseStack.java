// Stand-in for blaze3d: a plain holder.
package com.mojang.blaze3d.vertex;

public class PoseStack {
}
