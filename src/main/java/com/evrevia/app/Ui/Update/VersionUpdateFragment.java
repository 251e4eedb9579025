/*
 * Dialog that reads its arguments once in onCreateView, fills in the version text and decides
 * whether the prompt can be skipped. Both the download container and its label send the user to
 * the app's store listing. A forced prompt stays open after that, and a normal one closes. isForce
 * is set in init and read later by the download click handler.
 */
package com.evrevia.app.Ui.Update;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.evrevia.app.R;
import com.evrevia.app.databinding.FragmentVersionUpdateBinding;

/**
 * Update prompt shown by LoginActivity/HomeActivity when the server reports a newer version.
 * Arguments: "version" (the server's version text) and "forceFlag" ("1" or "true" = forced).
 * Download opens the store page; Ignore is hidden when the update is forced, otherwise it dismisses.
 */
public class VersionUpdateFragment extends DialogFragment {

    FragmentVersionUpdateBinding binding;
    /**
     * Set in init before any click listener exists. The download handler reads it to decide
     * whether to dismiss the dialog.
     */
    boolean isForce = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_version_update, container, false);
        init();
        return binding.getRoot();
    }

    public void init() {
        String version = "";
        String forceFlag = "";
        // With no arguments, both values stay empty. The dialog then shows "Version " and treats
        // the prompt as optional.
        if (getArguments() != null) {
            version = getArguments().getString("version", "");
            forceFlag = getArguments().getString("forceFlag", "");
        }
        // For example, "TRUE" or "1" force the update, while "0", "false", "" or "yes" leave it
        // optional.
        isForce = "1".equals(forceFlag) || "true".equalsIgnoreCase(forceFlag);
        binding.tvVersion.setText("Version " + version);
        binding.tvFeatureDetail.setText("A new version of the app is available. Update now to get the latest features and fixes.");
        binding.tvIgnore.setVisibility(isForce ? View.GONE : View.VISIBLE);

        View.OnClickListener downloadListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openStore();
                // A forced dialog is not dismissed, so it is still showing when the user comes
                // back from the store.
                if (!isForce) {
                    dismiss();
                }
            }
        };
        binding.relayDownload.setOnClickListener(downloadListener);
        binding.tvDownload.setOnClickListener(downloadListener);

        binding.tvIgnore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Tries the store app's market: link first. If no activity handles it, falls back to the web
     * listing, and if that also fails the error is only logged. requireActivity throws
     * IllegalStateException if the fragment is no longer attached.
     */
    public void openStore() {
        String packageName = requireActivity().getPackageName();
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
            } catch (ActivityNotFoundException e1) {
                e1.printStackTrace();
            }
        }
    }
}
