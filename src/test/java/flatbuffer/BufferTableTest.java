/*
 * Builds a one-field FlatBuffer table and checks that BufferTable.init finds the root table and
 * its vtable. It checks that offset(6) locates field 1 holding 42, and that init with a null
 * buffer leaves offset, tablePos and vtableLen at zero.
 */
package flatbuffer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.google.flatbuffers.FlatBufferBuilder;

import org.junit.Test;

import java.nio.ByteBuffer;

public class BufferTableTest {

    @Test
    public void readsTheRootTablesVtable() {
        FlatBufferBuilder builder = new FlatBufferBuilder(64);
        builder.startTable(2);
        builder.addInt(1, 42, 0);
        builder.finish(builder.endTable());
        ByteBuffer buffer = builder.dataBuffer();

        BufferTable table = new BufferTable();
        // The root offset stored at the buffer's position is relative to that position, so adding
        // the position gives the table's absolute start.
        table.init(buffer.getInt(buffer.position()) + buffer.position(), buffer);
        // The vtable starts with two 16-bit sizes and then one 16-bit slot per field, so field 1's
        // slot is at 4 + 2 × 1 = 6.
        int field = table.offset(6);
        assertNotEquals(0, field);
        assertEquals(42, buffer.getInt(table.offset + field));
        // A slot at the vtable's length lies past its end and reads as 0, the result for an absent
        // field.
        assertEquals(0, table.offset(table.vtableLen));

        table.init(8, null);
        assertEquals(0, table.offset);
        assertEquals(0, table.tablePos);
        assertEquals(0, table.vtableLen);
    }
}
