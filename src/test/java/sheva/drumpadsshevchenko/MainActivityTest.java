package sheva.drumpadsshevchenko;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static MainActivity launch() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void startShowsTwelvePadsWithLocksOnPadZeroAndSevenToEleven() {
        MainActivity activity = launch();

        assertEquals(12, activity.btns.size());
        for (int i = 0; i < 12; i++) {
            assertTrue(activity.btns.get(i).hasOnClickListeners());
            boolean locked = i == 0 || i >= 7;
            assertEquals("lock " + i, locked ? View.VISIBLE : View.INVISIBLE,
                    activity.locks.get(i).getVisibility());
        }
    }
}
