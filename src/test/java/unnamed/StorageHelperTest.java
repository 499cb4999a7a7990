/*
 * Runs one Robolectric test on StorageHelper in the app's files dir: it creates nested folders,
 * writes a three-byte file, copies it, then removes the whole tree, checking each helper's true or
 * false answer along the way.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The app keeps its folders in its files dir through StorageHelper: copy, then clear a tree. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StorageHelperTest {
    @Test
    public void copiesAFileAndDeletesItsFolder() throws Exception {
        StorageHelper storage = new StorageHelper(RuntimeEnvironment.getApplication());
        String root = storage.getFilesDirPath() + "/sticker";
        // Creating root/inner also creates the missing root, so the second call on root answers
        // false for a folder that already exists.
        assertTrue(StorageHelper.createDirectory(root + "/inner"));
        assertFalse(StorageHelper.createDirectory(root));
        File source = new File(root, "a.png");
        Files.write(source.toPath(), new byte[] {1, 2, 3});
        assertTrue(StorageHelper.copyFile(source.getPath(), root + "/inner/b.png"));
        assertArrayEquals(new byte[] {1, 2, 3}, Files.readAllBytes(new File(root, "inner/b.png").toPath()));
        // A missing source gives false rather than an exception, and no copy is checked for.
        assertFalse(StorageHelper.copyFile(root + "/missing.png", root + "/c.png"));
        // The tree holds the subfolder and both files, which go with the folder.
        assertTrue(StorageHelper.deleteRecursively(root));
        assertFalse(StorageHelper.pathExists(root));
    }
}
