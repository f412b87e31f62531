// Stand-in for the lidong PDF viewer (not served here; a renderer): a view that draws nothing. fileFromLocalStorage reads
// the document at the given URL (or file path) off the main thread, counts its pages by the
// "/Type /Page" objects in its bytes (not /Pages), and then, on the main thread, reports the count to the
// load listener and shows page 1 of it to the page listener. A document that can't be read reports nothing.
package com.lidong.pdf;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import com.lidong.pdf.listener.OnDrawListener;
import com.lidong.pdf.listener.OnLoadCompleteListener;
import com.lidong.pdf.listener.OnPageChangeListener;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends View {
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void fileFromLocalStorage(final OnPageChangeListener pageListener, final OnLoadCompleteListener loadListener,
                                     OnDrawListener drawListener, final String url, String fileName) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            int pages = 0;
            try (InputStream in = open(url)) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) {
                    bytes.write(buf, 0, n);
                }
                Matcher m = PAGE.matcher(bytes.toString("ISO-8859-1"));
                while (m.find()) {
                    pages++;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            final int count = pages;
            main.post(() -> {
                loadListener.loadComplete(count);
                pageListener.onPageChanged(1, count);
            });
        }).start();
    }

    private static InputStream open(String url) throws java.io.IOException {
        try {
            return new URL(url).openStream();
        } catch (MalformedURLException e) {
            return new FileInputStream(url);
        }
    }
}
