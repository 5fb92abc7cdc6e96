/*
 * Screen shown after connecting. The return text opens the welcome screen, and the complete button
 * opens the preference screen and finishes this one. The complete button is disabled at creation.
 */
package accessory.rvm.preference;

import accessory.protocol.ContactSyncManager;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.syvivel.pnaslibrary.R;
import com.syvivel.utils.Logger;

public class RVMConnectCompleteActivity extends Activity implements View.OnClickListener
{
    TextView returnText;

    TextView waitText;

    Button completeButton;

    @Override
    public void onClick(View v)
    {
        int viewId = v.getId();
        if (viewId == R.id.connect_rvm_return)
        {
            // The welcome screen is started without finishing this activity, so it stays on the
            // back stack.
            Intent intent = new Intent(this, RVMWelcomeActivity.class);
            startActivity(intent);
        }
        else if (viewId == R.id.compelte_btn)
        {
            Intent intent = new Intent(this, RVMPreferenceActivity.class);
            startActivity(intent);
            // Finishing removes this screen, so pressing back from the preference screen does not
            // return here.
            this.finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rvm_activity_connect_complete);

        returnText = (TextView)findViewById(R.id.connect_rvm_return);
        waitText = (TextView)findViewById(R.id.wait_con_tev);

        completeButton = (Button)findViewById(R.id.compelte_btn);
        // The button starts out disabled, so it takes no clicks until something enables it.
        completeButton.setEnabled(false);
        completeButton.setOnClickListener(this);
        returnText.setOnClickListener(this);

    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();

    }

    @Override
    protected void onResume()
    {
        super.onResume();
        ContactSyncManager.getInstance(this);
        Logger.e("rvmtest", "getCurrentAccType");
    }
}
