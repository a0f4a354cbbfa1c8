/*
 * Hosts a WebView that shows a server page, either loaded plainly or, once an auth SDK session is
 * in place, posted with the session token, refresh token and language. onCreate copies the intent
 * extras into the view model, wires the observers and a broadcast receiver, and then either loads
 * the page at once or starts initAuthSession. The SDK's results come back through
 * onActivityResult, where success runs onAuthSuccess, then the camera permission check, then
 * checkSessionAndLoad, and finally loadAccountPage or loadWebPage. authSdk2 must be set by
 * initAuthSession or by the receiver before any step that reads tokens from it. File chooser
 * results reach the page through the shared filePathCallback and cameraImageUrl fields.
 */
package com.lk.efutures.ui.webview;

import androidx.databinding.DataBindingUtil;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResult;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.activity.result.ActivityResultLauncher;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.lifecycle.ViewModelProviders;

import com.dravetro.auth.x.android.dto.ClientData;
import com.dravetro.auth.x.android.sdk.AuthXSDK;
import com.lk.efutures.R;
import com.lk.efutures.ui.main.MainActivity;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Timer;

import unnamed.AccountStatusObserver;
import unnamed.ActivityTimerTask;
import unnamed.AppComponent;
import unnamed.AppState;
import unnamed.AuthException;
import unnamed.BackArrowClickListener;
import unnamed.AppBaseActivity;
import unnamed.ContentWebViewBinding;
import androidx.core.content.ContextCompat;
import unnamed.DaggerAppComponent;
import unnamed.DeviceHelper;
import unnamed.DeviceSecurityException;
import unnamed.DialogMessage;
import unnamed.ErrorEventHandler;
import unnamed.KeyStoreException2;
import unnamed.LoadingEventHandler;
import unnamed.MessageEventHandler;
import unnamed.NotifyStatusObserver;
import unnamed.RegistrationStatusObserver;
import unnamed.SubscriptionManager;
import unnamed.TextUtils2;
import unnamed.ToastHelper;
import unnamed.ValueListener;
import unnamed.WebAddress;
import unnamed.WebViewChromeClient;
import unnamed.WebViewDownloadListener;
import unnamed.WebViewPermissionObserver;
import unnamed.WebViewViewModel;
import unnamed.WorkflowStatusObserver;

public class WebViewActivity extends AppBaseActivity<WebViewViewModel> {

    /**
     * Start index for the substring that strips the external-link marker in
     * shouldOverrideUrlLoading.
     */
    public static final int DEFAULT_INDEX = 0;

    /**
     * Created only when the fresh-token request (13) fails, and cancelled in onDestroy so the
     * delayed task cannot run after the activity is gone.
     */
    public Timer timer;
    public ContentWebViewBinding binding;
    /**
     * Set by initAuthSession or by TwoFactorReceiver; checkSessionAndLoad and loadWebPage(true)
     * dereference it, so one of those must have run first.
     */
    public AuthXSDK authSdk2;
    /**
     * Pending file chooser callback; it is nulled after a successful delivery, so each chooser
     * result is handed to the page once.
     */
    public ValueCallback<Uri[]> filePathCallback;
    /**
     * Fallback result, used only when the returned intent carries neither clip data nor a data
     * string.
     */
    public String cameraImageUrl = null;
    /**
     * When true, checkSessionAndLoad clears the WebView cache and history before posting the
     * token, then resets this flag and the stored clear-cache preference to false.
     */
    public boolean pendingCacheClear = false;
    public SubscriptionManager preferences;

    /**
     * Registered in the constructor because registerForActivityResult must be called before the
     * activity reaches STARTED; grant results go to WebViewPermissionObserver.
     */
    public final ActivityResultLauncher<String> permissionLauncher;

    /**
     * Registered in onCreate only when initAuthSdk succeeds, so onDestroy unregisters it only when
     * it is non-null.
     */
    public WebViewActivity.TwoFactorReceiver twoFactorReceiver;

