// Stand-in for AndroidPdfViewer (com.github.barteksc.pdfviewer), not the library itself: renders each page of a PDF with
// Apache PDFBox (the app's host is the JVM, which has no pdfium for Android's PdfRenderer) into a bitmap, the pages one
// under the other in a scroll view, at the view's width.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.awt.image.BufferedImage;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.rendering.PDFRenderer;

public class PDFView extends FrameLayout {

    private final LinearLayout pages;

    public PDFView(Context context) {
        this(context, null);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ScrollView scroll = new ScrollView(context);
        pages = new LinearLayout(context);
        pages.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(pages);
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Configurator fromUri(Uri uri) {
        return new Configurator(uri);
    }

    private void render(Uri uri) {
        pages.removeAllViews();
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        // The document is read through a plain stream on the descriptor's file, which the JVM closes itself: the
        // descriptor's own close goes through libcore's FileDescriptor.release$, which the JVM host reaches only by
        // reflection into java.io (refused on Java 17).
        try (InputStream in = new FileInputStream(
                getContext().getContentResolver().openFileDescriptor(uri, "r").getFileDescriptor());
             PDDocument document = Loader.loadPDF(in.readAllBytes())) {
            PDFRenderer renderer = new PDFRenderer(document);
            for (int i = 0; i < document.getNumberOfPages(); i++) {
                float scale = width / Math.max(1f, document.getPage(i).getCropBox().getWidth());
                BufferedImage page = renderer.renderImage(i, scale);
                int w = page.getWidth();
                int h = page.getHeight();
                Bitmap bitmap = Bitmap.createBitmap(page.getRGB(0, 0, w, h, null, 0, w), w, h, Bitmap.Config.ARGB_8888);
                ImageView image = new ImageView(getContext());
                image.setAdjustViewBounds(true);
                image.setImageBitmap(bitmap);
                pages.addView(image);
            }
        } catch (IOException | RuntimeException e) {
            Log.e("PDFView", "cannot render " + uri, e);
        }
    }

    /** What fromUri gives: load() renders the document. */
    public class Configurator {

        private final Uri uri;

        Configurator(Uri uri) {
            this.uri = uri;
        }

        public void load() {
            render(uri);
        }
    }
}
