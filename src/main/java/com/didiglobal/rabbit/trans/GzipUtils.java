/*
 * Converts byte arrays to and from gzip format in memory; compress and decompress are independent
 * inverses, and each returns null for null input.
 */
package com.didiglobal.rabbit.trans;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class GzipUtils {
    
    /**
     * 压缩字节数组
     */
    public static byte[] compress(byte[] data) throws IOException {
        if (data == null) {
            return null;
        }
        ByteArrayOutputStream bout = new ByteArrayOutputStream();
        GZIPOutputStream gzip = new GZIPOutputStream(bout);
        gzip.write(data);
        // Closing finishes the gzip stream and writes its trailer into bout, so it must come
        // before toByteArray or the output would be incomplete.
        gzip.close();
        return bout.toByteArray();
    }

    /**
     * 解压缩字节数组
     */
    public static byte[] decompress(byte[] data) throws IOException {
        if (data == null) {
            return null;
        }
        ByteArrayOutputStream bout = new ByteArrayOutputStream();
        ByteArrayInputStream bin = new ByteArrayInputStream(data);
        GZIPInputStream gzip = new GZIPInputStream(bin);
        
        byte[] buf = new byte[256];
        int num;
        try {
            // Copies the inflated bytes in 256-byte chunks until read returns -1 at end of stream.
            while ((num = gzip.read(buf)) >= 0) {
                bout.write(buf, 0, num);
            }
            bout.flush();
            return bout.toByteArray();
        } finally {
            bout.close();
            bin.close();
            gzip.close();
        }
    }

}
