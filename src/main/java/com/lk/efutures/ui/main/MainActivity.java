/*
 * Runs the exchange app's main screen. onCreate binds the layout and HomeViewModel and, only when
 * initAuthSdk succeeds, registers the view-model observers and calls initialize. initialize builds
 * the tab fragments, registers three package-scoped broadcast receivers, starts the AuthX SDK and
 * calls authenticateUser. authenticateUser sends an encrypted user request and fills the login
 * header from stored preferences. The receivers and onActivityResult re-enter the same view-model
 * requests, and currentTab, set by showFragment, decides what the badge, back key and tab
 * highlights touch. Session checks run on each resume of a logged-in user, and a
 * KeyStoreException2 ends the process through killProcess.
 */
package com.lk.efutures.ui.main;

import androidx.databinding.DataBindingUtil;
import com.google.gson.Gson;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.core.app.NotificationManagerCompat;
import androidx.lifecycle.ViewModelProviders;

import com.dravetro.auth.x.android.dto.ClientData;
import com.dravetro.auth.x.android.sdk.AuthXSDK;
import com.google.firebase.messaging.FirebaseMessaging;
import com.lk.efutures.R;
import com.lk.efutures.dto.CSEBaseRequest;
import com.lk.efutures.dto.CSEUserObject;
import com.lk.efutures.dto.request.UserObjectUpdateRequest;
import com.lk.efutures.dto.request.UserRequest;
import com.lk.efutures.ui.intro.IntroActivity;
import com.lk.efutures.ui.voiceassistant.VoiceAssistantActivity;
import com.lk.efutures.ui.webview.WebViewActivity;

import java.io.IOException;
import java.lang.reflect.Type;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ConcurrentMap;

import unnamed.HomeViewModel;
import unnamed.ApiException;
import unnamed.AppComponent;
import unnamed.DaggerAppComponent;
import unnamed.AppState;
import unnamed.HomeSubmitCallback;
import unnamed.AuthException;
import unnamed.AppBaseActivity;
import unnamed.BaseFragment;
import unnamed.BaseImageOptions;
import unnamed.BitmapViewTarget;
import unnamed.CacheKey;
import unnamed.CallbackExecutors;
import unnamed.CenterCropTransform;
import unnamed.CenterInsideTransform;
import unnamed.ConsentObserver;
import unnamed.CseRequestClient;
import unnamed.DeviceStateObserver;
import unnamed.DialogMessage;
import unnamed.DialogObserver;
import unnamed.DrawableViewTarget;
import unnamed.ErrorEventObserver;
import unnamed.FitCenterTransform;
import unnamed.FragmentHostManager;
import unnamed.FragmentTransactionBuilder;
import unnamed.FunctionRequestObserver;
import unnamed.HomeLayoutBinding;
import unnamed.ImageLoader;
import unnamed.ImageOptions;
import unnamed.ImageRequestBuilder;
import unnamed.ImageRequestManager;
import unnamed.KeyStoreException2;
import unnamed.LinkObserver;
import unnamed.LoginEventObserver;
import unnamed.LogoutEventObserver;
import unnamed.MainActivityObserver;
import unnamed.MarketTabObserver;
import unnamed.MainPromoObserver;
import unnamed.MainResultObserver;
import unnamed.MenuStateObserver;
import unnamed.MessageObserver;
import unnamed.MessageType;
import unnamed.NotificationListFragment;
import unnamed.ObjectCacheKey;
import unnamed.PendingTransaction;
import unnamed.PopupObserver;
import unnamed.ProfileObserver;
import unnamed.ProgressVisibilityObserver;
import unnamed.RegistrationObserver;
import unnamed.RequestContract;
import unnamed.ResponseCallback3;
import unnamed.ScaleStrategy;
import unnamed.SessionStateObserver;
import unnamed.SubscriptionManager;
import unnamed.SyncStateObserver;
import unnamed.TextUtils2;
import unnamed.ThreadChecks;
import unnamed.ToastHelper;
import unnamed.TokenStateObserver;
import com.google.gson.reflect.TypeToken;
import unnamed.UserDetailsObserver;
import unnamed.UserInfoCallback;
import unnamed.ValueListener;
import unnamed.VersionSignatures;
import unnamed.ViewImageTarget;
import unnamed.WebPageFragment;

/**
 * Main screen with four bottom tabs (home, market movers, announcements, notifications), a
 * slide-down menu and the login status header. It registers three in-app broadcast receivers and
 * drives everything else through LiveData observers on HomeViewModel.
 */
public class MainActivity extends AppBaseActivity<HomeViewModel> {

    /**
     * The receivers are created in initialize and set back to null by resetApp, so a null field
     * means that receiver is not registered by this activity.
     */
    public NotificationReceiver notificationReceiver;
    public ClearDataReceiver clearDataReceiver;
    public UserReceiver userReceiver;
    /**
     * Set in onCreate from DataBindingUtil; every UI method here dereferences it, so none of them
     * may run before onCreate has inflated the layout.
     */
    public HomeLayoutBinding binding;

    /**
     * Index of the visible tab, 0 home, 1 market movers, 2 announcements, 3 notifications. Only
     * showFragment writes it; updateBadge and onKeyDown read it to pick the fragment they act on.
     */
    public int currentTab = 0;

    /**
     * homeFragment is built once in initialize and reused by showFragment(0). onActivityResult can
     * replace it with a fresh home page for request 14. The other three fields are overwritten
     * with new instances each time their tab is shown.
     */
    public WebPageFragment homeFragment;
    public WebPageFragment marketFragment;
    public WebPageFragment announcementsFragment;
    public NotificationListFragment notificationFragment;

