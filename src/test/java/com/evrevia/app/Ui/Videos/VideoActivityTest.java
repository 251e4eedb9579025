/*
 * Checks that the video screen fills its list from the server and that tapping the first video
 * opens a view intent pointing at the stub's videos path.
 */
package com.evrevia.app.Ui.Videos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.evrevia.app.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;

public class VideoActivityTest extends AppTest {

    @Test
    public void listsTheServersVideosAndOpensOne() {
        signIn();
        VideoActivity videos = Robolectric.buildActivity(VideoActivity.class).setup().get();
        waitUntil(() -> videos.binding.rvList.getAdapter() != null);
        assertTrue(videos.binding.rvList.getAdapter().getItemCount() > 0);

        // Measuring with unspecified specs and laying out at 480 by 800 creates the first row's
        // view holder, so it can be clicked.
        videos.binding.rvList.measure(0, 0);
        videos.binding.rvList.layout(0, 0, 480, 800);
        videos.binding.rvList.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = shadowOf(videos).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertTrue(open.getDataString(), open.getDataString().startsWith(server.getUrl() + "/videos/"));
    }
}
