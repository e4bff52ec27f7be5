package com.brarolin.sdk.utils.floatview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.brarolin.sdk.Jobs;
import com.brarolin.sdk.Player;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.SharedPrefsStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;

/**
 * The floating ball is shown once the player is back in the game after login; dragged and let go it moves
 * to the nearest edge, also when the drag is cancelled; dragged onto the hide target it hides after its dialog (which
 * back does not close; its cancel brings the ball back); shaking the phone shows it again. The login page's loading
 * dots stop once the panel has gone.
 */
@RunWith(RobolectricTestRunner.class)
public class FloatBallJobTest {

    /** A finger on the ball, moved a little (the hide target shows), then to the ball position (x, y) and lifted. */
    static void drag(SmallView ball, float x, float y) {
        drag(ball, x, y, MotionEvent.ACTION_UP);
    }

    /** The same drag, ending with this action: UP, or CANCEL when the gesture is taken away. */
    static void drag(SmallView ball, float x, float y, int end) {
        long t = SystemClock.uptimeMillis();
        float x0 = ball.getX(), y0 = ball.getY();
        ball.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        ball.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x0 + 1, y0 + 1, 0));
        Player.idle(50);
        ball.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y, 0));
        SystemClock.sleep(200); // 按下超过 150 ms 才不算点击
        ball.dispatchTouchEvent(MotionEvent.obtain(t, t, end, x, y, 0));
        Player.idle(20);
    }

    @Test
    public void ballSnapsToAnEdgeHidesThroughItsDialogAndShakeShowsIt() {
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(accelerometer);
        Player p = Player.adult();
        ViewGroup dots = (ViewGroup) p.activity.findViewById(MResourceUtils.getViewId(p.activity, "view_1")).getParent();
        p.toGame();
        SmallView ball = SmallViewIm.getInstance().getView();
        assertTrue(ball.isShown());
        // 面板关了：登录页的加载圆点不再动
        assertFalse(dots.isAttachedToWindow());
        String scales = scales(dots);
        Player.idle(300);
        assertEquals(scales, scales(dots));

        View game = (View) ball.getParent();
        drag(ball, game.getWidth() * 0.7f, game.getHeight() / 2f);
        float right = game.getWidth() - ball.getWidth() - SmallView.MARGIN_EDGE;
        Jobs.waitFor("the ball at the right edge", () -> Math.abs(ball.getX() - right) < 0.5f);
        drag(ball, game.getWidth() * 0.3f, game.getHeight() / 2f, MotionEvent.ACTION_CANCEL);
        Jobs.waitFor("the ball at the left edge", () -> Math.abs(ball.getX() - SmallView.MARGIN_EDGE) < 0.5f);
        assertEquals(View.GONE, HideIm.getInstance().mHideView.getVisibility());

        int[] target = HideIm.getInstance().getLocation();
        drag(ball, target[0], target[1]);
        assertEquals(View.GONE, ball.getVisibility());
        ShadowDialog.getLatestDialog().onBackPressed(); // 返回键关不掉
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        Player.click(p.dialog("cancle")); // 取消：球回来
        assertEquals(View.VISIBLE, ball.getVisibility());

        drag(ball, target[0], target[1]);
        assertEquals(View.GONE, ball.getVisibility());
        Player.click(p.dialog("fram_default"));
        assertTrue(SharedPrefsStore.getInstance().isHideOrShow());
        Player.click(p.dialog("sure"));
        assertEquals(View.GONE, ball.getVisibility());

        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{0, 20, 0}).build());
        assertEquals(View.VISIBLE, ball.getVisibility());
    }

    private static String scales(ViewGroup dots) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < dots.getChildCount(); i++) {
            b.append(dots.getChildAt(i).getScaleX()).append(' ');
        }
        return b.toString();
    }
}
