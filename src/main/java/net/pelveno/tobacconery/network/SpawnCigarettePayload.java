/*
 * Carries the single cigarette index a client sends to ask for a lit cigarette. TYPE identifies
 * the packet as tobacconery:spawn_cigarette, and CODEC writes and reads the index as a plain
 * four-byte int. ModNetwork registers both for client-to-server play.
 */
package net.pelveno.tobacconery.network;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record SpawnCigarettePayload(int cigaretteIndex) implements CustomPacketPayload {

    public static final Type<SpawnCigarettePayload> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("tobacconery", "spawn_cigarette"));

    // Used for serializing/unpacking the packet. Since it's only an integer, it's simple.
    public static final StreamCodec<ByteBuf, SpawnCigarettePayload> CODEC = StreamCodec.composite(
            ByteBufCodecs.INT,
            SpawnCigarettePayload::cigaretteIndex,
            SpawnCigarettePayload::new
    );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
