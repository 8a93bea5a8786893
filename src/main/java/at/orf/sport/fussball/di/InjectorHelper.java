/*
 * Captures a Context from a Context, from a Fragment's host activity, or from a View; the
 * NetworkFragment constructor leaves the field null.
 */
package at.orf.sport.fussball.di;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import at.orf.sport.fussball.fragments.NetworkFragment;

public class InjectorHelper {

    private Context context;

    public InjectorHelper(Context context) {
        this.context = context;
    }

    public InjectorHelper(Fragment fragment) {
        // getActivity returns null while the fragment is not attached, so the stored context can
        // be null.
        this.context = fragment.getActivity();
    }

    public InjectorHelper(View v) {
        this.context = v.getContext();
    }

    public InjectorHelper(NetworkFragment networkFragment) {}



}
