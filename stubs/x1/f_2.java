package x1;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutionException;

/**
 * Stand-in for Glide's future target: get() reads the URL (http, https or file) and decodes it
 * into a Bitmap; a failed load comes out as ExecutionException.
 */
public final class f_2 {
    public final String url;

    public f_2(String url) {
        this.url = url;
    }

    public Bitmap get() throws ExecutionException, InterruptedException {
        try (InputStream in = new URL(url).openStream()) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                throw new IOException("Not an image: " + url);
            }
            return bitmap;
        } catch (IOException e) {
            throw new ExecutionException(e);
        }
    }
}
