// Stand-in for Minecraft's PacketByteBuf (intermediary class_2540): a growable byte buffer; not the real class.
package net.minecraft;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class class_2540 {
    private byte[] bytes = new byte[64];
    private int writeIndex;
    private int readIndex;

    public class_2540 method_10804(int value) {
        while ((value & ~0x7F) != 0) {
            writeByte((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        writeByte(value);
        return this;
    }

    public int method_10816() {
        int value = 0;
        // This stub sets no limit on the number of bytes, while the game's buffer rejects a
        // var-int longer than five bytes.
        for (int shift = 0; ; shift += 7) {
            if (readIndex >= writeIndex) throw new IndexOutOfBoundsException("read past the written bytes");
            byte b = bytes[readIndex++];
            value |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) return value;
        }
    }

    public class_2540 method_10812(class_2960 id) {
        byte[] text = id.toString().getBytes(StandardCharsets.UTF_8);
        method_10804(text.length);
        for (byte b : text) writeByte(b);
        return this;
    }

    public class_2960 method_10810() {
        int length = method_10816();
        if (readIndex + length > writeIndex) throw new IndexOutOfBoundsException("read past the written bytes");
        String text = new String(bytes, readIndex, length, StandardCharsets.UTF_8);
        readIndex += length;
        return class_2960.method_60654(text);
    }

    public int readableBytes() {
        return writeIndex - readIndex;
    }

    private void writeByte(int b) {
        if (writeIndex == bytes.length) bytes = Arrays.copyOf(bytes, bytes.length * 2);
        bytes[writeIndex++] = (byte) b;
    }
}
