package shopserver;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Small placeholder PNGs for /img/<name>.png: a colour made from the name, with a lighter frame;
 * and QR code PNGs (zxing core) of a text, such as a member's invitation link.
 */
final class Png {

    static final int SIZE = 64;
    static final int QR_SIZE = 300;

    private Png() {
    }

    static byte[] placeholder(String name) throws IOException {
        int hash = name.hashCode();
        int r = 64 + ((hash >> 16) & 0x7f);
        int g = 64 + ((hash >> 8) & 0x7f);
        int b = 64 + (hash & 0x7f);
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < SIZE; y++) {
            raw.write(0); // filter: none
            for (int x = 0; x < SIZE; x++) {
                boolean frame = x < 4 || y < 4 || x >= SIZE - 4 || y >= SIZE - 4;
                raw.write(frame ? Math.min(255, r + 100) : r);
                raw.write(frame ? Math.min(255, g + 100) : g);
                raw.write(frame ? Math.min(255, b + 100) : b);
            }
        }
        return png(SIZE, raw.toByteArray());
    }

    /** A black on white QR code of the text, QR_SIZE pixels square (more if the text needs it). */
    static byte[] qr(String text) throws IOException {
        BitMatrix m;
        try {
            m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE);
        } catch (WriterException e) {
            throw new IOException(e);
        }
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < m.getHeight(); y++) {
            raw.write(0); // filter: none
            for (int x = 0; x < m.getWidth(); x++) {
                int v = m.get(x, y) ? 0 : 255;
                raw.write(v);
                raw.write(v);
                raw.write(v);
            }
        }
        return png(m.getWidth(), raw.toByteArray());
    }

    /** An RGB PNG, size pixels square, of the rows (each a filter byte and the pixels). */
    private static byte[] png(int size, byte[] rows) throws IOException {
        ByteArrayOutputStream deflated = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(deflated)) {
            z.write(rows);
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(png);
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        ByteArrayOutputStream header = new ByteArrayOutputStream();
        DataOutputStream h = new DataOutputStream(header);
        h.writeInt(size);
        h.writeInt(size);
        h.writeByte(8); // bit depth
        h.writeByte(2); // colour type: RGB
        h.writeByte(0);
        h.writeByte(0);
        h.writeByte(0);
        chunk(out, "IHDR", header.toByteArray());
        chunk(out, "IDAT", deflated.toByteArray());
        chunk(out, "IEND", new byte[0]);
        out.flush();
        return png.toByteArray();
    }

    private static void chunk(DataOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.writeInt(data.length);
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.writeInt((int) crc.getValue());
    }
}
