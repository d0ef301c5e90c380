/*
 * Stand-in for PictureSelector's RxPermissions (com.luck.picture.lib.permissions; PictureSelector 2
 * is not served): request(permissions...) emits once whether the app holds every one of the
 * permissions; when one is missing it first asks the user through the host activity's permission
 * request (from a headless fragment) and emits the answer that comes back.
 */
package com.luck.picture.lib.permissions;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class RxPermissions {

    private static final String TAG = "RxPermissions";

    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public Observable<Boolean> request(String... permissions) {
        return Observable.defer(() -> {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    return ask(permissions);
                }
            }
            return Observable.just(true);
        });
    }

    private Observable<Boolean> ask(String[] permissions) {
        FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
        PermissionsFragment fragment = (PermissionsFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new PermissionsFragment();
            manager.beginTransaction().add(fragment, TAG).commitNow();
        }
        Observable<Boolean> answer = fragment.answer.take(1);
        fragment.requestPermissions(permissions, 42);
        return answer;
    }

    /** Receives the host's answer to the permission request. */
    public static class PermissionsFragment extends Fragment {

        final PublishSubject<Boolean> answer = PublishSubject.create();

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            answer.onNext(granted);
        }
    }
}
