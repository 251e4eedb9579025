/*
 * Shows symptom rows whose count comes from the given list's size, while each row's label and
 * image are chosen by position alone; the list's strings are never read.
 */
package com.evrevia.app.Ui.Tests.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evrevia.app.R;
import com.evrevia.app.databinding.LayoutTestBinding;

import java.util.ArrayList;

public class TestSymptomsAdapter extends RecyclerView.Adapter<TestSymptomsAdapter.ViewHolder> {
    private ArrayList<String> list;
    private Context context;


    public static class ViewHolder extends RecyclerView.ViewHolder {
        LayoutTestBinding binding;

        public ViewHolder(LayoutTestBinding binding1) {
            super(binding1.getRoot());
            binding = binding1;
        }
    }

    public TestSymptomsAdapter(Context context, ArrayList<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The parent's context overwrites the constructor's context once the first row is created.
        this.context = parent.getContext();
        LayoutTestBinding binding = LayoutTestBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Positions 0 to 2 get Alcohol, Allergy and Anemia, and any later position gets Cancer, so
        // a five-item list shows Alcohol, Allergy, Anemia, Cancer, Cancer.
        if (position == 0) {
            holder.binding.tvName.setText("Alcohol");
            holder.binding.ivImage.setImageResource(R.drawable.alcohol);
        } else if (position == 1) {
            holder.binding.tvName.setText("Allergy");
            holder.binding.ivImage.setImageResource(R.drawable.allergy);
        } else if (position == 2) {
            holder.binding.tvName.setText("Anemia");
            holder.binding.ivImage.setImageResource(R.drawable.anemia);
        } else {
            holder.binding.tvName.setText("Cancer");
            holder.binding.ivImage.setImageResource(R.drawable.cancer);
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * Returning the position gives each row its own view type, so a holder is only reused for that
     * same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

}
