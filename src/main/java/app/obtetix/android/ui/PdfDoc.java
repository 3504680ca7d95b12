/*
 * Wraps an open PdfRenderer with the descriptor and file it reads, so pages can be drawn to
 * bitmaps and everything released in one call. The page count is read once at construction and
 * capped at 20. render opens, draws and closes one page per call, and close releases the renderer,
 * then the descriptor, then deletes the file.
 */
package app.obtetix.android.ui;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import java.io.File;

final class PdfDoc {
    private final File file;
    private final ParcelFileDescriptor fd;
    private final int pages;
    private final PdfRenderer renderer;

    /**
     * Each getClass call throws NullPointerException on a null argument before any field is set.
     * Example: a 35-page document gives pages = 20.
     */
    public PdfDoc(File file, ParcelFileDescriptor fd, PdfRenderer renderer) {
        file.getClass();
        fd.getClass();
        renderer.getClass();
        this.file = file;
        this.fd = fd;
        this.renderer = renderer;
        this.pages = Math.min(renderer.getPageCount(), 20);
    }

    /**
     * Each close is tried on its own and its failure swallowed, so a failing renderer close still
     * lets the descriptor close and the file deletion run. The result of delete is not checked.
     */
    public final void close() {
        try {
            this.renderer.close();
        } catch (Throwable ignored) {
        }
        try {
            this.fd.close();
        } catch (Throwable ignored) {
        }
        this.file.delete();
    }

    public final ParcelFileDescriptor getFd() {
        return this.fd;
    }

    public final File getFile() {
        return this.file;
    }

    public final int getPages() {
        return this.pages;
    }

    public final PdfRenderer getRenderer() {
        return this.renderer;
    }

    /**
     * The page is closed before returning or rethrowing, because PdfRenderer allows only one open
     * page at a time. A second render call would fail while one stays open.
     */
    public final Bitmap render(int pageIndex) {
        PdfRenderer.Page page = this.renderer.openPage(pageIndex);
        Bitmap bitmap;
        try {
            // Fixed width of 1600 px, height follows the page's aspect ratio
            int height = Math.max(1, Math.min((int) ((((float) 1600) * ((float) page.getHeight())) / ((float) page.getWidth())), 4000));
            bitmap = Bitmap.createBitmap(1600, height, Bitmap.Config.ARGB_8888);
            // Fills the bitmap with opaque white first, so areas the page leaves transparent show
            // as white.
            bitmap.eraseColor(-1);
            page.render(bitmap, (Rect) null, (Matrix) null, 1);
        } catch (Throwable failure) {
            // The page is closed on both paths; a failure to close is added to the render failure.
            try {
                page.close();
            } catch (Throwable closing) {
                failure.addSuppressed(closing);
            }
            throw failure;
        }
        page.close();
        return bitmap;
    }
}
