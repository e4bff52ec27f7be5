/*
 * Logs an adult player in and back to the game, then checks that the floating ball shows the gift
 * marker, that one tap hides it, and that the tap opens the panel's first page.
 */
package com.brarolin.sdk.utils.floatview;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.brarolin.sdk.Jobs;
import com.brarolin.sdk.Player;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** After login the server says there are gifts to take, and the ball carries the new-gift marker until tapped. */
@RunWith(RobolectricTestRunner.class)
public class NewGiftJobTest {

    @Test
    public void ballCarriesTheNewGiftMarkerUntilTapped() {
        Player p = Player.adult();
        p.toGame();
        SmallView ball = SmallViewIm.getInstance().getView();
        assertEquals(View.VISIBLE, ball.getGiftTxt().getVisibility());
        long t = SystemClock.uptimeMillis();
        // Down and up at the same point and time make a tap rather than a drag, so the ball treats
        // it as a click.
        ball.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        ball.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 20, 20, 0));
        assertEquals(View.GONE, ball.getGiftTxt().getVisibility());
        // The marker is gone at once, but the page opens asynchronously and is waited for.
        Jobs.waitFor("the first page", () -> p.view("select_lin") != null);
    }
}
