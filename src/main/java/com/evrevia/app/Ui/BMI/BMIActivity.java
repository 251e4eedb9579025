/*
 * Computes body mass index from a typed height and weight, then shows the category, the rounded
 * value and a dial reading. Every tap goes through the one onClick switch. The gender icons and
 * unit tabs only update fields and styling, while Calculate runs validate, converts the height to
 * centimetres and hands both numbers to calculateBmi. The heightIn field decides which inputs are
 * read, so init and the tab handlers must keep it in step with which height fields are visible.
 */
package com.evrevia.app.Ui.BMI;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.evrevia.app.R;
import com.evrevia.app.base.util.ToastUtil;
import com.evrevia.app.databinding.ActivityBmiactivityBinding;

import java.text.DecimalFormat;

public class BMIActivity extends AppCompatActivity implements View.OnClickListener {

    ActivityBmiactivityBinding binding;
    /**
     * Set to "male" or "female" by the icons and stays empty until one is tapped.
     */
    String gender="";
    /**
     * Either "ftin" or "cm"; starts as "ftin" to match the tab that init highlights, and selects
     * both the validation branch and the parse path.
     */
    String heightIn="ftin";
    /**
     * Last parsed height in centimetres and weight in kilograms, overwritten on each Calculate
     * that passes validation.
     */
    float height,weight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(BMIActivity.this,R.layout.activity_bmiactivity);
        init();
        // Sets the dial's range to -15 through 75 and parks it at 0 until a result is shown.
        binding.svVolume.setMaxSpeed(75);
        binding.svVolume.setMinSpeed(-15);
        binding.svVolume.speedTo(0);
    }

    private void init(){
        binding.header.tvTitle.setText("BMI Calculator");
        binding.ivMale.setOnClickListener(BMIActivity.this);
        binding.ivFemale.setOnClickListener(BMIActivity.this);
        binding.tvFtIn.setOnClickListener(BMIActivity.this);
        binding.tvCm.setOnClickListener(BMIActivity.this);
        binding.btnCalculate.setOnClickListener(BMIActivity.this);
        binding.header.ivBack.setOnClickListener(BMIActivity.this);
        // Same styling as tapping the ft/in tab, so the starting screen agrees with heightIn.
        binding.tvFtIn.setBackgroundResource(R.drawable.custom_blue_r);
        binding.tvFtIn.setTextColor(getResources().getColor(R.color.white));
        binding.tvCm.setBackground(null);
        binding.tvCm.setTextColor(getResources().getColor(R.color.gray));
        binding.llFtIn.setVisibility(View.VISIBLE);
        binding.etCm.setVisibility(View.GONE);
    }

    /**
     * The input checks reject an empty height, and a height of 0 is rejected here with a message.
     * Example: 170 cm, 65 kg gives 650000 / 28900 = 22.49, which is "Normal".
     */
    private void calculateBmi(float heightCm, float weightKg) {

        if (heightCm == 0) {
            ToastUtil.showToastLong(BMIActivity.this,"Please enter valid height.");
            return;
        }
        float bmi;
        // Weight over height in centimetres squared, scaled by 10000 to turn square centimetres
        // into square metres. Example: 80 kg at 170 cm gives 800000 / 28900 = 27.68, which falls
        // in "Overweight".
        bmi = (weightKg * 10000) / (heightCm * heightCm);

        double bmi_balue = bmi;

        // Bands are tested from lowest up, so each test needs only an upper bound: below 18.5,
        // below 25, below 30, then everything else. A BMI of exactly 25.0 is "Overweight".
        if (bmi_balue < 18.5) {
            binding.tvStatus.setText("Underweight");
            binding.tvStatus.setTextColor(getResources().getColor(R.color.yellow));
        } else if (bmi < 25) {
            binding.tvStatus.setTextColor(getResources().getColor(R.color.darkgreen));
            binding.tvStatus.setText("Normal");
        } else if (bmi < 30) {
            binding.tvStatus.setTextColor(getResources().getColor(R.color.light_orange));
            binding.tvStatus.setText("Overweight");
        } else {
            binding.tvStatus.setText("Obese");
            binding.tvStatus.setTextColor(getResources().getColor(R.color.header_red));
        }

        // "#.##" keeps at most two decimals and drops trailing zeros, so 22.5 shows as "22.5", not
        // "22.50"; the dial below gets the unrounded float.
        DecimalFormat df = new DecimalFormat("#.##");
        binding.svVolume.speedTo(bmi);
        binding.tvBMI.setText("BMI : " + df.format(bmi_balue));
        binding.llResult.setVisibility(View.VISIBLE);
        // Posted so the scroll runs after the result block, just made visible, has been laid out.
        binding.sv.post(new Runnable() {
            @Override
            public void run() {
                binding.sv.scrollTo(0, binding.sv.getBottom());
            }
        });

    }

    @Override
    public void onClick(View v) {
        // One listener serves all six views, and each case is picked by view id.
        switch (v.getId()){
            case R.id.ivBack:
                finish();
                break;
            case R.id.ivMale:
                binding.ivMale.setImageResource(R.drawable.male_s);
                binding.ivFemale.setImageResource(R.drawable.female_u);
                gender = "male";
                break;
            case R.id.ivFemale:
                binding.ivMale.setImageResource(R.drawable.male_u);
                binding.ivFemale.setImageResource(R.drawable.female_s);
                gender = "female";
                break;
            case R.id.tvFtIn:
                heightIn="ftin";
                binding.tvFtIn.setBackgroundResource(R.drawable.custom_blue_r);
                binding.tvFtIn.setTextColor(getResources().getColor(R.color.white));
                binding.tvCm.setBackground(null);
                binding.tvCm.setTextColor(getResources().getColor(R.color.gray));
                binding.llFtIn.setVisibility(View.VISIBLE);
                binding.etCm.setVisibility(View.GONE);
                break;
            case R.id.tvCm:
                // Mirror of the ft/in case, with styling and visibility swapped so only the
                // centimetre field shows.
                heightIn="cm";
                binding.tvFtIn.setBackground(null);
                binding.tvFtIn.setTextColor(getResources().getColor(R.color.gray));
                binding.tvCm.setBackgroundResource(R.drawable.custom_blue_l);
                binding.tvCm.setTextColor(getResources().getColor(R.color.white));
                binding.llFtIn.setVisibility(View.GONE);
                binding.etCm.setVisibility(View.VISIBLE);
                break;
            case R.id.btnCalculate:
                // Any parse failure, whether in validate or in the conversions below, lands in the
                // catch and shows a generic message.
                try {
                    if (heightIn.equalsIgnoreCase("ftin")) {
                        if(validate()) {
                            // Feet times 30.48 plus inches times 2.54; for example 5 ft 7 in gives
                            // 152.4 + 17.78 = 170.18 cm.
                            height = (float) (Float.parseFloat(binding.etFt.getText().toString()) * 30.48) +
                                    (float) (Float.parseFloat(binding.etIn.getText().toString()) * 2.54);
                            weight = Float.parseFloat(binding.etWeight.getText().toString());
                            calculateBmi(height, weight);
                        }

                    } else {
                        if(validate()) {
                            // In centimetre mode the field is used as entered, with no conversion.
                            height = Float.parseFloat(binding.etCm.getText().toString());
                            weight = Float.parseFloat(binding.etWeight.getText().toString());
                            calculateBmi(height, weight);
                        }
                    }

                }catch (Exception e){
                    e.printStackTrace();
                    ToastUtil.showToastLong(BMIActivity.this,"Please enter valid values.");
                }
                break;
        }

    }

    /**
     * Gender and age are required, but only height and weight go into the formula. The checks use
     * Integer.parseInt, so a decimal entry throws and the caller shows a message.
     */
    private boolean validate(){
        // Gender is checked first, then height, age and weight for the active unit; the first
        // failing check shows its message and returns false.
        if (TextUtils.isEmpty(gender)) {
            ToastUtil.showToastLong(BMIActivity.this,"Please select gender");
            return false;
        } else if (heightIn.equalsIgnoreCase("ftin")) {
            if(TextUtils.isEmpty(binding.etFt.getText().toString().trim()) ||
                TextUtils.isEmpty(binding.etIn.getText().toString().trim())) {
                ToastUtil.showToastLong(BMIActivity.this,"Please enter height.");
                return false;
            } else if(Integer.parseInt(binding.etIn.getText().toString())>11){
                ToastUtil.showToastLong(BMIActivity.this,"Please enter valid height.");
                return false;
            } else  if (TextUtils.isEmpty(binding.etAge.getText().toString())) {
                ToastUtil.showToastLong(BMIActivity.this,"Please enter age.");
                return false;
            } else if (Integer.parseInt(binding.etAge.getText().toString()) > 120 || Integer.parseInt(binding.etAge.getText().toString()) < 2) {
                ToastUtil.showToastLong(BMIActivity.this,"Please enter valid age.");
                return false;
            } else if (TextUtils.isEmpty(binding.etWeight.getText().toString())) {
                ToastUtil.showToastLong(BMIActivity.this,"Please enter weight.");
                return false;
            }else if (Integer.parseInt(binding.etWeight.getText().toString()) > 200) {
                ToastUtil.showToastLong(BMIActivity.this,"Please enter valid weight.");
                return false;
            }
        } else if (TextUtils.isEmpty(binding.etCm.getText().toString().trim())) {
            ToastUtil.showToastLong(BMIActivity.this,"Please enter height.");
            return false;
        } else if (Integer.parseInt(binding.etCm.getText().toString())>300){
            ToastUtil.showToastLong(BMIActivity.this,"Please enter valid height.");
            return false;
        } else if (TextUtils.isEmpty(binding.etAge.getText().toString().trim())) {
            ToastUtil.showToastLong(BMIActivity.this,"Please enter age.");
            return false;
        } else if (Integer.parseInt(binding.etAge.getText().toString().trim()) < 2 || Integer.parseInt(binding.etAge.getText().toString().trim()) > 120) {
            ToastUtil.showToastLong(BMIActivity.this,"Please enter valid age.");
            return false;
        }else if (TextUtils.isEmpty(binding.etWeight.getText().toString().trim())) {
            ToastUtil.showToastLong(BMIActivity.this,"Please enter weight.");
            return false;
        } else if (Integer.parseInt(binding.etWeight.getText().toString().trim())>200){
            ToastUtil.showToastLong(BMIActivity.this,"Please enter valid weight.");
            return false;
        }
        // Reached only when no check in the active unit's branch has failed.
        return true;
    }
}
