// Stands in for: the PDF engine (PDFium, native code that runs only on Android devices) behind
// android.graphics.pdf.PdfRenderer, which Robolectric lacks. A Robolectric shadow of PdfRenderer's
// PdfProcessor (registered in src/test/resources/robolectric.properties), so PdfRenderer's own code runs
// and hands the work on to Apache PDFBox: the document is read from the descriptor (a file that is not a
// PDF is refused with an IOException, as on the device), its pages counted and measured in points, and
// each drawn whole into the bitmap. Only what app.obtetix.android.ui.PdfDoc calls through PdfRenderer.
package app.obtetix.stubs.android

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.pdf.LoadParams
import android.graphics.pdf.PdfProcessor
import android.graphics.pdf.RenderParams
import android.os.ParcelFileDescriptor
import org.apache.pdfbox.Loader
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.rendering.PDFRenderer
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.io.FileInputStream
import java.io.IOException

@Implements(value = PdfProcessor::class, isInAndroidSdk = false)
class ShadowPdfProcessor {
    private var document: PDDocument? = null

    @Implementation
    protected fun create(input: ParcelFileDescriptor, params: LoadParams?) {
        ensurePdfDestroyed()
        val bytes = FileInputStream(input.fileDescriptor).readBytes()
        document = try {
            Loader.loadPDF(bytes)
        } catch (e: IOException) {
            throw IOException("file not in PDF format or corrupted", e)
        }
    }

    @Implementation
    protected fun getNumPages(): Int = document!!.numberOfPages

    @Implementation
    protected fun getPageWidth(index: Int): Int = document!!.getPage(index).mediaBox.width.toInt()

    @Implementation
    protected fun getPageHeight(index: Int): Int = document!!.getPage(index).mediaBox.height.toInt()

    /** The whole page scaled to the bitmap's width (PdfDoc passes no clip and no transform). */
    @Implementation
    protected fun renderPage(index: Int, bitmap: Bitmap, clip: Rect?, transform: Matrix?, params: RenderParams?, forPrinting: Boolean) {
        val image = PDFRenderer(document).renderImage(index, bitmap.width / document!!.getPage(index).mediaBox.width)
        val width = minOf(image.width, bitmap.width)
        val height = minOf(image.height, bitmap.height)
        bitmap.setPixels(image.getRGB(0, 0, width, height, null, 0, width), 0, width, 0, 0, width, height)
    }

    @Implementation
    protected fun retainPage(index: Int) {}

    @Implementation
    protected fun releasePage(index: Int) {}

    @Implementation
    protected fun ensurePdfDestroyed() {
        document?.close()
        document = null
    }
}
