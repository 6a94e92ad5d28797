/*
 * Draws a dark tube from the centre of a hookah block to each player in the level who holds, in
 * either hand, a hose item whose stored position matches this block. For each such player,
 * renderSolidHose blends old and new positions by partialTicks and places the far end beside the
 * body at 0.7 of eye height. It then samples a sagging 25-point centre line and emits four vertex
 * strips using the leash render type. Vertex coordinates are relative to the block, because the
 * block-entity pose is used unchanged.
 */
package net.pelveno.tobacconery.client.render;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.pelveno.tobacconery.block.entity.HookahBlockEntity;
import net.pelveno.tobacconery.item.HookahHoseItem;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.joml.Matrix4f;

public class HookahBlockRenderer implements BlockEntityRenderer<HookahBlockEntity> {

    /**
     * Keeps nothing from the context; the renderer holds no state.
     */
    public HookahBlockRenderer(BlockEntityRendererProvider.Context context) {}

    @Override
    public void render(HookahBlockEntity blockEntity, float partialTicks, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, int packedOverlay) {
        // Without a level there are no players to check, so nothing is drawn.
        if (blockEntity.getLevel() == null) return;
        BlockPos hookahPos = blockEntity.getBlockPos();

        // Every player is checked, so several players linked to the same hookah each get their own
        // hose.
        for (Player player : blockEntity.getLevel().players()) {
            if (!isHoldingLinkedHose(player, hookahPos)) continue;

            // Renderizado 100% a mano de una manguera sólida tampando el espacio
            renderSolidHose(hookahPos, player, partialTicks, poseStack, bufferSource, packedLight);
        }
    }

    /**
     * A hose in either hand counts when the position it stores equals this block's position.
     */
    private boolean isHoldingLinkedHose(Player player, BlockPos hookahPos) {
        ItemStack main = player.getMainHandItem();
        ItemStack off = player.getOffhandItem();
        return (main.getItem() instanceof HookahHoseItem && hookahPos.equals(HookahHoseItem.getHookahPos(main))) ||
               (off.getItem() instanceof HookahHoseItem && hookahPos.equals(HookahHoseItem.getHookahPos(off)));
    }

    private void renderSolidHose(BlockPos hookahPos, Player player, float partialTicks, PoseStack poseStack, MultiBufferSource bufferSource, int light) {
        poseStack.pushPose();
        
        // The hose starts at the block centre, in block-local coordinates.
        float startX = 0.5F, startY = 0.5F, startZ = 0.5F;

        // Desplazamos el extremo hacia un costado del jugador según la rotación del cuerpo
        double bodyRot = Mth.lerp(partialTicks, player.yBodyRotO, player.yBodyRot) * Mth.DEG_TO_RAD;
        // Sideways offset of 0.3 blocks from body yaw: at yaw 0, cos = 1 and sin = 0, so the
        // subtraction below shifts the end 0.3 blocks along -X.
        double xOffset = Math.cos(bodyRot) * 0.3D;
        double zOffset = Math.sin(bodyRot) * 0.3D;

        // dx, dy and dz form the vector from the hose start to the player end, using positions
        // blended by partialTicks so the hose moves smoothly between ticks.
        double dx = Mth.lerp(partialTicks, player.xo, player.getX()) - xOffset - (hookahPos.getX() + startX);
        double dy = Mth.lerp(partialTicks, player.yo, player.getY()) + player.getEyeHeight() * 0.7D - (hookahPos.getY() + startY);
        double dz = Mth.lerp(partialTicks, player.zo, player.getZ()) - zOffset - (hookahPos.getZ() + startZ);
        
        // The horizontal perpendicular (-dz, dx)/len gives the tube its width. When the player is
        // almost straight above the start, the length is near zero and the width stays 0 rather
        // than dividing by it.
        float horizontalDistance = Mth.sqrt((float)(dx * dx + dz * dz));
        
        float nx = 0, nz = 0;
        if (horizontalDistance > 0.0001F) {
            nx = -(float)dz / horizontalDistance; // Normal de la manguera (Ancho)
            nz = (float)dx / horizontalDistance;
        }

        VertexConsumer vc = bufferSource.getBuffer(RenderType.leash());
        Matrix4f matrix4f = poseStack.last().pose();

        float r = 0.025F; // Radio del tubo
        // 24 segments give 25 sample points, indices 0 through 24, so the arrays hold segments + 1
        // entries.
        int segments = 24;
        
        float[] px = new float[segments + 1];
        float[] py = new float[segments + 1];
        float[] pz = new float[segments + 1];

        // Generamos el camino (curva) de la manguera interpolando los puntos
        for (int i = 0; i <= segments; ++i) {
            float t = (float)i / segments;
            // Línea central de la manguera
            px[i] = startX + (float)dx * t;
            // (t² + t)/2 runs from 0 to 1, so the end reaches dy. The sag 0.25·t(1 - t) is zero at
            // both ends and deepest, 0.0625, at t = 0.5. With dy = 2 at t = 0.5: 2·0.375 - 0.0625
            // = 0.6875.
            py[i] = startY + (float)dy * (t * t + t) * 0.5F - 0.25F * ((1.0F - t) * t);
            pz[i] = startZ + (float)dz * t;
        }

        // Cuatro caras de vértices para formar un tubo 3D macizo
        // Lado 1 (Arriba)
        for (int i = 0; i <= segments; ++i) {
            // Each face is a strip of vertex pairs along the centre line, offset sideways by ±r
            // along (nx, nz) and vertically by ±r. The top face joins the two upper edges.
            addVert(vc, matrix4f, px[i] - nx * r, py[i] + r, pz[i] - nz * r, light);
            addVert(vc, matrix4f, px[i] + nx * r, py[i] + r, pz[i] + nz * r, light);
        }
        // Lado 2
        for (int i = segments; i >= 0; --i) {
            // Faces 2 and 4 run backwards so each strip starts at the vertex where the previous
            // strip ended, keeping all four faces in one continuous sequence.
            addVert(vc, matrix4f, px[i] + nx * r, py[i] + r, pz[i] + nz * r, light);
            addVert(vc, matrix4f, px[i] + nx * r, py[i] - r, pz[i] + nz * r, light);
        }
        // Lado 3 (Abajo)
        for (int i = 0; i <= segments; ++i) {
            addVert(vc, matrix4f, px[i] + nx * r, py[i] - r, pz[i] + nz * r, light);
            addVert(vc, matrix4f, px[i] - nx * r, py[i] - r, pz[i] - nz * r, light);
        }
        // Lado 4
        for (int i = segments; i >= 0; --i) {
            addVert(vc, matrix4f, px[i] - nx * r, py[i] - r, pz[i] - nz * r, light);
            addVert(vc, matrix4f, px[i] - nx * r, py[i] + r, pz[i] - nz * r, light);
        }

        // Balances the push; no transform is applied in between, so the vertices use the incoming
        // pose.
        poseStack.popPose();
    }

    private void addVert(VertexConsumer vc, Matrix4f matrix, float x, float y, float z, int light) {
        // Every vertex gets the same opaque dark grey and the block's packed light; no texture or
        // normal is set.
        vc.addVertex(matrix, x, y, z).setColor(25, 25, 25, 255).setLight(light);
    }
}
