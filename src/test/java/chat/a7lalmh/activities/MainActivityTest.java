/*
 * Drives MainActivity under Robolectric and checks, through the WebView's shadow, what the
 * activity does. It loads the web app with its own clients, keeps links in the view and intercepts
 * local images. It shows page dialogs and grants the microphone to the web app's origin after the
 * runtime permission. It runs the upload chooser once its permissions are held and hands the pick
 * back to the page. It enqueues downloads from long presses and from page offers. Each test starts
 * from a freshly set-up activity whose external storage points at a class-wide temporary folder,
 * so download destinations can be checked by path.
 */
package chat.a7lalmh.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.util.Pair;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebResourceResponse;

import chat.a7lalmh.R;

import com.android.internal.view.menu.ContextMenuBuilder;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * One folder for the whole class, created before the first test and deleted after the last, so
     * every download destination in the run lies under it.
     */
    @ClassRule
    public static TemporaryFolder storage = new TemporaryFolder();
    /**
     * A fresh folder for each test, holding the image and page files fed to the interceptor.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private MainActivity activity;
    private ShadowWebView web;

    @Before
    public void launch() {
        // as on a device, one external storage that holds the public folders; the FileProvider keeps its root
        ShadowEnvironment.setExternalStorageDirectory(storage.getRoot().toPath());
        ShadowEnvironment.setExternalStoragePublicDirectory(storage.getRoot().toPath());
        // setup() takes the activity through create, start and resume, so the WebView, its clients
        // and the first load exist before each test body runs.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The shadow records the last loaded URL and the clients and listener set on the view,
        // which the tests read back and call.
        web = shadowOf(activity.webView);
    }

    @Test
    public void opensTheWebAppWithItsClients() {
        assertSame(activity.webView, activity.findViewById(R.id.web_view2));
        assertEquals("https://webapp.example/", web.getLastLoadedUrl());
        assertTrue(activity.webView.getSettings().getJavaScriptEnabled());
        assertTrue(activity.webView.getSettings().getDomStorageEnabled());
        // The chrome client, view client and download listener must be the activity's own types,
        // because the later tests invoke them through the shadow.
        assertTrue(web.getWebChromeClient() instanceof MainActivity.WebChromeHandler);
        assertTrue(web.getWebViewClient() instanceof MainActivity.ImageInterceptClient);
        assertTrue(web.getDownloadListener() instanceof FileDownloadListener);
    }

    @Test
    public void linksLoadInTheSameWebView() {
        // Returning true means the client handled the link itself. It must do so by loading the
        // URL into this same view, which moves the shadow's last URL.
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(activity.webView, "https://webapp.example/next"));
        assertEquals("https://webapp.example/next", web.getLastLoadedUrl());
    }

    // as in a WebView, requests are intercepted off the main thread
    private WebResourceResponse intercept(String url) throws Exception {
        return CompletableFuture.supplyAsync(() -> web.getWebViewClient().shouldInterceptRequest(activity.webView, url)).get();
    }

    @Test
    public void imagesAreReencodedAndOtherUrlsPassThrough() throws Exception {
        // Each case pairs an extension with the expected MIME type. jpg and jpeg both give
        // image/jpg, so the type follows the file name: the bytes written are PNG in every case.
        String[][] cases = {{"jpg", "image/jpg"}, {"jpeg", "image/jpg"}, {"png", "image/png"}, {"webp", "image/webp"}};
        for (String[] c : cases) {
            File image = folder.newFile("pic." + c[0]);
            ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", image);
            WebResourceResponse response = intercept(image.toURI().toString());
            assertEquals(c[1], response.getMimeType());
            // A non-empty stream shows the response carries the image data, not only a type.
            assertTrue(response.getData().available() > 0);
        }
        // A null response lets the WebView load the URL itself. Both a non-image extension and an
        // image name with no file behind it must pass through.
        assertNull(intercept(folder.newFile("page.html").toURI().toString()));
        assertNull(intercept(new File(folder.getRoot(), "gone.png").toURI().toString()));
    }

    @Test
    public void pageDialogsConfirmOrCancel() {
        WebChromeClient chrome = web.getWebChromeClient();
        List<Boolean> results = new ArrayList<>();
        assertTrue(chrome.onJsAlert(activity.webView, "https://webapp.example/a/b", "hi", new JsResult(r -> results.add(r.getResult()))));
        assertEquals("https://webapp.example", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        click(DialogInterface.BUTTON_POSITIVE);
        chrome.onJsConfirm(activity.webView, "file:///sdcard/page.html", "sure?", new JsResult(r -> results.add(r.getResult())));
        // A file: page has no host, so the title falls back to its path.
        assertEquals("/sdcard/page.html", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        click(DialogInterface.BUTTON_POSITIVE);
        JsResult cancelled = new JsResult(r -> results.add(r.getResult()));
        chrome.onJsConfirm(activity.webView, "https://webapp.example/", "sure?", cancelled);
        // The negative button cancels: results stays at the two confirmations, and the shadow
        // records the cancel.
        click(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(List.of(true, true), results);
        assertTrue(shadowOf(cancelled).wasCancelled());
    }

    private void click(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        // Idling the main looper runs whatever the click posted, so the JsResult is settled before
        // the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds a request from the given origin that asks only for audio capture. grant appends the
     * resources to answers and deny appends the word denied, so each test can read the outcome
     * from one list.
     */
    private static PermissionRequest microphone(String origin, List<String> answers) {
        return new PermissionRequest() {
            @Override public Uri getOrigin() { return Uri.parse(origin); }
            @Override public String[] getResources() { return new String[]{RESOURCE_AUDIO_CAPTURE}; }
            @Override public void grant(String[] resources) { answers.addAll(List.of(resources)); }
            @Override public void deny() { answers.add("denied"); }
        };
    }

    @Test
    public void microphoneIsGrantedToTheWebAppAtOnceOrAfterThePermission() {
        List<String> granted = new ArrayList<>();
        PermissionRequest request = microphone("https://webapp.example/", granted);
        web.getWebChromeClient().onPermissionRequest(request);
        // RECORD_AUDIO is not held yet, so the activity asks for it. The test expects request code
        // 101, and the page gets no answer yet.
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(101, asked.requestCode);
        assertTrue(granted.isEmpty());
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Delivering the grant answers the pending request, which adds the first audio entry. The
        // second request, made with the permission now held, is granted at once and adds the
        // second entry.
        activity.onRequestPermissionsResult(101, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        web.getWebChromeClient().onPermissionRequest(request);
        assertEquals(List.of(PermissionRequest.RESOURCE_AUDIO_CAPTURE, PermissionRequest.RESOURCE_AUDIO_CAPTURE), granted);

        List<String> other = new ArrayList<>();
        // A different origin is denied even though the app now holds the permission.
        web.getWebChromeClient().onPermissionRequest(microphone("https://other.example/", other));
        assertEquals(List.of("denied"), other);
    }

    @Test
    public void microphoneIsDeniedWhenTheUserRefusesOrARationaleIsDue() {
        List<String> refused = new ArrayList<>();
        web.getWebChromeClient().onPermissionRequest(microphone("https://webapp.example/", refused));
        // A refused result answers the pending request with deny.
        activity.onRequestPermissionsResult(101, new String[]{Manifest.permission.RECORD_AUDIO}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(List.of("denied"), refused);

        // When a rationale is due, the next request is denied straight away.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO, true);
        List<String> rationale = new ArrayList<>();
        web.getWebChromeClient().onPermissionRequest(microphone("https://webapp.example/", rationale));
        assertEquals(List.of("denied"), rationale);
    }

    /**
     * Opens the chooser with the given accept types and collects each value the page callback
     * receives. onShowFileChooser must return true, or the WebView would drop the callback.
     */
    private List<Uri[]> showChooser(String... acceptTypes) {
        List<Uri[]> chosen = new ArrayList<>();
        assertTrue(web.getWebChromeClient().onShowFileChooser(activity.webView, chosen::add, new WebChromeClient.FileChooserParams() {
            @Override public int getMode() { return MODE_OPEN; }
            @Override public String[] getAcceptTypes() { return acceptTypes; }
            @Override public boolean isCaptureEnabled() { return false; }
            @Override public CharSequence getTitle() { return null; }
            @Override public String getFilenameHint() { return null; }
            @Override public Intent createIntent() { return null; }
        }));
        return chosen;
    }

    @Test
    public void uploadAsksForPermissionsThenHandsThePickedFileToThePage() {
        List<Uri[]> chosen = showChooser("image/*", "");
        assertEquals("image/*;", activity.acceptTypes);
        ShadowActivity shadow = shadowOf(activity);
        // The first activity started for result carries code 102, the upload permission request,
        // and nothing else was started before the permissions were answered.
        assertEquals(102, shadow.getNextStartedActivityForResult().requestCode);
        assertNull(shadow.getNextStartedActivityForResult());
        shadowOf(activity.getApplication()).grantPermissions(UploadPermissions.required());
        activity.onRequestPermissionsResult(102, UploadPermissions.required(), new int[]{0, 0, 0});
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        assertEquals(MainActivity.REQUEST_FILE_PICKER, started.requestCode);
        assertEquals(Intent.ACTION_CHOOSER, started.intent.getAction());
        assertEquals("image/*", ((Intent) started.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
        Uri picked = Uri.parse("content://media/external/images/1");
        // A URI in the result data reaches the page callback as a one-element array.
        activity.onActivityResult(MainActivity.REQUEST_FILE_PICKER, Activity.RESULT_OK, new Intent().setData(picked));
        assertArrayEquals(new Uri[]{picked}, chosen.get(0));
    }

    @Test
    public void uploadTakesTheCameraPhotoOrNothingWhenCancelled() throws Exception {
        // The permissions are granted up front, so the chooser starts without a permission
        // request.
        shadowOf(activity.getApplication()).grantPermissions(UploadPermissions.required());
        StrictMode.enableDeathOnFileUriExposure();
        // The capture=camera accept type leads to the camera intent instead of the chooser.
        List<Uri[]> photo = showChooser("image/*", "capture=camera");
        Intent capture = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        assertEquals("content", ((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getScheme());
        // The test creates the file at the path the helper kept, as a camera app would. A
        // RESULT_OK with no data then hands the page that file's URI.
        File file = new File(activity.fileChooserHelper.cameraFilePath);
        assertTrue(file.createNewFile());
        activity.onActivityResult(MainActivity.REQUEST_FILE_PICKER, Activity.RESULT_OK, null);
        assertArrayEquals(new Uri[]{Uri.fromFile(file)}, photo.get(0));

        List<Uri[]> cancelled = showChooser();
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("*/*", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
        activity.onActivityResult(MainActivity.REQUEST_FILE_PICKER, Activity.RESULT_CANCELED, null);
        assertNull(cancelled.get(0));
    }

    /**
     * Returns the single enqueued request and fails if there is none or more than one.
     */
    private DownloadManager.Request onlyDownload() {
        ShadowDownloadManager downloads = shadowOf((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, downloads.getRequestCount());
        return downloads.getRequest(0);
    }

    /**
     * Lists the header names in the order they were added to the request.
     */
    private static List<String> headerNames(DownloadManager.Request request) {
        List<String> names = new ArrayList<>();
        for (Pair<String, String> header : shadowOf(request).getRequestHeaders()) {
            names.add(header.first);
        }
        return names;
    }

    @Test
    public void longPressOnAnImageOffersItsDownload() {
        // An image hit gets a menu headed download_file with one item, click_here. For a string
        // that is not a web URL, choosing the item only shows download_error.
        web.setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE, "not a url"));
        ContextMenuBuilder menu = new ContextMenuBuilder(activity);
        activity.onCreateContextMenu(menu, activity.webView, null);
        assertEquals(activity.getString(R.string.download_file), menu.getHeaderTitle());
        assertNotNull(menu.getHeaderIcon());
        assertEquals(activity.getString(R.string.click_here), menu.findItem(1).getTitle());
        menu.performIdentifierAction(1, 0);
        assertEquals(activity.getString(R.string.download_error), ShadowToast.getTextOfLatestToast());
        // Clears the toasts so the next check sees only the toast from the content: URL, which
        // must be refused too.
        ShadowToast.reset();
        web.setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE, "content://media/external/images/media/5"));
        menu = new ContextMenuBuilder(activity);
        activity.onCreateContextMenu(menu, activity.webView, null);
        menu.performIdentifierAction(1, 0);
        assertEquals(activity.getString(R.string.download_error), ShadowToast.getTextOfLatestToast());

        // A web image URL is enqueued with the cookie and user agent headers. It is named from the
        // URL's last segment, cat.png, and placed in the public Download folder.
        web.setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE, "https://webapp.example/img/cat.png"));
        menu = new ContextMenuBuilder(activity);
        activity.onCreateContextMenu(menu, activity.webView, null);
        menu.performIdentifierAction(1, 0);
        DownloadManager.Request request = onlyDownload();
        assertEquals(List.of("cookie", "User-Agent"), headerNames(request));
        assertTrue(shadowOf(request).getDestination().getPath().endsWith("/Download/cat.png"));
        assertEquals(activity.getString(R.string.downloading), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pageOfferedFileIsDownloaded() {
        // The Content-Disposition name, report.pdf, wins over the URL's last segment, get, for
        // both the title and the file name. The destination lies under the storage folder set in
        // launch.
        web.getDownloadListener().onDownloadStart("https://webapp.example/files/get?id=7", "TestAgent",
                "attachment; filename=\"report.pdf\"", "application/pdf", 10);
        DownloadManager.Request request = onlyDownload();
        assertEquals("report.pdf", shadowOf(request).getTitle());
        assertEquals("application/pdf", shadowOf(request).getMimeType());
        assertEquals(List.of("cookie", "User-Agent"), headerNames(request));
        assertTrue(shadowOf(request).getDestination().getPath().endsWith("/Download/report.pdf"));
        assertEquals(activity.getString(R.string.downloading), ShadowToast.getTextOfLatestToast());
    }
}
