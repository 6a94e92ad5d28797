// Part of the stand-in for Minecraft 1.21.1.
package net.minecraft.network.codec;

import io.netty.buffer.ByteBuf;

public interface ByteBufCodecs {
    StreamCodec<ByteBuf, Integer> INT = new StreamCodec<>() {
        @Override
        public Integer decode(ByteBuf buffer) { return buffer.readInt(); }

        @Override
        public void encode(ByteBuf buffer, Integer value) { buffer.writeInt(value); }
    };
}
