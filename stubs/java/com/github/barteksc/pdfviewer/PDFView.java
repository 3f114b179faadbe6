package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for android-pdf-viewer's PDFView, whose pdfium renderer can't load here. A renderer is
 * not rebuilt: load() checks the bytes are a PDF (the "%PDF" header), counts its page objects
 * ("/Type /Page", not "/Pages") and shows one plain, numbered page per page in a vertical scroll;
 * what can't be shown goes to the onError listener, as the library does.
 */
public class PDFView extends ScrollView {

    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.GRAY);
    }

    public Configurator fromBytes(byte[] bytes) {
        return new Configurator(bytes);
    }

    private void show(int pages) {
        removeAllViews();
        LinearLayout column = new LinearLayout(getContext());
        column.setOrientation(LinearLayout.VERTICAL);
        int gap = (int) (8 * getResources().getDisplayMetrics().density);
        for (int i = 1; i <= pages; i++) {
            TextView page = new TextView(getContext()) {
                @Override
                protected void onMeasure(int widthSpec, int heightSpec) {
                    int width = MeasureSpec.getSize(widthSpec);
                    // an A4 sheet's proportions
                    setMeasuredDimension(width, (int) (width * 1.414f));
                }
            };
            page.setBackgroundColor(Color.WHITE);
            page.setTextColor(Color.DKGRAY);
            page.setGravity(Gravity.CENTER);
            page.setText("Page " + i + " of " + pages);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(gap, gap, gap, i == pages ? gap : 0);
            column.addView(page, params);
        }
        addView(column, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** The document and its listeners, as the library's builder takes them. */
    public class Configurator {

        private final byte[] bytes;
        private OnErrorListener onErrorListener;

        private Configurator(byte[] bytes) {
            this.bytes = bytes;
        }

        public Configurator onError(OnErrorListener onErrorListener) {
            this.onErrorListener = onErrorListener;
            return this;
        }

        public void load() {
            String text = bytes == null ? "" : new String(bytes, StandardCharsets.ISO_8859_1);
            int pages = 0;
            Matcher m = PAGE.matcher(text);
            while (m.find()) {
                pages++;
            }
            if (!text.startsWith("%PDF") || pages == 0) {
                removeAllViews();
                IOException error = new IOException(text.startsWith("%PDF") ? "The PDF has no pages" : "File is not a PDF");
                if (onErrorListener != null) {
                    onErrorListener.onError(error);
                } else {
                    Log.e("PDFView", "load failed", error);
                }
                return;
            }
            show(pages);
        }
    }
}
