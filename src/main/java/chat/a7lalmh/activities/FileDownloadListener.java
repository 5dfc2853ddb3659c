/*
 * Turns a download that the WebView offers into a DownloadManager request. The request carries the
 * page's cookies for the URL and the browser's user agent, so the server sees the same session. It
 * saves the file under the public Downloads folder with a guessed name and shows a toast once the
 * request is enqueued.
 */
package chat.a7lalmh.activities;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.widget.Toast;

import chat.a7lalmh.R;

/**
 * Enqueues a file that the page offers with DownloadManager.
 */
public final class FileDownloadListener implements DownloadListener {
    /**
     * Supplies the download service, and the context and text for the toast.
     */
    public final MainActivity activity;

    public FileDownloadListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setMimeType(mimetype);
        // Sends the WebView's cookies for this URL so the download uses the same session as the
        // page.
        request.addRequestHeader("cookie", CookieManager.getInstance().getCookie(url));
        request.addRequestHeader("User-Agent", userAgent);
        // Content-Disposition takes priority over the URL. For example, "attachment;
        // filename=\"report.pdf\"" on .../get?id=7 gives report.pdf.
        String fileName = URLUtil.guessFileName(url, contentDisposition, mimetype);
        request.setTitle(fileName);
        request.allowScanningByMediaScanner();
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // Uses the same guessed name as the notification title.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        DownloadManager downloadManager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        downloadManager.enqueue(request);
        Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.downloading), Toast.LENGTH_LONG).show();
    }
}
