/*
 * Shows the cart screen with a titled header. The back arrow just closes it, while the add-test
 * card sets the static HomeActivity.gototest flag to true and then closes, leaving that flag for
 * HomeActivity code to read.
 */
package com.evrevia.app.Ui.Cart;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.evrevia.app.R;
import com.evrevia.app.Ui.Home.HomeActivity;
import com.evrevia.app.databinding.ActivityCartBinding;

public class CartActivity extends AppCompatActivity {

    ActivityCartBinding binding;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_cart);
        init();
    }

    public void init() {
        binding.header.tvTitle.setText(R.string.cart);
        binding.header.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.cvAddTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is set before finish() so it is already true by the time the previous
                // activity resumes.
                HomeActivity.gototest=true;
                finish();
            }
        });
    }

}
