/*
 * On click, hides the detail screen's primary and high-speed buttons and shows its progress bar;
 * GONE frees the buttons' layout space.
 */
package com.fw.tzthree.activity;

import android.view.View;

class ShowProgressClickListener implements View.OnClickListener {
    final FwAdDetailActivity activity;

    ShowProgressClickListener(FwAdDetailActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.primaryButton.setVisibility(View.GONE);
        this.activity.highSpeedButton.setVisibility(View.GONE);
        this.activity.progressBar.setVisibility(View.VISIBLE);
    }
}
