/*
 * Locates a table's vtable in a ByteBuffer and reads 16-bit field offsets from it. Call init
 * before offset(...), which returns 0 for any slot past the vtable's recorded length.
 */
package flatbuffer;

import app.system.SystemHelper;

import java.nio.ByteBuffer;

/**
 * Reads a table's vtable position and length from a byte buffer.
 */
public class BufferTable {
    public ByteBuffer buffer;
    public int tablePos;
    public int vtableLen;
    public int offset;

    /**
     * Creates the shared SystemHelper.current on first construction, so later code finds it
     * already set.
     */
    public BufferTable() {
        if (SystemHelper.current == null) {
            SystemHelper.current = new SystemHelper();
        }
    }

    public final int offset(final int offset) {
        return(offset < this.vtableLen ? this.buffer.getShort(this.tablePos + offset) : 0);
    }

    public final void init(final int offset, final ByteBuffer byteBuffer) {
        this.buffer = byteBuffer;
        short shortValue;
        if (byteBuffer != null) {
            this.offset = offset;
            // The int stored at offset is subtracted to get the vtable position. For example, with
            // offset 100 and a stored value of 20, tablePos becomes 80.
            this.tablePos = this.offset - byteBuffer.getInt(this.offset);
            shortValue = this.buffer.getShort(this.tablePos);
        }
        else {
            this.offset = 0;
            this.tablePos = 0;
            shortValue = 0;
        }
        this.vtableLen = shortValue;
    }
}
