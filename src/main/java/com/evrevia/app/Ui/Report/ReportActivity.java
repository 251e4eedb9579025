/*
 * Shows the download-report screen: onCreate inflates the layout through data binding and then
 * calls init, which sets the header title, makes the back arrow close the activity and gives the
 * lab-location spinner its adapter.
 */
package com.evrevia.app.Ui.Report;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.evrevia.app.R;
import com.evrevia.app.databinding.ActivityReportBinding;

import java.util.ArrayList;

public class ReportActivity extends AppCompatActivity {
    ActivityReportBinding binding;
    /**
     * Backing list for the lab-location spinner; the adapter is built over this same list
     * instance.
     */
    ArrayList<String> labList=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(ReportActivity.this, R.layout.activity_report);
        init();
    }

    public void init() {
        binding.header.tvTitle.setText(R.string.download_report);
        binding.header.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // The prompt is the only entry added here, so the spinner shows just this one row; init
        // must run once, since a second call would add the prompt again.
        labList.add("Select Lab Location");
        ArrayAdapter<String> adapter = new ArrayAdapter<>(ReportActivity.this, R.layout.layout_spinner,labList);
        binding.spinLocation.setAdapter(adapter);
    }
}