    /**
     * Obtained from AuthXSDK.getInstance in initialize and then initialised with the client data;
     * authenticateUser and verifySession query it for registration and session-token state.
     */
    public AuthXSDK authXSDK;

    /**
     * Records which path last asked for user details: 1 from NotificationReceiver, 2 from
     * UserReceiver or from authenticateUser when no user object is stored. It is assigned before
     * requestUserDetails is called.
     */
    public int loginSource = 0;
    /**
     * Preferences store for login state, display name, device id, notification count and the
     * serialized user object; assigned only in injectComponent.
     */
    public SubscriptionManager userPrefs;
    public static final int defaultCode = 0;

    // ad popup
    public View ratingPopupView;
    /**
     * adImage and closeButton are looked up in the no-rating popup layout that onCreate inflates;
     * the rating layout is inflated without any child lookups.
     */
    public ImageView adImage;
    public ImageButton closeButton;
    public View noRatingPopupView;
    public AlertDialog.Builder noRatingDialogBuilder;
    public AlertDialog.Builder ratingDialogBuilder;
    public AlertDialog noRatingDialog;
    public AlertDialog ratingDialog;

    /**
     * Cached by getFragmentHostManager so showFragment and onBackPressed read the same back stack.
     */
    public FragmentHostManager fragmentHostManager;


    @Override
    public void injectComponent(AppComponent appComponent) {
        // The cast reaches the provider fields of the generated component; userPrefs is assigned
        // only here, so this must have run before any method below reads preferences.
        DaggerAppComponent component = (DaggerAppComponent) appComponent;
        languageStore = component.languageManagerProvider.get();
        keyStoreHelper = component.helperProvider.get();
        userPrefs = component.subscriptionManagerProvider.get();
    }

    /**
     * Resets the header to the menu-closed look first, the same steps toggleMenu takes when
     * closing, then shows the chosen fragment and highlights one tab. Example: selection 2 shows
     * the announcements page, gives only its icon the clicked drawable and blue label, and leaves
     * only its indicator visible. A value outside 0 to 3 matches no case, so the header is reset
     * but no fragment or highlight changes.
     */
    public final void updateTabSelection(int selection) {
        binding.roundIcon.setImageResource(R.drawable.ic_round_icon);
        loadRoundIcon();
        binding.menuLayout.setVisibility(View.GONE);
        binding.topBar.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        binding.menuLabel.setTextColor(getResources().getColor(R.color.cse_dark_blue));

        switch (selection) {
            case 0: // Home
                showFragment(0);
                binding.homeIcon.setImageResource(R.drawable.ic_home_clicked);
                binding.homeLabel.setTextColor(getResources().getColor(R.color.cse_blue));
                binding.marketIcon.setImageResource(R.drawable.ic_market_default);
                binding.marketLabel.setTextColor(getResources().getColor(R.color.cse_dark_blue));
                binding.announcementIcon.setImageResource(R.drawable.ic_announcement);
                binding.announcementLabel.setTextColor(getResources().getColor(R.color.cse_dark_blue));
                binding.notificationIcon.setImageResource(R.drawable.ic_notification_default);
                binding.notificationLabel.setTextColor(getResources().getColor(R.color.cse_dark_blue));
                binding.homeIndicator.setVisibility(View.VISIBLE);
                binding.marketIndicator.setVisibility(View.GONE);
                binding.announcementIndicator.setVisibility(View.GONE);
                binding.notificationIndicator.setVisibility(View.GONE);
                break;
            case 1: // Market movers
                showFragment(1);
                binding.homeIcon.setImageResource(R.drawable.ic_home_default);
                binding.homeLabel.setTextColor(getResources().getColor(R.color.cse_dark_blue));
                binding.marketIcon.setImageResource(R.drawable.ic_market_clicked);
                binding.marketLabel.setTextColor(getResources().getColor(R.color.cse_blue));
                binding.announcementIcon.setImageResource(R.drawable.ic_announcement);
                binding.announcementLabel.setTextColor(getResources().getColor(R.color.cse_dark_blue));
                binding.notificationIcon.setImageResource(R.drawable.ic_notification_default);
                binding.notificationLabel.setTextColor(getResources().getColor(R.color.cse_dark_blue));
                binding.homeIndicator.setVisibility(View.GONE);
                binding.marketIndicator.setVisibility(View.VISIBLE);
                binding.announcementIndicator.setVisibility(View.GONE);
                binding.notificationIndicator.setVisibility(View.GONE);
                break;
            case 2: // Announcements
                showFragment(2);
                binding.homeIcon.setImageResource(R.drawable.ic_home_default);
                binding.homeLabel.setTextColor(getResources().getColor(R.color.cse_dark_blue));
                binding.marketIcon.setImageResource(R.drawable.ic_market_default);
                binding.marketLabel.setTextColor(getResources().getColor(R.color.cse_dark_blue));
                binding.announcementIcon.setImageResource(R.drawable.ic_announcement_clicked);
                binding.announcementLabel.setTextColor(getResources().getColor(R.color.cse_blue));
                binding.notificationIcon.setImageResource(R.drawable.ic_notification_default);
                binding.notificationLabel.setTextColor(getResources().getColor(R.color.cse_dark_blue));
                binding.homeIndicator.setVisibility(View.GONE);
                binding.marketIndicator.setVisibility(View.GONE);
                binding.announcementIndicator.setVisibility(View.VISIBLE);
                binding.notificationIndicator.setVisibility(View.GONE);
                break;
            case 3: // Notifications
                showFragment(3);
                binding.homeIcon.setImageResource(R.drawable.ic_home_default);
                binding.homeLabel.setTextColor(getResources().getColor(R.color.cse_dark_blue));
                binding.marketIcon.setImageResource(R.drawable.ic_market_default);
                binding.marketLabel.setTextColor(getResources().getColor(R.color.cse_dark_blue));
                binding.announcementIcon.setImageResource(R.drawable.ic_announcement);
                binding.announcementLabel.setTextColor(getResources().getColor(R.color.cse_dark_blue));
                binding.notificationIcon.setImageResource(R.drawable.ic_notification_clicked);
                binding.notificationLabel.setTextColor(getResources().getColor(R.color.cse_blue));
                binding.homeIndicator.setVisibility(View.GONE);
                binding.marketIndicator.setVisibility(View.GONE);
                binding.announcementIndicator.setVisibility(View.GONE);
                binding.notificationIndicator.setVisibility(View.VISIBLE);
                break;
        }
    }

