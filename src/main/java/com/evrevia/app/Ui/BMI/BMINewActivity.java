/*
 * Collects gender, height, weight and age for a body-mass-index calculation, then opens
 * BMIResultActivity with the result. Height comes from a horizontal RecyclerView ruler:
 * MiddleItemFinder reports the settled middle item, and the callback stores it in the height
 * field. Weight and age come from two number pickers filled with string arrays. onCreate sizes
 * those arrays before init runs and setHeight fills them, so the calculate click can index them by
 * picker value. The calculation only proceeds once setGenderView has stored a gender.
 */
package com.evrevia.app.Ui.BMI;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evrevia.app.R;
import com.evrevia.app.base.Constants.AppConstants;
import com.evrevia.app.base.util.LogUtil;
import com.evrevia.app.base.util.ToastUtil;
import com.evrevia.app.base.util.Utility;
import com.evrevia.app.databinding.ActivityBminewBinding;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class BMINewActivity extends AppCompatActivity implements RulerListener {
    ActivityBminewBinding binding;
    String gender="";
    /**
     * height is the ruler reading that calculateBmi treats as centimetres; it starts at 150, so
     * calculating without touching the ruler uses that value.
     */
    int height=150;int age=18;
ArrayList<Integer> heightList = new ArrayList<>();
String[] values;
    String[] agevalues;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding =DataBindingUtil.setContentView(this, R.layout.activity_bminew);
        // 399 slots hold weights from 1.00 to 200.00 in 0.5 steps, since (200 - 1) / 0.5 + 1 =
        // 399; ages 1 to 120 need 120 slots. Both arrays must exist before init, because setHeight
        // writes into them.
        values= new String[200 * 2 -1];
        agevalues= new String[120 + 1 -1];;
        init();
    }
    @Override
    protected void onResume() {
        super.onResume();
        Utility.webEngageScreenTag(AppConstants.TAG_BMI);
    }
    public void init(){
        binding.header.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.llCalculate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // gender stays empty until a gender tile is tapped, so this guard blocks a result
               // with no gender.
               if (TextUtils.isEmpty(gender)){
                   ToastUtil.showToastLong(getApplicationContext(), "Select Gender.");
               }else {
                   // The picker value is an index into values, so index 98 reads "50.00" and
                   // parses to 50.0 kg.
                   calculateBmi(height,Float.parseFloat(values[binding.numberPicker.getValue()]));
               }
            }
        });
        binding.llMale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setGenderView(0);
            }
        });
        binding.llFemale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setGenderView(1);
            }
        });
        MiddleItemFinder.MiddleItemCallback callback = new MiddleItemFinder.MiddleItemCallback() {
            @Override
            public void scrollFinished(int index) {
                // The index reported by the finder is shifted down by 9 to get the height that is
                // stored and shown; for example, index 159 gives 150.
                int pos=index-9;
                height=pos;
                binding.tvHeight.setText(""+pos);
            }
        };
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        binding.rvHeight.setLayoutManager(layoutManager);
        binding.rvHeight.addOnScrollListener(new MiddleItemFinder(this, layoutManager, callback, 0));
        binding.rvHeight.scrollToPosition(150);
        Typeface myfont = ResourcesCompat.getFont(this, R.font.roboto_bold);
// apply the font to both pickers
        binding.numberPicker.setSelectedTypeface(myfont);
        binding.numberPicker.setTypeface(myfont);
        binding.numberAge.setSelectedTypeface(myfont);
        binding.numberAge.setTypeface(myfont);
        setHeight();
    }
    /**
     * 0 selects male and 1 selects female; any other value changes nothing and leaves gender as it
     * was. Each branch restyles both tiles, so only the chosen one looks selected.
     */
    public void setGenderView(int pos){
        if (pos==0){
            binding.llMale.setBackgroundResource(R.drawable.bg_gradient3);
            binding.llFemale.setBackgroundResource(R.drawable.bg_gradient5);
            binding.ivMale.setImageResource(R.drawable.unsel_male_icon);
            binding.ivFemale.setImageResource(R.drawable.female_icon);
            binding.tvMale.setTextColor(getResources().getColor(R.color.white));
            binding.tvFemale.setTextColor(getResources().getColor(R.color.pink_color));
            gender="Male";
        }else if (pos==1){
            binding.llMale.setBackgroundResource(R.drawable.bg_gradient4);
            binding.llFemale.setBackgroundResource(R.drawable.bg_gradient6);
            binding.ivMale.setImageResource(R.drawable.male_icon);
            binding.ivFemale.setImageResource(R.drawable.unsel_female_icon);
            binding.tvMale.setTextColor(getResources().getColor(R.color.blue_color));
            binding.tvFemale.setTextColor(getResources().getColor(R.color.white));
            gender="Female";
        }
    }
    public void setHeight(){
        // Values -7 to 307 give 315 items, and position p holds value p - 7. RulerAdapter draws
        // entries below 0 and above 300 as blank padding at both ends.
        for (int i = -7; i <=307; i++) {
            heightList.add(i);
        }
        RulerAdapter adapter = new RulerAdapter(this, heightList,this);
        binding.rvHeight.setAdapter(adapter);

        DecimalFormat df = new DecimalFormat("0.00");

        int i = 0;
        // d steps through 1.0, 1.5, ..., 200.0, so i ends at 399, exactly values.length.
        for (double d = 1; d <= 200; d += .5) {
            values[i] = df.format(d);
            i++;
        }
        LogUtil.showErrorLog("kk", i + "..");
        binding.numberPicker.setDisplayedValues(values);
        binding.numberPicker.setMaxValue(values.length - 1);
        binding.numberPicker.setMinValue(0);
        // Index 98 is 1 + 98 * 0.5 = 50.00 kg.
        binding.numberPicker.setValue(98);
        binding.numberPicker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);

        for (i = 0; i < agevalues.length; i++) {
            // agevalues[i] holds i + 1, so indices 0 to 119 show ages 1 to 120.
            agevalues[i] = (i+1) + "";
        }
        binding.numberAge.setDisplayedValues(agevalues);
        binding.numberAge.setMaxValue(agevalues.length - 1);
        binding.numberAge.setMinValue(0);
        // Index 17 shows age 18.
        binding.numberAge.setValue(17);
        binding.numberAge.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
    }

    @Override
    public void onSelect(int pos) {

    }

    /**
     * h is in centimetres and w in kilograms; multiplying by 10000 converts cm² to m². Example: h
     * 150 and w 50 give 500000 / 22500 = 22.22, formatted as "22.2". If h is 0, the float division
     * yields Infinity rather than throwing.
     */
    private void calculateBmi(float h,float w) {
        float bmi=(10000 * w)/(h*h);
        LogUtil.showErrorLog("height",h+"..");
        LogUtil.showErrorLog("weight",w+"..");
        LogUtil.showErrorLog("BMI",bmi+"..");
        DecimalFormat df = new DecimalFormat("0.0");
        String result = df.format(bmi);
        // Every extra is a string: age as picked, result with one decimal, height truncated to an
        // integer, and weight as Float text such as "50.0". BMIResultActivity reads them all with
        // getStringExtra.
        Intent in=new Intent(BMINewActivity.this,BMIResultActivity.class);
        in.putExtra("gender",gender);
        in.putExtra("age",""+agevalues[binding.numberAge.getValue()]);
        in.putExtra("result",result);
        in.putExtra("height",""+(int)h);
        in.putExtra("weight",""+w);
        startActivity(in);
    }
}
