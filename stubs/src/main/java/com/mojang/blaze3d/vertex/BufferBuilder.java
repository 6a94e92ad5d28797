// Part of the stand-in for Minecraft 1.21.1.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix4f;
import org.joml.Vector3f;

// Keeps the vertices given to it, transformed by their pose
public class BufferBuilder implements VertexConsumer {
    public final List<Vector3f> vertices = new ArrayList<>();

    @Override
    public VertexConsumer addVertex(Matrix4f pose, float x, float y, float z) {
        vertices.add(pose.transformPosition(new Vector3f(x, y, z)));
        return this;
    }

    /**
     * Ignored here; Minecraft's builder writes the colour into the vertex.
     */
    @Override
    public VertexConsumer setColor(int red, int green, int blue, int alpha) { return this; }

    @Override
    public VertexConsumer setLight(int packedLight) { return this; }
}
