/*
 * Static helpers for copying streams and files, writing strings or bytes, reading a file back as
 * text, deleting trees, widening permissions and checking paths. The copy and string helpers
 * delegate to writeStreamToFile or writeBytesToFile. Caught IO failures during writing, copying,
 * renaming and reading come back as a false or null return instead of an exception.
 */
package com.miui.zeus.mimo.sdk.utils.io;

import android.os.Environment;
import android.text.TextUtils;

import com.miui.zeus.mimo.sdk.utils.MimoLog;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 文件操作工具类
 */

public final class FileUtils {

    public static final String TAG = "FileUtils";

    /**
     * Chunk size used by readFileToString; writeStreamToFile uses its own 4096-byte buffer.
     */
    public static final int BUFFER_SIZE = 1024;

    public static boolean writeStringToFile(String msg, File dest) {
        if (msg == null) {
            return false;
        }
        // Encodes with the platform default charset; a null message returns false without touching
        // dest.
        return writeBytesToFile((msg + "").getBytes(), dest);
    }

    /**
     * A null or empty path returns false before any file is opened.
     */
    public static boolean copyFileByPath(String srcPath, String targetPath) {
        if (TextUtils.isEmpty(srcPath) || TextUtils.isEmpty(targetPath)) {
            return false;
        }
        File srcFile = new File(srcPath);
        File targetFile = new File(targetPath);
        return copyFile(srcFile, targetFile);
    }

    /**
     * The input stream is closed even if the write fails; a missing source or an IOException while
     * closing also yields false.
     */
    public static boolean copyFile(File src, File dest) {
        boolean result;
        try {
            InputStream in = new FileInputStream(src);
            try {
                result = writeStreamToFile(in, dest);
            } finally {
                in.close();
            }
        } catch (IOException e) {
            result = false;
        }
        return result;
    }

    /**
     * 保存InputStream
     */
    public static boolean writeStreamToFile(InputStream in, File file) {
        try {
            // An existing target is deleted first; if that deletion fails, nothing is written and
            // false is returned.
            if (file.exists() && !file.delete()) {
                return false;
            }
            String sdCard = Environment.getExternalStorageDirectory().getAbsolutePath();
            MimoLog.debug(TAG, "1:" + sdCard + " , " + file.getAbsolutePath() + " " + file.exists());

            FileOutputStream out = new FileOutputStream(file);
            try {
                byte[] buf = new byte[4096];
                int len;
                // read returns -1 at end of stream, so the loop copies every chunk until then.
                while ((len = in.read(buf)) >= 0) {
                    out.write(buf, 0, len);
                }
                return true;
            } finally {
                // flush and an fd sync push the bytes to storage before closing. A sync failure is
                // only printed, while a flush failure reaches the outer catch and turns the result
                // into false.
                out.flush();
                try {
                    out.getFD().sync();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                CloseUtils.closeQuietly(out);
            }
        } catch (IOException e) {
            MimoLog.error(TAG, "copy inputStream exception", e);
            return false;
        }
    }

    /**
     * 保存InputStream
     */
    public static boolean writeStreamToPath(InputStream in, String outPath) {
        return writeStreamToFile(in, new File(outPath));
    }

    /**
     * 保存byte[]到文件
     */
    public static boolean writeBytesToFile(byte[] data, File file) {
        // A null array returns false; on any write exception the partly written file is deleted
        // and false is returned, and the stream is closed in every case.
        if (data == null) {
            return false;
        }
        boolean result = true;
        FileOutputStream fos = null;
        try {
            try {
                fos = new FileOutputStream(file);
                fos.write(data);
                fos.flush();
            } catch (Exception e) {
                result = false;
                MimoLog.error(TAG, "saveBytesToFile exception", e);
                if (file.exists()) {
                    file.delete();
                }
            }
        } finally {
            CloseUtils.closeQuietly(fos);
        }
        return result;
    }

    /**
     * 删除文件
     */
    public static void deleteFileByPath(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        File file = new File(filePath);
        deleteRecursively(file);
    }

    /**
     * Empties directory but keeps the directory itself; a null or unlistable directory is left
     * alone, and failed deletions are ignored.
     */
    public static void clearDirectory(File directory) {
        if (directory == null) {
            return;
        }
        File[] files = directory.listFiles();

        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    clearDirectory(file);
                }
                file.delete();
            }
        }
    }

    /**
     * Children are removed before their directory because File.delete fails on a non-empty
     * directory.
     */
    public static void deleteRecursively(File file) {
        if (file == null) {
            return;
        }

        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) {
                for (File f : files) {
                    deleteRecursively(f);
                }
            }
        }
        file.delete();
    }

    // Return the path unchanged if it already ends with a slash.
    // Otherwise, append a slash to the path.
    public static String ensureTrailingSlash(String path) {
        return path.endsWith("/") ? path : path + '/';
    }

    /**
     * The false ownerOnly argument in these helpers grants each permission to all users, not just
     * the owner.
     */
    public static void makeReadable(final File f) {
        f.setReadable(true, false);
    }

    public static void makeReadWritable(final File f) {
        f.setReadable(true, false);
        f.setWritable(true, false);
    }

    public static void makeReadWriteExecutable(final File f) {
        f.setReadable(true, false);
        f.setWritable(true, false);
        f.setExecutable(true, false);
    }

    public static void makeReadExecutable(final File f) {
        f.setReadable(true, false);
        f.setExecutable(true, false);
    }

    /**
     * 重命名名文件
     */
    public static boolean renameFile(File src, File dest) {
        try {
            // renameTo reports failure by returning false; the catch also turns thrown exceptions
            // into false.
            return src.renameTo(dest);
        } catch (Exception e) {
            MimoLog.error(TAG, "rename exception", e);
            return false;
        }
    }

    /**
     * 文件是否存在
     */
    public static boolean fileExists(File file) {
        boolean exists = false;
        if (file != null && file.exists()) {
            exists = true;
        }
        return exists;
    }

    /**
     * 路径是否存在
     */
    public static boolean pathExists(String path) {
        boolean exist = false;
        if (!TextUtils.isEmpty(path)) {
            exist = new File(path).exists();
        }
        return exist;
    }

    /**
     * Returns the text after the last separator, so "a/b.txt" gives "b.txt" and "a/" gives an
     * empty string; a path with no separator, or a null or empty path, gives null.
     */
    public static String getFileName(String path) {
        if (!TextUtils.isEmpty(path)) {
            int startIdx = path.lastIndexOf(File.separator);
            if (startIdx >= 0) {
                return path.substring(startIdx + 1);
            }
        }
        return null;
    }

    /**
     * Reads the whole file into memory and decodes it with the default charset; returns null if
     * the file cannot be opened or read, and an empty string for an empty file.
     */
    public static String readFileToString(File file) {
        String content = "";
        ByteArrayOutputStream result = new ByteArrayOutputStream();
        FileInputStream is = null;
        try {
            is = new FileInputStream(file);
            byte[] by = new byte[BUFFER_SIZE];
            int s;
            while ((s = is.read(by)) > 0) {
                result.write(by, 0, s);
            }
        } catch (Exception e) {
            MimoLog.error(TAG, "readFile", e);
            return null;
        } finally {
            CloseUtils.closeQuietly((Closeable) is);
        }
        content = result.toString();
        return content;
    }
}
