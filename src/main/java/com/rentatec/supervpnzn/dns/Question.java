/*
 * Parses and writes one DNS question entry: a domain name followed by two 16-bit fields for type
 * and class. Both directions record where the entry starts and how many bytes it spans, so callers
 * can locate it within a packet.
 */
package com.rentatec.supervpnzn.dns;

import java.nio.ByteBuffer;

public class Question
{
    public String Domain;
    public short Type;
    public short Class;

    private int offset;
    private int length;

    //数据包中的偏移
    public int Offset()
    {
        return offset;
    }

    public int Length()
    {
        return length;
    }

    public static Question FromBytes(ByteBuffer buffer)
    {
        Question q = new Question();
        q.offset = buffer.arrayOffset() + buffer.position();
        q.Domain = DnsPacket.ReadDomain(buffer, buffer.arrayOffset());
        q.Type = buffer.getShort();
        q.Class = buffer.getShort();
        // For example, a 20-byte encoded name gives 20 + 2 + 2 = 24.
        q.length = buffer.arrayOffset() + buffer.position() - q.offset;//length of questtion
        return q;
    }

    public void ToBytes(ByteBuffer buffer)
    {
        offset = buffer.position();
        DnsPacket.WriteDomain(Domain, buffer);
        buffer.putShort(Type);
        buffer.putShort(Class);
        length = buffer.position() - offset;
    }
}
