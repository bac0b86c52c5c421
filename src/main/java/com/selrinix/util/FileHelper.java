/*
 * Reads whole files into memory, copies between streams, and builds fixed folders under the
 * external storage root for the app. Each path getter joins the storage root, the app folder and a
 * subfolder name, then calls setNoMediaPath before checking the folder. That call's mkdirs creates
 * the folder as a parent of the ".nomedia" directory. The returned path always ends in a
 * separator, so callers can append a file name directly.
 */
package com.selrinix.util;

import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileHelper {

    private static final String APP_DIR_NAME = "healthapp";
    private static final int BUFFER_SIZE = 4 * 1024;

    /**
     * Returns the whole file content, or null when file is null or any IOException occurs, such as
     * a missing file; because of the catch, callers cannot tell a read failure from a null
     * argument.
     */
    public static byte[] getBytesFromFile(File file) {
        byte[] ret = null;
        try {
            if (file == null) {
                return null;
            }

            FileInputStream in = new FileInputStream(file);
            // The 1000 is only an initial capacity; the buffer grows as bytes are written.
            ByteArrayOutputStream out = new ByteArrayOutputStream(1000);
            try {

            byte[] b = new byte[1024];

            int n;

            // read returns -1 at end of stream; each pass writes only the n bytes just read, so a
            // short last read of, say, 300 bytes never copies stale bytes from the 1024-byte
            // buffer.
            while ((n = in.read(b)) != -1) {

                out.write(b, 0, n);

            }

            } finally {
                // Closing in finally releases the input even if a write throws partway through.
                in.close();
            }

            out.close();

            ret = out.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * Loops until from reports -1 and returns the total as a long, so counts past
     * Integer.MAX_VALUE do not overflow. Neither stream is flushed or closed here; the caller owns
     * both.
     */
    public static long copy(InputStream from, OutputStream to)
            throws IOException {
        byte[] buf = new byte[BUFFER_SIZE];
        long total = 0;
        while (true) {
            int r = from.read(buf);
            if (r == -1) {
                break;
            }
            to.write(buf, 0, r);
            total += r;
        }
        return total;
    }




    /**
     * Yields the storage root followed by "/healthapp/welcomePicdata/"; the getters below differ
     * only in the last folder name.
     */
    public static String getWelcomePicDataPath() {

        String path = Environment.getExternalStorageDirectory().toString()
                + File.separator + APP_DIR_NAME + File.separator+"welcomePicdata" +File.separator;
        setNoMediaPath(path);
        File file = new File(path);
        if (!file.isDirectory()) {

            // The mkdirs result is not checked, so the path is returned even if the folder could
            // not be made.
            file.mkdirs();
        }
        return path;
    }

    public static String getLocalFilePath() {

        String path = Environment.getExternalStorageDirectory().toString()
                + File.separator + APP_DIR_NAME + File.separator+"localFile" +File.separator;
        setNoMediaPath(path);
        File file = new File(path);
        if (!file.isDirectory()) {

            file.mkdirs();
        }
        return path;
    }

    /**
     * 原图存储路径
     */
    public static String getImgPath() {

        String path = Environment.getExternalStorageDirectory().toString()
                + File.separator + APP_DIR_NAME + File.separator+"ImagePath" +File.separator;
        setNoMediaPath(path);
        File file = new File(path);
        if (!file.isDirectory()) {

            file.mkdirs();
        }
        return path;
    }
    /**
     * 缩率图存储路径
     */
    public static String getSmallImgPath() {

        String path = Environment.getExternalStorageDirectory().toString()
                + File.separator + APP_DIR_NAME + File.separator+"SmallImagePath" +File.separator;
        setNoMediaPath(path);
        File file = new File(path);
        if (!file.isDirectory()) {

            file.mkdirs();
        }
        return path;
    }

    public static String getTempPath() {

        String path = Environment.getExternalStorageDirectory().toString()
                + File.separator + APP_DIR_NAME + File.separator+"TempPath" +File.separator;
        setNoMediaPath(path);
        File file = new File(path);
        if (!file.isDirectory()) {

            file.mkdirs();
        }
        return path;
    }
    /** 设置不被扫描的文件夹路径 */
    public static String setNoMediaPath(String path) {
        String nomediaPath = path + ".nomedia/";
        File file = new File(nomediaPath);
        if (!file.isDirectory()) {
            file.mkdirs();
        }
        return nomediaPath;
    }
}
