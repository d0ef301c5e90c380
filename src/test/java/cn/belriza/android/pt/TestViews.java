package cn.belriza.android.pt;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Starting screens as their hosts would, and finding what they show.
 */
public final class TestViews {
    private TestViews() {
    }

    public static <A extends Activity> A start(Class<A> screen, Intent extras) {
        return Robolectric.buildActivity(screen, extras.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    /** Shows the fragment in an activity started with the extras, as a pager shows its current page. */
    public static FragmentActivity host(Fragment fragment, Intent extras) {
        FragmentActivity host = start(FragmentActivity.class, extras);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        fragment.setUserVisibleHint(true);
        return host;
    }

    /** The visible text views under root whose text is exactly text. */
    public static List<TextView> textViews(View root, String text) {
        List<TextView> found = new ArrayList<>();
        collect(root, text, found);
        return found;
    }

    public static TextView find(Activity screen, String text) {
        List<TextView> found = textViews(screen.getWindow().getDecorView(), text);
        return found.isEmpty() ? null : found.get(0);
    }

    /** How many visible views under the screen have the id (list rows, for one). */
    public static int count(Activity screen, int id) {
        return count(screen.getWindow().getDecorView(), id);
    }

    private static int count(View view, int id) {
        if (view.getVisibility() != View.VISIBLE) return 0;
        int n = view.getId() == id ? 1 : 0;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) n += count(group.getChildAt(i), id);
        }
        return n;
    }

    /** The dialog on top, if it is showing. */
    public static View dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : null;
    }

    private static void collect(View view, String text, List<TextView> found) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            found.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), text, found);
        }
    }
}