    public void updateBadge() {
        // The count is read again for each check. Example: 5 shows "5", 150 shows the
        // ninety-nine-plus string, and 0 or a negative count hides the badge.
        if (userPrefs.getNotificationCount() > 0) {
            binding.notificationBadge.setVisibility(View.VISIBLE);
            if (userPrefs.getNotificationCount() <= 99) {
                binding.notificationBadge.setText(String.valueOf(userPrefs.getNotificationCount()));
            } else {
                binding.notificationBadge.setText(R.string.ninty_nine_plus);
            }
        } else {
            binding.notificationBadge.setVisibility(View.GONE);
        }
        // Only when the notifications tab is visible does its fragment get the new count for its
        // title; notificationFragment is the instance showFragment(3) created last.
        if (currentTab == 3) {
            notificationFragment.updateTitle(userPrefs.getNotificationCount());
        }
    }

    public boolean checkNotificationsEnabled() {
        // Asks the system whether the user allows this app's notifications, logs the answer at
        // error level and publishes its negation to notificationsDisabled, which
        // ProgressVisibilityObserver watches.
        boolean enabled = NotificationManagerCompat.from(this).areNotificationsEnabled();
        Log.e("Notification Check", String.valueOf(enabled));
        viewModel.notificationsDisabled.setValue(!enabled);
        return enabled;
    }

    // Loads the round icon into the menu button, keyed by the app version
    public final void loadRoundIcon() {
        // The request manager is scoped to this activity, so the load follows the activity's
        // lifecycle.
        ImageRequestManager requestManager = ImageLoader.get(this).requestManagerRetriever.get(this);
        Integer resourceId = R.drawable.ic_round_icon;
        ImageRequestBuilder builder = new ImageRequestBuilder<>(requestManager.imageLoader, requestManager,
                Drawable.class, requestManager.context);
        // The model is the drawable resource id itself; modelSet marks that a model was given.
        builder.model = resourceId;
        builder.modelSet = true;
        Context context = builder.context;
        ConcurrentMap<String, CacheKey> signatures = VersionSignatures.PACKAGE_SIGNATURES;
        String packageName = context.getPackageName();
        // PACKAGE_SIGNATURES is static, so the version key is computed once per package name for
        // the whole process and reused on later calls.
        CacheKey signature = VersionSignatures.PACKAGE_SIGNATURES.get(packageName);
        if (signature == null) {
            PackageInfo packageInfo;
            try {
                packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                Log.e("AppVersionSignature",
                        TextUtils2.newBuilder("Cannot resolve info for").append(context.getPackageName()).toString(), e);
                packageInfo = null;
            }
            // Example: versionCode 45 gives the key "45", so cached images stay valid until the
            // version changes. If the package lookup failed, a random UUID is used instead, and
            // nothing cached earlier under another key will match it.
            String versionKey = packageInfo != null ? String.valueOf(packageInfo.versionCode)
                    : UUID.randomUUID().toString();
            signature = new ObjectCacheKey(versionKey);
            // putIfAbsent keeps whichever key was stored first when two calls race, so every
            // request uses the same signature.
            CacheKey existing = VersionSignatures.PACKAGE_SIGNATURES.putIfAbsent(packageName, signature);
            if (existing != null) {
                signature = existing;
            }
        }
        // The signature ties the cache entry to the app version; the placeholder and error image
        // are the same drawable, so the button never shows blank while loading or after a failure.
        ImageRequestBuilder request = (ImageRequestBuilder) ((ImageRequestBuilder) builder
                .apply((ImageOptions) new ImageOptions().signature(signature))
                .placeholder(R.drawable.ic_round_icon))
                .error(R.drawable.ic_round_icon);
        ImageView view = binding.roundIcon;
        // View targets must be bound on the main thread; this throws when called from any other
        // thread.
        ThreadChecks.assertMainThread();
        Objects.requireNonNull(view, "Argument must not be null");
        BaseImageOptions options;
        // The transform follows the ImageView scale type unless bit 2048 is already set in
        // request.fields or transformations are disallowed. Example: CENTER_CROP gives a
        // CenterCropTransform with the CENTER_OUTSIDE strategy, and FIT_XY is handled like
        // CENTER_INSIDE. Any other scale type keeps the request unchanged.
        if (!BaseImageOptions.isSet(request.fields, 2048) && request.transformationAllowed
                && view.getScaleType() != null) {
            switch (view.getScaleType()) {
                case CENTER_CROP:
                    options = request.copy().optionalTransform(ScaleStrategy.CENTER_OUTSIDE, new CenterCropTransform());
                    break;
                case CENTER_INSIDE:
                    options = request.copy().optionalTransform(ScaleStrategy.CENTER_INSIDE, new CenterInsideTransform());
                    options.scaleOnlyOrNoTransform = true;
                    break;
                case FIT_CENTER:
                case FIT_START:
                case FIT_END:
                    options = request.copy().optionalTransform(ScaleStrategy.FIT_CENTER, new FitCenterTransform());
                    options.scaleOnlyOrNoTransform = true;
                    break;
                case FIT_XY:
                    options = request.copy().optionalTransform(ScaleStrategy.CENTER_INSIDE, new CenterInsideTransform());
                    options.scaleOnlyOrNoTransform = true;
                    break;
                default:
                    options = request;
                    break;
            }
        } else {
            options = request;
        }
        Class transcodeClass = request.transcodeClass;
        ViewImageTarget target;
        // The builder was created with Drawable.class, so this call takes the DrawableViewTarget
        // branch; the Bitmap and exception branches serve other transcode classes.
        if (Bitmap.class.equals(transcodeClass)) {
            target = new BitmapViewTarget(view);
        } else {
            if (!Drawable.class.isAssignableFrom(transcodeClass)) {
                throw new IllegalArgumentException("Unhandled class: " + transcodeClass
                        + ", try .as*(Class).transcode(ResourceTranscoder)");
            }
            target = new DrawableViewTarget(view);
        }
        // Results are delivered through the main-thread executor because the target writes to a
        // view.
        request.into(target, null, options, CallbackExecutors.MAIN_THREAD);
    }

