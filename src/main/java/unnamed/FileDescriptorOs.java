/*
 * Thin static wrappers over android.system.Os that duplicate, seek and close a file descriptor,
 * passing any ErrnoException straight to the caller.
 */
package unnamed;

import android.system.ErrnoException;
import android.system.Os;

import java.io.FileDescriptor;

public abstract class FileDescriptorOs {
    public static FileDescriptor dupFd(FileDescriptor fileDescriptor) throws ErrnoException {
        return Os.dup(fileDescriptor);
    }

    /**
     * The int is passed to lseek unchanged as its whence argument, and the resulting offset is
     * returned.
     */
    public static long seekFd(FileDescriptor fileDescriptor, long offset, int i) throws ErrnoException {
        return Os.lseek(fileDescriptor, offset, i);
    }

    public static void closeFd(FileDescriptor fileDescriptor) throws ErrnoException {
        Os.close(fileDescriptor);
    }
}
