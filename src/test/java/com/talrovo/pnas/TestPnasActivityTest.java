package com.talrovo.pnas;

import static com.talrovo.pnas.PnasStack.await;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The stack's test screen lists the registered user's groups; a tapped group becomes the standby group, which
 * the screen names. Runs in execution pnas-stack (the stack registered as lisi, 8002).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PnasManagerTest.AndroidAudioParameters.class)
public class TestPnasActivityTest {

    @Before
    public void setUp() throws Exception {
        PnasStack.start();
    }

    @After
    public void keepTheClock() {
        PnasStack.keepTheClock();
    }

    @Test
    public void aTappedGroupBecomesTheStandbyGroup() throws Exception {
        TestPnasActivity screen = Robolectric.buildActivity(TestPnasActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.list);
        TextView standby = screen.findViewById(R.id.group);
        assertTrue(await(() -> list.getAdapter().getItemCount() == 2 && standby.getText().length() > 0));
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);

        // The row of the group that is not the standby group.
        View other = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.text);
            if (!standby.getText().toString().equals("守护组：" + name.getText())) other = list.getChildAt(i);
        }
        String picked = ((TextView) other.findViewById(R.id.text)).getText().toString();
        other.performClick();

        assertTrue(await(() -> standby.getText().toString().equals("守护组：" + picked)));
    }
}
