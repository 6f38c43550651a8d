package com.smarteist.autoimageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.indicator.IndicatorAnimation;
import base.BaseBannerAdapter;

/**
 * Stands in for SliderView of the smarteist auto image slider (served by no registry). It shows one
 * page of its adapter at a time, starting with the first, and while auto-cycle is on it moves to the
 * next page (wrapping to the first) every scroll time.
 */
public class SliderView extends FrameLayout {

    private BaseBannerAdapter adapter;
    private int position;
    private long scrollMillis = 2000;
    private boolean autoCycle;
    private IndicatorAnimation indicatorAnimation = IndicatorAnimation.NONE;
    private SliderAnimations transformAnimation = SliderAnimations.SIMPLETRANSFORMATION;

    private final Runnable cycle = new Runnable() {
        @Override
        public void run() {
            if (adapter != null && adapter.getItemCount() > 0) {
                showPage(position + 1);
            }
            postDelayed(this, scrollMillis);
        }
    };

    public SliderView(Context context) {
        super(context);
    }

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSliderAdapter(BaseBannerAdapter sliderAdapter) {
        adapter = sliderAdapter;
        showPage(0);
    }

    public void setIndicatorAnimation(IndicatorAnimation animation) {
        indicatorAnimation = animation;
    }

    public void setSliderTransformAnimation(SliderAnimations animation) {
        transformAnimation = animation;
    }

    public void setScrollTimeInSec(int seconds) {
        scrollMillis = seconds * 1000L;
    }

    public void setAutoCycle(boolean on) {
        autoCycle = on;
        removeCallbacks(cycle);
        if (on) {
            postDelayed(cycle, scrollMillis);
        }
    }

    private void showPage(int page) {
        removeAllViews();
        int count = adapter == null ? 0 : adapter.getItemCount();
        if (count == 0) {
            position = 0;
            return;
        }
        position = page % count;
        BaseBannerAdapter.BaseViewHolder holder = adapter.onCreateViewHolder(this);
        adapter.onBindViewHolder(holder, position);
        addView(holder.itemView);
        holder.itemView.setAlpha(0f);
        // Every page change is this same 300 ms fade, whatever transformAnimation holds, and
        // indicatorAnimation is only stored, so no page indicator is drawn, unlike the library,
        // which applies the chosen transformation and draws the indicator.
        holder.itemView.animate().alpha(1f).setDuration(300);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        setAutoCycle(autoCycle);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(cycle);
        super.onDetachedFromWindow();
    }
}
