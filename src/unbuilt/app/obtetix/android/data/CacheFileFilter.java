/*
 * Accepts files by kind: 0 defers to isDeletionFlag, and every other value defers to
 * isPendingFlag.
 */
package app.obtetix.android.data;

import java.io.File;
import java.io.FileFilter;

public final class CacheFileFilter implements FileFilter {
    public final /* synthetic */ byte kind;

    public /* synthetic */ CacheFileFilter(byte b) {
        this.kind = b;
    }

    @Override
    public final boolean accept(File file) {
        switch (this.kind) {
            case 0:
                return DiskFileCache$deletions$2.isDeletionFlag(file);
            default:
                return DiskFileCache$pending$2.isPendingFlag(file);
        }
    }
}
