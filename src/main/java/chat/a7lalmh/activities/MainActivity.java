/*
 * Hosts one WebView that opens HOME_URL and connects the page's browser features to Android:
 * JavaScript alert and confirm dialogs, microphone access, file uploads, image downloads from a
 * long-press menu, and Glide loading of JPEG, PNG and WebP images. For uploads, onShowFileChooser
 * stores the page's callback and accept types in activity fields and requests permissions under
 * code 102 when needed. openFileChooser then builds an intent through FileChooserHelper, and
 * onActivityResult hands the chosen Uri back. For the microphone, onPermissionRequest keeps the
 * web request, asks Android for RECORD_AUDIO under code 101, and onRequestPermissionsResult grants
 * or denies it. The fields acceptTypes, fileCallback, filePathCallback, permissionRequest and
 * fileChooserHelper carry state between these callbacks.
 */
package chat.a7lalmh.activities;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JsResult;
import android.webkit.MimeTypeMap;
import android.webkit.PermissionRequest;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import chat.a7lalmh.R;

import d.h_2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.Locale;
import java.util.concurrent.ExecutionException;

public class MainActivity extends h_2{
    /**
     * Both the first page loaded and the host that microphone requests are checked against in
     * onPermissionRequest; pages from any other host get audio capture denied.
     */
    public static final String HOME_URL = "https://webapp.example/";
    /**
     * Assigned in onCreate; the Glide loads, the context menu and the download user agent all read
     * it.
     */
    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        this.webView = findViewById(R.id.web_view2);
        // Registering the WebView makes long-presses reach onCreateContextMenu, which decides from
        // the hit test whether to show the download item.
        registerForContextMenu(webView);
        webView.loadUrl(HOME_URL);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setSavePassword(true);
        webView.getSettings().setSaveFormData(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setEnableSmoothTransition(true);

        // Hardware layers from KitKat on, software layers on older releases.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        else
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // Lets page media start without a tap; the setting exists only from JELLY_BEAN_MR1 on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        }
        webView.setWebChromeClient(new WebChromeHandler());
        webView.setWebViewClient(new ImageInterceptClient());

        // Downloads started by the page itself go to FileDownloadListener; long-press image
        // downloads are handled separately in onCreateContextMenu.
        webView.setDownloadListener(new FileDownloadListener(this));

    }