    /**
     * Both launchers are registered during construction; the first callback turns a chooser result
     * into a Uri array in the same way as the request 16 branch of onActivityResult.
     */
    public WebViewActivity() {
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback() {
            @Override
            public void onActivityResult(Object data) {

                ActivityResult result = (ActivityResult) data;

                if (result.getResultCode() == RESULT_OK) {

                    Intent intentResult = result.getData();

                    // With no pending callback there is nobody to deliver to, so the result is
                    // dropped.
                    if(filePathCallback == null){
                        return;
                    }
                    ClipData clipData = null;
                    Uri[] results = null;
                    String dataString = null;
                    // If the returned intent is null, the exception is caught and both values stay
                    // null, so the camera image URL is used when it is set.
                    try {
                        clipData = intentResult.getClipData();
                        dataString = intentResult.getDataString();
                    } catch (Exception e) {
                        clipData = null;
                    }

                    // Precedence: clip data first, so three picked files give a Uri array of
                    // length 3; then the single data string; the camera file only when both are
                    // absent.
                    if (clipData == null && dataString == null && cameraImageUrl != null) {
                        results = new Uri[]{Uri.parse(cameraImageUrl)};
                    } else {
                        if (clipData != null) { // checking if multiple files selected or not
                            final int numSelectedFiles = clipData.getItemCount();
                            results = new Uri[numSelectedFiles];
                            for (int i = 0; i < clipData.getItemCount(); i++) {
                                results[i] = clipData.getItemAt(i).getUri();
                            }
                        } else {
                            if (dataString != null)
                                results = new Uri[]{Uri.parse(dataString)};
                        }
                    }

                    // When nothing was found (no clip data, no data string, no camera URL) the
                    // callback is not invoked but is still cleared below.
                    if (results != null)
                        filePathCallback.onReceiveValue(results);

                    filePathCallback = null;

                }

            }
        });
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new WebViewPermissionObserver(this));
    }

    /**
     * The name prefix is "img_" plus a second-resolution timestamp plus "_"; createTempFile adds
     * unique characters, so two captures within one second still get distinct .jpg files in the
     * app's external files directory.
     */
    public final File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = TextUtils2.joinThree("img_", timeStamp, "_");
        return File.createTempFile(imageFileName, ".jpg", getExternalFilesDir(null));
    }

    /**
     * Returns true only when the needed permissions are already granted; otherwise it starts a
     * request and returns false, and the flow continues from the grant result (the launcher's
     * observer, or onRequestPermissionsResult with code 15).
     */
    public boolean checkCameraPermission() {

        boolean result = true;

        // From Android 11 only CAMERA is checked and it is requested through the launcher; both
        // rationale branches make the same request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {

                if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                    permissionLauncher.launch(Manifest.permission.CAMERA, null);
                } else {
                    permissionLauncher.launch(Manifest.permission.CAMERA, null);
                }
                result = false;
            }

        } else {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                // Below Android 11 both CAMERA and WRITE_EXTERNAL_STORAGE are needed; if a
                // rationale applies to one of them only that one is asked for, otherwise both are
                // asked for together.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                        ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {

                    if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                        requestPermissions(new String[]{Manifest.permission.CAMERA}, 15);
                        result = false;
                    } else if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 15);
                        result = false;
                    } else {
                        requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 15);
                        result = false;
                    }
                }

            }
        }

        return result;
    }

    @Override
    public void injectComponent(AppComponent appComponent) {

        // The cast assumes the generated component implementation; any other AppComponent would
        // throw ClassCastException here.
        DaggerAppComponent daggerAppComponent = (DaggerAppComponent) appComponent;

        this.languageManager = daggerAppComponent.languageManagerProvider.get();
        this.appService = daggerAppComponent.appServiceProvider.get();
        this.preferences = daggerAppComponent.subscriptionManagerProvider.get();

    }

    /**
     * Request codes 13 (fresh token request), 14 (token verification) and 19 (two-factor) come
     * from the auth SDK, where result code 20 is handled as success; code 16 is a file chooser
     * result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 13) {

            if (data != null) {

                String result = data.getStringExtra("AUTHX_RESULT");

                if (resultCode == 20) {

                    onAuthSuccess();

                } else {

                    showMessage(result);

                    // On a failed fresh-token request the message is shown first, and
                    // ActivityTimerTask runs with this activity 50 ms later instead of going back
                    // at once.
                    timer = new Timer();

                    timer.schedule(new ActivityTimerTask(this), 50);

                }

            } else {
                showMessage(DialogMessage.ERROR_MESSAGE_DEFAULT.toMessageObject().getMessage());

                handleBack();
            }

        } else if (requestCode == 14) {

            if (data != null) {

                String result = data.getStringExtra("AUTHX_RESULT");

                if (resultCode == 20) {

                    onAuthSuccess();

                } else {

                    showMessage(result);
                    handleBack();
                }

            } else {
                showMessage(DialogMessage.ERROR_MESSAGE_DEFAULT.toMessageObject().getMessage());
                handleBack();
            }

        } else if (requestCode == 19) {

            if (data != null) {

                // A successful two-factor result needs no further action here; only failures show
                // the SDK's message.
                if (resultCode != 20) {

                    showMessage(data.getStringExtra("AUTHX_RESULT"));
                }

            } else {
                showMessage(DialogMessage.ERROR_MESSAGE_DEFAULT.toMessageObject().getMessage());
                handleBack();
            }

        } else if (requestCode == 16) {
            // Same URI extraction as the constructor's chooser callback; see the comments there
            // for precedence and for the null case.
            if(resultCode == RESULT_OK) {

                if(filePathCallback == null){
                    return;
                }
                ClipData clipData = null;
                Uri[] results = null;
                String dataString = null;
                try {
                    clipData = data.getClipData();
                    dataString = data.getDataString();
                } catch (Exception e) {
                    clipData = null;
                }

                if (clipData == null && dataString == null && cameraImageUrl != null) {
                    results = new Uri[]{Uri.parse(cameraImageUrl)};
                } else {
                    if (clipData != null) { // checking if multiple files selected or not
                        final int numSelectedFiles = clipData.getItemCount();
                        results = new Uri[numSelectedFiles];
                        for (int i = 0; i < clipData.getItemCount(); i++) {
                            results[i] = clipData.getItemAt(i).getUri();
                        }
                    } else {
                        if (dataString != null)
                            results = new Uri[]{Uri.parse(dataString)};
                    }
                }

                if (results != null)
                    filePathCallback.onReceiveValue(results);

                filePathCallback = null;
            }else if(resultCode == RESULT_CANCELED){
                if (filePathCallback != null) {
                    filePathCallback.onReceiveValue(null);
                }
            }
        }

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_web_view);
        viewModel = ViewModelProviders.of(this, sessionStore).get(WebViewViewModel.class);
        binding.setViewModel(viewModel);

        // When initAuthSdk returns false, nothing below runs: no observers, no receiver and no
        // page load.
        if (initAuthSdk()) {

            // Existing message observers for this owner are removed before a new one is attached,
            // so one event is not handled twice.
            viewModel.messageEvent.removeObservers(this);
            viewModel.messageEvent.observe(this, new ValueListener<>(
                    new MessageEventHandler(this)
            ));
            viewModel.errorEvent.observe(this, new ValueListener<>(
                    new ErrorEventHandler(this)
            ));
            viewModel.loadingEvent.observe(this, new ValueListener<>(
                    new LoadingEventHandler(this)
            ));
            viewModel.accountStatus.observe(this, new AccountStatusObserver(this));
            viewModel.buttonClicked.observe(this, new RegistrationStatusObserver(this));
            viewModel.workflowStatus.observe(this, new WorkflowStatusObserver(this));
            viewModel.notifyStatus.observe(this, new NotifyStatusObserver(this));

            binding.toolbar.findViewById(R.id.backArrow).
                    setOnClickListener(new BackArrowClickListener(this));

            binding.messageText.setTypeface(regularTypeface);
            binding.actionButton.setTypeface(regularTypeface);

            twoFactorReceiver = new TwoFactorReceiver();
            // The action string must match the one checked in TwoFactorReceiver.onReceive.
            IntentFilter intentFilter = new IntentFilter(":2fart");
            // From Android 13 a runtime receiver takes an export flag; the broadcast comes from
            // this app.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(twoFactorReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                registerReceiver(twoFactorReceiver, intentFilter);
            }

            // Missing extras fall back to function type 0 and fromStatus false; the post URL is
            // built from the POST_URL extra.
            viewModel.postUrl = WebAddress.of(getIntent().getStringExtra("POST_URL"));
            viewModel.functionType = getIntent().getIntExtra("FUNCTION_TYPE", 0);
            viewModel.fromStatus = getIntent().getBooleanExtra("FROM_STATUS", false);

            binding.progressBar.setVisibility(View.VISIBLE);
            binding.registrationLayout.setVisibility(View.GONE);

            // Logged in with type 2: an unregistered account not opened from status shows the
            // registration prompt and loads without a token; otherwise the URL switches to the
            // notify endpoint and authentication starts. Other types always authenticate. Not
            // logged in: the page is loaded without a token.
            if (preferences.isLoggedIn()) {
                if (viewModel.functionType == 2) {

                    if (!viewModel.isAccountRegistered(viewModel.functionType) && !viewModel.fromStatus) {

                        binding.registrationLayout.setVisibility(View.VISIBLE);
                        binding.messageText.setText(getString(R.string.my_cse_not_registered));
                        binding.actionButton.setText(getString(R.string.register_text));

                        loadWebPage(false);

                    } else {

                        binding.registrationLayout.setVisibility(View.GONE);
                        binding.messageText.setText(getString(R.string.my_cse_already_registered));
                        binding.actionButton.setText(getString(R.string.close_text));
                        viewModel.postUrl = WebAddress.of("https://www.market.example/members/api/users/accountOpen/notify/");
                        initAuthSession();
                    }


                } else {
                    initAuthSession();
                }
            } else {

                if (viewModel.functionType == 2) {
                    binding.actionButton.setText(getString(R.string.register_text));
                    binding.registrationLayout.setVisibility(View.VISIBLE);
                }

                loadWebPage(false);
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The timer exists only after a failed request 13.
        if (timer != null) {
            timer.cancel();
        }

        if (twoFactorReceiver != null) {
            unregisterReceiver(twoFactorReceiver);
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back key presses are consumed here and routed to handleBack, so the default finish never
        // happens.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    handleBack();
                    return true;
            }

        }

        return super.onKeyDown(keyCode, event);

    }

    /**
     * Back (and the tool bar's back arrow) goes back as the back key does.
     */
    @Override
    public void onBackPressed() {
        handleBack();
    }

    /**
     * When opened from status, back always returns to MainActivity; otherwise it walks the WebView
     * history and leaves only once that history is empty.
     */
    public void handleBack() {

        if (viewModel.fromStatus) {
            goToMainActivity();
        } else {
            if (binding.webView.canGoBack()) {
                binding.webView.goBack();
            } else {
                goToMainActivity();
            }
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // The flow continues only if CAMERA and WRITE_EXTERNAL_STORAGE are both granted at this
        // point, whichever of them was requested; otherwise a denial message is shown and back is
        // taken.
        if (requestCode == 15) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

                checkSessionAndLoad();

            } else {
                showMessage(DialogMessage.PERMISSION_DENIAL_MESSAGE.toMessageObject().getMessage());

                handleBack();
            }
        }
    }

    /**
     * A null or empty session token shows the invalid-token message and goes back. A valid token
     * marks the session active and branches on the static AppState.functionType, not on the view
     * model's copy.
     */
    public final void checkSessionAndLoad() {

        if (authSdk2.getSessionToken() != null && !authSdk2.getSessionToken().isEmpty()) {
            preferences.setSessionActive(true);

            if (AppState.functionType == 2) {
                // The account page path runs only when no cache clear is pending and the screen
                // was not opened from status; otherwise the cache-clear path below posts the token
                // directly.
                if (!pendingCacheClear && !viewModel.fromStatus) {
                    loadAccountPage();
                } else {
                    preferences.setClearCacheRequired(false);
                    pendingCacheClear = false;

                    // The WebView and progress bar are hidden while cache, history and view are
                    // cleared; onPageFinished makes the WebView visible again after the fresh
                    // load.
                    binding.webView.setVisibility(View.GONE);
                    binding.registrationLayout.setVisibility(View.GONE);
                    binding.progressBar.setVisibility(View.GONE);
                    binding.webView.clearCache(true);
                    binding.webView.clearHistory();
                    binding.webView.clearView();
                    loadWebPage(true);

                }
            } else {
                loadWebPage(true);
            }
        } else {
            showMessage(DialogMessage.SESSION_TOKEN_INVALID.toMessageObject().getMessage());

            handleBack();
        }

    }

    public final void loadAccountPage() {

        // The state of the fetched accounts decides access; when it is false the not-subscribed
        // message is shown and back is taken.
        boolean isMaster = DeviceHelper.getInstance().
                fetchAccounts(viewModel.repository.getUserObject(), viewModel.functionType).getState();

        if (isMaster) {
            if (viewModel.functionType == 2) {
                // A registered type 2 account gets the token-posting load; an unregistered one
                // switches to the member page, relabels the button Close and loads without a
                // token.
                if (viewModel.isAccountRegistered(viewModel.functionType)) {
                    binding.registrationLayout.setVisibility(View.GONE);
                    loadWebPage(true);
                } else {
                    binding.actionButton.setText(R.string.close_text);
                    viewModel.postUrl = WebAddress.of("https://mobileapp.market.example/pages/member-mobile-page/member-mobile-page.component.html");
                    loadWebPage(false);
                }
            } else {

                // Types other than 2 start a new authentication round, whose result returns
                // through onActivityResult.
                initAuthSession();
            }

        } else {
            showMessage(DialogMessage.NOT_SUBSCRIBED.toMessageObject().getMessage());
            handleBack();
        }
    }

    /**
     * With no network, a message is shown and back is taken and no settings are applied. Otherwise
     * every call reapplies the settings and installs new WebView, download and chrome clients.
     * postToken chooses between a form POST of the tokens and a plain GET with the language.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public final void loadWebPage(boolean postToken) {

        //Check for Network Connectivity
        boolean isNetworkAvailable = DeviceHelper.getInstance().isNetworkAvailable(this);

        if (isNetworkAvailable) {

            binding.progressBar.setVisibility(View.VISIBLE);

            //Enabling JavaScript
            binding.webView.getSettings().setJavaScriptEnabled(true);

            //Enabling Zoom
            binding.webView.getSettings().setLoadWithOverviewMode(true);
            binding.webView.getSettings().setAllowContentAccess(true);
            binding.webView.getSettings().setAllowFileAccess(true);
            binding.webView.getSettings().setSupportZoom(true);
            binding.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);

            binding.webView.getSettings().setLoadsImagesAutomatically(true);
            binding.webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
            binding.webView.getSettings().setAllowFileAccessFromFileURLs(false);
            binding.webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
            binding.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);


            //To Enable Local Storage
            binding.webView.getSettings().setDomStorageEnabled(true);

            binding.webView.getSettings().setMediaPlaybackRequiresUserGesture(false);

            binding.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

            binding.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

            binding.webView.canGoBack();

            binding.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

            //Hardware Acceleration
            binding.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

            CookieManager.getInstance().setAcceptThirdPartyCookies(binding.webView, true);

            if (postToken) {

                try {
                    // Each value is URL-encoded, so a token "a b" is sent as "a+b" and "&" inside
                    // a value cannot split the form fields.
                    String data = "postToken=" +
                            URLEncoder.encode(authSdk2.getSessionToken(), "UTF-8") +
                            "&RefreshToken=" +
                            URLEncoder.encode(authSdk2.getRefreshToken(), "UTF-8") +
                            "&lang=" +
                            URLEncoder.encode(languageManager.getLanguage(), "UTF-8");

                    // The body is pure ASCII after URL encoding, so the default charset used by
                    // getBytes does not change its bytes.
                    binding.webView.postUrl(viewModel.postUrl, data.getBytes());

                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    // If encoding fails, the page is still loaded, by GET with the language
                    // parameter but without tokens.
                    binding.webView.loadUrl(appendLanguage(viewModel.postUrl));
                }

            } else {

                binding.webView.loadUrl(appendLanguage(viewModel.postUrl));

            }

            //Web view Navigation
            binding.webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    // Ends the loading state begun above and brings the WebView back if the
                    // cache-clear path hid it; the page is scrolled to its top.
                    binding.progressBar.setVisibility(View.GONE);
                    binding.webView.setVisibility(View.VISIBLE);
                    view.scrollTo(0, 0);
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                }

                @Override
                public void onReceivedHttpError(
                        WebView view,
                        WebResourceRequest request,
                        WebResourceResponse errorResponse) {
                    super.onReceivedHttpError(view, request, errorResponse);
                }

                // URLs ending in .pdf (case-sensitive) go to an external PDF viewer. Ones ending
                // in the external marker open outside the app. Everything else is loaded by hand
                // unless the type is 4, and the return value then decides whether the WebView also
                // performs its own load.
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {

                    if (url.endsWith(".pdf")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setDataAndType(Uri.parse(url), "application/pdf");
                        try {
                            view.getContext().startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            //user does not have a pdf viewer installed
                        }
                        return true;
                    } else if (url.endsWith("#HKexternal")) {
                        try {
                            // strip the 11-character "#HKexternal" marker before opening externally
                            Intent intent = new Intent(Intent.ACTION_VIEW,
                                    Uri.parse(url.substring(DEFAULT_INDEX, url.length() - 11)));
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            // no app can handle the link
                        }
                        return true;
                    } else {

                        // Type 3 loads here and returns true, so the page loads once. Type 4 skips
                        // this call and returns false, so the WebView loads it itself. Other types
                        // call loadUrl and also return false.
                        if (viewModel.functionType != 4) {
                            binding.webView.loadUrl(url);
                        }
                    }
                    if (viewModel.functionType == 3) {
                        return true;
                    }
                    return false;
                }
            });
            // Both helpers receive this activity, which lets them reach its fields such as
            // filePathCallback and cameraImageUrl.
            binding.webView.setDownloadListener(new WebViewDownloadListener(this));

            binding.webView.setWebChromeClient(new WebViewChromeClient(this));
        } else {
            showMessage(DialogMessage.NO_INTERNET_CONNECTION.toMessageObject().getMessage());
            handleBack();
        }

    }
    public final void initAuthSession() {

        try {
            // The client data combines the configured client id, the stored user id and the
            // current language.
            authSdk2 = AuthXSDK.getInstance();

            ClientData client = new ClientData(getString(R.string.cse_client_id), preferences.getUserId(), languageManager.getLanguage());
            authSdk2.init(this, client);

            if (authSdk2.isSessionTokenEnabled()) {

                ArrayList<String> userAccountList = new ArrayList<>();
                userAccountList.add("acc.market.example");

                // An already issued token that the SDK still holds is verified (result code 14);
                // otherwise a fresh one is requested (13). Both answers come back through
                // onActivityResult.
                if (preferences.hasIssuedSessionToken() && authSdk2.hasSessionToken()) {

                    //To verify the issued session token

                    authSdk2.verifySessionToken(userAccountList, 14);

                } else {

                    //To for fresh token fetching

                    authSdk2.requestSessionToken(userAccountList, 13);

                }

            } else {

                //Session Token generation and refresh is not enabled for the given User Account

                showMessage(DialogMessage.NOT_SUBSCRIBED.toMessageObject().getMessage());
                handleBack();
            }

        } catch (AuthException e) {
            e.printStackTrace();
            showMessage(DialogMessage.SESSION_TOKEN_ERROR.toMessageObject().getMessage());
            handleBack();
        } catch (KeyStoreException2 e) {
            killProcess();
        }
    }

    /**
     * Returns the URL unchanged when no language is stored, else with "?lang=" and the language
     * code appended.
     */
    public String appendLanguage(String url) {
        // For example "page" with language "si" becomes "page?lang=si"; the language is read
        // twice, once for the test and once for the value.
        return languageManager.getLanguage().isEmpty() ? url :
                TextUtils2.buildPair(url, "?lang=").append(languageManager.getLanguage()).toString();
    }

    /**
     * The main screen is started first, and finishAffinity then closes this activity and the ones
     * below it in the task.
     */
    public final void goToMainActivity() {
        //To end all activity and start Main Activity
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finishAffinity();

    }

    public final void onAuthSuccess() {
        // Types 1, 3 and 4 need the camera permission first; if it is not yet granted, loading
        // resumes from the permission result. Type 2 loads at once, and any other type does
        // nothing.
        if (viewModel.functionType == 1 ||
                viewModel.functionType == 4 ||
                viewModel.functionType == 3) {

            if (checkCameraPermission()) {
                checkSessionAndLoad();
            }

        } else {
            if (viewModel.functionType == 2) {
                checkSessionAndLoad();
            }
        }
    }

    /**
     * Inner receiver bound to the outer activity: it replaces authSdk2, reinitializes the SDK with
     * this activity and starts two-factor authentication with the title and message extras under
     * request code 19. Any auth, keystore or device security error is shown as a toast.
     */
    public class TwoFactorReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent.getAction().equalsIgnoreCase(":2fart")) {

                authSdk2 = AuthXSDK.getInstance();

                try {
                    authSdk2.reInit(WebViewActivity.this);

                    authSdk2.twoFactorAuthenticate(intent.getStringExtra("TWO_FART_TYPE_TITLE"),
                            intent.getStringExtra("TWO_FART_TYPE_MESSAGE"), 19);
                } catch (AuthException | KeyStoreException2 | DeviceSecurityException e) {
                    e.printStackTrace();
                    ToastHelper.getInstance().showToast(getApplicationContext(), e.getMessage());
                }


            }

        }

    }

}
