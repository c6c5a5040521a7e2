/*
 * Stand-in for RxPermissions (com.github.tbruyelle:rxpermissions, not served): asks the Activity for runtime
 * permissions through a headless fragment and emits the answers.
 */
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class RxPermissions {
    private static final String TAG = "RxPermissions";

    private final FragmentActivity activity;

    public RxPermissions(@NonNull FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * One Permission for all of them: granted when every one is, shouldShowRequestPermissionRationale when a
     * denied one still may be asked again. Those already granted are not asked for.
     */
    public Observable<Permission> requestEachCombined(final String... permissions) {
        // An empty permissions list gives one granted Permission with an empty name here, where
        // the library throws IllegalArgumentException; permissions revoked by policy are also
        // asked for rather than reported denied at once.
        return Observable.defer(() -> {
            List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
            String name = String.join(", ", permissions);
            if (missing.isEmpty()) {
                return Observable.just(new Permission(name, true, false));
            }
            return fragment().request(missing.toArray(new String[0]))
                    .map(results -> combine(name, results));
        });
    }

    private static Permission combine(String name, List<Permission> results) {
        boolean granted = true;
        boolean rationale = false;
        for (Permission result : results) {
            granted &= result.granted;
            rationale |= !result.granted && result.shouldShowRequestPermissionRationale;
        }
        return new Permission(name, granted, rationale);
    }

    private RxPermissionsFragment fragment() {
        FragmentManager manager = activity.getSupportFragmentManager();
        RxPermissionsFragment fragment = (RxPermissionsFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RxPermissionsFragment();
            manager.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment;
    }

    /** The headless fragment that receives the system's answer. */
    public static class RxPermissionsFragment extends Fragment {
        private static final int REQUEST_CODE = 42;
        private final List<PublishSubject<List<Permission>>> pending = new ArrayList<>();

        Observable<List<Permission>> request(String[] permissions) {
            PublishSubject<List<Permission>> subject = PublishSubject.create();
            pending.add(subject);
            requestPermissions(permissions, REQUEST_CODE);
            return subject.take(1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (requestCode != REQUEST_CODE || pending.isEmpty()) {
                return;
            }
            List<Permission> results = new ArrayList<>();
            for (int i = 0; i < permissions.length; i++) {
                boolean granted = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
                results.add(new Permission(permissions[i], granted,
                        !granted && shouldShowRequestPermissionRationale(permissions[i])));
            }
            // The answer goes to the oldest pending request, where the library matches each answer
            // to its request by permission name.
            pending.remove(0).onNext(results);
        }
    }
}
