package com.example.udaochengpeiche.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that grows with its items up to a fixed height (250dp) and scrolls beyond it;
 * used for the drop-down lists under input fields.
 */
public class HeightLimitRecyclerView extends RecyclerView {

    private static final int MAX_HEIGHT_DP = 250;

    public HeightLimitRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // dp to px, rounded to nearest: 250 dp at density 2.0 gives 500 px, and at 1.5 gives 375
        // px.
        int maxHeight = (int) (MAX_HEIGHT_DP * getResources().getDisplayMetrics().density + 0.5f);
        int size = MeasureSpec.getSize(heightSpec);
        int mode = MeasureSpec.getMode(heightSpec);
        // UNSPECIFIED, as inside a scrolling parent, would let the list grow without limit.
        // AT_MOST lets it wrap short content and stop at the cap.
        if (mode == MeasureSpec.UNSPECIFIED) {
            heightSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        } else if (size > maxHeight) {
            heightSpec = MeasureSpec.makeMeasureSpec(maxHeight, mode);
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
