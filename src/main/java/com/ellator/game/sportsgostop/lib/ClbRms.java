package com.ellator.game.sportsgostop.lib;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import com.ellator.game.sportsgostop.Applet;

/**
 * One record at a time, kept as a file of that name in the app's files dir. Values are
 * written big-endian one after another; reads follow the same order, and a read past the end
 * gives 0.
 */
public class ClbRms {
    private static String recordName;
    private static ByteArrayOutputStream writeBuf;
    private static byte[] readBuf;
    private static int readPos;

    /**
     * Starts a record. For reading, false when the record does not exist (callers keep their
     * defaults); for writing, the record's old content is replaced at closeRecord.
     */
    public static boolean openRecord(String name, boolean forWrite) {
        recordName = name;
        readBuf = null;
        readPos = 0;
        writeBuf = null;
        if (forWrite) {
            writeBuf = new ByteArrayOutputStream();
            return true;
        }
        File f = new File(Applet.context.getFilesDir(), name);
        if (!f.isFile()) {
            return false;
        }
        try (FileInputStream in = new FileInputStream(f)) {
            byte[] data = new byte[(int) f.length()];
            int n = 0;
            while (n < data.length) {
                int r = in.read(data, n, data.length - n);
                if (r < 0) break;
                n += r;
            }
            readBuf = data;
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Ends the record; one opened for writing is stored now.
     */
    public static void closeRecord() {
        if (writeBuf != null) {
            File f = new File(Applet.context.getFilesDir(), recordName);
            File tmp = new File(Applet.context.getFilesDir(), recordName + ".tmp");
            boolean ok;
            try (FileOutputStream out = new FileOutputStream(tmp)) {
                writeBuf.writeTo(out);
                out.getFD().sync();
                ok = true;
            } catch (IOException e) {
                ok = false;
            }
            if (!ok || !tmp.renameTo(f)) {
                tmp.delete();
                ClbUtil.Debug("ClbRms", "save failed: " + recordName);
            }
        }
        writeBuf = null;
        readBuf = null;
        readPos = 0;
    }

    private static void write(long v, int bytes) {
        for (int i = bytes - 1; i >= 0; i--) {
            writeBuf.write((int) (v >> (i * 8)));
        }
    }

    private static long read(int bytes) {
        long v = 0;
        for (int i = 0; i < bytes; i++) {
            v = (v << 8) | (readPos < readBuf.length ? readBuf[readPos] & 0xff : 0);
            readPos++;
        }
        return v;
    }

    public static void writeByte(int v) {
        write(v, 1);
    }

    public static void writeShort(int v) {
        write(v, 2);
    }

    public static void writeInt(int v) {
        write(v, 4);
    }

    public static void writeLong(long v) {
        write(v, 8);
    }

    public static void writeByteArray(byte[] arr, int off, int len) {
        writeBuf.write(arr, off, len);
    }

    public static int readByte() {
        return (byte) read(1);
    }

    public static int readShort() {
        return (short) read(2);
    }

    public static int readInt() {
        return (int) read(4);
    }

    public static long readLong() {
        return read(8);
    }

    public static void readByteArray(byte[] arr, int off, int len) {
        for (int i = 0; i < len; i++) {
            arr[off + i] = (byte) read(1);
        }
    }
}
