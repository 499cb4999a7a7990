package unnamed;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Comparator;

/**
 * Disk cache in one folder, bounded by maxSize bytes: each key maps to the file named by the
 * SHA-256 of the key; storing trims the oldest files past the bound.
 */
public final class DirectoryFileStore implements FileStore {
    public final File directory;
    public final long maxSize;

    public DirectoryFileStore(File directory, long maxSize) {
        this.directory = directory;
        this.maxSize = maxSize;
    }

    public String fileName(EntryKey key) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            key.updateDiskCacheKey(digest);
            StringBuilder sb = new StringBuilder();
            for (byte b : digest.digest()) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString() + ".0";
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public File resolveFile(EntryKey key) {
        File file = new File(directory, fileName(key));
        return file.exists() ? file : null;
    }

    /** Makes room for a new entry; the callback writes the entry into the folder. */
    @Override
    public void storeFile(EntryKey key, DownloadCallback2 callback) {
        if (!directory.exists()) {
            directory.mkdirs();
        }
        trimToSize();
    }

    public void trimToSize() {
        File[] files = directory.listFiles();
        if (files == null) {
            return;
        }
        long total = 0;
        for (File file : files) {
            total += file.length();
        }
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        for (File file : files) {
            if (total <= maxSize) {
                break;
            }
            total -= file.length();
            file.delete();
        }
    }
}
