/*
 * Hosts the app's screens as fragments in R.id.container, each created from its class name and
 * tagged with that name. Subclasses decide how ads are shown or hidden. Entering or leaving
 * editing calls setEditing, which turns into that ad decision. The class also gives a saved-image
 * toast and clears Glide's memory cache.
 */
package com.TelvaNix.LogoMaker.core;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.TelvaNix.LogoMaker.R;
import com.bumptech.glide.Glide;

/**
 * Base of the app's activity: shows the screens, which are fragments found by their class name.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Shows the fragment of that class in the container, tagged with the class name. With a
     * back-stack name, back returns to the screen before.
     */
    public void showFragment(String name, String backStackName, Bundle args) {
        // Fragment.instantiate creates the class by reflection, so each screen needs a public
        // no-argument constructor; args becomes its arguments bundle.
        Fragment fragment = Fragment.instantiate(this, name, args);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment, name);
        if (backStackName != null) {
            transaction.addToBackStack(backStackName);
        }
        // commit runs later on the main thread. Calling it after the activity has saved its state
        // throws IllegalStateException.
        transaction.commit();
    }

    public abstract void updateAdVisibility(boolean show);

    /**
     * The banner ad gives way while a design is being edited.
     */
    public void setEditing(boolean editing) {
        updateAdVisibility(!editing);
    }

    public void onImageSaved() {
        Toast.makeText(this, R.string.image_saved, Toast.LENGTH_SHORT).show();
    }

    public void releaseResources() {
        // Glide requires clearMemory to be called on the main thread.
        Glide.get(this).clearMemory();
    }
}
