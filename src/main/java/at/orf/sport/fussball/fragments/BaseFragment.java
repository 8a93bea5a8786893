/*
 * Empty Fragment subclass that NetworkFragment extends as its common base.
 */
package at.orf.sport.fussball.fragments;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment{
}
