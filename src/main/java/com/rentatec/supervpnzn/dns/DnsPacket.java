/*
 * Reads and writes domain names in DNS wire form. ReadDomain walks length-prefixed labels from the
 * buffer and hands any compression pointer to readAt, which follows labels and further pointers in
 * the backing array. WriteDomain emits plain labels without compression.
 */
package com.rentatec.supervpnzn.dns;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

/**
 * DNS 报文中的域名读写
 */
public class DnsPacket {

    /**
     * ISO-8859-1 maps each byte to one char and back, so label bytes round-trip unchanged and a
     * label's length equals its byte count.
     */
    private static final Charset CHARSET = Charset.forName("ISO-8859-1");

    /**
     * 从 buffer 当前位置读取域名（长度前缀的标签，以 0 结束，可带压缩指针）。
     * 指针的偏移从 buffer.array() 中的 dnsHeaderOffset 算起。
     * 读完后 buffer 的位置停在域名之后（指针的两个字节之后，或结束的 0 之后）。
     */
    public static String ReadDomain(ByteBuffer buffer, int dnsHeaderOffset) {
        StringBuilder sb = new StringBuilder();
        // A length byte with both top bits set is a pointer; any other nonzero value is read as a
        // label length.
        int len = buffer.get() & 0xFF;
        while (len > 0) {
            if ((len & 0xC0) == 0xC0) {
                //压缩指针：余下的部分到数组里接着读，流中只占两个字节
                int pointer = ((len & 0x3F) << 8) | (buffer.get() & 0xFF);
                readAt(buffer.array(), dnsHeaderOffset, dnsHeaderOffset + pointer, sb);
                break;
            }
            byte[] label = new byte[len];
            buffer.get(label);
            appendLabel(sb, label, 0, len);
            len = buffer.get() & 0xFF;
        }
        return sb.toString();
    }

    //沿指针在数组中读取标签
    private static void readAt(byte[] data, int dnsHeaderOffset, int index, StringBuilder sb) {
        int len = data[index] & 0xFF;
        while (len > 0) {
            if ((len & 0xC0) == 0xC0) {
                // A jump only moves index; the next length byte is then read at the pointer
                // target.
                index = dnsHeaderOffset + (((len & 0x3F) << 8) | (data[index + 1] & 0xFF));
            } else {
                appendLabel(sb, data, index + 1, len);
                index += 1 + len;
            }
            len = data[index] & 0xFF;
        }
    }

    private static void appendLabel(StringBuilder sb, byte[] data, int offset, int len) {
        if (sb.length() > 0) {
            sb.append('.');
        }
        sb.append(new String(data, offset, len, CHARSET));
    }

    /**
     * 在 buffer 当前位置写入域名：每个标签前写长度，最后写 0（空域名只写 0）
     */
    public static void WriteDomain(String domain, ByteBuffer buffer) {
        if (domain != null && !domain.isEmpty()) {
            // "ab..c." writes 2 a b 1 c 0, six bytes; empty labels from doubled or trailing dots
            // are skipped.
            for (String label : domain.split("\\.")) {
                if (label.isEmpty()) {
                    continue;
                }
                byte[] bytes = label.getBytes(CHARSET);
                buffer.put((byte) bytes.length);
                buffer.put(bytes);
            }
        }
        buffer.put((byte) 0);
    }
}