    public final void authenticateUser() {
        // The request is sent only when the SDK reports a registered user and the preferences say
        // logged in; otherwise the header goes straight to the not-logged-in state.
        if (authXSDK.isUserRegistered() && userPrefs.isLoggedIn()) {
            String language = languageStore.getLanguage();
            if (language.equals("en")) {
                // Do nothing
            } else if (language.equals("si")) {
                // Do nothing
            } else if (language.equals("ta")) {
                // Do nothing
            }

            HomeViewModel vm = viewModel;
            // The encoded payload is stored in vm.certString and also travels in the request, so
            // both hold the same value.
            String certString = getEncodedPayload();
            UserRequest userRequest = new UserRequest();
            userRequest.setUsername(vm.repository.getUsername());
            vm.certString.setValue(certString);
            // The base request bundles the username payload, the certificate string, the access
            // token and the device id.
            CSEBaseRequest baseRequest = new CSEBaseRequest<>(userRequest, certString, vm.loadAccessToken(),
                    vm.getDeviceId());
            RequestContract contract = vm.authService;
            String sessionKey = vm.repository.getSessionKey();
            UserInfoCallback callback = new UserInfoCallback(vm);
            CseRequestClient client = (CseRequestClient) contract;
            try {
                // The payload is serialized with Gson and encrypted with the stored session key
                // before sending. The token goes in the "Authorization " header, and the reply is
                // handled asynchronously by ResponseCallback3, which gets the same session key.
                client.api.fetchUser(client.encryptRequest(sessionKey, new Gson().toJson(baseRequest.getData())),
                        baseRequest.getCertString(), "Authorization " + baseRequest.getAccessToken(),
                        baseRequest.getDevice()).enqueue(new ResponseCallback3(client, callback, sessionKey));
            } catch (ApiException e) {
                // An ApiException thrown while building or sending the call goes to the same
                // callback as a failed response, so UserInfoCallback sees one error path.
                callback.onError(e.getMessage());
            }

            // The header is filled right after enqueue from the stored display name, without
            // waiting for the server reply; an empty or null name shows the not-logged-in header
            // even for a registered user.
            if (userPrefs.getDisplayName() != null && !userPrefs.getDisplayName().isEmpty()) {
                binding.aunexStatusIcon.setImageResource(R.drawable.aunex_enabled_png);
                binding.welcomeText.setText(getString(R.string.welcome_comma));
                binding.userNameText.setText(userPrefs.getDisplayName());
                // With no stored user object, details are requested using loginSource 2. The
                // certificate lookup must come before the payload is encoded and handed to the
                // view model by prepareSession. Any key-store, certificate, I/O or state failure
                // shows the default error dialog.
                if (!userPrefs.hasUserObject()) {
                    loginSource = 2;
                    try {
                        HomeViewModel currentViewModel = viewModel;
                        keyStoreHelper.getCertificate(this, "self.exchange.example");
                        getEncodedPayload();
                        prepareSession();
                        currentViewModel.requestUserDetails();
                    } catch (KeyStoreException | CertificateException | NoSuchAlgorithmException | IOException | InvalidAlgorithmParameterException | NoSuchProviderException | IllegalStateException e) {
                        e.printStackTrace();
                        showMessage(MessageType.ERROR_MESSAGE_DEFAULT.toSdkMessage().getMessage());
                    }
                }
            } else {
                showNotLoggedIn();
            }
        } else {
            showNotLoggedIn();
        }
    }

