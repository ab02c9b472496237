/*
 * Checks that a DNS question whose name ends in a compression pointer is read as one dotted name.
 * It also checks that the name is written back with the pointer expanded into plain labels.
 */
package com.rentatec.supervpnzn;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.rentatec.supervpnzn.dns.Question;

import org.junit.Test;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class DnsTest {
    @Test
    public void questionEndingInPointerIsReadAndWrittenAsLabels() {
        // 3 bytes before the packet, a 12-byte header, "example.com" at packet offset 12, then the question "www" + pointer to 12.
        byte[] array = bytes("xyz" + "HHHHHHHHHHHH" + "\7example\3com\0" + "\3www\u00c0\14" + "\0\34\0\1");
        // The slice starts at the header, so positions in the packet run 3 behind indexes in the
        // backing array.
        ByteBuffer packet = ByteBuffer.wrap(array, 3, array.length - 3).slice();
        // 25 = 12 header bytes + 13 bytes of \7example\3com\0, which is where the question starts.
        packet.position(25);

        Question q = Question.FromBytes(packet);
        assertEquals("www.example.com", q.Domain);
        assertEquals(28, q.Type);
        assertEquals(1, q.Class);
        // 28 is the array index, 3 + 25. The length 10 is \3www (4 bytes) + the pointer (2) + type
        // and class (4).
        assertEquals(28, q.Offset());
        assertEquals(10, q.Length());
        assertEquals(array.length - 3, packet.position());

        ByteBuffer out = ByteBuffer.allocate(64);
        q.ToBytes(out);
        assertArrayEquals(bytes("\3www\7example\3com\0" + "\0\34\0\1"), Arrays.copyOf(out.array(), out.position()));
        // Once rewritten, the question takes 17 label bytes plus 4, so its length becomes 21.
        assertEquals(21, q.Length());
    }

    private static byte[] bytes(String s) {
        return s.getBytes(StandardCharsets.ISO_8859_1);
    }
}
