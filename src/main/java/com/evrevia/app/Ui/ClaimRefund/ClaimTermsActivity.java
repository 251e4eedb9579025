/*
 * Shows the claim-refund terms screen, whose back arrow closes it and whose claim button opens the
 * claim form. The static field exposes the live instance; onCreate sets it, and onDestroy clears
 * it only when it still points to this instance.
 */
package com.evrevia.app.Ui.ClaimRefund;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.evrevia.app.R;
import com.evrevia.app.base.Constants.AppConstants;
import com.evrevia.app.base.util.Utility;
import com.evrevia.app.databinding.ActivityClaimTermsBinding;

public class ClaimTermsActivity extends AppCompatActivity {

    ActivityClaimTermsBinding binding;
    /**
     * Set in onCreate to the most recently created instance and cleared when that instance is destroyed.
     */
    public static Activity claimTerms;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_claim_terms);

        claimTerms = ClaimTermsActivity.this;
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not just the first creation, so returning from the claim form tags
        // the screen again.
        Utility.webEngageScreenTag(AppConstants.TAG_CLAIM_TERMS);
    }

    @Override
    protected void onDestroy() {
        // A newer instance may already have replaced the reference, and clearing it
        // unconditionally would wipe that one.
        if (claimTerms == this) {
            claimTerms = null;
        }
        super.onDestroy();
    }

    public void init() {

        binding.header.tvTitle.setText(R.string.claim_refund);
        binding.header.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        binding.tvClaimRefund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This screen stays on the back stack, so back from the claim form returns here.
                startActivity(new Intent(getApplicationContext(), ClaimActivity.class));
            }
        });
    }
}