    public final void verifySession() {
        // The host name is passed to the SDK as a one-element list.
        String[] weaknessArray = {"acc.exchange.example"};

        try {
            // All three conditions must hold before the token is verified: session checks enabled
            // in preferences, session tokens enabled in the SDK, and a token present.
            if (userPrefs.isSessionCheckEnabled()) {
                if (authXSDK.isSessionTokenEnabled()) {
                    if (authXSDK.hasSessionToken()) {
                        ArrayList<String> weaknessList = new ArrayList<String>();
                        weaknessList.add(weaknessArray[0]);

                        // The list and the value 14 go straight to the SDK; a KeyStoreException2
                        // from any of these calls ends the process through killProcess rather than
                        // leaving the screen open.
                        authXSDK.verifySessionToken(weaknessList, 14);
                    }
                }
            }

        } catch (KeyStoreException2 sessionValidityException) {
            killProcess();
        }
    }

    public void showFragment(int position) {
        // currentTab is updated before the transaction, so it already names the new tab while the
        // replace is pending.
        currentTab = position;
        BaseFragment fragment;

        switch (position) {
            // Only the home tab reuses a stored fragment; tabs 1 to 3 build a new instance on each
            // call and overwrite the matching field, which onKeyDown and updateBadge then use.
            case 0:
                fragment = homeFragment;
                break;
            case 1:
                fragment = WebPageFragment.newInstance(0, getString(R.string.market_lable),
                        "https://mobileapp.exchange.example/pages/market-movers-page/market-movers-page.component.html",
                        false);
                marketFragment = (WebPageFragment) fragment;
                break;
            case 2:
                fragment = WebPageFragment.newInstance(0, getString(R.string.announcements),
                        "https://mobileapp.exchange.example/pages/market-announcements-page/market-announcements-page.component.html",
                        false);
                announcementsFragment = (WebPageFragment) fragment;
                break;
            case 3:
                fragment = new NotificationListFragment();
                notificationFragment = (NotificationListFragment) fragment;
                break;
            default:
                // Example: position 4 throws IllegalStateException with the message "Unexpected
                // value: 4".
                throw new IllegalStateException(TextUtils2.concatInt("Unexpected value: ", position));
        }

        FragmentHostManager fragmentManager = getFragmentHostManager();
        FragmentTransactionBuilder transaction = new FragmentTransactionBuilder(fragmentManager);
        // An already added fragment is detached and attached again before it replaces the container
        if (fragment.isAdded()) {
            FragmentHostManager attachedManager = fragment.fragmentManager;
            // A fragment held by another manager cannot be detached here, so this throws instead
            // of queuing operations 6 and 7.
            if (attachedManager != null && attachedManager != transaction.manager) {
                throw new IllegalStateException(TextUtils2.newBuilder("Cannot detach Fragment attached to a different FragmentManager. Fragment ")
                        .append(fragment.toString()).append(" is already attached to a FragmentManager.").toString());
            }
            transaction.addOp(new PendingTransaction.Operation(6, fragment));
            transaction.addOp(new PendingTransaction.Operation(7, fragment));
        }
        if (!transaction.allowAddToBackStack) {
            throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
        }
        // Each tab switch adds one back-stack entry with no name; onBackPressed relies on the
        // count to decide when to finish.
        transaction.addToBackStack = true;
        transaction.backStackName = null;
        // The fragment is placed in homeContainer with operation 2 and no tag, then committed.
        transaction.doAddOp(R.id.homeContainer, fragment, null, 2);
        transaction.commit();
    }

    public final void toggleMenu() {
        // Only GONE counts as closed; a menu that is VISIBLE or INVISIBLE is closed by the else
        // branch.
        if (binding.menuLayout.getVisibility() == View.GONE) {
            binding.roundIcon.setImageResource(R.drawable.ic_round_icon_light);
            binding.menuLayout.setVisibility(View.VISIBLE);
            binding.topBar.setBackgroundColor(getResources().getColor(R.color.white));
            binding.menuLabel.setTextColor(getResources().getColor(R.color.cse_blue));
        } else {
            binding.roundIcon.setImageResource(R.drawable.ic_round_icon);
            // Closing sets the dark icon directly and then starts the cached load of the same
            // drawable, as updateTabSelection does.
            loadRoundIcon();
            binding.menuLayout.setVisibility(View.GONE);
            binding.topBar.setBackgroundColor(getResources().getColor(android.R.color.transparent));
            binding.menuLabel.setTextColor(getResources().getColor(R.color.cse_dark_blue));
        }
    }

    public final void showNotLoggedIn() {
        // Sets the status icon, greeting and name line to the not-logged-in texts;
        // authenticateUser and the AuthException path in initialize both end here.
        binding.aunexStatusIcon.setImageResource(R.drawable.ic_aunex_not_enabled);
        binding.welcomeText.setText(getString(R.string.you_are_not));
        binding.userNameText.setText(getString(R.string.aunex_log_in));
    }

