/*
 * Shows a web page in a WebView set up from the fragment's arguments. newInstance stores the page
 * number, title, url and a POST flag, and onCreate reads the url and the flag and sets up the
 * session and language stores. When the network is up, onViewCreated configures the WebView and
 * either posts session tokens to the url or loads it with the language appended. goBack walks back
 * through the WebView history before closing the activity.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dravetro.auth.x.android.sdk.AuthXSDK;
import com.lk.efutures.R;
import com.lk.efutures.dto.CSEResult;
import com.lk.efutures.dto.sub.Accounts;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class WebPageFragment extends BaseFragment {

    public WebView webView;
    public FrameLayout progressBar;
    public LanguageManager prefs;
    public SubscriptionManager userSession;
    /**
     * Page address from the PAGE_URL argument, passed through WebAddress.of in onCreate.
     */
    public String url;
    /**
     * When true and the user qualifies, onViewCreated sends the tokens by POST instead of a plain
     * load.
     */
    public boolean postRequest = false;
    public AuthXSDK authSdk;

    public SwipeRefreshLayout swipeRefresh;

    // newInstance factory for creating fragment with arguments
    public static WebPageFragment newInstance(int page, String title, String url, boolean postRequest) {
        WebPageFragment webPageFragment = new WebPageFragment();
        Bundle args = new Bundle();
        args.putInt("PAGE_NUMBER", page);
        args.putString("PAGE_TITLE", title);
        args.putString("PAGE_URL", url);
        args.putBoolean("PAGE_IS_POST", postRequest);
        webPageFragment.setArguments(args);
        return webPageFragment;
    }

    // Navigates back inside the web view, or closes the activity when there is no history
    public void goBack() {
        // Any exception, such as requireActivity failing on a detached fragment, is swallowed, so
        // the call then does nothing.
        try {
            if (webView != null) {
                if (this.webView.canGoBack()) {
                    this.webView.goBack();
                } else {
                    requireActivity().finish();
                }
            } else {
                requireActivity().finish();
            }
        } catch (Exception exception) {
            // ignored
        }
    }

    /**
     * An empty stored language leaves url unchanged; otherwise a "?lang=" is added through
     * buildPair, followed by the language, for example si.
     */
    public String appendLanguage(String url){
        return prefs.getLanguage().isEmpty() ? url :
                TextUtils2.buildPair(url, "?lang=").append(prefs.getLanguage()).toString();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bundle from input
        requireArguments().getInt("PAGE_NUMBER", 0);
        requireArguments().getString("PAGE_TITLE");
        // url and postRequest must be set here because onViewCreated reads them; requireArguments
        // throws if the fragment has no arguments.
        url = WebAddress.of(requireArguments().getString("PAGE_URL"));
        postRequest = requireArguments().getBoolean("PAGE_IS_POST");
        userSession = new SubscriptionManager(requireActivity());
        // The language store is backed by a private shared preferences file; appendLanguage and
        // the posted lang both read it.
        SharedPreferences sharedPreferences = requireActivity()
                .getSharedPreferences("4e6a45334e544a6c4e7a67795a54597a4e7a4d324e544a6c4e7a4d334d41", Context.MODE_PRIVATE);
        prefs = new LanguageManager(
                sharedPreferences, sharedPreferences.edit());
        setHasOptionsMenu(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The layout must provide the webView, progressBar and swipeRefresh ids that onViewCreated
        // looks up.
        return inflater.inflate(R.layout.home_fragment, container, false);
    }

    @Override
    public void onInflate(Context context, AttributeSet attrs, Bundle savedInstanceState) {
        super.onInflate(context, attrs, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        webView = (WebView) view.findViewById(R.id.webView);
        progressBar = (FrameLayout) view.findViewById(R.id.progressBar);
        swipeRefresh = view.findViewById(R.id.swipeRefresh);
        // Without a network only a toast is shown; the WebView is left unconfigured and loads
        // nothing.
        if (DeviceHelper.getInstance().isNetworkAvailable(requireActivity())) {
            // Web view settings
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setLoadWithOverviewMode(true);
            webView.getSettings().setAllowContentAccess(true);
            webView.getSettings().setAllowFileAccess(true);
            webView.getSettings().setSupportZoom(true);
            webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
            webView.getSettings().setLoadsImagesAutomatically(true);
            webView.getSettings().setAllowFileAccessFromFileURLs(false);
            webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
            webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            webView.getSettings().setDomStorageEnabled(true);
            webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
            webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);

            // A page loaded over HTTPS may not load HTTP content.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);


            CookieManager cookieManager = CookieManager.getInstance();
            // Third-party cookies are accepted for this WebView only.
            cookieManager.setAcceptThirdPartyCookies(webView, true);

            // The client and the refresh listener each get this fragment.
            webView.setWebViewClient(new WebPageClient(this));
            swipeRefresh.setOnRefreshListener(new WebPageRefreshListener(this));

            String requestUrl = url;
            // A POST happens only for a logged-in user on a POST page whose account fetch succeeds
            // and whose account is registered; every other path loads the url with the language
            // appended.
            if (userSession.isLoggedIn() && postRequest) {
                if (userSession.isLoggedIn()) {
                    CSEResult<Accounts> cseResult = DeviceHelper.getInstance().fetchAccounts(userSession.getUserObject(), 2);
                    if (cseResult.getState() && cseResult.getData().getMyCSE().isRegistered()) {
                        try {
                            authSdk = AuthXSDK.getInstance();
                            // reInit runs before the tokens are read from the SDK.
                            authSdk.reInit(requireActivity());
                            // Each value is URL-encoded in UTF-8 so the body is valid form data,
                            // such as postToken=…&RefreshToken=…&lang=en.
                            String encodedToken = URLEncoder.encode(authSdk.getSessionToken(), "UTF-8");
                            String refreshToken = URLEncoder.encode(authSdk.getRefreshToken(), "UTF-8");
                            String lang = URLEncoder.encode(prefs.getLanguage(), "UTF-8");
                            StringBuilder postDataBuilder = new StringBuilder();
                            postDataBuilder.append("postToken=").append(encodedToken)
                                    .append("&RefreshToken=").append(refreshToken)
                                    .append("&lang=").append(lang);
                            String postData = postDataBuilder.toString();
                            // After encoding the body is plain ASCII, so getBytes sends it
                            // unchanged whatever the default charset is.
                            webView.postUrl(requestUrl, postData.getBytes());
                        } catch (UnsupportedEncodingException
                                | AuthException
                                | KeyStoreException2
                                | DeviceSecurityException e) {
                            // Any of the caught errors falls back to a plain load with the
                            // language appended.
                            e.printStackTrace();
                            webView.loadUrl(appendLanguage(url));
                        }
                    } else{
                        // not registered
                        webView.loadUrl(appendLanguage(requestUrl));
                    }
                } else {
                    webView.loadUrl(appendLanguage(requestUrl));
                }
            } else {
                webView.loadUrl(appendLanguage(requestUrl));
            }
        } else {
            ToastHelper.getInstance().showToast(getActivity(), DialogMessage.NO_INTERNET_CONNECTION.toMessageObject().getMessage());
        }
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

}
