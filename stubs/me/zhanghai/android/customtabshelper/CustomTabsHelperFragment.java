// Stand-in for the Custom Tabs helper (me.zhanghai.android.customtabshelper:library), which no registry here serves: a headless fragment over androidx.browser's Custom Tabs client.
package me.zhanghai.android.customtabshelper;

import android.app.Activity;
import android.content.ComponentName;
import android.net.Uri;
import android.os.Bundle;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsServiceConnection;
import androidx.browser.customtabs.CustomTabsSession;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import org.chromium.customtabsclient.CustomTabsActivityHelper;

import java.util.List;

/**
 * A headless fragment, found or added under its class-name tag, that binds to the Custom Tabs
 * service in onStart and unbinds in onStop, warming the browser up and keeping a session for
 * mayLaunchUrl while connected.
 */
public class CustomTabsHelperFragment extends Fragment {

    private static final String TAG = CustomTabsHelperFragment.class.getName();

    private CustomTabsActivityHelper.ConnectionCallback connectionCallback;
    private CustomTabsServiceConnection connection;
    private CustomTabsSession session;

    public static CustomTabsHelperFragment attachTo(FragmentActivity activity) {
        return attachTo(activity.getSupportFragmentManager());
    }

    public static CustomTabsHelperFragment attachTo(Fragment fragment) {
        return attachTo(fragment.getChildFragmentManager());
    }

    private static CustomTabsHelperFragment attachTo(FragmentManager fragmentManager) {
        CustomTabsHelperFragment fragment = (CustomTabsHelperFragment) fragmentManager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new CustomTabsHelperFragment();
            fragmentManager.beginTransaction().add(fragment, TAG).commit();
        }
        return fragment;
    }

    /** Opens the URI in a Custom Tab, or hands it to the fallback when no browser offers Custom Tabs. */
    public static void open(Activity activity, CustomTabsIntent customTabsIntent, Uri uri,
                            CustomTabsActivityHelper.CustomTabsFallback fallback) {
        String packageName = CustomTabsClient.getPackageName(activity, null);
        if (packageName == null) {
            if (fallback != null) {
                fallback.openUri(activity, uri);
            }
            return;
        }
        customTabsIntent.intent.setPackage(packageName);
        customTabsIntent.launchUrl(activity, uri);
    }

    public void setConnectionCallback(CustomTabsActivityHelper.ConnectionCallback connectionCallback) {
        this.connectionCallback = connectionCallback;
    }

    /** Lets the browser start loading the URL; false while no Custom Tabs service is connected. */
    public boolean mayLaunchUrl(Uri uri, Bundle extras, List<Bundle> otherLikelyBundles) {
        return session != null && session.mayLaunchUrl(uri, extras, otherLikelyBundles);
    }

    @Override
    public void onStart() {
        super.onStart();
        String packageName = CustomTabsClient.getPackageName(requireContext(), null);
        if (packageName == null) {
            return;
        }
        connection = new CustomTabsServiceConnection() {
            @Override
            public void onCustomTabsServiceConnected(ComponentName name, CustomTabsClient client) {
                client.warmup(0);
                session = client.newSession(null);
                if (connectionCallback != null) {
                    connectionCallback.onCustomTabsConnected();
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                session = null;
                if (connectionCallback != null) {
                    connectionCallback.onCustomTabsDisconnected();
                }
            }
        };
        if (!CustomTabsClient.bindCustomTabsService(requireContext(), packageName, connection)) {
            connection = null;
        }
    }

    @Override
    public void onStop() {
        if (connection != null) {
            requireContext().unbindService(connection);
            connection = null;
            session = null;
        }
        super.onStop();
    }
}