    /**
     * Compresses the bitmap at quality 80 into a memory buffer and wraps the bytes for reading, so
     * the whole encoded image is held in memory; PNG is lossless, so the quality value only
     * affects JPEG and WebP.
     */
    public static InputStream bitmapToStream(MainActivity activity, Bitmap bitmap , Bitmap.CompressFormat format) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        bitmap.compress(format,80,outputStream);
        return new ByteArrayInputStream(outputStream.toByteArray());
    }

    /**
     * Keeps navigation inside the WebView and routes image requests through Glide.
     */
    public class ImageInterceptClient extends WebViewClient {

        /**
         * Loads the url into the same view and returns true, so every link stays in this WebView
         * instead of being handed to another app.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true ;
        }

        /**
         * The default implementation calls the String overload below with the request's URL, so
         * that overload is where interception happens.
         */
        @Nullable
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            return super.shouldInterceptRequest(view, request);
        }

        // Images are loaded through Glide and re-encoded before being handed to the page.
        @Nullable
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            // Matching is by substring of the lowercased URL, so both "Photo.JPG?w=2" and a path
            // like "/a.jpgx/b" take the JPEG branch.
            if (url != null && !url.equals("")) {
                try {
                    if (url.toLowerCase(Locale.ROOT).contains(".jpg") ||url.toLowerCase(Locale.ROOT).contains(".jpeg")) {
                        // submit().get() blocks the calling thread until Glide has fetched and
                        // decoded the image; DiskCacheStrategy.ALL lets later requests for the
                        // same URL come from Glide's disk cache.
                        Bitmap bitmap = Glide.with(webView)
                                .asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL).load(url).submit().get();
                        // Served as image/jpg with a UTF-8 encoding label, after re-encoding at
                        // quality 80.
                        return new WebResourceResponse("image/jpg", "UTF-8",
                                bitmapToStream(MainActivity.this,bitmap, Bitmap.CompressFormat.JPEG));
                    }

                    if (url.toLowerCase(Locale.ROOT).contains(".png")) {
                        Bitmap bitmap = Glide.with(webView)
                                .asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL).load(url).submit().get();
                        return new WebResourceResponse("image/png", "UTF-8",
                                bitmapToStream(MainActivity.this,bitmap, Bitmap.CompressFormat.PNG));
                    }

                    if (url.toLowerCase(Locale.ROOT).contains(".webp")) {
                        // WEBP_LOSSY exists only from Android R, so on earlier releases WebP
                        // requests fall through to the WebView's own loading.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
                            Bitmap bitmap = Glide.with(webView)
                                    .asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL).load(url).submit().get();
                            return new WebResourceResponse("image/webp", "UTF-8",
                                    bitmapToStream(MainActivity.this,bitmap, Bitmap.CompressFormat.WEBP_LOSSY));

                        }
                    }
                } catch (ExecutionException e) {
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                return super.shouldInterceptRequest(view, url);
            }
            return super.shouldInterceptRequest(view, url);
        }
    }

    public String acceptTypes;
    public class WebChromeHandler extends WebChromeClient {

        /**
         * Shortens a URL for dialog titles: with a host it becomes protocol, "://" and host,
         * dropping port, path and query. A host-less "file:" URL gives its path part, and any
         * other host-less or malformed URL is returned unchanged.
         */
        public final String simplifyUrl(String url) {
            try {
                URL uri = new URL(url);
                String host = uri.getHost();
                if (host == null || host.isEmpty()) {
                    if (url.startsWith("file:")) {

                        String file = uri.getFile();
                        if (file != null && !file.isEmpty()) {
                            return file;
                        }
                    }
                    return url;
                }
                return uri.getProtocol() + "://" + host;
            } catch (Exception e) {
                return url;
            }
        }

        /**
         * The page's alert stays blocked until OK confirms the JsResult; returning true tells
         * WebView the app shows the dialog. The dialog can't be canceled, so it can't be dismissed
         * without confirming the result.
         */
        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            String alertTitle = simplifyUrl(url);
            new AlertDialog.Builder(MainActivity.this)
                    .setTitle(alertTitle)
                    .setMessage(message)
                    .setPositiveButton(android.R.string.ok,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    result.confirm();
                                }
                            })
                    .setCancelable(false)
                    .create()
                    .show();

            return true;
        }

        /**
         * Same as the alert dialog, but Cancel calls result.cancel, so the page's confirm()
         * returns false.
         */
        @Override
        public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {

            String title = simplifyUrl(url);
            new AlertDialog.Builder(MainActivity.this)
                    .setTitle(title)
                    .setMessage(message)
                    .setPositiveButton(android.R.string.ok,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    result.confirm();
                                }
                            })
                    .setNegativeButton(android.R.string.cancel,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    result.cancel();
                                }
                            })
                    .setCancelable(false)
                    .create()
                    .show();

            return true;
        }

        @Override
        public void onPermissionRequest(final PermissionRequest request) {
            // Kept before any checks so onRequestPermissionsResult can grant or deny it once
            // Android answers.
            permissionRequest = request;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                for (String permission : request.getResources()) {
                    // Only RESOURCE_AUDIO_CAPTURE gets a grant or deny here; other requested
                    // resources are not answered by this loop.
                    switch (permission) {
                        case PermissionRequest.RESOURCE_AUDIO_CAPTURE: {
                            Log.d("WebView", "inside askForPermission for" + request.getOrigin() + "withandroid.permission.RECORD_AUDIO");
                            // The origin's host must equal HOME_URL's host; for any other origin
                            // the whole request is denied.
                            if (!Uri.parse(HOME_URL).getHost().equals(request.getOrigin().getHost())) {
                                request.deny();
                            } else if (ContextCompat.checkSelfPermission(MainActivity.this.getApplicationContext(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                                // From M on, Android is asked for RECORD_AUDIO (code 101) only
                                // when shouldShowRequestPermissionRationale is false, and the web
                                // request is denied when it is true. Before M the request is
                                // always made.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                                        ? !MainActivity.this.shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO)
                                        : true) {
                                    ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.RECORD_AUDIO}, 101);
                                } else {
                                    request.deny();
                                }
                            } else {
                                // The app already holds RECORD_AUDIO, so only audio capture is
                                // granted to the page.
                                if (permissionRequest != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                    permissionRequest.grant(new String[]{PermissionRequest.RESOURCE_AUDIO_CAPTURE});
                                }
                            }
                            break;
                        }
                    }
                }
            }
        }

        @Override
        public boolean onShowFileChooser(
                WebView webView, ValueCallback<Uri[]> filePathCallback,
                WebChromeClient.FileChooserParams fileChooserParams) {

            // A callback still pending from an earlier chooser is answered with null before being
            // replaced, so the earlier file input is released.
            try {
                if (MainActivity.this.filePathCallback != null) {
                    MainActivity.this.filePathCallback.onReceiveValue(null);
                }
            } catch (Exception exception) {
                MainActivity.this.filePathCallback = filePathCallback;
            }
            MainActivity.this.filePathCallback = filePathCallback;

            String[] acceptTypes = fileChooserParams.getAcceptTypes();
            MainActivity.this.acceptTypes = "";
            for (int i = 0; i < acceptTypes.length; ++i) {
                if (acceptTypes[i] == null || acceptTypes[i].length() == 0) {
                    continue;
                }
                MainActivity.this.acceptTypes = MainActivity.this.acceptTypes + acceptTypes[i] + ";";
            }
            if (MainActivity.this.acceptTypes.length() == 0) {
                MainActivity.this.acceptTypes = "*/*";
            }
            // Adapts the single-Uri path to the page's array callback: a Uri becomes a one-element
            // array, and null stays null, which the page treats as no file chosen.
            fileCallback = new ValueCallback<Uri>() {
                @Override
                public void onReceiveValue(Uri value) {
                    Uri result[] = value != null ? new Uri[]{value} : null;
                    filePathCallback.onReceiveValue(result);
                }
            };
            // From M on, the chooser opens at once only if UploadPermissions.allGranted is true
            // for UploadPermissions.required. Otherwise those permissions are requested under code
            // 102, and onRequestPermissionsResult opens the chooser or answers null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (UploadPermissions.allGranted(MainActivity.this, UploadPermissions.required())) {
                    MainActivity.this.openFileChooser(fileCallback, MainActivity.this.acceptTypes, "filesystem");
                } else {
                    String[] permissions = UploadPermissions.required();
                    if (!UploadPermissions.allGranted(MainActivity.this, permissions)) {
                        ActivityCompat.requestPermissions(MainActivity.this, permissions, 102);
                    }
                }
            } else {
                MainActivity.this.openFileChooser(fileCallback, MainActivity.this.acceptTypes, "filesystem");
            }

            // Returning true commits the app to eventually calling filePathCallback.
            return true;
        }

    }


    /**
     * Builds a new FileChooserHelper on each call and stores it in fileChooserHelper, so
     * onActivityResult reaches this round's callback and camera path.
     */
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        FileChooserHelper helper = new FileChooserHelper(new ActivityHolder());
        fileChooserHelper = helper;
        if (helper.callback != null)
            return;
        helper.callback = uploadMsg;
        String types[] = acceptType.split(";");
        String mimeType = types[0];
        String captureType = "filesystem";
        if (capture.length() > 0) {
            captureType = capture;
        }
        if (capture.equals("filesystem")) {
            for (String mediaType : types) {
                String fields[] = mediaType.split("=");
                if (fields.length == 2 && "capture".equals(fields[0])) {
                    captureType = fields[1];
                }
            }
        }
        // Cleared before intents are built; createImageCaptureIntent sets a fresh path whenever it
        // runs.
        helper.cameraFilePath = null;
        Intent intent;
        // For image, video and audio types, a chooser offers the capture app plus a document
        // picker of that type, unless the capture mode is "camera", "camcorder" or "microphone"
        // respectively. In that case the capture intent is launched directly. Other types use the
        // generic content chooser.
        if (mimeType.equals("image/*")) {
            if (!captureType.equals("camera")) {
                intent = helper.createChooser(helper.createImageCaptureIntent());
                intent.putExtra(Intent.EXTRA_INTENT, helper.createDocumentIntent("image/*"));
                helper.startChooser(intent);
                return;
            }
            intent = helper.createImageCaptureIntent();
        } else if (mimeType.equals("video/*")) {
            if (!captureType.equals("camcorder")) {
                intent = helper.createChooser(helper.createVideoCaptureIntent());
                intent.putExtra(Intent.EXTRA_INTENT, helper.createDocumentIntent("video/*"));
                helper.startChooser(intent);
                return;
            }
            intent = helper.createVideoCaptureIntent();
        } else if (mimeType.equals("audio/*")) {
            if (!captureType.equals("microphone")) {
                intent = helper.createChooser(helper.createAudioCaptureIntent());
                intent.putExtra(Intent.EXTRA_INTENT, helper.createDocumentIntent("audio/*"));
                helper.startChooser(intent);
                return;
            }
            intent = helper.createAudioCaptureIntent();
        } else {
            // Intent chooser with all intents.
            intent = helper.createContentChooserIntent();
        }
        helper.startChooser(intent);
    }

    /**
     * State of one chooser round trip: the callback to answer, the photo path the camera writes
     * to, and whether the generic chooser replaced the requested intent.
     */
    public class FileChooserHelper {
        public ActivityHolder host;
        public ValueCallback<Uri> callback;
        /**
         * Set when the requested intent could not be started and the content chooser
         * was started instead.
         */
        public boolean fallbackToChooser;
        public String cameraFilePath;

        public FileChooserHelper(ActivityHolder host) {
            this.host = host;
        }

        /**
         * Starts the intent under REQUEST_FILE_PICKER. If no activity handles it, sets
         * fallbackToChooser and retries with the generic content chooser; if that fails too, shows
         * a toast.
         */
        public final void startChooser(Intent intent) {
            try {
                startActivityForResult(intent, REQUEST_FILE_PICKER);
            } catch (ActivityNotFoundException t) {
                try {
                    // Fall back to the content chooser
                    fallbackToChooser = true;
                    intent = createContentChooserIntent();
                    startActivityForResult(intent, REQUEST_FILE_PICKER);
                } catch (ActivityNotFoundException t2) {
                    Toast.makeText(MainActivity.this, R.string.uploads_disabled,
                            Toast.LENGTH_LONG).show();
                }
            }
        }

        @NonNull
        public final Intent createChooser(Intent... intents) {
            Intent chooser = new Intent(Intent.ACTION_CHOOSER);
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, intents);
            chooser.putExtra(Intent.EXTRA_TITLE, getResources().getString(R.string.choose_upload));
            return chooser;
        }

        @NonNull
        public final Intent createDocumentIntent(String acceptType) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType(acceptType);
            return intent;
        }

        @NonNull
        public final Intent createContentChooserIntent() {
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("*/*");

            Intent intent = createChooser(createImageCaptureIntent(),
                    createVideoCaptureIntent(), createAudioCaptureIntent());
            intent.putExtra(Intent.EXTRA_INTENT, i);
            return intent;
        }

        @NonNull
        public final Intent createAudioCaptureIntent() {
            return new Intent(MediaStore.Audio.Media.RECORD_SOUND_ACTION);
        }

        @NonNull
        public final Intent createVideoCaptureIntent() {
            return new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        }

        /**
         * On each call, creates DCIM/browser-photos if missing and sets cameraFilePath to a new
         * name from the current milliseconds, such as ".../browser-photos/<millis>.jpg". The
         * camera receives a FileProvider Uri with authority package name plus ".fileprovider";
         * getUriForFile throws if that provider's configured paths don't cover the file.
         */
        @NonNull
        public final Intent createImageCaptureIntent() {
            final Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            final File externalDataDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
            final File cameraDataDir = new File(externalDataDir.getAbsolutePath() +
                    File.separator + "browser-photos");
            cameraDataDir.mkdirs();
            cameraFilePath = cameraDataDir.getAbsolutePath() +
                    File.separator + System.currentTimeMillis() + ".jpg";
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(MainActivity.this, getPackageName() + ".fileprovider", new File(cameraFilePath)));
            return intent;
        }
    }
    public class ActivityHolder {

    }

    /**
     * Request code for every chooser launch; onActivityResult matches it.
     */
    public static final int REQUEST_FILE_PICKER = 4;
    public FileChooserHelper fileChooserHelper;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == REQUEST_FILE_PICKER) {
            FileChooserHelper helper = fileChooserHelper;
            if (helper != null) {
                // A canceled result after a fallback is not passed on. Any other result is
                // delivered: the intent's data Uri on RESULT_OK, otherwise null.
                if (resultCode != RESULT_CANCELED || !helper.fallbackToChooser) {
                    Uri result;
                    if (intent != null && resultCode == RESULT_OK) {
                        result = intent.getData();
                    } else {
                        result = null;
                    }
                    // No data returned: the camera wrote the photo to cameraFilePath
                    if (result == null && intent == null && resultCode == RESULT_OK) {
                        File file = new File(helper.cameraFilePath);
                        if (file.exists()) {
                            result = Uri.fromFile(file);
                            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, result));
                        }
                    }
                    helper.callback.onReceiveValue(result);
                }
                // Reset so the next round starts without the fallback flag.
                helper.fallbackToChooser = false;
            }
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        // The hit test reflects the long-pressed element; only images and linked images get the
        // single download item.
        WebView.HitTestResult result = webView.getHitTestResult();
        if (result.getType() == WebView.HitTestResult.IMAGE_TYPE || result.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
            menu.setHeaderTitle(getString(R.string.download_file));
            menu.setHeaderIcon(R.drawable.download);
            menu.add(Menu.NONE, 1, Menu.NONE, getString(R.string.click_here)).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    // For these hit types the extra holds the image's source URL.
                    String imgUrl = result.getExtra();
                    // Only http and https URLs go to DownloadManager; anything else, a data: URI
                    // for example, shows download_error.
                    if (URLUtil.isNetworkUrl(imgUrl)) {
                        String extension = MimeTypeMap.getFileExtensionFromUrl(imgUrl);
                        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(imgUrl));

                        request.setMimeType(mimeType);
                        // Passes the WebView's cookies and user agent so the server sees the same
                        // session as the page.
                        String cookies = CookieManager.getInstance().getCookie(imgUrl);
                        request.addRequestHeader("cookie", cookies);
                        WebSettings settings = webView.getSettings();
                        request.addRequestHeader("User-Agent", settings != null ? settings.getUserAgentString() : null);
                        request.setDescription(getString(R.string.download_file));
                        request.setTitle(URLUtil.guessFileName(imgUrl, null, imgUrl));
                        request.allowScanningByMediaScanner();
                        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                        // The saved file goes to the public Downloads folder, named from the URL
                        // and the MIME type found for its extension.
                        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, URLUtil.guessFileName(imgUrl, null, mimeType));
                        DownloadManager downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
                        downloadManager.enqueue(request);
                        Toast.makeText(MainActivity.this.getApplicationContext(), getString(R.string.downloading), Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(MainActivity.this, getString(R.string.download_error), Toast.LENGTH_LONG).show();
                    }
                    // Returning false leaves the item's default handling in place after the
                    // download is queued.
                    return false;
                }
            });
        }
    }
    /**
     * Single-Uri adapter built in onShowFileChooser; used again after a permission grant, or
     * answered with null on denial.
     */
    public ValueCallback<Uri> fileCallback;
    /**
     * The page's callback from the latest chooser request; answered with null when a newer request
     * arrives.
     */
    public ValueCallback<Uri[]> filePathCallback;

    /**
     * Latest WebView permission request, answered either in onPermissionRequest or after Android's
     * permission result.
     */
    public PermissionRequest permissionRequest;

    /**
     * Only the first grant result decides. On grant, code 101 grants audio capture if the pending
     * web request asked for it, and code 102 reopens the chooser with the saved acceptTypes. On
     * denial, 101 denies the web request and 102 answers the upload with null so the page's file
     * input is released.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            if (requestCode == 101 && permissionRequest != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                for (String resource : permissionRequest.getResources()) {
                    if (PermissionRequest.RESOURCE_AUDIO_CAPTURE.equals(resource)) {
                        permissionRequest.grant(new String[]{PermissionRequest.RESOURCE_AUDIO_CAPTURE});
                        break;
                    }
                }
            }

            if (requestCode == 102) {
                openFileChooser(fileCallback, acceptTypes, "filesystem");
            }
        } else if (requestCode == 101 && permissionRequest != null) {
            permissionRequest.deny();
        } else if (requestCode == 102 && fileCallback != null) {
            fileCallback.onReceiveValue(null);
        }
    }

}
