/*
 * Stand-in for the native part of PdfiumAndroid (com.github.mhiew:pdfium-android; its PDFium libraries can't load
 * on this host). Replaces the library's PdfiumCore, whose members android-pdf-viewer calls. Plain: the document is
 * read only for what the viewer lays out (the number of pages from the page objects, their size from the first
 * MediaBox, default A4); pages are rendered blank white, and there are no bookmarks or links.
 */
package com.shockwave.pdfium;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.ParcelFileDescriptor;

import com.shockwave.pdfium.util.Size;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PdfiumCore {
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");
    private static final Pattern COUNT = Pattern.compile("/Count\\s+(\\d+)");
    private static final Pattern MEDIA_BOX = Pattern.compile(
            "/MediaBox\\s*\\[\\s*([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)\\s*]");
    private static final Map<Long, float[]> DOCUMENTS = new HashMap<>();
    private static long nextPointer = 1;

    private final int mCurrentDpi;

    public PdfiumCore(Context context) {
        mCurrentDpi = context.getResources().getDisplayMetrics().densityDpi;
    }

    public PdfDocument newDocument(ParcelFileDescriptor fd, String password) throws IOException {
        // Not closed here: the stream would close the descriptor, which the document keeps until closeDocument.
        InputStream in = new FileInputStream(fd.getFileDescriptor());
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        PdfDocument document = newDocument(bytes.toByteArray(), password);
        document.parcelFileDescriptor = fd;
        return document;
    }

    /** Reads the page count and page size; a file that is no PDF fails as PDFium would. */
    public PdfDocument newDocument(byte[] data, String password) throws IOException {
        String text = new String(data, StandardCharsets.ISO_8859_1);
        if (!text.startsWith("%PDF")) {
            throw new IOException("File not in PDF format or corrupted.");
        }
        int pages = 0;
        for (Matcher m = PAGE.matcher(text); m.find(); ) {
            pages++;
        }
        if (pages == 0) {
            for (Matcher m = COUNT.matcher(text); m.find(); ) {
                pages = Math.max(pages, Integer.parseInt(m.group(1)));
            }
        }
        float width = 595;
        float height = 842;
        Matcher box = MEDIA_BOX.matcher(text);
        if (box.find()) {
            width = Float.parseFloat(box.group(3)) - Float.parseFloat(box.group(1));
            height = Float.parseFloat(box.group(4)) - Float.parseFloat(box.group(2));
        }
        PdfDocument document = new PdfDocument();
        synchronized (DOCUMENTS) {
            document.mNativeDocPtr = nextPointer++;
            DOCUMENTS.put(document.mNativeDocPtr, new float[]{Math.max(pages, 1), width, height});
        }
        return document;
    }

    private static float[] info(PdfDocument doc) {
        synchronized (DOCUMENTS) {
            return DOCUMENTS.get(doc.mNativeDocPtr);
        }
    }

    public int getPageCount(PdfDocument doc) {
        return (int) info(doc)[0];
    }

    public long openPage(PdfDocument doc, int pageIndex) {
        synchronized (DOCUMENTS) {
            long page = nextPointer++;
            doc.mNativePagesPtr.put(pageIndex, page);
            return page;
        }
    }

    /** The page's size in pixels at the screen's density. */
    public Size getPageSize(PdfDocument doc, int index) {
        float[] info = info(doc);
        return new Size((int) (info[1] * mCurrentDpi / 72), (int) (info[2] * mCurrentDpi / 72));
    }

    public void renderPageBitmap(PdfDocument doc, Bitmap bitmap, int pageIndex, int startX, int startY,
                                 int drawSizeX, int drawSizeY, boolean renderAnnot) {
        bitmap.eraseColor(Color.WHITE);
    }

    public PdfDocument.Meta getDocumentMeta(PdfDocument doc) {
        return new PdfDocument.Meta();
    }

    public List<PdfDocument.Bookmark> getTableOfContents(PdfDocument doc) {
        return new ArrayList<>();
    }

    public List<PdfDocument.Link> getPageLinks(PdfDocument doc, int pageIndex) {
        return new ArrayList<>();
    }

    /** From page points (origin bottom left) to the pixels of the page drawn at startX/startY in sizeX by sizeY. */
    public RectF mapRectToDevice(PdfDocument doc, int pageIndex, int startX, int startY, int sizeX, int sizeY,
                                 int rotate, RectF coords) {
        float[] info = info(doc);
        float sx = sizeX / info[1];
        float sy = sizeY / info[2];
        return new RectF(startX + coords.left * sx, startY + (info[2] - coords.top) * sy,
                startX + coords.right * sx, startY + (info[2] - coords.bottom) * sy);
    }

    public void closeDocument(PdfDocument doc) {
        synchronized (DOCUMENTS) {
            DOCUMENTS.remove(doc.mNativeDocPtr);
        }
        doc.mNativePagesPtr.clear();
        if (doc.parcelFileDescriptor != null) {
            try {
                doc.parcelFileDescriptor.close();
            } catch (IOException ignored) {
                // already closed
            }
            doc.parcelFileDescriptor = null;
        }
    }
}
