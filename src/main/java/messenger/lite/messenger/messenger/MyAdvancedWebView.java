package messenger.lite.messenger.messenger;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A WebView that reports its page events to a WebViewListener, keeps navigation on the permitted
 * hostnames and serves a page's file input through a chooser started from the listener's activity.
 */
public class MyAdvancedWebView extends WebView {

    public interface WebViewListener {
        void onPageStarted();

        void onPageFinished();

        void onPageError();

        void onExternalPageRequest(String url);

        void onLoadResource(String url);
    }

    // The request code the file chooser is started under; onActivityResult answers only this one.
    static final int REQUEST_CODE_FILE_PICKER = 51426;
    static final String DESKTOP_USER_AGENT = "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/70.0.3538.110 Safari/537.36";

    private Activity activity;
    private WebViewListener listener;
    private final List<String> permittedHostnames = new ArrayList<>();
    private ValueCallback<Uri[]> fileCallback;

    public MyAdvancedWebView(Context context) {
        super(context);
    }

    public MyAdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyAdvancedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setListener(Activity activity, WebViewListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void addPermittedHostname(String hostname) {
        permittedHostnames.add(hostname.toLowerCase(Locale.ROOT));
    }

    /**
     * With no hostname added every URL is permitted. Otherwise the host must be a permitted
     * hostname or a subdomain of one (on a label boundary); a URL with no host is not permitted.
     */
    boolean isPermittedHostname(String url) {
        if (permittedHostnames.isEmpty()) {
            return true;
        }
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }
        host = host.toLowerCase(Locale.ROOT);
        for (String permitted : permittedHostnames) {
            if (host.equals(permitted) || host.endsWith("." + permitted)) {
                return true;
            }
        }
        return false;
    }

    public void setDesktopMode(boolean enabled) {
        WebSettings settings = getSettings();
        // null restores the WebView's default user agent.
        settings.setUserAgentString(enabled ? DESKTOP_USER_AGENT : null);
        settings.setUseWideViewPort(enabled);
    }

    public void initialize() {
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                listener.onPageStarted();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                listener.onPageFinished();
            }

            // Called for main-frame errors only; the newer overload forwards those here.
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                listener.onPageError();
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
                listener.onLoadResource(url);
            }

            // The newer overload forwards here too. Returning true keeps the page from loading.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (!isPermittedHostname(url)) {
                    listener.onExternalPageRequest(url);
                    return true;
                }
                return false;
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                Intent intent;
                if (fileChooserParams != null) {
                    intent = fileChooserParams.createIntent();
                } else {
                    intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    intent.setType("*/*");
                }
                try {
                    activity.startActivityForResult(intent, REQUEST_CODE_FILE_PICKER);
                } catch (ActivityNotFoundException e) {
                    // Returning false tells the page no chooser is open; the callback is not kept.
                    return false;
                }
                fileCallback = filePathCallback;
                return true;
            }
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode != REQUEST_CODE_FILE_PICKER || fileCallback == null) {
            return;
        }
        Uri uri = (resultCode == Activity.RESULT_OK && intent != null) ? intent.getData() : null;
        // The page must always get an answer, null when nothing was chosen, or its input stays busy.
        fileCallback.onReceiveValue(uri == null ? null : new Uri[]{uri});
        fileCallback = null;
    }
}
