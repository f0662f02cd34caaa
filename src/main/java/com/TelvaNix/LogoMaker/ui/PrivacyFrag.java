/*
 * Shows the first-run privacy screen. Its policy link opens the policy URL in WebviewFrag on the
 * back stack, so back returns here. Its accept button hands control to MainActivity's ACTION_HOME
 * step.
 */
package com.TelvaNix.LogoMaker.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.TelvaNix.LogoMaker.R;
import com.TelvaNix.LogoMaker.core.BaseActivity;

/**
 * First-run notice with a link to the privacy policy. Accepting goes home through MainActivity,
 * which asks for storage permission first.
 */
public class PrivacyFrag extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_privacy, container, false);
        view.findViewById(R.id.privacyPolicy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BaseActivity) getActivity()).showFragment(WebviewFrag.class.getName(),
                        PrivacyFrag.class.getName(), WebviewFrag.createArgs(getString(R.string.privacyPolicyUrl)));
            }
        });
        view.findViewById(R.id.accept).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) getActivity()).handleAction("ACTION_HOME");
            }
        });
        return view;
    }
}
