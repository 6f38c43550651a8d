package app.scroll;

import android.view.MotionEvent;
import android.view.View;

import com.futuremind.recyclerviewfastscroll.FastScroller;

import app.scroll.provider.HandleReleaseAnimation;
import app.scroll.provider.HandleViewProvider;

/**
 * Drags the fast scroller: down and move reposition it, up ends the drag; other actions go
 * unhandled.
 */
public class FastScrollerTouchListener implements View.OnTouchListener
{
	public final FastScroller scroller;

	public FastScrollerTouchListener(FastScroller scroller)
	{
		this.scroller = scroller;
	}

	@Override public boolean onTouch(View view, MotionEvent event)
	{
		// Requested on every event so ancestor views cannot intercept the gesture mid-drag.
		scroller.requestDisallowInterceptTouchEvent(true);

		if(event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE)
		{
			if(scroller.p != null && event.getAction() == MotionEvent.ACTION_DOWN)
			{
				HandleViewProvider viewProvider = scroller.o;
				if (viewProvider.getBehavior() != null)
				{
					viewProvider.getBehavior().onGrabbed();
				}
			}
			scroller.n = true;

			// Touch position along the scroll axis, relative to the handle's parent in the window
			float touchPos;
			int scrollerSize;
			int handleSize;
			if(scroller.c())
			{
				float rawY = event.getRawY();
				View handle = scroller.f;
				// getLocationInWindow overwrites both entries, so the touch is measured from the
				// parent's window origin.
				int[] location = {0, (int) handle.getY()};
				((View) handle.getParent()).getLocationInWindow(location);
				touchPos = rawY - location[1];
				scrollerSize = scroller.getHeight();
				handleSize = scroller.f.getHeight();
			}
			else
			{
				float rawX = event.getRawX();
				View handle = scroller.f;
				int[] location = {(int) handle.getX(), 0};
				((View) handle.getParent()).getLocationInWindow(location);
				touchPos = rawX - location[0];
				scrollerSize = scroller.getWidth();
				handleSize = scroller.f.getWidth();
			}

			// Not clamped: 300 px into a 1000 px scroller with a 200 px handle gives 300 / 800 =
			// 0.375, and touches past the track fall outside 0 to 1.
			float relativePos = touchPos / (scrollerSize - handleSize);
			scroller.setScrollerPosition(relativePos);
			FastScroller.a(scroller, relativePos);
			return true;
		}
		else if(event.getAction() == MotionEvent.ACTION_UP)
		{
			scroller.n = false;
			if(scroller.p != null)
			{
				HandleViewProvider viewProvider = scroller.o;
				if (viewProvider.getBehavior() != null)
				{
					HandleReleaseAnimation viewHolder = (HandleReleaseAnimation) viewProvider.getBehavior().releaseAnimation;
					viewHolder.prepare();
					viewHolder.animator.start();
				}
			}
			return true;
		}
		return false;
	}
}