    public final void handleFunction(int function, String postURL) {
        // The function code is stored in shared AppState before any screen starts, so the started
        // activity can read it as well as the extra.
        AppState.functionType = function;
        // Function 5 opens the voice assistant whether or not the user is logged in. Other codes
        // open the web view with the URL only for a logged-in user, and send a logged-out user to
        // the intro screen.
        if (function == 5) {
            startActivity(new Intent(MainActivity.this, VoiceAssistantActivity.class));
        } else {
            if (userPrefs.isLoggedIn()) {
                Intent loginIntent = new Intent(MainActivity.this, WebViewActivity.class);
                loginIntent.putExtra("POST_URL", postURL);
                loginIntent.putExtra("FUNCTION_TYPE", AppState.functionType);
                loginIntent.putExtra("FROM_STATUS", false);
                startActivity(loginIntent);
            } else {
                startActivity(new Intent(MainActivity.this, IntroActivity.class));
            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // For requests 19 and 14, result code 20 is the success value. For request 19, any other
        // code shows a toast with the AUTHX_RESULT text, or the default error when no data came
        // back.
        if (requestCode == 19) {
            if (resultCode != 20) {
                String result = MessageType.ERROR_MESSAGE_DEFAULT.toSdkMessage().getMessage();
                if (data != null) {
                    result = data.getStringExtra("AUTHX_RESULT");
                }
                ToastHelper.getInstance().showToast(this, result);
            }
        } else if (requestCode == 14) {
            if (data != null) {
                String result = data.getStringExtra("AUTHX_RESULT");
                // When request 14 fails, the home fragment is rebuilt at the site root before the
                // message is shown, so the tab switch below displays a fresh page.
                if (resultCode != 20) {
                    homeFragment = WebPageFragment.newInstance(0, getString(R.string.home_lable),
                            "https://mobileapp.exchange.example/", false);
                    showMessage(result);
                }
            } else {
                homeFragment = WebPageFragment.newInstance(0, getString(R.string.home_lable),
                        "https://mobileapp.exchange.example/", false);
                showMessage(DialogMessage.UNABLE_TO_RETRIEVE_SESSION_TOKEN.toMessageObject().getMessage());
            }
            // Every request-14 result, success or failure, ends by switching to the home tab.
            updateTabSelection(0);
        } else if (requestCode == 20) {
            // Consent result: the stored user object is rewritten with the consent flag first. The
            // update request is built after that from vm.repository.getUserObject(), so the write
            // must come before it.
            if (resultCode == RESULT_OK && data != null) {
                // Only a RESULT_OK reply with data is processed; a missing extra reads as false.
                viewModel.consentAgreed = data.getBooleanExtra("CONSENT_AGREED_DATA", false);
                if (viewModel.consentAgreed != null) {
                    Type currentObject = new TypeToken<CSEUserObject>() {
                    }.getType();
                    // The stored JSON is parsed into CSEUserObject, given the consent flag and
                    // written back as JSON.
                    CSEUserObject userObject = (CSEUserObject) new Gson().fromJson(userPrefs.getUserObject(), currentObject);
                    userObject.setUserConsentAcquired(viewModel.consentAgreed);
                    userPrefs.setUserObject(new Gson().toJson(userObject));

                    HomeViewModel vm = viewModel;
                    String certString = getEncodedPayload();
                    UserObjectUpdateRequest updateRequest = new UserObjectUpdateRequest();
                    updateRequest.setUsername(vm.repository.getUsername());
                    updateRequest.setUserObject(vm.repository.getUserObject());
                    CSEBaseRequest baseRequest = new CSEBaseRequest<>(updateRequest, certString, vm.loadAccessToken(),
                            vm.getDeviceId());
                    RequestContract contract = vm.authService;
                    String sessionKey = vm.repository.getSessionKey();
                    // The update is sent encrypted with the session key, and HomeSubmitCallback
                    // receives the outcome in the view model.
                    HomeSubmitCallback callback = new HomeSubmitCallback(vm);
                    ((CseRequestClient) contract).submitEncryptedA(baseRequest, sessionKey, callback);
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before the view model is attached and before
        // checkNotificationsEnabled runs, which writes into view-model state.
        binding = (HomeLayoutBinding) DataBindingUtil.setContentView(this, R.layout.activity_main);
        // The view model comes from the sessionStore factory, so it is kept across configuration
        // changes of this activity.
        viewModel = ViewModelProviders.of(this, sessionStore).get(HomeViewModel.class);
        binding.setViewModel(viewModel);
        // checkNotificationsEnabled already stored the same negated value; observers registered
        // below receive the latest value once they become active.
        viewModel.notificationsDisabled.setValue(!checkNotificationsEnabled());

        // ad popup
        noRatingDialogBuilder = new AlertDialog.Builder(MainActivity.this);
        ratingDialogBuilder = new AlertDialog.Builder(MainActivity.this);

        LayoutInflater inflater = getLayoutInflater();
        // Both popup layouts are inflated with no parent, ready to be set as dialog content.
        noRatingPopupView = inflater.inflate(R.layout.ad_popup_norating, null);
        ratingPopupView = inflater.inflate(R.layout.ad_popup_rating, null);

        adImage = (ImageView) noRatingPopupView.findViewById(R.id.ad_image);
        closeButton = (ImageButton) noRatingPopupView.findViewById(R.id.btn_close);


        // Observers and initialize run only when initAuthSdk returns true. Otherwise the screen
        // keeps its inflated layout, and fragments, receivers and the SDK stay unset.
        if (initAuthSdk()) {
            // Old loginEvent observers are removed first so only one LoginEventObserver handles
            // each login; the other streams are observed without clearing.
            viewModel.loginEvent.removeObservers(MainActivity.this);
            // loginEvent, logoutEvent and errorEvent observers are wrapped in ValueListener, while
            // the other streams pass their observer directly.
            viewModel.loginEvent.observe(MainActivity.this, new ValueListener<>(new LoginEventObserver(this)));
            viewModel.logoutEvent.observe(MainActivity.this, new ValueListener<>(new LogoutEventObserver(this)));
            viewModel.errorEvent.observe(MainActivity.this, new ValueListener<>(new ErrorEventObserver(this)));
            viewModel.homeTab.observe(MainActivity.this, new UserDetailsObserver(this));
            viewModel.consentRequired.observe(MainActivity.this, new ConsentObserver(this));
            viewModel.marketTab.observe(MainActivity.this, new MarketTabObserver(this));
            viewModel.registrationState.observe(MainActivity.this, new RegistrationObserver(this));
            viewModel.announcementTab.observe(MainActivity.this, new TokenStateObserver(this));
            viewModel.homeClick.observe(MainActivity.this, new MenuStateObserver(this));
            viewModel.accountOpeningClick.observe(MainActivity.this, new MainActivityObserver(this));
            viewModel.eConnectClick.observe(MainActivity.this, new SessionStateObserver(this));
            viewModel.notificationTab.observe(MainActivity.this, new SyncStateObserver(this));
            viewModel.announcementClick.observe(MainActivity.this, new ProfileObserver(this));
            viewModel.myCseClick.observe(MainActivity.this, new LinkObserver(this));
            viewModel.watchListClick.observe(MainActivity.this, new FunctionRequestObserver(this));
            viewModel.dialogState.observe(MainActivity.this, new DialogObserver(this));
            viewModel.cseResult.observe(MainActivity.this, new MainResultObserver(this));
            viewModel.ipoClick.observe(MainActivity.this, new DeviceStateObserver(this));
            viewModel.notificationClick.observe(MainActivity.this, new MessageObserver(this));
            viewModel.notificationsDisabled.observe(MainActivity.this, new ProgressVisibilityObserver(this));
            viewModel.popupState.observe(MainActivity.this, new PopupObserver(this));
            viewModel.promoState.observe(MainActivity.this, new MainPromoObserver(this));
            // initialize runs after every observer is registered, so view-model updates it
            // triggers reach them.
            initialize();
        }


        // The round icon is loaded whether or not the SDK initialised.
        loadRoundIcon();
        adImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Uri uri = Uri.parse(null);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                noRatingDialog.cancel();
            }
        });

    }


    public final void initialize() {
        // All four fragments are built up front; showFragment(0) uses this homeFragment, while
        // tabs 1 to 3 replace their instances when first shown.
        homeFragment = WebPageFragment.newInstance(0, getString(R.string.home_lable),
                "https://mobileapp.exchange.example/", false);
        marketFragment = WebPageFragment.newInstance(0, getString(R.string.market_lable),
                "https://mobileapp.exchange.example/pages/market-movers-page/market-movers-page.component.html",
                false);
        announcementsFragment = WebPageFragment.newInstance(0, getString(R.string.announcements),
                "https://mobileapp.exchange.example/pages/market-announcements-page/market-announcements-page.component.html",
                false);
        notificationFragment = new NotificationListFragment();

        binding.homeLabel.setTypeface(boldTypeface);
        binding.marketLabel.setTypeface(boldTypeface);
        binding.announcementLabel.setTypeface(boldTypeface);
        binding.notificationLabel.setTypeface(boldTypeface);
        binding.notificationBadge.setTypeface(regularTypeface);
        binding.menuLabel.setTypeface(boldTypeface);
        binding.menuSubtitle.setTypeface(regularTypeface);

        notificationReceiver = new NotificationReceiver();
        // Each receiver listens for an action made of the package name plus a suffix, and
        // onReceive compares against the same string.
        IntentFilter intentFilter = new IntentFilter(getPackageName() + ":notification");
        registerAppReceiver(notificationReceiver, intentFilter);

        clearDataReceiver = new ClearDataReceiver();
        IntentFilter intentFilterClear = new IntentFilter(getPackageName() + ":cleardata");
        registerAppReceiver(clearDataReceiver, intentFilterClear);

        userReceiver = new UserReceiver();
        IntentFilter intentFilterUser = new IntentFilter(getPackageName() + ":user");
        registerAppReceiver(userReceiver, intentFilterUser);

        // Every install subscribes to the Firebase topic "Universal" so topic messages reach it.
        FirebaseMessaging.getInstance().subscribeToTopic("Universal");

        // The "#" placeholder in the version string resource is replaced with the fixed text
        // "3.00.45".
        binding.versionText.setText(getString(R.string.version).replace("#", "3.00.45"));
        binding.versionText.setTypeface(mediumTypeface);
        binding.aunexTitle.setTypeface(regularTypeface);
        binding.aunexDescription.setTypeface(regularTypeface);
        binding.aunexHint.setTypeface(regularTypeface);
        binding.aunexFooter.setTypeface(regularTypeface);
        binding.welcomeText.setTypeface(mediumTypeface);
        binding.userNameText.setTypeface(regularTypeface);

        // The view model is initialised before the SDK, so its state is ready when
        // authenticateUser reads the repository.
        viewModel.initialize();
        authXSDK = AuthXSDK.getInstance();
        try {
            // The SDK needs the client id resource, the stored device id and the current language
            // before authenticateUser queries it.
            authXSDK.init(this, new ClientData(getString(R.string.cse_client_id), userPrefs.getDeviceId(),
                    languageStore.getLanguage()));
            authenticateUser();
        } catch (AuthException e) {
            showNotLoggedIn();
            e.printStackTrace();
            showMessage(DialogMessage.INITIALIZATION_ERROR.toMessageObject().getMessage());
        } catch (KeyStoreException2 sessionValidityException) {
            // A KeyStoreException2 during SDK start or authentication ends the process, as it does
            // in verifySession.
            killProcess();
        }
    }

    private void registerAppReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        // On API 33 and later the receiver is registered with RECEIVER_NOT_EXPORTED, so other
        // apps' broadcasts are not delivered to it. Earlier versions register without a flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }
    }

    /**
     * The activity's fragment manager, made once so that each transaction and fragment sees the
     * same one.
     */
    public FragmentHostManager getFragmentHostManager() {
        if (fragmentHostManager == null) {
            fragmentHostManager = new FragmentHostManager(getSupportFragmentManager());
        }
        return fragmentHostManager;
    }

    /**
     * Hands the device's certificate string to the view model for the user-details request.
     */
    public void prepareSession() {
        viewModel.certString.setValue(getEncodedPayload());
    }

    /**
     * Forgets the stored login and unregisters the receivers, before initialize builds the
     * fragments, receivers and SDK session again.
     */
    public void resetApp() {
        // Clearing the registered flag comes first; the receivers are dropped after it.
        userPrefs.setUserRegistered(false);
        try {
            if (notificationReceiver != null) unregisterReceiver(notificationReceiver);
            if (clearDataReceiver != null) unregisterReceiver(clearDataReceiver);
            if (userReceiver != null) unregisterReceiver(userReceiver);
        } catch (Exception e) {
            //Ignore
        }
        // The fields are nulled so onDestroy and a later resetApp skip receivers that were already
        // unregistered.
        notificationReceiver = null;
        clearDataReceiver = null;
        userReceiver = null;
    }

    @Override
    public void onBackPressed() {
        FragmentHostManager fragmentManager = getFragmentHostManager();
        // A null back stack counts as zero entries.
        int backStackCount = (fragmentManager.backStack != null) ? fragmentManager.backStack.size() : 0;
        // One entry means only the first tab transaction is on the stack. Finishing here stops the
        // pop from reversing that replace and leaving homeContainer empty.
        if (backStackCount == 1) {
            finish();
        } else {
            getOnBackPressedDispatcher().onBackPressed();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed: web tabs call their fragment's goBack, and the
        // notifications tab finishes the activity that hosts the fragment, which is this one.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Handle the back button
            if (currentTab == 0) {
                // A null fragment for the current tab means the key is consumed with no action.
                if (homeFragment != null) homeFragment.goBack();
            } else if (currentTab == 1) {
                if (marketFragment != null) marketFragment.goBack();
            } else if (currentTab == 2) {
                if (announcementsFragment != null) announcementsFragment.goBack();
            } else if (currentTab == 3) {
                if (notificationFragment != null) notificationFragment.requireActivity().finish();
            }
        } else {
            // Keys other than back keep the default handling.
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Exceptions from unregistering are ignored, such as a receiver that is no longer
        // registered.
        try {
            if (notificationReceiver != null) unregisterReceiver(notificationReceiver);
            if (clearDataReceiver != null) unregisterReceiver(clearDataReceiver);
            if (userReceiver != null) unregisterReceiver(userReceiver);
        } catch (Exception e) {
            //Ignore
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        // The menu is hidden whenever the activity stops, so it is closed when the user comes
        // back.
        binding.menuLayout.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The badge is refreshed and the session verified only for a logged-in user. Otherwise the
        // badge keeps whatever state it had.
        if (userPrefs.isLoggedIn()) {
            // updateBadge needs binding and userPrefs; verifySession needs the SDK instance set in
            // initialize.
            updateBadge();
            verifySession();
        }
    }

    /**
     * Calls back into the activity's view model and key store, so it works only while this
     * instance is alive and registered.
     */
    public class NotificationReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Actions are compared ignoring case against the same package-based string used at
            // registration.
            if (intent.getAction().equalsIgnoreCase(getPackageName() + ":notification")) {
                try {
                    // Same chain as authenticateUser's no-user-object path, except loginSource is
                    // 1; failures show the default error dialog.
                    loginSource = 1;
                    HomeViewModel vm = viewModel;
                    keyStoreHelper.getCertificate(MainActivity.this, "self.exchange.example");
                    getEncodedPayload();
                    prepareSession();
                    vm.requestUserDetails();
                } catch (KeyStoreException | CertificateException | NoSuchAlgorithmException | IOException | InvalidAlgorithmParameterException | NoSuchProviderException | IllegalStateException e) {
                    e.printStackTrace();
                    showMessage(MessageType.ERROR_MESSAGE_DEFAULT.toSdkMessage().getMessage());
                }
            }
        }
    }

    /**
     * A clear-data broadcast forgets the login, unregisters all three receivers, and then
     * initialize rebuilds fragments, receivers and the SDK session.
     */
    public class ClearDataReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equalsIgnoreCase(getPackageName() + ":cleardata")) {
                // resetApp must run first so initialize registers fresh receivers without the old
                // ones staying registered.
                resetApp();
                initialize();
            }
        }
    }

    public class UserReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equalsIgnoreCase(getPackageName() + ":user")) {
                try {
                    // Marks the request as coming from this broadcast (2) before
                    // requestUserDetails runs; the certificate and payload steps follow the same
                    // order as in NotificationReceiver.
                    loginSource = 2;
                    HomeViewModel vm = viewModel;
                    keyStoreHelper.getCertificate(MainActivity.this, "self.exchange.example");
                    getEncodedPayload();
                    prepareSession();
                    vm.requestUserDetails();
                } catch (KeyStoreException | CertificateException | NoSuchAlgorithmException | IOException | InvalidAlgorithmParameterException | NoSuchProviderException | IllegalStateException e) {
                    e.printStackTrace();
                    showMessage(MessageType.ERROR_MESSAGE_DEFAULT.toSdkMessage().getMessage());
                }
            }
        }
    }

}
