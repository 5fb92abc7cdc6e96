package accessory.rvm.preference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.syvivel.pnaslibrary.R;
import com.syvivel.pnaslibraryapi.PnasApplicationUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBluetoothAdapter;

import java.lang.reflect.Field;

/** The RVM set-up starts at the welcome screen, which remembers how the mirror is connected. */
@RunWith(RobolectricTestRunner.class)
public class RVMWelcomeActivityTest {

    @Before
    public void setUp() throws Exception {
        // What the app's Application hands the stack at start (PnasManager.init), for this test's application.
        Field app = PnasApplicationUtil.class.getDeclaredField("application");
        app.setAccessible(true);
        app.set(PnasApplicationUtil.getInstance(), RuntimeEnvironment.getApplication());
    }

    @Test
    public void rememberedBluetoothChoiceComesBackAndNextOpensTheConnectScreen() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        RVMWelcomeActivity welcome = Robolectric.buildActivity(RVMWelcomeActivity.class).setup().get();
        // Each control says what it does and has room to show it.
        int[] controls = {R.id.wel_bt_rbtn, R.id.wel_wire_rbtn, R.id.wel_cb, R.id.wel_next_btn};
        String[] words = {"蓝牙连接", "有线连接", "记住我的选择", "下一步"};
        for (int i = 0; i < controls.length; i++) {
            TextView control = welcome.findViewById(controls[i]);
            assertEquals(words[i], control.getText().toString());
            assertTrue(words[i], control.getWidth() > control.getPaint().measureText(words[i]));
        }
        ((RadioGroup) welcome.findViewById(R.id.wel_rvm_rg)).check(R.id.wel_bt_rbtn);
        ((CheckBox) welcome.findViewById(R.id.wel_cb)).setChecked(true);

        welcome.findViewById(R.id.wel_next_btn).performClick();

        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(RVMConnectCompleteActivity.class.getName(), next.getComponent().getClassName());
        RVMWelcomeActivity again = Robolectric.buildActivity(RVMWelcomeActivity.class).setup().get();
        assertEquals(R.id.wel_bt_rbtn, ((RadioGroup) again.findViewById(R.id.wel_rvm_rg)).getCheckedRadioButtonId());
    }

    @Test
    public void nextOnADeviceWithoutBluetoothOpensTheConnectScreen() {
        ShadowBluetoothAdapter.setIsBluetoothSupported(false);
        RVMWelcomeActivity welcome = Robolectric.buildActivity(RVMWelcomeActivity.class).setup().get();

        welcome.findViewById(R.id.wel_next_btn).performClick();

        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(RVMConnectCompleteActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void theSilentModeChoiceIsStillSetWhenTheBaseInfoPageComesBack() {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        RVMBaseInfoFragment info = new RVMBaseInfoFragment();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, info).commitNow();
        CheckBox silent = info.requireView().findViewById(R.id.silent_switch);
        silent.setChecked(true);

        host.pause().resume();

        assertTrue(silent.isChecked());
    }
}
