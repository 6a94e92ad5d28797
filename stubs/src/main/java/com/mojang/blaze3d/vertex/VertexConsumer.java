// Part of the stand-in for Minecraft 1.21.1.
package com.mojang.blaze3d.vertex;

import org.joml.Matrix4f;

/**
 * Declares far fewer methods than Minecraft's.
 */
public interface VertexConsumer {
    VertexConsumer addVertex(Matrix4f pose, float x, float y, float z);

    VertexConsumer setColor(int red, int green, int blue, int alpha);

    VertexConsumer setLight(int packedLight);
}
