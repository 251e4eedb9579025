package com.evrevia.app.Ui.Adapter;

import android.content.Context;

import com.evrevia.app.Ui.Listener.ReviewListener;
import com.evrevia.app.Ui.Models.Feedbacks.FeedbackItem;

import java.util.ArrayList;

/**
 * The name HomeNewFragment uses for its customer review pager; the same pager as ReviewssAdapter
 * with type 0 (customer).
 */
public class ReviewsAdapter extends ReviewssAdapter {

    public ReviewsAdapter(Context mContext, ArrayList<FeedbackItem> list, ReviewListener listener) {
        super(mContext, list, 0, listener);
    }
}
